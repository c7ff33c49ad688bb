// Plain stand-in for the Umeng common SDK's com.umeng.commonsdk.utils.UMUtils.
package com.umeng.commonsdk.utils;

import android.app.Application;
import android.content.Context;

public final class UMUtils {

    private UMUtils() {
    }

    /** True when this process is the app's main one (its name is the package name) or the name is unknown. */
    public static boolean isMainProgress(Context context) {
        String processName = Application.getProcessName();
        return processName == null || processName.isEmpty()
                || processName.equals(context.getPackageName());
    }
}
