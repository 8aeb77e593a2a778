// Stand-in for Huawei's rewarded video SDK, not the real one.
package com.huawei.hms.ads.reward;

public interface RewardAdLoadListener {
    void onRewardedLoaded();
    void onRewardAdFailedToLoad(int errorCode);
}
