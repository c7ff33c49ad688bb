// Plain stand-in for the AMap SDK's com.amap.api.maps.MapsInitializer: it only remembers the
// privacy flags the app reports (isPrivacyShown(), isPrivacyContained(), isPrivacyAgreed()).
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    private static volatile boolean privacyShown;
    private static volatile boolean privacyContained;
    private static volatile boolean privacyAgreed;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public static boolean isPrivacyShown() {
        return privacyShown;
    }

    public static boolean isPrivacyContained() {
        return privacyContained;
    }

    public static boolean isPrivacyAgreed() {
        return privacyAgreed;
    }
}
