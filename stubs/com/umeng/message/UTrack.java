// Plain stand-in for the Umeng push SDK's com.umeng.message.UTrack: it only records each shown
// message (getShownMessages(), getShownNotifications()); nothing is reported anywhere.
package com.umeng.message;

import android.app.Notification;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

public class UTrack {

    private static final UTrack INSTANCE = new UTrack();

    private final List<UMessage> shownMessages = new ArrayList<>();
    private final List<Notification> shownNotifications = new ArrayList<>();

    private UTrack() {
    }

    public static UTrack getInstance() {
        return INSTANCE;
    }

    public synchronized void trackMsgShow(UMessage msg, Notification notification) {
        shownMessages.add(msg);
        shownNotifications.add(notification);
    }

    public synchronized List<UMessage> getShownMessages() {
        return new ArrayList<>(shownMessages);
    }

    public synchronized List<Notification> getShownNotifications() {
        return new ArrayList<>(shownNotifications);
    }
}
