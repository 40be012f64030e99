// Stand-in for the Konect push SDK: keeps the registration id and shows each message as a notification.
package com.unicon_ltd.konect.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class b {

    private static final String PREFERENCES = "konect";
    private static final String REGISTRATION_ID = "registration_id";

    public static String a() {
        return "100000000001";
    }

    public static void a(Context context, String registrationId) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(REGISTRATION_ID, registrationId).apply();
    }

    public static void b(Context context, String registrationId) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove(REGISTRATION_ID).apply();
    }

    public static void a(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(PREFERENCES, "Konect", NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(PREFERENCES);
        }
        builder.setSmallIcon(android.R.drawable.stat_notify_chat).setContentText(intent.getStringExtra("message"));
        manager.notify(1, builder.build());
    }
}
