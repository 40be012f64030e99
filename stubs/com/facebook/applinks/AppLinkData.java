// Stand-in for the Facebook SDK's deferred app link: the link that the system property
// "facebook.deferredAppLink" names, or none when it is unset.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public static void fetchDeferredAppLinkData(Context context, final CompletionHandler handler) {
        new Thread(() -> {
            String link = System.getProperty("facebook.deferredAppLink");
            handler.onDeferredAppLinkDataFetched(link == null ? null : new AppLinkData(Uri.parse(link)));
        }).start();
    }

    public Uri getTargetUri() {
        return targetUri;
    }
}
