/*
 * Declares the Igaworks bridge: offer wall, user id, application start, session start and end,
 * Adbrix event reports and the fetch of pending reward items.
 */
package jp.co.welrenix.battlecats;

import android.content.Context;

public interface Igaworks {
	void igaworksOpenOfferWall(Context context);
	void igaworksCommonSetUserId(String userId);
	void igaworksCommonStartApplication(Context context);
	void igaworksCommonStartSession(Context context);
	void igaworksCommonEndSession();
	void igaworksAdbrixRetention(String eventName);
	void igaworksAdbrixBuy(String eventName);
	void igaworksAdbrixFirstTimeExperience(String eventName);
	void igaworksGetClientPendingRewardItems(Context context);
}
