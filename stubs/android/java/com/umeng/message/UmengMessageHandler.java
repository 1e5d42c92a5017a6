// Stand-in for Umeng's UmengMessageHandler: the Umeng SDK is not served by the registry; shows a delivered message as a local notification.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.umeng.message.entity.UMessage;

import java.util.concurrent.atomic.AtomicInteger;

public class UmengMessageHandler {
    private static final String CHANNEL_ID = "upush_default";
    private static final AtomicInteger nextId = new AtomicInteger(1);

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Notification notification = getNotification(context, msg);
        if (notification == null) return;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(nextId.getAndIncrement(), notification);
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    @SuppressWarnings("deprecation")
    public Notification getNotification(Context context, UMessage msg) {
        PushAgent agent = PushAgent.getInstance(context);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String name = agent.getNotificationChannelName();
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    name == null ? CHANNEL_ID : name, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int defaults = 0;
        // Only mode 1 turns a default on. Mode 0, which in the SDK follows the message's own
        // setting, gives none here.
        if (agent.getNotificationPlaySound() == 1) defaults |= Notification.DEFAULT_SOUND;
        if (agent.getNotificationPlayLights() == 1) defaults |= Notification.DEFAULT_LIGHTS;
        if (agent.getNotificationPlayVibrate() == 1) defaults |= Notification.DEFAULT_VIBRATE;
        return builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setDefaults(defaults)
                .setAutoCancel(true)
                .build();
    }
}
