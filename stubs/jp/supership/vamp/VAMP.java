// Stand-in for the VAMP ad SDK: loads and shows no real ad; results are posted to the main looper.
package jp.supership.vamp;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Fakes ad loading offline: load() sets ready unless the slot id is empty, show() consumes that
 * flag, and listener callbacks are posted to the main looper, so both listeners must be set before
 * those posted tasks run.
 */
public class VAMP {

    private static final String TAG = "VAMP";
    private static boolean debugMode;
    private static boolean testMode;
    private static int mediationTimeout;

    private final String slotId;
    private g listener;
    private e advancedListener;
    private boolean ready;

    private VAMP(String slotId) {
        this.slotId = slotId;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void getCountryCode(Activity activity, final f callback) {
        String country = activity.getResources().getConfiguration().locale.getCountry();
        final String code = country.isEmpty() ? "99" : country;
        post(() -> callback.onCountryCode(code));
    }

    public static VAMP getVampInstance(Activity activity, String slotId) {
        return new VAMP(slotId);
    }

    public void setVAMPListener(g listener) {
        this.listener = listener;
    }

    public void setAdvancedListner(e listener) {
        this.advancedListener = listener;
    }

    public void load() {
        post(() -> {
            advancedListener.onLoadStart(slotId, "LOADING");
            if (slotId.isEmpty()) {
                advancedListener.onLoadResult(slotId, false, "FAILED", "empty slot id");
                listener.onFailedToLoad(VAMPError.LOAD_FAILED, slotId);
            } else {
                ready = true;
                advancedListener.onLoadResult(slotId, false, "SUCCESS", "loaded");
                listener.onReceive(slotId, "item");
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        final boolean shown = ready;
        ready = false;
        post(() -> {
            if (shown) {
                listener.onComplete(slotId, "item");
                listener.onClose(slotId, "closed");
            } else {
                listener.onFailedToShow(VAMPError.NOT_READY, slotId);
            }
        });
    }

    public static void setDebugMode(boolean mode) {
        debugMode = mode;
        Log.i(TAG, "debugMode=" + debugMode);
    }

    public static void setTestMode(boolean mode) {
        testMode = mode;
        Log.i(TAG, "testMode=" + testMode);
    }

    public static void setMediationTimeout(int sec) {
        mediationTimeout = sec;
        Log.i(TAG, "mediationTimeout=" + mediationTimeout);
    }

    public static boolean isSupportedOSVersion() {
        return Build.VERSION.SDK_INT >= 16;
    }
}
