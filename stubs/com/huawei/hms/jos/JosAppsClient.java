// Stand-in for Huawei's JOS SDK, not the real one: init is only logged.
package com.huawei.hms.jos;

import android.util.Log;

public class JosAppsClient {
    public void init() {
        Log.i("JosApps", "init");
    }
}
