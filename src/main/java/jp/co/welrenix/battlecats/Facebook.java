/*
 * Declares the Facebook bridge: install and login checks, login and logout, app-event logging,
 * deferred app-link fetch and link sharing.
 */
package jp.co.welrenix.battlecats;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;

public interface Facebook {
    /**
     * MainActivity passes every activity result here, and the tests show that the answers of the
     * login and share screens reach the engine through this call.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void facebookInit(GLSurfaceView glSurfaceView);
    boolean facebookIsInstalled(Activity activity);
    void facebookLogEvent(Activity activity, String event);
    void facebookLogActivateApp();
    void facebookLogPurchase(Activity activity, double amount, String currencyStr);
    void facebookLogTutorial(Activity activity);
    boolean facebookIsloggedIn();
    void facebookLogin(Activity activity);
    void facebookLogout();
    void facebookFetchAppLink(Activity activity, GLSurfaceView glSurfaceView);
    void facebookShareLink(Activity activity, GLSurfaceView glSurfaceView, String target);
}
