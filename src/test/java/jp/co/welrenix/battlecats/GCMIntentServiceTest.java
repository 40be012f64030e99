/*
 * Runs the push service on single intents and checks the effects. A RECEIVE message is shown as a
 * notification. REGISTRATION intents store or remove the id in the "konect" preferences, while an
 * error leaves it alone. RETRY stores an id built from the push SDK's sender id.
 */
package jp.co.welrenix.battlecats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {

    private static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    private final Context context = RuntimeEnvironment.getApplication();

    private void start(Intent intent) {
        // handleIntent calls onHandleIntent on the test thread, so the effects are in place when
        // start returns.
        Robolectric.buildIntentService(GCMIntentService.class, intent).create().handleIntent();
    }

    private String keptRegistrationId() {
        // Reads the id from where the push SDK keeps it; null means none is stored.
        return context.getSharedPreferences("konect", Context.MODE_PRIVATE).getString("registration_id", null);
    }

    @Test
    public void messageIsShownAsNotification() {
        start(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Stage 2 is open"));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Stage 2 is open", shadowOf(shown).getContentText());
    }

    @Test
    public void registrationIsKeptAndDroppedAndErrorIgnored() {
        start(new Intent(REGISTRATION).putExtra("registration_id", "id-1"));
        assertEquals("id-1", keptRegistrationId());
        start(new Intent(REGISTRATION).putExtra("error", "SERVICE_NOT_AVAILABLE"));
        // The error leaves the earlier id untouched.
        assertEquals("id-1", keptRegistrationId());
        start(new Intent(REGISTRATION).putExtra("unregistered", context.getPackageName()));
        // An unregistered intent removes the id entirely.
        assertNull(keptRegistrationId());
    }

    @Test
    public void retryRegistersWithTheSenderId() {
        start(new Intent("com.google.android.gcm.intent.RETRY"));

        // The retry id is "registration-" plus the service's first sender id, so this holds only
        // if the service names the push SDK's sender id first.
        assertEquals("registration-" + com.unicon_ltd.konect.sdk.b.a(), keptRegistrationId());
    }
}
