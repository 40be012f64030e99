// Stand-in for the native engine's ad callbacks: each logs its name and arguments under tag "engine".
package engine;

import android.util.Log;

import jp.co.welrenix.battlecats.AdgenerationImplementation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AdgenerationImplementation.class)
public class ShadowAdgenerationImplementation {

    static void log(String name, Object... args) {
        Log.i("engine", name + java.util.Arrays.toString(args));
    }

    @Implementation
    protected void onAdGenerationReceive(String slotId, String msg) { log("onAdGenerationReceive", slotId, msg); }

    @Implementation
    protected void onAdGenerationFailToLoad(String slotId, String msg) { log("onAdGenerationFailToLoad", slotId, msg); }

    @Implementation
    protected void onAdGenerationFailToShow(String slotId, String msg) { log("onAdGenerationFailToShow", slotId, msg); }

    @Implementation
    protected void onAdGenerationComplete(String slotId, String data) { log("onAdGenerationComplete", slotId, data); }

    @Implementation
    protected void onAdGenerationClose(String slotId, String data) { log("onAdGenerationClose", slotId, data); }

    @Implementation
    protected void onAdGenerationExpired(String slotId) { log("onAdGenerationExpired", slotId); }

    @Implementation
    protected void onAdGenerationLoadStart(String slotId, String msg) { log("onAdGenerationLoadStart", slotId, msg); }

    @Implementation
    protected void onAdGenerationLoadResult(String slotId, boolean isUIMediation, String vampStatus, String message) {
        log("onAdGenerationLoadResult", slotId, isUIMediation, vampStatus, message);
    }
}
