// Stand-in for the Tapjoy SDK's install-referrer receiver: logs the referrer under tag "Tapjoy".
package com.tapjoy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("Tapjoy", "referrer " + intent.getStringExtra("referrer"));
    }
}
