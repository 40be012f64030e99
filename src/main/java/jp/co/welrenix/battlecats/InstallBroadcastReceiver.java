/*
 * Passes each install broadcast on to the Tapjoy, Adjust and Google Analytics receivers in that
 * order, each a new instance given the same context and intent; an exception from one stops those
 * after it.
 */
package jp.co.welrenix.battlecats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tapjoy.InstallReferrerReceiver;

public class InstallBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

    	// Tapjoy
        new InstallReferrerReceiver().onReceive(context, intent);

        // Adjust
        new com.adjust.sdk.AdjustReferrerReceiver().onReceive(context, intent);

        // Google Analytics
        new com.google.android.gms.analytics.a_2().onReceive(context, intent);
    }
}
