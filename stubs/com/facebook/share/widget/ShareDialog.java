// Stand-in for the Facebook SDK's share dialog: starts a share screen for result with the link as its data.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

    static final int REQUEST_CODE = 1002;
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback, Sharer.Result::new);
    }

    public void show(ShareLinkContent content) {
        activity.startActivityForResult(new Intent("com.facebook.SHARE", content.getContentUrl()), REQUEST_CODE);
    }
}
