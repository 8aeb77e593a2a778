// Stand-in for Huawei's account sign-in SDK, not the real one: a signed-in account.
package com.huawei.hms.support.hwid.result;

import java.io.Serializable;

public class AuthHuaweiId implements Serializable {
}
