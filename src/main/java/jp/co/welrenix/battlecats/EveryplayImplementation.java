/*
 * Stub Everyplay bridge: every query returns false and every action does nothing, so callers see
 * the feature as unsupported and never recording.
 */
package jp.co.welrenix.battlecats;

import android.app.Activity;

public class EveryplayImplementation implements Everyplay {

	/*-----------------------
	// Native Calls
	------------------------*/
	
	public void everyplayInit(Activity a, String clientId, String clientSecret) {}
	public boolean everyplayIsSupported() { return false; }
	public boolean everyplayIsRecordingSupported() { return false; }
	public boolean everyplayIsPaused() { return false; }
	public boolean everyplayIsRecording() { return false; }

	public void everyplayShow() { }
	public void everyplayPlayVideoWithUrl(String path) {}
	public void everyplayPlayLastRecording() {}
	public boolean everyplayStartRecording() { return false; }
	public boolean everyplayStopRecording(String title) { return false; }
	public void everyplaySetMaxRecordingSeconds(int value) {}

	/*-----------------------
	// Everyplay callbacks
	------------------------*/

	public native void onNativeEveryplayShown();
	/**
	 * Both native callbacks are declared here, but nothing in this class calls either one.
	 */
	public native void onNativeEveryplayHidden();
}
