/*
 * Connects the native game layer to the VAMP ad SDK, keyed by slot id. Load, show and readiness
 * calls hop onto the UI thread. There, getVamp lazily builds one VAMP per slot id, caches it in
 * vamps and attaches two shared listener objects. Each listener callback is re-posted with
 * queueEvent onto the GLSurfaceView's render thread and only then handed to the matching native
 * method, so native code hears about ads on that thread alone. The country code is fetched
 * asynchronously by adgenerationInit and read back later through adgenerationGetCountryCode.
 */
package jp.co.welrenix.battlecats;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import jp.supership.vamp.VAMP;
import jp.supership.vamp.VAMPError;

public class AdgenerationImplementation implements Adgeneration {

    /**
     * Starts empty and is filled only by the asynchronous callback in adgenerationInit, so
     * adgenerationGetCountryCode returns "" until that callback has run.
     */
    private String countryCode = "";
    /**
     * Implemented in native code; in this class each of these is called only from a Runnable
     * queued on the GLSurfaceView.
     */
    public native void onAdGenerationReceive(String slotId, String msg);
    public native void onAdGenerationFailToLoad(String slotId, String msg);
    public native void onAdGenerationFailToShow(String slotId, String msg);
    public native void onAdGenerationComplete(String slotId, String data);
    public native void onAdGenerationClose(String slotId, String data);
    public native void onAdGenerationExpired(String slotId);
    public native void onAdGenerationLoadStart(String slotId, String msg);
    public native void onAdGenerationLoadResult(String slotId, boolean isUIMediation, String vampStatus, String message);

    /**
     * Holds one VAMP per slot id. Every read and write happens inside getVamp, and each caller in
     * this file runs getVamp on the UI thread, so this plain HashMap is touched from that one
     * thread.
     */
    private HashMap<String, VAMP> vamps = new HashMap<String, VAMP>();
    /**
     * Created on the first getVamp call that builds an instance and shared by every later slot, so
     * it keeps the GLSurfaceView passed on that first call.
     */
    private jp.supership.vamp.g vampListener;
    private jp.supership.vamp.e vampAdvancedListener;


    public void adgenerationInit(final Activity activity, String slotId) {

        // Asks again while no code has arrived or the stored code is "99"; any other stored value
        // is kept and no request is made.
        if (countryCode.isEmpty() || countryCode.equals("99")) {

            VAMP.getCountryCode(activity, new jp.supership.vamp.f() {
                @Override
                public void onCountryCode(String s) {
                    // Runs whenever the SDK answers, which may be after adgenerationGetCountryCode
                    // has already returned the old value.
                    countryCode = s;
                }
            });
        }
    }

    public void adgenerationLoad(final Activity activity, final GLSurfaceView glSurfaceView, final String slotId) {

        // Deferred to the UI thread, so this method returns before load has started; outcomes
        // arrive later through the listener callbacks.
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        VAMP mVamp = getVamp(activity, glSurfaceView, slotId);
                        if (mVamp != null) {
                            mVamp.load();
                        }
                    }
                }
        );
    }

    /**
     * Uses the same UI-thread hop as adgenerationLoad, and show acts on the instance cached or
     * created for this slot id.
     */
    public void adgenerationShow(final Activity activity, final GLSurfaceView glSurfaceView, final String slotId) {

        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        VAMP mVamp = getVamp(activity, glSurfaceView, slotId);
                        if (mVamp != null) {
                            mVamp.show();
                        }
                    }
                }
        );
    }

    public boolean adgenerationIsReady(final Activity activity, final GLSurfaceView glSurfaceView, final String slotId) {

        boolean isReady = false;

        // Wraps the readiness check so it can run on the UI thread while the calling thread waits
        // for the answer.
        FutureTask<Boolean> task = new FutureTask<Boolean>(
            new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    VAMP mVamp = getVamp(activity, glSurfaceView, slotId);
                    // A slot without an instance counts as not ready.
                    return mVamp == null ? false : mVamp.isReady();
                }
            }
        );

        // If the caller is already on the UI thread, runOnUiThread runs the task at once.
        // Otherwise the task is posted, and get blocks this thread until the UI thread reaches it.
        activity.runOnUiThread(task);
        try {
            // An interrupt, or an exception inside call, leaves isReady at false, so both read as
            // not ready.
            isReady = task.get();
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        } catch (ExecutionException e1) {
            e1.printStackTrace();
        }

        return isReady;
    }

    public void adgenerationSetDebugMode(boolean mode) {
        VAMP.setDebugMode(mode);
    }

    public void adgenerationSetTestMode(boolean mode) {
        VAMP.setTestMode(mode);
    }

    public void adgenerationSetMediationTimeout(int sec) {
        VAMP.setMediationTimeout(sec);
    }

    public boolean adgenerationIsSupported() {

        return VAMP.isSupportedOSVersion();
    }

    public String adgenerationGetCountryCode() {
        return countryCode;
    }

    /**
     * Returns the cached instance for a slot id, or creates one, wires both listeners to it and
     * caches it, so repeated calls for the same slot id yield the same object. It is not
     * synchronized, and every caller here runs it on the UI thread.
     */
    VAMP getVamp(final Activity activity, final GLSurfaceView glSurfaceView, final String slotId) {

        VAMP mVamp = null;

        if (vamps.containsKey(slotId)) {
            mVamp = vamps.get(slotId);
        }
        else {

            // Built here rather than at construction because the callbacks need the GLSurfaceView
            // passed in to this call.
            if (vampListener == null) {
                vampListener = new jp.supership.vamp.g() {

                    @Override
                    public void onReceive(String unitName, String itemId) {

                        // Moves the callback off the SDK's calling thread onto the GL render
                        // thread before entering native code.
                        glSurfaceView.queueEvent(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        onAdGenerationReceive(unitName, itemId);
                                    }
                                }
                        );
                    }

                    @Override
                    public void onClose(String unitName, String message) {

                        glSurfaceView.queueEvent(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        onAdGenerationClose(unitName, message);
                                    }
                                }
                        );
                    }

                    @Override
                    public void onComplete(String unitName, String itemId) {

                        glSurfaceView.queueEvent(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        onAdGenerationComplete(unitName, itemId);
                                    }
                                }
                        );
                    }

                    @Override
                    public void onFailedToLoad(VAMPError error, String unitName) {

                        glSurfaceView.queueEvent(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // The VAMPError reaches native code only as its toString
                                        // text.
                                        onAdGenerationFailToLoad(unitName, error.toString());
                                    }
                                }
                        );
                    }

                    @Override
                    public void onFailedToShow(VAMPError error, String unitName) {

                        glSurfaceView.queueEvent(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        onAdGenerationFailToShow(unitName, error.toString());
                                    }
                                }
                        );
                    }

                    @Override
                    public void onFail(String unitName, VAMPError error) {

                    }

                    @Override
                    public void onExpired(String slotId) {

                        glSurfaceView.queueEvent(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        onAdGenerationExpired(slotId);
                                    }
                                }
                        );
                    }
                };
            }

            // Like vampListener, this is built once and shared by all slots.
            if (vampAdvancedListener == null) {
                vampAdvancedListener = new jp.supership.vamp.e() {

                    @Override
                    public void onLoadStart(String slotId, String vampStatus) {

                        glSurfaceView.queueEvent(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        onAdGenerationLoadStart(slotId, vampStatus);
                                    }
                                }
                        );
                    }

                    @Override
                    public void onLoadResult(String slotId, boolean isUIMediation, String vampStatus, String message) {

                        glSurfaceView.queueEvent(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        onAdGenerationLoadResult(slotId, isUIMediation, vampStatus, message);
                                    }
                                }
                        );
                    }
                };
            }

            // Both listeners are attached before the instance is cached, so any later load on it
            // reports through them.
            mVamp = VAMP.getVampInstance(activity, slotId);
            mVamp.setVAMPListener(vampListener);
            mVamp.setAdvancedListner(vampAdvancedListener);
            vamps.put(slotId, mVamp);
        }

        return mVamp;
    }
}
