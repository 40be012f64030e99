// Stand-in for the outside install-referrer receiver com.b.j: logs the referrer under tag "com.b.j".
package com.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class j extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("com.b.j", "referrer " + intent.getStringExtra("referrer"));
    }
}
