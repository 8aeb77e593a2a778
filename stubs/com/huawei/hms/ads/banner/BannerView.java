// Stand-in for Huawei's banner ad view, not the real one: it shows no ad. A load answers later on the main
// looper, loaded when a test or a run has put a banner up on the service, else with NO_FILL.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends FrameLayout {
    /** Whether the stand-in service has a banner to fill loads with. */
    public static boolean available;

    private String adId;
    private BannerAdSize size;
    private long refreshSeconds;
    private AdListener listener = new AdListener();

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) { this.adId = adId; }
    public void setBannerAdSize(BannerAdSize size) { this.size = size; }
    public void setBannerRefresh(long seconds) { this.refreshSeconds = seconds; }
    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd(AdParam adParam) {
        Log.i("BannerView", "load " + adId + " " + size + " refresh " + refreshSeconds + " s");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (available) listener.onAdLoaded();
            else listener.onAdFailed(AdParam.NO_FILL);
        });
    }

    public void destroy() {
        Log.i("BannerView", "destroy");
    }
}
