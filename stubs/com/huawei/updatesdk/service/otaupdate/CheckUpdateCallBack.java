// Stand-in for Huawei's update SDK, not the real one.
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);
    void onMarketInstallInfo(Intent intent);
    void onMarketStoreError(int errorCode);
    void onUpdateStoreError(int errorCode);
}
