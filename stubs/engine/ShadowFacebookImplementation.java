// Stand-in for the native engine's Facebook callbacks: each logs its name and arguments under tag "engine".
package engine;

import jp.co.welrenix.battlecats.FacebookImplementation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FacebookImplementation.class)
public class ShadowFacebookImplementation {

    @Implementation
    protected void onFacebookLogin(boolean cancel) { ShadowAdgenerationImplementation.log("onFacebookLogin", cancel); }

    @Implementation
    protected void onFacebookShare(boolean cancel) { ShadowAdgenerationImplementation.log("onFacebookShare", cancel); }

    @Implementation
    protected void onFacebookAppLink(String target, boolean empty) {
        ShadowAdgenerationImplementation.log("onFacebookAppLink", target, empty);
    }
}
