/*
 * Bridges native game code to the Facebook SDK for login, sharing, app events and deferred app
 * links. facebookInit must run first. It creates the single CallbackManager and registers the
 * login callback, and onActivityResult feeds activity results into that manager so login and share
 * outcomes reach their callbacks. Each outcome is queued onto the GLSurfaceView's render thread
 * and reported to a native method with a cancel flag, where a user cancel and an error both count
 * as cancelled. Analytics calls build a fresh AppEventsLogger on each call.
 */
package jp.co.welrenix.battlecats;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;

public class FacebookImplementation implements Facebook {

    /**
     * Null until facebookInit runs; facebookShareLink also registers its share callback on this
     * same manager.
     */
    CallbackManager callbackManager;

    public native void onFacebookLogin(boolean cancel);
    public native void onFacebookShare(boolean cancel);
    public native void onFacebookAppLink(String target, boolean empty);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results that arrive before facebookInit has run are dropped.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void facebookInit(final GLSurfaceView glSurfaceView) {

        // Stops a second login callback from being registered when facebookInit is called again;
        // later calls keep the GLSurfaceView from the first call.
        if (callbackManager == null) {

            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {

                    @Override
                    public void onSuccess(LoginResult result) {

                        glSurfaceView.queueEvent(
                            new Runnable() {
                                @Override
                                public void run() {
                                    onFacebookLogin(false);
                                }
                            }
                        );
                    }

                    @Override
                    public void onCancel() {
                        glSurfaceView.queueEvent(
                            new Runnable() {
                                @Override
                                public void run() {
                                    onFacebookLogin(true);
                                }
                            }
                        );
                    }

                    @Override
                    public void onError(FacebookException error) {

                        // Errors are reported with cancel set to true, the same as a user cancel,
                        // so native code cannot tell the two apart.
                        glSurfaceView.queueEvent(
                            new Runnable() {
                                @Override
                                public void run() {
                                    onFacebookLogin(true);
                                }
                            }
                        );
                    }
                }
            );
        }
    }

    @Override
    public boolean facebookIsInstalled(Activity activity) {

        // getPackageInfo throws PackageManager.NameNotFoundException when the package is absent,
        // and any exception here is read as not installed.
        boolean installed = true;

        try {
            activity.getPackageManager().getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            installed = false;
        }

        return installed;
    }

    @Override
    public void facebookLogEvent(Activity activity, String event) {
        AppEventsLogger.newLogger(activity).logEvent(event);
    }

    @Override
    public void facebookLogActivateApp() {
    }

    @Override
    public void facebookLogPurchase(Activity activity, double amount, String currencyStr) {

        // Currency.getInstance expects an ISO 4217 code such as "JPY" and throws
        // IllegalArgumentException for an unknown code; that exception reaches the caller.
        Currency currency = Currency.getInstance(currencyStr);

        // new BigDecimal(double) keeps the exact binary value, so an amount of 0.1 is logged as
        // 0.1000000000000000055511151231257827...
        AppEventsLogger.newLogger(activity).logPurchase(new BigDecimal(amount), currency);
    }

    public void facebookLogTutorial(Activity activity) {
        AppEventsLogger.newLogger(activity).logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_TUTORIAL);
    }

    @Override
    public boolean facebookIsloggedIn() {

        boolean ret = false;
        // Any current token counts as logged in; this check does not look at expiry.
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null) {
            ret = true;
        }

        return ret;
    }

    @Override
    public void facebookLogin(Activity activity) {

        // defaultPermission
        List<String> permissions = Arrays.asList("email", "public_profile", "user_friends");

        // Example: a token granted email and public_profile but not user_friends fails
        // containsAll, so login starts again and asks for all three. A token that holds all three
        // skips the login flow, and no onFacebookLogin callback follows.
        AccessToken token = AccessToken.getCurrentAccessToken();

        // check permission
        if ((token == null) || !token.getPermissions().containsAll(permissions)) {
            LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
        }
    }

    @Override
    public void facebookLogout() {

        // Logout is skipped when there is no current token.
        if (facebookIsloggedIn() == true) {
            LoginManager.getInstance().logOut();
        }
    }

    @Override
    public void facebookFetchAppLink(Activity activity, final GLSurfaceView glSurfaceView) {

        // The fetched result is queued onto the GL thread before onFacebookAppLink runs, as with
        // the login and share callbacks.
        AppLinkData.fetchDeferredAppLinkData(activity,
                new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(final AppLinkData data) {

                        glSurfaceView.queueEvent(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // ポストバックデータを取り出します
                                    Uri targetUri = data != null ? data.getTargetUri() : null;
                                    // target is null when no deferred data was found or the data
                                    // has no target URI, and empty is true in exactly those cases.
                                    String target = targetUri != null ? targetUri.toString() : null;
                                    boolean empty = (targetUri == null);
                                    onFacebookAppLink(target, empty);
                                }
                            }
                        );
                    }
                }
        );
    }

    public void facebookShareLink(Activity activity, final GLSurfaceView glSurfaceView, String target) {

        // Each call creates a new dialog and registers a new share callback; the results come back
        // through onActivityResult into callbackManager.
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager,
            new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {

                    glSurfaceView.queueEvent(
                        new Runnable() {
                            @Override
                            public void run() {
                                onFacebookShare(false);
                            }
                        }
                    );
                }

                @Override
                public void onCancel() {

                    glSurfaceView.queueEvent(
                        new Runnable() {
                            @Override
                            public void run() {
                                onFacebookShare(true);
                            }
                        }
                    );
                }

                @Override
                public void onError(FacebookException error) {

                    glSurfaceView.queueEvent(
                        new Runnable() {
                            @Override
                            public void run() {
                                onFacebookShare(true);
                            }
                        }
                    );
                }
            }
        );

        Uri link = null;
        // A null or empty target leaves the content URL null instead of parsing an empty string.
        if (target != null && target.length() > 0) {
            link = Uri.parse(target);
        }
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(link)
                .build();

        shareDialog.show(content);
    }
}
