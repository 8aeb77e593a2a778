// Stand-in for Huawei's ad SDK, not the real one: a load's parameters, and the stand-in's no-fill error code.
package com.huawei.hms.ads;

public class AdParam {
    /** The error code of a load that the stand-in service has no ad for. */
    public static final int NO_FILL = 3;

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
