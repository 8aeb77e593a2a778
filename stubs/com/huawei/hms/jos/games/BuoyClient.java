// Stand-in for Huawei's game buoy, not the real one: showing and hiding it are only logged.
package com.huawei.hms.jos.games;

import android.util.Log;

public class BuoyClient {
    public void showFloatWindow() { Log.i("BuoyClient", "showFloatWindow"); }
    public void hideFloatWindow() { Log.i("BuoyClient", "hideFloatWindow"); }
}
