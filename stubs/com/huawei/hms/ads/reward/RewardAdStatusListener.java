// Stand-in for Huawei's rewarded video SDK, not the real one.
package com.huawei.hms.ads.reward;

public interface RewardAdStatusListener {
    void onRewardAdOpened();
    void onRewardAdFailedToShow(int errorCode);
    void onRewardAdClosed();
    void onRewarded(Reward reward);
}
