// Stand-in for Huawei's game SDK, not the real one: hands out the stand-in game buoy.
package com.huawei.hms.jos.games;

import android.app.Activity;

public class Games {
    public static BuoyClient getBuoyClient(Activity activity) {
        return new BuoyClient();
    }
}
