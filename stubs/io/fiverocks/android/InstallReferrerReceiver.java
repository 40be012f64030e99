// Stand-in for the 5Rocks SDK's install-referrer receiver: logs the referrer under tag "5Rocks".
package io.fiverocks.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("5Rocks", "referrer " + intent.getStringExtra("referrer"));
    }
}
