// Stand-in for Huawei's account sign-in SDK, not the real one: parsing the sign-in screen's result succeeds when
// it carries a signed-in account, and fails otherwise.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {
    public static final String EXTRA_ACCOUNT = "account";

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService();
    }

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        AuthHuaweiId account = (AuthHuaweiId) data.getSerializableExtra(EXTRA_ACCOUNT);
        if (account == null) return new Task<>(null, new Exception("no signed-in account in the result"));
        return new Task<>(account, null);
    }
}
