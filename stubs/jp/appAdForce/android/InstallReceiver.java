// Stand-in for the FOX SDK's install-referrer receiver: logs the referrer under tag "FOX".
package jp.appAdForce.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("FOX", "referrer " + intent.getStringExtra("referrer"));
    }
}
