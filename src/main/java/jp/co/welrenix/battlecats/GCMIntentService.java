/*
 * Receives push callbacks from the GCM base service and forwards messages and registration ids to
 * static methods of class b, keeping no state of its own.
 */
package jp.co.welrenix.battlecats;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;
import com.unicon_ltd.konect.sdk.b;

public class GCMIntentService extends GCMBaseIntentService {

	@Override
	protected void b(Context context, String errorId) {
		
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		// Passes the received intent on unchanged, without reading any extras here.
		b.a(context, intent);
	}

	@Override
	protected void c(Context context, String registrationId) {
		b.a(context, registrationId);
	}

	@Override
	protected void d(Context context, String registrationId) {
		b.b(context, registrationId);
	}
	
	@Override
	protected String[] getSenderIds(Context context) {
		// Wraps the single sender id from b.a() in a new one-element array on every call.
		return new String[] { b.a() };
	}

}
