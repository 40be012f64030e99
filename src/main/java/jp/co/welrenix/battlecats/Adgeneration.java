/*
 * Declares the ad bridge that the activity owns: per-slot set-up, load, show and readiness check,
 * plus debug, test and mediation-timeout switches, a support flag and a country-code query.
 */
package jp.co.welrenix.battlecats;

import android.app.Activity;
import android.opengl.GLSurfaceView;

public interface Adgeneration {
    void adgenerationInit(Activity activity, String slotId);
    void adgenerationLoad(Activity activity, GLSurfaceView glSurfaceView, String slotId);
    void adgenerationShow(Activity activity, GLSurfaceView glSurfaceView, String slotId);
    boolean adgenerationIsReady(Activity activity, GLSurfaceView glSurfaceView, String slotId);
    void adgenerationSetDebugMode(boolean mode);
    void adgenerationSetTestMode(boolean mode);
    void adgenerationSetMediationTimeout(int sec);
    boolean adgenerationIsSupported();
    String adgenerationGetCountryCode();
}
