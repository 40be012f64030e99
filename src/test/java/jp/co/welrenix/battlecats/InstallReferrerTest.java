/*
 * Sends one install-referrer broadcast through the application and checks, from the log, which
 * receivers got the referrer and in what order, and that the Adjust receiver stored it on its
 * default instance.
 */
package jp.co.welrenix.battlecats;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import com.adjust.sdk.Adjust;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    @Test
    public void referrerReachesEveryReceiverInOrder() {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=test"));
        // Broadcasts are delivered only when the main looper runs, so it is idled before the log
        // is read.
        shadowOf(getMainLooper()).idle();

        List<String> receivers = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only entries with exactly this referrer count; their tags, in log order, give the
            // order in which the receivers ran.
            if (item.msg.equals("referrer utm_source=test")) {
                receivers.add(item.tag);
            }
        }
        assertEquals(asList("Tapjoy", "GoogleAnalytics", "FOX", "5Rocks", "com.b.j"), receivers);
        // Adjust is not started by the app, so its receiver keeps the referrer for later.
        assertEquals("utm_source=test", ReflectionHelpers.getField(Adjust.getDefaultInstance(), "referrer"));
    }
}
