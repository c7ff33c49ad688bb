// Plain stand-in for the Umeng push SDK's com.umeng.message.UmengMessageHandler: only the
// dismiss intent, a broadcast of ACTION_DISMISS to the app itself carrying the message JSON in
// the extra "body".
package com.umeng.message;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public static final String ACTION_DISMISS = "com.umeng.message.action.DISMISS";

    public PendingIntent getDismissPendingIntent(Context context, UMessage msg) {
        Intent intent = new Intent(ACTION_DISMISS);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushAgent.EXTRA_BODY, msg.raw.toString());
        return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
