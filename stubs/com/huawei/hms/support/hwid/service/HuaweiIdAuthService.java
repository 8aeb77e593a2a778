// Stand-in for Huawei's account sign-in SDK, not the real one: no sign-in screen answers ACTION_SIGN_IN here; a
// test or a run plays its part and returns the signed-in account under HuaweiIdAuthManager.EXTRA_ACCOUNT.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

public class HuaweiIdAuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
