// Stand-in for Huawei's rewarded video, not the real one: it plays no video. A load answers later on the main
// looper, loaded when a test or a run has put a video up on the service, else with NO_FILL. Showing a loaded
// video plays opened, rewarded, then closed.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    /** Whether the stand-in service has a video to fill loads with. */
    public static boolean available;

    private boolean loaded;

    public RewardAd(Context context, String adId) {
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = available;
            if (loaded) listener.onRewardedLoaded();
            else listener.onRewardAdFailedToLoad(AdParam.NO_FILL);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        loaded = false;
        listener.onRewardAdOpened();
        listener.onRewarded(new Reward());
        listener.onRewardAdClosed();
    }
}
