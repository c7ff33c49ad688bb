// Plain stand-in for the Umeng push SDK's com.umeng.message.PushAgent. There is no push server:
// register() makes a random 64-hex-digit device token (one per PushAgent, kept for the process)
// and hands it to the callback on the main thread; deliver(bodyJson) plays the server's part and
// starts the service set with setPushIntentServiceClass with an intent whose extra "body" is the
// message JSON (layout in UMessage). Under Robolectric, take that intent with
// shadowOf(application).getNextStartedService() and run it with
// Robolectric.buildService(cls, intent).create().startCommand(0, 1).
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;

public class PushAgent {

    public static final String EXTRA_BODY = "body";

    private static PushAgent instance;

    private final Context context;
    private volatile String registrationId;
    private volatile boolean appStarted;
    private volatile Class<? extends UmengMessageService> serviceClass;

    private PushAgent(Context context) {
        this.context = context;
    }

    /** One PushAgent per application (a new Application, as in each Robolectric test, gets a new one). */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PushAgent(app);
        }
        return instance;
    }

    public void onAppStart() {
        appStarted = true;
    }

    public boolean isAppStarted() {
        return appStarted;
    }

    public void register(IUmengRegisterCallback callback) {
        synchronized (this) {
            if (registrationId == null) {
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    sb.append(String.format("%02x", b));
                }
                registrationId = sb.toString();
            }
        }
        String token = registrationId;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token));
    }

    /** The device token made by register(), or null before. */
    public String getRegistrationId() {
        return registrationId;
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> cls) {
        serviceClass = cls;
    }

    public Class<? extends UmengMessageService> getPushIntentServiceClass() {
        return serviceClass;
    }

    /** Sends one message to the registered service; throws if none is registered. */
    public void deliver(String bodyJson) {
        Class<? extends UmengMessageService> cls = serviceClass;
        if (cls == null) {
            throw new IllegalStateException("no push service class set");
        }
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_BODY, bodyJson);
        context.startService(intent);
    }
}
