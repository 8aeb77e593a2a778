// Stand-in for Huawei's native ad SDK, not the real one: an ad's image or video; the stand-in's ads have none.
package com.huawei.hms.ads.nativead;

public interface MediaContent {
}
