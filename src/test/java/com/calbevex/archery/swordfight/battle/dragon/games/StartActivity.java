package com.calbevex.archery.swordfight.battle.dragon.games;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hms.ads.banner.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the app as a phone would, under Robolectric, and prints its log: mvn -q test -Dtest=StartActivity.
 * The stand-in ad service has a banner up, so the banner loads 10 s after start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivity {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        BannerView.available = true;
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        controller.pause().stop().destroy();
    }
}
