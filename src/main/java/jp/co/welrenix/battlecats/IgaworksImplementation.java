/*
 * Stub Igaworks bridge: every call does nothing, while two native reward callbacks stay declared
 * for native code to implement.
 */
package jp.co.welrenix.battlecats;

import android.content.Context;

public class IgaworksImplementation implements Igaworks {

	final String className = this.getClass().getSimpleName();

	public void igaworksOpenOfferWall(Context context) {}

	public void igaworksCommonSetUserId(String userId) {}
	public void igaworksCommonStartApplication(Context context) {}
	public void igaworksCommonStartSession(Context context) {}
	public void igaworksCommonEndSession() {}

	public void igaworksAdbrixRetention(String eventName) {}
	public void igaworksAdbrixBuy(String eventName) {}
	public void igaworksAdbrixFirstTimeExperience(String eventName) {}

	public void igaworksGetClientPendingRewardItems(Context context) {}

	/**
	 * Native-side handlers; nothing in this class calls them.
	 */
	public native void onIgawAdpopcornGetRewardInfo(String key, int value);
	public native void onIgawAdpopcornDidGiveRewardItemResult(String key, boolean success);
}
