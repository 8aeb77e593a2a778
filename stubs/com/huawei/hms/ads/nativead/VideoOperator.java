// Stand-in for Huawei's native ad SDK, not the real one: controls an ad's video; the stand-in's ads have none.
package com.huawei.hms.ads.nativead;

public interface VideoOperator {
}
