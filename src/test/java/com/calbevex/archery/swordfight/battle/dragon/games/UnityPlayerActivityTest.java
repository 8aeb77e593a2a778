/*
 * Drives UnityPlayerActivity through Robolectric's activity controller and checks what it does
 * through Android shadows and the log lines that the Unity, ad, update, sign-in and buoy classes
 * write. Each test starts from the static switches reset in @Before, builds the activity with
 * start(), then moves the main looper's clock with idle() so that answers posted to it arrive. Log
 * assertions compare ShadowLog's per-tag messages, so expected lists depend on exact texts and
 * their order.
 */
package com.calbevex.archery.swordfight.battle.dragon.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.r.k.d.q;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * Kept after start so tests can drive later lifecycle steps (pause, resume, configuration
     * change, destroy) on the same activity.
     */
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    /**
     * Static fields outlive a single test, so without this reset a banner, video, queued ad or
     * offered version set in one test would change what the next one sees.
     */
    @Before
    public void putNothingUpOnTheServices() {
        BannerView.available = false;
        RewardAd.available = false;
        NativeAdLoader.ADS.clear();
        AppUpdateClient.NEW_VERSION = null;
        // Zero means the activity runs no ad timer (see aZeroSwitchRunsNoTimer); null appId lets
        // tests prove that start-up registers one.
        q.CONTROL = 0;
        q.appId = null;
    }

    private void start() {
        // setup() runs create, start, postCreate and resume and makes the activity visible, so all
        // start-up work has run before a test asserts.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Advances the main looper's clock and runs each task due by then; idle(0) runs only tasks
     * already due, such as the answers the ad loaders post with no delay.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Messages of one tag in logged order; repeats are kept, which is what lets the reward test
     * count how often Unity was rewarded.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Unity's view sits at index 0 and the banner strip or ad overlay is added after it, so a
     * child count of 1 or 2 tells whether one is up.
     */
    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Looks only inside adFrameLayout, where the native ad layout is placed, so it finds nothing
     * when no ad is shown.
     */
    private View adView(int id) {
        return activity.adFrameLayout.findViewById(id);
    }

    /** Puts the ad up on the stand-in service and plays Unity's call for an interstitial. */
    private NativeAd showInterstitial(NativeAd ad) {
        // Queued before the call so that the load it posts polls this ad; idle(0) then delivers
        // that load.
        NativeAdLoader.ADS.add(ad);
        activity.showInterstitial();
        idle(0);
        return ad;
    }

    /** The sign-in screen that the activity started; the permission request was started after it. */
    private IntentForResult signIn() {
        IntentForResult started;
        // Each call consumes one started intent, skipping the permission request; if no sign-in
        // intent was started, started becomes null and started.intent throws rather than looping
        // forever.
        do started = shadowOf(activity).getNextStartedActivityForResult();
        while (!HuaweiIdAuthService.ACTION_SIGN_IN.equals(started.intent.getAction()));
        return started;
    }

    @Test
    public void startShowsUnityFocusedAndStartsEveryService() {
        start();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue(content().getChildAt(0) instanceof UnityPlayer);
        assertTrue(content().getChildAt(0).isFocused());
        assertFalse(logs("UMConfigure").isEmpty());
        assertEquals(List.of("init"), logs("JosApps"));
        // With no version offered the update check answers status 3,
        // AppUpdateClient.STATUS_NO_UPGRADE, which the activity logs under tag xxx.
        assertTrue(logs("xxx").contains("onUpdateInfo status: 3, rtnCode: -10000, rtnMessage: null"));
        // 3000 is the request code the activity expects back in onActivityResult for sign-in.
        assertEquals(3000, signIn().requestCode);
        // A start-up preload gets AdParam.NO_FILL (3) because @Before leaves nothing up.
        assertTrue(logs("xxx").contains("预加载失败: 3"));
        // The permission is requested only because it was not granted; the next test grants it
        // first.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("YOUR_APP_ID", q.appId);
        // Logged with the control value, still 0 from @Before.
        assertTrue(logs("aaaa").contains("showtimer======0"));
    }

    @Test
    public void startWithThePermissionGrantedAsksNothingAndStillRegisters() {
        // Granted before start, so no request is made, yet registration with q still happens:
        // registering does not wait for a permission result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        start();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals("YOUR_APP_ID", q.appId);
    }

    @Test
    public void bannerLoadsInABottomStripTenSecondsAfterStart() {
        BannerView.available = true;
        start();
        // The banner load is delayed 10 s, so at 9 s only Unity's view is in the content frame;
        // idle(1) then crosses the delay.
        idle(9);
        assertEquals(1, content().getChildCount());
        idle(1);
        ViewGroup strip = (ViewGroup) content().getChildAt(1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) strip.getLayoutParams()).gravity);
        assertTrue(strip.getChildAt(0) instanceof BannerView);
        // Size text comes from BannerAdSize.toString, width x height in dp.
        assertEquals(List.of("load YOUR_BANNER_AD_ID 360x57 refresh 60 s"), logs("BannerView"));
        // With available false the same load would answer onAdFailed(3) instead.
        assertEquals(List.of("onAdLoaded"), logs("zzz"));
    }

    @Test
    public void showInterstitialShowsTheAdInTheOverlayAndThenWaitsForTheGate() {
        start();
        showInterstitial(new NativeAd("Title", "Source", "Install"));
        // The gate closes while an ad is shown, and the second call below loads nothing: the ad
        // stays queued and no second overlay is added.
        assertFalse(activity.nativeAdAllowed);
        assertSame(activity.frameLayout, content().getChildAt(1));
        assertEquals("Title", ((TextView) adView(R.id.ad_title)).getText().toString());
        assertEquals("Source", ((TextView) adView(R.id.ad_source)).getText().toString());
        assertEquals("Install", ((TextView) adView(R.id.ad_call_to_action)).getText().toString());
        assertEquals(View.VISIBLE, adView(R.id.ad_call_to_action).getVisibility());

        showInterstitial(new NativeAd("Next", "Source", "Install"));
        assertEquals(1, NativeAdLoader.ADS.size());
        assertEquals(2, content().getChildCount());
    }

    @Test
    public void afterAResumeTheNextAdReplacesTheFirstAndHidesWhatItLacks() {
        start();
        NativeAd first = showInterstitial(new NativeAd("Title", "Source", "Install"));
        // Resuming reopens the gate and empties adFrameLayout, but the overlay stays in the
        // content frame and is reused, so the count below is still 2.
        controller.pause().resume();
        assertTrue(activity.nativeAdAllowed);
        assertEquals(0, activity.adFrameLayout.getChildCount());

        showInterstitial(new NativeAd("Next", null, null));
        // Showing a new ad destroys the one it replaces.
        assertTrue(first.isDestroyed());
        assertEquals("Next", ((TextView) adView(R.id.ad_title)).getText().toString());
        // Missing texts turn INVISIBLE, not GONE, so the layout keeps their space.
        assertEquals(View.INVISIBLE, adView(R.id.ad_source).getVisibility());
        assertEquals(View.INVISIBLE, adView(R.id.ad_call_to_action).getVisibility());
        assertEquals(2, content().getChildCount());
    }

    @Test
    public void aNonzeroSwitchLoadsAnAdEveryTwentySeconds() {
        q.CONTROL = 1;
        NativeAdLoader.ADS.add(new NativeAd("Title", "Source", "Install"));
        start();
        // The timer's first load comes at 20 s: at 19 s the queued ad is unpolled; at 20 s it is
        // polled and shown, closing the gate.
        idle(19);
        assertEquals(1, NativeAdLoader.ADS.size());
        idle(1);
        assertEquals(0, NativeAdLoader.ADS.size());
        assertFalse(activity.nativeAdAllowed);
    }

    @Test
    public void aZeroSwitchRunsNoTimer() {
        NativeAdLoader.ADS.add(new NativeAd("Title", "Source", "Install"));
        start();
        // With the switch at 0, a full minute polls nothing.
        idle(60);
        assertEquals(1, NativeAdLoader.ADS.size());
    }

    @Test
    public void theCloseButtonDestroysTheAdRemovesTheOverlayAndOpensTheGate() {
        start();
        NativeAd ad = showInterstitial(new NativeAd("Title", "Source", "Install"));
        // Unlike a resume, closing removes the overlay itself, so only Unity's view is left.
        adView(R.id.close_btn).performClick();
        assertTrue(ad.isDestroyed());
        assertEquals(1, content().getChildCount());
        assertTrue(activity.nativeAdAllowed);
    }

    @Test
    public void aFailedLoadOpensTheGate() {
        start();
        activity.showInterstitial();
        // The call closes the gate at once; only the NO_FILL answer delivered by idle(0) reopens
        // it, after which the next ad shows.
        assertFalse(activity.nativeAdAllowed);
        idle(0);
        assertTrue(activity.nativeAdAllowed);
        showInterstitial(new NativeAd("Title", "Source", "Install"));
        assertEquals(2, content().getChildCount());
    }

    @Test
    public void aDislikeClearsAndHidesTheAd() {
        start();
        NativeAd ad = showInterstitial(new NativeAd("Title", "Source", "Install"));
        // A dislike hides the overlay (GONE) rather than removing it as the close button does.
        ad.dislike();
        assertEquals(0, activity.adFrameLayout.getChildCount());
        assertTrue(ad.isDestroyed());
        assertEquals(View.GONE, activity.frameLayout.getVisibility());
    }

    @Test
    public void aLoadedVideoPlaysRewardsUnityAndTheNextIsPreloadedOnClose() {
        // Set before start, so the start-up preload already loaded a video; showing it clears the
        // loaded flag, the close answer starts the next load, and idle(0) delivers it, so the
        // second show rewards again.
        RewardAd.available = true;
        start();
        String reward = "UnitySendMessage MenuManager.VideoReward()";
        activity.showRewardVideo();
        assertEquals(1, Collections.frequency(logs("UnityPlayer"), reward));
        idle(0);
        activity.showRewardVideo();
        assertEquals(2, Collections.frequency(logs("UnityPlayer"), reward));
    }

    @Test
    public void withNoVideoLoadedAToastAsksToWaitAndTheNextIsLoaded() {
        start();
        // Set after start, so the start-up preload failed; the show finds nothing loaded, toasts
        // and loads again, which idle(0) delivers.
        RewardAd.available = true;
        activity.showRewardVideo();
        assertEquals("No video, please wait", ShadowToast.getTextOfLatestToast());
        idle(0);
        activity.showRewardVideo();
        assertTrue(logs("UnityPlayer").contains("UnitySendMessage MenuManager.VideoReward()"));
    }

    @Test
    public void theSignInResultIsParsedOnlyForRequest3000WithData() {
        start();
        Intent signedIn = new Intent().putExtra(HuaweiIdAuthManager.EXTRA_ACCOUNT, new AuthHuaweiId());
        // Routed through onActivityResult with request code 3000; the four calls give, in order,
        // success, an Intent without an account, null data and an unknown request code.
        shadowOf(activity).receiveResult(signIn().intent, Activity.RESULT_OK, signedIn);
        activity.onActivityResult(3000, Activity.RESULT_CANCELED, new Intent());
        activity.onActivityResult(3000, Activity.RESULT_CANCELED, null);
        activity.onActivityResult(1234, Activity.RESULT_OK, signedIn);
        assertEquals(List.of("sign in success.", "parseAuthResultFromIntent failed", "signIn intent is null",
                "unknown requestCode in onActivityResult"), logs("TAG"));
    }

    @Test
    public void aNewerVersionAsksForTheForcedUpdateDialog() {
        AppUpdateClient.NEW_VERSION = new ApkUpgradeInfo();
        start();
        // The offered version is kept on the activity and passed to a forced update dialog.
        assertSame(AppUpdateClient.NEW_VERSION, activity.apkUpgradeInfo);
        assertEquals(List.of("showUpdateDialog " + AppUpdateClient.NEW_VERSION + " forced true"), logs("AppUpdateClient"));
    }

    @Test
    public void noNewerVersionIsOnlyLogged() {
        start();
        assertNull(activity.apkUpgradeInfo);
        assertTrue(logs("AppUpdateClient").isEmpty());
        assertTrue(logs("xxx").contains("onUpdateInfo status: 3, rtnCode: -10000, rtnMessage: null"));
    }

    @Test
    public void eachLifecycleCallReachesUnityAndPauseAndResumeReachTheBuoy() {
        start();
        controller.pause().resume();
        activity.onLowMemory();
        // RUNNING_LOW adds no Unity call; only RUNNING_CRITICAL and onLowMemory log lowMemory,
        // giving two entries.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        controller.windowFocusChanged(false);
        controller.pause().stop().destroy();
        // Setup gives start and resume; configurationChanged 2 is ORIENTATION_LANDSCAPE; destroy
        // reaches Unity as quit. The buoy is shown on each resume and hidden on each pause.
        assertEquals(List.of("start", "resume", "pause", "resume", "lowMemory", "lowMemory", "configurationChanged 2",
                "windowFocusChanged false", "pause", "stop", "quit"), logs("UnityPlayer"));
        assertEquals(List.of("showFloatWindow", "hideFloatWindow", "showFloatWindow", "hideFloatWindow"), logs("BuoyClient"));
    }

    @Test
    public void keyUpsMultipleKeysTouchAndGenericMotionReachUnity() {
        start();
        // The key-down of A is not injected, its key-up is; the "ab" event is ACTION_MULTIPLE; so
        // five dispatches give four injections.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
        List<String> injected = logs("UnityPlayer").stream().filter(m -> m.startsWith("injectEvent")).collect(Collectors.toList());
        assertEquals(4, injected.size());
        assertTrue(injected.get(0).contains("ACTION_UP"));
        assertTrue(injected.get(1).contains("ACTION_MULTIPLE"));
        assertTrue(injected.get(2).contains("ACTION_DOWN"));
        assertTrue(injected.get(3).contains("ACTION_HOVER_MOVE"));
    }

    @Test
    public void backAsksToExitAndCancelGoesOn() {
        start();
        // The back key-down is consumed and opens the exit dialog; the negative button dismisses
        // it without finishing.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aNewIntentBecomesGetIntent() {
        start();
        Intent next = new Intent(Intent.ACTION_VIEW);
        // onNewIntent must store the intent, since Activity.getIntent otherwise keeps returning
        // the one the activity started with.
        controller.newIntent(next);
        assertSame(next, activity.getIntent());
    }
}
