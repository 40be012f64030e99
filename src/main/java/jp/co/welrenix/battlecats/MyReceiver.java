/*
 * Forwards each received broadcast to three other receivers in fixed order, creating a fresh
 * instance of each per call and passing the same context and intent.
 */
package jp.co.welrenix.battlecats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.fiverocks.android.InstallReferrerReceiver;

import jp.appAdForce.android.InstallReceiver;

public class MyReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// If one of these calls throws, the later receivers are not reached.
		new jp.appAdForce.android.InstallReceiver().onReceive(context, intent);
		new io.fiverocks.android.InstallReferrerReceiver().onReceive(context, intent);
		new com.b.j().onReceive(context, intent);
	}
}
