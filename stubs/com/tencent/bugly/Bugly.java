// Plain stand-in for Tencent Bugly's com.tencent.bugly.Bugly: the real SDK reports crashes to an
// outside server, so this one only records that init ran (isInitialized(), getAppId(),
// isDebug()) and sends nothing.
package com.tencent.bugly;

import android.content.Context;

public final class Bugly {

    private static volatile boolean initialized;
    private static volatile String appId;
    private static volatile boolean debug;

    private Bugly() {
    }

    public static void init(Context context, String id, boolean isDebug) {
        appId = id;
        debug = isDebug;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getAppId() {
        return appId;
    }

    public static boolean isDebug() {
        return debug;
    }
}
