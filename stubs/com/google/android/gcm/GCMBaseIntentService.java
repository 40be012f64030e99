// Stand-in for the GCM client library's service: hands GCM's intents to the app's handlers.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

    protected GCMBaseIntentService() {
        super("GCMIntentService");
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void b(Context context, String errorId);

    protected abstract void c(Context context, String registrationId);

    protected abstract void d(Context context, String registrationId);

    protected abstract String[] getSenderIds(Context context);

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            onMessage(this, intent);
        } else if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
            if (intent.hasExtra("registration_id")) {
                c(this, intent.getStringExtra("registration_id"));
            } else if (intent.hasExtra("unregistered")) {
                d(this, intent.getStringExtra("unregistered"));
            } else if (intent.hasExtra("error")) {
                b(this, intent.getStringExtra("error"));
            }
        } else if ("com.google.android.gcm.intent.RETRY".equals(action)) {
            // A retry here passes a made-up id to c at once; the real library sends a new
            // registration request, and the id arrives later.
            c(this, "registration-" + getSenderIds(this)[0]);
        }
    }
}
