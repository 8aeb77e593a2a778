// Stand-in for the ad-control SDK, not the real one: it keeps the registered ids, and Control() answers the
// switch that the control service set, 0 unless a test or a run sets CONTROL.
package com.r.k.d;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class q {
    public static int CONTROL;
    public static String appId;
    public static String channelId;

    public static void t(Context context, Activity activity, String appId, String channelId) {
        q.appId = appId;
        q.channelId = channelId;
        Log.i("q", "registered app " + appId + " channel " + channelId);
    }

    public static int Control() {
        return CONTROL;
    }
}
