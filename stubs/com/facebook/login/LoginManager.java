// Stand-in for the Facebook SDK's login: starts a login screen for result and keeps the token it grants.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    static final int REQUEST_CODE = 1001;
    private static final LoginManager INSTANCE = new LoginManager();
    private ArrayList<String> permissions = new ArrayList<String>();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback, () -> {
            // The token holds every permission requested; the real SDK grants only those the user
            // approves and reports declined ones apart.
            AccessToken token = new AccessToken(permissions);
            AccessToken.setCurrentAccessToken(token);
            return new LoginResult(token);
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        this.permissions = new ArrayList<String>(permissions);
        Intent intent = new Intent("com.facebook.LOGIN").putStringArrayListExtra("permissions", this.permissions);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
