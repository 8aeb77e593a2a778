// Stand-in for Huawei's native ad, not the real one: the texts that a test or a run put up on the service.
package com.huawei.hms.ads.nativead;

public class NativeAd {
    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    private final String title;
    private final String adSource;
    private final String callToAction;
    private DislikeAdListener dislikeAdListener;
    private boolean destroyed;

    public NativeAd(String title, String adSource, String callToAction) {
        this.title = title;
        this.adSource = adSource;
        this.callToAction = callToAction;
    }

    public String getTitle() { return title; }
    public String getAdSource() { return adSource; }
    public String getCallToAction() { return callToAction; }
    public String getDescription() { return null; }
    public MediaContent getMediaContent() { return null; }

    public void setDislikeAdListener(DislikeAdListener listener) { this.dislikeAdListener = listener; }

    /** Plays the user's dislike of the shown ad. */
    public void dislike() { dislikeAdListener.onAdDisliked(); }

    public void destroy() { destroyed = true; }
    public boolean isDestroyed() { return destroyed; }
}
