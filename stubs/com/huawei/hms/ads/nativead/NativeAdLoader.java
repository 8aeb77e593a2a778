// Stand-in for Huawei's native ad loader, not the real one. Each load answers later on the main looper with the
// next ad that a test or a run put up in ADS, or with NO_FILL when there is none.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

import java.util.ArrayDeque;
import java.util.Queue;

public class NativeAdLoader {
    /** The ads that the stand-in service holds, one for each load. */
    public static final Queue<NativeAd> ADS = new ArrayDeque<>();

    private final Builder builder;

    private NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdParam adParam) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAd ad = ADS.poll();
            if (ad != null) builder.loadedListener.onNativeAdLoaded(ad);
            else builder.adListener.onAdFailed(AdParam.NO_FILL);
        });
    }

    public static class Builder {
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener = new AdListener();

        public Builder(Context context, String adId) {
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
