// Stand-in for Umeng's PushAgent: the Umeng SDK is not served by the registry; nothing is sent, the device token is made and kept locally.
package com.umeng.message;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

import java.security.SecureRandom;

public class PushAgent {
    private static PushAgent instance;

    private final Context context;
    private int badgeNum;
    private boolean notificationOnForeground = true;
    private int playSound;
    private int playLights;
    private int playVibrate;
    private int displayNotificationNumber;
    private int[] noDisturbMode = new int[4];
    private boolean pushCheck;
    private String notificationChannelName;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) instance = new PushAgent(context);
        return instance;
    }

    /**
     * Only onSuccess is ever called here, while the SDK calls onFailure when registration fails.
     */
    public void register(UPushRegisterCallback callback) {
        String token;
        synchronized (this) {
            SharedPreferences sp = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
            token = sp.getString("device_token", null);
            if (token == null) {
                byte[] bytes = new byte[22];
                new SecureRandom().nextBytes(bytes);
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) sb.append(String.format("%02x", b));
                token = sb.toString();
                sp.edit().putString("device_token", token).apply();
            }
        }
        String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(deviceToken));
    }

    public boolean isNotificationEnabled() {
        if (Build.VERSION.SDK_INT < 24) return true;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return nm.areNotificationsEnabled();
    }

    public synchronized void setBadgeNum(int num) {
        badgeNum = Math.max(0, num);
    }

    public synchronized void changeBadgeNum(int delta) {
        badgeNum = Math.max(0, badgeNum + delta);
    }

    public synchronized int getBadgeNum() {
        return badgeNum;
    }

    /**
     * The setting is only stored, so notifications still show while the app is in front. In the
     * SDK, false hides them then.
     */
    public void setNotificationOnForeground(boolean show) { notificationOnForeground = show; }

    public void setNotificationPlaySound(int mode) { playSound = mode; }

    public int getNotificationPlaySound() { return playSound; }

    public void setNotificationPlayLights(int mode) { playLights = mode; }

    public int getNotificationPlayLights() { return playLights; }

    public void setNotificationPlayVibrate(int mode) { playVibrate = mode; }

    public int getNotificationPlayVibrate() { return playVibrate; }

    public void setDisplayNotificationNumber(int number) { displayNotificationNumber = number; }

    /**
     * The window is only stored, so notifications inside it keep sound, lights and vibration. The
     * SDK turns those off.
     */
    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
        noDisturbMode = new int[]{startHour, startMinute, endHour, endMinute};
    }

    public void setPushCheck(boolean check) { pushCheck = check; }

    public void setNotificationChannelName(String name) { notificationChannelName = name; }

    public String getNotificationChannelName() { return notificationChannelName; }

    public UmengMessageHandler getMessageHandler() { return messageHandler; }

    public void setMessageHandler(UmengMessageHandler handler) { messageHandler = handler; }

    public UmengNotificationClickHandler getNotificationClickHandler() { return notificationClickHandler; }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) { notificationClickHandler = handler; }
}
