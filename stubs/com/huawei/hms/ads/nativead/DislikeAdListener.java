// Stand-in for Huawei's native ad SDK, not the real one.
package com.huawei.hms.ads.nativead;

public interface DislikeAdListener {
    void onAdDisliked();
}
