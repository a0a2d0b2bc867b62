// Stand-in for UMeng common/analytics (fails Java 17's bytecode verifier and needs native code).
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for UMeng common's UMConfigure (UMeng common fails Java 17's verifier and needs native
 * code): whether the app has started UMeng, and whether UMeng logs.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean initialized;
    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isDebugLog() {
        return logEnabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static boolean getInitStatus() {
        return initialized;
    }
}
