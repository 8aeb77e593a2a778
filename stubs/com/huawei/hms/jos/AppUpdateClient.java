// Stand-in for Huawei's app update client, not the real store. A check answers later on the main looper through
// onUpdateInfo; its Intent carries the newer version when a test or a run has put one up in NEW_VERSION.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    public static final int STATUS_NO_UPGRADE = 3;
    public static final int STATUS_HAS_UPGRADE = 7;

    /** The newer version that the stand-in store offers, or null for none. */
    public static ApkUpgradeInfo NEW_VERSION;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent answer = new Intent();
        if (NEW_VERSION != null) {
            answer.putExtra("status", STATUS_HAS_UPGRADE);
            answer.putExtra("updatesdk_update_info", NEW_VERSION);
        } else {
            answer.putExtra("status", STATUS_NO_UPGRADE);
        }
        new Handler(Looper.getMainLooper()).post(() -> callBack.onUpdateInfo(answer));
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        Log.i("AppUpdateClient", "showUpdateDialog " + info + " forced " + forceUpdate);
    }
}
