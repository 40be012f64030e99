/*
 * Holds the two helpers that the other tests read results with: a tag filter over the Robolectric
 * log and a wait on the GL thread. It also has a start-up test, which checks that the GL view is
 * the content view, that a cancelled login reaches the engine and that recording is reported
 * unsupported.
 */
package jp.co.welrenix.battlecats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** What was logged under the tag, in order. */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        // ShadowLog keeps every log of the current test in call order, so the list keeps that
        // order too.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Waits until the GL thread has run the events queued so far, then gives what the engine received. */
    static List<String> engine(GLSurfaceView glSurfaceView) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The countDown is queued behind every engine event posted so far, and the GL thread runs
        // its queue in order, so once it fires those events have run.
        glSurfaceView.queueEvent(done::countDown);
        // This fails after five seconds if the GL thread never runs the event.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return logs("engine");
    }

    @Test
    public void startShowsGlViewAndJoinsBridges() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        ViewGroup content = activity.findViewById(android.R.id.content);
        // setContentView puts the view as the first child of the content frame.
        assertSame(activity.glSurfaceView, content.getChildAt(0));

        // Logging out first makes sure that login starts a screen, since a held token skips it and
        // the token outlives earlier activities.
        activity.facebook.facebookLogout();
        activity.facebook.facebookLogin(activity);
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertEquals(Collections.singletonList("onFacebookLogin[true]"), engine(activity.glSurfaceView));

        // Recording is expected to be reported unsupported in this environment.
        assertFalse(activity.everyplay.everyplayIsRecordingSupported());
    }
}
