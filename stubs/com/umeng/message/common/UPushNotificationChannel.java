// Plain stand-in for the Umeng push SDK's com.umeng.message.common.UPushNotificationChannel:
// creates (or reuses) the app's default push channel on the NotificationManager.
package com.umeng.message.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public final class UPushNotificationChannel {

    public static final String DEFAULT_CHANNEL_ID = "upush_default";

    private UPushNotificationChannel() {
    }

    public static NotificationChannel getDefaultMode(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(DEFAULT_CHANNEL_ID, "Push",
                NotificationManager.IMPORTANCE_DEFAULT);
        nm.createNotificationChannel(channel);
        return channel;
    }
}
