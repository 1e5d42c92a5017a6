// Stand-in for Umeng's UmengNotificationClickHandler: the Umeng SDK is not served by the registry; opens the activity a message names.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import java.util.Map;

public class UmengNotificationClickHandler {
    public void openActivity(Context context, UMessage msg) {
        if (msg == null || msg.activity == null || msg.activity.isEmpty()) return;
        Intent intent = new Intent().setClassName(context, msg.activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (Map.Entry<String, String> e : msg.extra.entrySet()) intent.putExtra(e.getKey(), e.getValue());
        context.startActivity(intent);
    }

    public void dismissNotification(Context context, UMessage msg) {
    }
}
