/*
 * Hosts a Unity player as the whole screen and forwards lifecycle, key, touch and motion events to
 * it, while running Huawei Mobile Services and Umeng analytics around the game. onCreate starts
 * analytics, the HMS app client, an update check and a Huawei ID sign-in, whose result comes back
 * through onActivityResult under request code 3000. It also preloads a rewarded video, schedules a
 * banner for 10 seconds later, and runs adControlInit, which may start a repeating 20-second
 * native-interstitial timer. The field nativeAdAllowed gates native-ad loads: each load clears it,
 * and a failure, dislike, close or resume sets it again. The public showInterstitial and
 * showRewardVideo hop to the UI thread, and a granted reward is sent back to Unity.
 */
package com.calbevex.archery.swordfight.battle.dragon.games;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.r.k.d.q;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

import java.io.Serializable;

public class UnityPlayerActivity extends Activity {

    //是否允许加载原生插页广告
    public boolean nativeAdAllowed = true;
    /**
     * Default for getIntExtra in onUpdateInfo, so a logged status or rtnCode of -10000 means that
     * extra was absent from the intent.
     */
    public final int UPD_DEFAULT_VALUE = -10000;
    private static String TAG = "xxx";
    private static String UmKey = "YOUR_UMENG_APP_KEY";
    //-----------------------------------------------------------------------------------------------------------------------------------------
    //视频
    private RewardAd rewardAd;
    /**
     * Used both by loadRewardAd and createRewardAd when a RewardAd is built.
     */
    private final String Rewarded_ID = "YOUR_REWARD_AD_ID";//视频广告ID
    //横幅
    private final String Banner_ID = "YOUR_BANNER_AD_ID"; //横幅广告ID
    /**
     * Static, so it is shared by every instance of this activity in the process; bannerShow
     * destroys whatever banner it still holds before building a new one.
     */
    private static BannerView bannerView;
    //原生插页视频
    public Activity act; //activity获取
    /**
     * Container inside the current overlay that holds the inflated native ad view; it is set only
     * in showNativeAd, together with globalNativeAd, so it is null until the first ad arrives.
     */
    public FrameLayout adFrameLayout;
    /**
     * The current native-interstitial overlay, replaced on each loadAd call.
     */
    public FrameLayout frameLayout;
    /**
     * The native ad on screen, kept so the next ad, the close button and onResume can reach it.
     */
    private NativeAd globalNativeAd;
    private final String Native_ID = "YOUR_NATIVE_AD_ID";//原生插页视频ID
    //更新
    public ApkUpgradeInfo apkUpgradeInfo;
    /**
     * Created on the thread running onCreate, the main thread, so both delayed Runnables posted
     * here run where views may be touched.
     */
    private final Handler handler = new Handler();
    //-----------------------------------------------------------------------------------------------------------------------------------------
    protected UnityPlayer mUnityPlayer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The Unity player is the activity's only content view; ad overlays are later layered over
        // it with addContentView.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Focus is requested so key events reach the player from the start.
        mUnityPlayer.requestFocus();
        //-----------------------------------------------------------------------------------------------------------------------------------------
        act = this;

        //huawei
        UMConfigure.init(this, UmKey, "huawei", UMConfigure.DEVICE_TYPE_PHONE, null);
        // Manual page mode, paired with the MobclickAgent.onResume and onPause calls in the
        // lifecycle methods below.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);
        huaweiInit();

        // Only issues the request; its answer arrives later in the CheckUpdateCallBack.
        huaweiCheckUpd();

        // Opens the sign-in screen, so the activity is paused soon after onCreate while that
        // screen is up.
        huaweiLogin();
        //视频
        loadRewardAd();
        //横幅广告
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 10000 ms, that is 10 seconds, after onCreate, unless onDestroy clears the
                // handler first.
                bannerShow();
            }
        },10000);

        // READ_PHONE_STATE is a runtime permission only from API 23. requestPermissions returns at
        // once and its answer is never awaited, so adControlInit() runs in every branch whether or
        // not the permission is granted.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(checkSelfPermission(Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},1);
                Log.e("aaaa","未授权,去授权");
                adControlInit();
            }
            else {
                Log.e("aaaa","已授权...");
                adControlInit();
            }
        }
        else {
            Log.e("aaaa","版本<=8.0");//-----------------------------------------------------------------------------------------------------------------------------------------
            adControlInit();
        }

    }
    //-----------------------------------------------------------------------------------------------------------------------------------------
    public void adControlInit(){
        q.t(this,this,"YOUR_APP_ID","YOUR_CHANNEL_ID");

        // A zero from q.Control() leaves the interstitial timer unstarted; any other value,
        // positive or negative, starts it.
        int showtimer = q.Control();
        Log.e("aaaa","showtimer======"+showtimer);//-----------------------------------------------------------------------------------------------------------------------------------------
        if (showtimer != 0){
            showtimer();
        }
    }
    //-----------------------------------------------------------------------------------------------------------------------------------------
    public void showtimer(){
        //-----------------------------------------------------------------------------------------------------------------------------------------
        handler.postDelayed(new Runnable() {
            // Each tick loads a native ad only when the gate is open and closes it at once, so at
            // most one load is in flight. Example: timer started at t=0 ticks at 20 s, 40 s, 60 s
            // and so on, each interval slightly longer by the run time.
            public void run() {
                //间隔广告展示
                if (nativeAdAllowed) {
                    loadAd();
                    nativeAdAllowed = false;
                }

                // Posts a fresh delayed Runnable rather than looping, so the stack does not grow
                // and the chain stops only when onDestroy clears the handler.
                showtimer();
            }
        }, 20 * 1000);
    }
    //-----------------------------------------------------------------------------------------------------------------------------------------
    //unity调用插屏广告=====================================================================================================================
    public void showInterstitial() {
        Log.e(TAG,"进来了1");
        // loadAd inflates and attaches views, which must happen on the UI thread. If the caller is
        // already on it, the Runnable runs at once.
        act.runOnUiThread(new Runnable() {
            public void run() {
                //刷新广告
                if (nativeAdAllowed) {
                    loadAd();
                    // The gate is closed right after the load starts, so a second call before the
                    // result comes in does nothing.
                    nativeAdAllowed = false;
                }
            }
        });
    }
    //===================================================================================================================================
    //unity调用视频广告
    public void showRewardVideo(){
        Log.e(TAG,"进来了2");
        act.runOnUiThread(new Runnable() {
            public void run() {
                // rewardAdShow shows toasts and starts the ad, so it is run on the UI thread.
                rewardAdShow();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Only stores the newest intent so later getIntent() calls return it; nothing else reacts
        // to it.
        setIntent(intent);
    }
//-----------------------------------------------------------------------------------------------------------------------------------------
    private void huaweiInit(){
        //初始化
        JosAppsClient appsClient = JosApps.getJosAppsClient(act, null);
        appsClient.init();
        Log.i(TAG,"初始化成功 | init success");

    }
//---------------------------------------------------------------------------------------------------------------------------------------
    //检查更新
    private void huaweiCheckUpd(){
        AppUpdateClient appUpdateClient = JosApps.getAppUpdateClient(act);
        appUpdateClient.checkAppUpdate(act, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                // A null intent carries no update information, so nothing is logged.
                if (null == intent) {
                    return;
                }
                // Obtain the update status.
                int status = intent.getIntExtra("status", UPD_DEFAULT_VALUE);
                // Obtain the error code of the update.
                int rtnCode = intent.getIntExtra("failcause", UPD_DEFAULT_VALUE);
                // Obtain the failure information.
                String rtnMessage = intent.getStringExtra("failreason");
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                // Only an ApkUpgradeInfo under this key counts as an update; otherwise just the
                // status line below is logged.
                if (info instanceof ApkUpgradeInfo) {
                    Log.i(TAG, "There is a new update");
                    apkUpgradeInfo = (ApkUpgradeInfo) info;

                    // The info is kept in apkUpgradeInfo and a fresh client from JosApps shows the
                    // dialog.
                    JosApps.getAppUpdateClient(act).showUpdateDialog(act, apkUpgradeInfo, true);
                    Log.i(TAG,"checkUpdatePop success");

                }
                Log.i(TAG, "onUpdateInfo status: " + status + ", rtnCode: " + rtnCode + ", rtnMessage: " + rtnMessage);

            }

            @Override
            public void onMarketInstallInfo(Intent intent) {
                Log.i(TAG, "onMarketInstallInfo");

            }

            @Override
            public void onMarketStoreError(int i) {
                Log.i(TAG, "onMarketStoreError, errCode = " + i);
            }

            @Override
            public void onUpdateStoreError(int i) {
                Log.i(TAG, "onUpdateStoreError, errCode = " + i);
            }
        });
        // Logged right after the request is issued, before any callback has run.
        Log.i(TAG,"初始化成功 | init success");
    }
//--------------------------------------------------------------------------------------------------------------------------------------
    private void huaweiLogin(){
        Log.i(TAG, "huaweiLogin 开始");
        // Default game sign-in parameters from the helper.
        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
        HuaweiIdAuthService service = HuaweiIdAuthManager.getService(act, authParams);
        // The 3000 here must match the check in onActivityResult, or the sign-in result is not
        // handled.
        startActivityForResult(service.getSignInIntent(), 3000);
        // Logged as soon as the sign-in screen is launched, not when sign-in ends.
        Log.i(TAG, "huaweiLogin 完成");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("登录结果", "requestCode = " + requestCode);
        // Any other request code is only logged.
        if (3000 == requestCode) {
            handleSignInResult(data);
        } else {
            Log.e("TAG", "unknown requestCode in onActivityResult");
        }
    }

    private void handleSignInResult(Intent data) {
        // A null result intent is logged and dropped without parsing.
        if (data == null) {
            Log.i("TAG", "signIn intent is null");
            return;
        }
        // Parsing is asynchronous; both listeners only log, and the signed-in account is not
        // stored anywhere.
        HuaweiIdAuthManager.parseAuthResultFromIntent(data)
                .addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
                    @Override
                    public void onSuccess(AuthHuaweiId authHuaweiId) {
                        Log.i("TAG", "sign in success.");
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e("TAG", "parseAuthResultFromIntent failed");
            }
        });
    }

    //-----------------------------------------------------------------------------------------------------------------------------------------
    //原生插页广告
    private void loadAd() {
        // A new overlay is inflated on every call and replaces the field. showNativeAd and the
        // close button therefore always act on the most recent overlay. The previous one is
        // detached first, so a failed load, a resume or a dislike leaves none behind.
        if (frameLayout != null && frameLayout.getParent() != null) {
            ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
        }
        // Inflated with no parent, so its size and position come only from the layoutParams passed
        // to addContentView below.
        frameLayout = (FrameLayout) getLayoutInflater().inflate(R.layout.activity_native_interstitial, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(act, Native_ID);
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.e(TAG, "获取完成调用");
                // Fills the overlay first, then attaches the dislike listener to the same ad.
                showNativeAd(nativeAd);
                //广告关闭回调，在此回调中释放广告资源
                nativeAd.setDislikeAdListener(new DislikeAdListener() {
                    @Override
                    public void onAdDisliked() {
                        // Dislike clears the ad view, frees this ad, hides the overlay and reopens
                        // the gate so a later tick can load again.
                        adFrameLayout.removeAllViews();
                        nativeAd.destroy();
                        frameLayout.setVisibility(View.GONE);
                        nativeAdAllowed = true;
                        Log.e(TAG, "获取失败调用 ");
                    }
                });
            }
        });
        builder.setAdListener(new AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                Log.e(TAG, "onAdFailed: " + errorCode);
                // A failed load reopens the gate, so the next timer tick or Unity call retries.
                nativeAdAllowed = true;
            }
        });
        NativeAdLoader loader = builder.build();
        AdParam adParam = new AdParam.Builder().build();
        // Loading is asynchronous; the result comes back through the listeners set above.
        loader.loadAd(adParam);
        // The overlay is attached at once, before any ad arrives, and stays empty until
        // onNativeAdLoaded fills it.
        addContentView(frameLayout, layoutParams);

    }

    private void showNativeAd(NativeAd nativeAd) {
        //释放上一个广告
        if (globalNativeAd != null) {
            // The previous ad is freed before it is replaced; on the first call the field is null
            // and this is skipped.
            globalNativeAd.destroy();
        }
        globalNativeAd = nativeAd;

        // Looked up in the current frameLayout, so this relies on loadAd having set that field
        // first.
        adFrameLayout = frameLayout.findViewById(R.id.frame_layout_ad);
        NativeView adView = (NativeView) getLayoutInflater().inflate(R.layout.ad_native, null);
        initNativeView(globalNativeAd, adView);
        // Clearing first keeps a single ad view in the container.
        adFrameLayout.removeAllViews();
        adFrameLayout.addView(adView);
    }

    private void initNativeView(NativeAd nativeAd, NativeView adView) {
        // Each child view is registered with the NativeView before setNativeAd at the end binds
        // the ad to them.
        adView.setTitleView(adView.findViewById(R.id.ad_title));
        ((TextView) adView.getTitleView()).setText(nativeAd.getTitle());
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setAdSourceView(adView.findViewById(R.id.ad_source));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getAdSource() != null) {
            ((TextView) adView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        // INVISIBLE rather than GONE keeps the source view's space, so the layout does not shift
        // when the ad has no source text.
        adView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
        if (nativeAd.getCallToAction() != null) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // Same rule as the source view: hidden but still taking space when there is no
        // call-to-action text.
        adView.getCallToActionView().setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);

        adView.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing destroys the ad, detaches the whole overlay and reopens the gate, so
                // the next timer tick or Unity call can load again.
                if (globalNativeAd != null){
                    globalNativeAd.destroy();
                }
                adFrameLayout.removeAllViews();
                ((ViewGroup)frameLayout.getParent()).removeView(frameLayout);
                nativeAdAllowed = true;
            }
        });
        Log.e(TAG, "initNativeView: " + nativeAd.getTitle());
        Log.e(TAG, "initNativeView1: " + nativeAd.getMediaContent());
        Log.e(TAG, "ad_source: " + nativeAd.getDescription());
        Log.e(TAG, "initNativeView1: " + nativeAd.getAdSource());

        // Called last, after every child view is registered and filled.
        adView.setNativeAd(nativeAd);
    }
    //---------------------------------------------------------------------------------------------------------------------------------------
    //横幅广告
    private void bannerShow() {
        Log.e(TAG, "-----------------------------------------------");
        //创建线性布局
        LinearLayout linearLayout = new LinearLayout(act);
        // The banner sits in its own row, added over the Unity view.
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        //创建布局参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(1100, 150);
        // Anchors the fixed 1100 by 150 pixel row at the bottom centre of the screen.
        params.gravity = (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        //将布局参数添加到页面中
        act.addContentView(linearLayout, params);

        //创建BannerView对象
        if (bannerView != null) {
            // A banner still held from an earlier call is destroyed before the new one replaces
            // it.
            linearLayout.removeView(bannerView);
            bannerView.destroy();
        }
        bannerView = new BannerView(act);
        //设置广告的广告ID
        bannerView.setAdId(Banner_ID);
        //设置加载广告时期望的宽度和高度
        BannerAdSize bannerAdSize = BannerAdSize.BANNER_SIZE_360_57;
        // Requests the 360 by 57 dp banner size.
        bannerView.setBannerAdSize(bannerAdSize);
        // Asks the SDK to refresh the banner every 60 seconds.
        bannerView.setBannerRefresh(60);
        bannerView.setBackgroundColor(Color.TRANSPARENT);
        //将bannerView添加到布局上
        linearLayout.addView(bannerView);
        // The listener only logs; a failed banner is not retried here.
        bannerView.setAdListener(new AdListener() {
            //当广告加载成功时调用
            @Override
            public void onAdLoaded() {
                Log.e("zzz", "onAdLoaded");
            }

            //当广告加载失败时调用。参数errorCode为错误码。
            @Override
            public void onAdFailed(int errorCode) {
                Log.e("zzz", "当广告加载失败时调用。" + ": " + errorCode);
            }

            //当打开广告时调用
            @Override
            public void onAdOpened() {
                Log.e("zzz", "onAdOpened");
            }

            //当广告被点击时调用
            @Override
            public void onAdClicked() {
                Log.e("zzz", "onAdClicked");
            }

            //当广告离开应用时调用
            @Override
            public void onAdLeave() {
                Log.e("zzz", "onAdLeave");
            }

            //当关闭广告时调用
            @Override
            public void onAdClosed() {
                Log.e("zzz", "onAdClosed");
            }
        });//广告监听
        AdParam adParam = new AdParam.Builder().build();
        // The listener is set before loading, so no callback is missed.
        bannerView.loadAd(adParam);

    }
    //-----------------------------------------------------------------------------------------------------------------------------------------
    //视频广告
//---------------------------------------------------------------------------------------------------------------------------------------
//创建广告
    private void createRewardAd() {
        Log.e(TAG, "createRewardAd: ");
        rewardAd = new RewardAd(this, Rewarded_ID);
    }

    //获取广告
    private void loadRewardAd() {
        // The RewardAd is built once and reused; later calls only start a new load on the same
        // object.
        if (rewardAd == null) {
            rewardAd = new RewardAd(act, Rewarded_ID);
        }
        // Both callbacks only log, so after a failed load nothing retries until the next show
        // request or close.
        RewardAdLoadListener listener = new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                //广告预加载成功时调用
                Log.e(TAG, "预加载成功: ");
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                //广告预加载失败时调用
                //errorCode：失败错误码
                Log.e(TAG, "预加载失败: " + errorCode);
            }
        };
        //预加载广告
        rewardAd.loadAd(new AdParam.Builder().build(), listener);
    }

    //显示广告
    private void rewardAdShow() {
        // When no video has finished loading, the user gets a toast and a new load is asked for,
        // as after an ad is closed, or at onCreate.
        if (rewardAd.isLoaded()) {   //广告是否加载完成
            // The status listener below handles the whole life of this showing.
            rewardAd.show(act, new RewardAdStatusListener() {
                @Override
                public void onRewardAdOpened() {
                    //广告打开时调用
                    Log.e(TAG, "aaaaaaaaaaaaaaaaaaaaaaaaaaaa ");
                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    //广告展示失败时调用
                    //errorCode失败错误码
                    Log.e(TAG, "aaaaaaaaaaaaaaaaaaaaaaaaaaaa ===" + errorCode);
                    // A failure to show only tells the user; it does not start a new load.
                    Toast.makeText(act,"No video, please wait",Toast.LENGTH_LONG).show();
                }

                @Override
                public void onRewardAdClosed() {
                    //广告关闭时调用
                    Log.e(TAG, "onRewardAdClosed: ");
                    // The next video is preloaded as soon as this one closes, so the following
                    // request may find it ready.
                    loadRewardAd();
                }

                @Override
                public void onRewarded(Reward reward) {
                    //用户获得奖励时调用
                    Log.e(TAG, "onRewarded: ");


                    // Only onRewarded notifies Unity, calling VideoReward on the MenuManager
                    // object with an empty message; closing early without a reward sends nothing.
                    UnityPlayer.UnitySendMessage ("MenuManager", "VideoReward", "");
                }


            });
        } else {
            Toast.makeText(act,"No video, please wait",Toast.LENGTH_LONG).show();
            loadRewardAd();
        }

    }

//===============================================================================================================================
    @Override protected void onDestroy ()
    {
        // A banner still waiting to be shown and the interstitial timer are cancelled with the
        // activity. Unity is shut down before the activity's own teardown.
        handler.removeCallbacksAndMessages(null);
        mUnityPlayer.quit();
        super.onDestroy();
    }

    @Override protected void onPause()
    {
        // The player is paused after the platform's own pause has run.
        super.onPause();
        mUnityPlayer.pause();
        // Pairs with MobclickAgent.onResume below for manual page tracking.
        MobclickAgent.onPause(this);
        // The game float window is hidden while the activity is paused and shown again in
        // onResume.
        Games.getBuoyClient(this).hideFloatWindow();
    }

    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
        MobclickAgent.onResume(this);
        Games.getBuoyClient(this).showFloatWindow();
        // globalNativeAd is non-null once any native ad has been shown. On every resume after
        // that, the gate reopens and the ad view is cleared, while the overlay stays attached
        // until the next loadAd detaches it.
        if (globalNativeAd != null){
            nativeAdAllowed = true;
            adFrameLayout.removeAllViews();
        }
    }

    @Override protected void onStart()
    {
        super.onStart();
        // Start and stop are forwarded in the same order as the platform calls them.
        mUnityPlayer.start();
    }

    @Override protected void onStop()
    {
        super.onStop();
        mUnityPlayer.stop();
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the running-critical trim level reaches Unity; milder levels are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Configuration changes are handled here and forwarded to the player.
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Key events with ACTION_MULTIPLE go straight to Unity; all others take normal dispatch
        // and reach onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Every key-up, the back key's included, goes to Unity.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key opens an exit dialog instead of reaching Unity. Other key-downs go to the
        // platform default, not to Unity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this).setTitle("退出").setMessage("确定退出吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Sends the user to the home screen, then ends the process at once
                            // without finishing the activity through its lifecycle.
                            Intent home = new Intent(Intent.ACTION_MAIN);
                            home.addCategory(Intent.CATEGORY_HOME);
                            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(home);
                            System.exit(0);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling closes the dialog and the game carries on.
                            dialog.cancel();
                        }
                    }).show();
            // Returning true consumes the back press, so the default handling does not also finish
            // the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Touch and generic motion events go to Unity, and its result is what this method returns.
     */
    @Override public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
}
