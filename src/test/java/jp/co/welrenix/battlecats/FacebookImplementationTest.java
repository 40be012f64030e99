/*
 * Drives the Facebook bridge that the activity owns. Login and share start a screen for result;
 * the test answers that screen through the activity, so the result travels through
 * onActivityResult to the bridge and on to the engine log on the GL thread. App-link fetches
 * answer from a background thread, so those checks poll the log instead. The current access token
 * is static and outlives each activity, which is why every test begins with a logout.
 */
package jp.co.welrenix.battlecats;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookImplementationTest {

    private MainActivity activity;
    private Facebook facebook;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        facebook = activity.facebook;
        facebook.facebookLogout();
    }

    private Intent startedScreen() {
        // Takes the next screen started for result off Robolectric's queue, so each call consumes
        // one; call it only when a screen was started, because an empty queue gives null.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private void answer(Intent screen, int resultCode, Intent data) {
        // Delivers the answer to the activity's onActivityResult with the request code that the
        // screen was started with, as the system would.
        shadowOf(activity).receiveResult(screen, resultCode, data);
    }

    private List<String> engine() throws InterruptedException {
        return MainActivityTest.engine(activity.glSurfaceView);
    }

    /** The answer comes from a background thread: waits up to five seconds for that many engine calls. */
    private List<String> engineAfterBackground(int count) throws InterruptedException {
        // Polls up to 50 times, 100 ms apart; with count 2 and only one call in by then, it
        // returns that one after about five seconds and leaves the assert to fail.
        List<String> received = engine();
        for (int i = 0; i < 50 && received.size() < count; i++) {
            Thread.sleep(100);
            received = engine();
        }
        return received;
    }

    @Test
    public void loginGrantsTokenUntilLogout() throws Exception {
        facebook.facebookLogin(activity);
        Intent login = startedScreen();
        // Login asks for exactly these three read permissions, in this order.
        assertEquals(asList("email", "public_profile", "user_friends"), login.getStringArrayListExtra("permissions"));
        answer(login, Activity.RESULT_OK, null);

        // The flag is false for a successful login; cancel and error both give true.
        assertEquals(asList("onFacebookLogin[false]"), engine());
        assertTrue(facebook.facebookIsloggedIn());
        // With a token held, a second login starts no screen at all.
        facebook.facebookLogin(activity);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        facebook.facebookLogout();
        assertFalse(facebook.facebookIsloggedIn());
    }

    @Test
    public void loginCancelAndErrorReachEngineAsCancel() throws Exception {
        facebook.facebookLogin(activity);
        answer(startedScreen(), Activity.RESULT_CANCELED, null);
        facebook.facebookLogin(activity);
        // An "error" extra makes the answer an error even with RESULT_OK.
        answer(startedScreen(), Activity.RESULT_OK, new Intent().putExtra("error", "denied"));

        // Both the cancel and the error reach the engine as true, and no token is left.
        assertEquals(asList("onFacebookLogin[true]", "onFacebookLogin[true]"), engine());
        assertFalse(facebook.facebookIsloggedIn());
    }

    @Test
    public void installedOnlyWithFacebookApp() {
        // Installed means the package manager knows com.facebook.katana; the test starts with no
        // such package.
        assertFalse(facebook.facebookIsInstalled(activity));
        PackageInfo facebookApp = new PackageInfo();
        facebookApp.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebookApp);
        assertTrue(facebook.facebookIsInstalled(activity));
    }

    @Test
    public void appEventsReachLogger() {
        facebook.facebookLogEvent(activity, "stage_clear");
        facebook.facebookLogTutorial(activity);
        facebook.facebookLogPurchase(activity, 1.5, "JPY");

        // The tutorial goes out under the SDK's completion event name, and the purchase keeps the
        // amount and currency code as given.
        assertEquals(asList("event stage_clear", "event fb_mobile_tutorial_completion", "purchase 1.5 JPY"),
                MainActivityTest.logs("AppEventsLogger"));
    }

    @Test
    public void appLinkGivesDeferredTargetOrEmpty() throws Exception {
        System.setProperty("facebook.deferredAppLink", "battle://stage/1");
        facebook.facebookFetchAppLink(activity, activity.glSurfaceView);
        // The background thread reads the property when it runs, so the first answer must arrive
        // before the property is cleared.
        engineAfterBackground(1);
        System.clearProperty("facebook.deferredAppLink");
        facebook.facebookFetchAppLink(activity, activity.glSurfaceView);

        // With no deferred link, the engine gets a null target and true.
        assertEquals(asList("onFacebookAppLink[battle://stage/1, false]", "onFacebookAppLink[null, true]"),
                engineAfterBackground(2));
    }

    @Test
    public void shareSendsLinkAndReportsResult() throws Exception {
        facebook.facebookShareLink(activity, activity.glSurfaceView, "https://example.com/x");
        Intent share = startedScreen();
        // The share screen carries the target as its data URI.
        assertEquals(Uri.parse("https://example.com/x"), share.getData());
        answer(share, Activity.RESULT_OK, null);
        facebook.facebookShareLink(activity, activity.glSurfaceView, "");
        Intent empty = startedScreen();
        // An empty target starts the screen with no data at all rather than an empty URI.
        assertNull(empty.getData());
        answer(empty, Activity.RESULT_CANCELED, null);

        // onFacebookShare gives false on success and true on cancel.
        assertEquals(asList("onFacebookShare[false]", "onFacebookShare[true]"), engine());
    }
}
