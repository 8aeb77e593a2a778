// Stand-in for Huawei's task library, not the real one.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
