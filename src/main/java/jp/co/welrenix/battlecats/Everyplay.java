/*
 * Declares the recording bridge: set-up with client credentials, support and state queries,
 * starting and stopping a titled recording, playback, and a cap on recording length.
 */
package jp.co.welrenix.battlecats;

import android.app.Activity;

public interface Everyplay {
	void everyplayInit(Activity a, String clientId, String clientSecret);
	boolean everyplayIsSupported();
	boolean everyplayIsRecordingSupported();
	boolean everyplayIsPaused();
	boolean everyplayIsRecording();
	void everyplayShow();
	void everyplayPlayVideoWithUrl(String path);
	void everyplayPlayLastRecording();
	boolean everyplayStartRecording();
	boolean everyplayStopRecording(String title);
	void everyplaySetMaxRecordingSeconds(int value);
}
