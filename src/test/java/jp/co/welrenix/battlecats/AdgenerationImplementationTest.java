/*
 * Checks the ad bridge that the activity owns by reading what the engine callbacks logged. Each
 * result waits first for the main looper to run the SDK's posted work, then for the GL thread to
 * drain its queue. The cases cover when the country code is asked for again, the load-then-show
 * sequence and its ready flag, failures for an empty slot or a slot that was never loaded, and
 * settings reaching the SDK log.
 */
package jp.co.welrenix.battlecats;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdgenerationImplementationTest {

    private MainActivity activity;
    private Adgeneration ads;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // The activity's own bridge is used, so the engine calls it posts to
        // activity.glSurfaceView are the ones that engine() waits for.
        ads = activity.adgeneration;
    }

    /** Lets the SDK deliver its results, then gives what the engine received on the GL thread. */
    private List<String> engine() throws InterruptedException {
        // SDK results wait on the main looper; until it is idled they have not reached the GL
        // queue, and waiting on the GL thread alone would miss them.
        shadowOf(getMainLooper()).idle();
        return MainActivityTest.engine(activity.glSurfaceView);
    }

    /**
     * The new qualifiers apply to activities set up afterwards, so init gets a fresh activity in
     * that locale; the bridge is still the first activity's, so a code it already holds carries
     * over.
     */
    private String countryCodeFor(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        ads.adgenerationInit(Robolectric.setupActivity(MainActivity.class), "slot");
        shadowOf(getMainLooper()).idle();
        return ads.adgenerationGetCountryCode();
    }

    @Test
    @Config(qualifiers = "en")
    public void countryCodeIsAskedAgainOnlyWhileUnknown() {
        ads.adgenerationInit(activity, "slot");
        // Right after init the code is still empty, because the answer lands only when the main
        // looper runs.
        assertEquals("", ads.adgenerationGetCountryCode());
        shadowOf(getMainLooper()).idle();
        assertEquals("99", ads.adgenerationGetCountryCode());

        // Under en the answer was "99", yet a later init in ja-rJP replaces it with "JP"; once
        // "JP" is held, an init in fr-rFR keeps it, so "99" is treated like no code while "JP" is
        // kept.
        assertEquals("JP", countryCodeFor("ja-rJP"));
        assertEquals("JP", countryCodeFor("fr-rFR"));
    }

    @Test
    public void loadReachesEngine() throws Exception {
        ads.adgenerationLoad(activity, activity.glSurfaceView, "slot");

        // The order is checked: load start with LOADING, then the load result (slot, isUIMediation
        // false, status, message), then the received item.
        assertEquals(asList("onAdGenerationLoadStart[slot, LOADING]",
                "onAdGenerationLoadResult[slot, false, SUCCESS, loaded]",
                "onAdGenerationReceive[slot, item]"), engine());
    }

    @Test
    public void loadOfEmptySlotFails() throws Exception {
        ads.adgenerationLoad(activity, activity.glSurfaceView, "");

        List<String> received = engine();
        // Only the last call is pinned down, which leaves earlier ones such as a load start free;
        // it must be the load failure, and no item may have been received.
        assertEquals("onAdGenerationFailToLoad[, LOAD_FAILED]", received.get(received.size() - 1));
        assertFalse(received.contains("onAdGenerationReceive[, item]"));
    }

    @Test
    public void showAfterLoadCompletesThenCloses() throws Exception {
        ads.adgenerationLoad(activity, activity.glSurfaceView, "slot");
        // The load must finish before show; the engine log then begins with the load calls, so
        // only its last two entries are compared: completion, then close.
        shadowOf(getMainLooper()).idle();
        ads.adgenerationShow(activity, activity.glSurfaceView, "slot");

        List<String> received = engine();
        assertEquals(asList("onAdGenerationComplete[slot, item]", "onAdGenerationClose[slot, closed]"),
                received.subList(received.size() - 2, received.size()));
    }

    @Test
    public void showOfSlotNeverLoadedFails() throws Exception {
        ads.adgenerationShow(activity, activity.glSurfaceView, "slot");

        // Without a load, the engine gets exactly one call, the NOT_READY failure.
        assertEquals(asList("onAdGenerationFailToShow[slot, NOT_READY]"), engine());
    }

    @Test
    public void readyOnlyBetweenLoadAndShow() {
        // Ready is false before any load, true only after the looper has delivered the load, and
        // false again as soon as show is called.
        assertFalse(ads.adgenerationIsReady(activity, activity.glSurfaceView, "slot"));
        ads.adgenerationLoad(activity, activity.glSurfaceView, "slot");
        shadowOf(getMainLooper()).idle();
        assertTrue(ads.adgenerationIsReady(activity, activity.glSurfaceView, "slot"));
        ads.adgenerationShow(activity, activity.glSurfaceView, "slot");
        assertFalse(ads.adgenerationIsReady(activity, activity.glSurfaceView, "slot"));
    }

    @Test
    public void settingsReachSdk() {
        ads.adgenerationSetDebugMode(true);
        ads.adgenerationSetTestMode(true);
        ads.adgenerationSetMediationTimeout(5);

        // Each setting shows up under tag "VAMP" in call order, so the list also checks that none
        // is dropped or repeated.
        assertEquals(asList("debugMode=true", "testMode=true", "mediationTimeout=5"), MainActivityTest.logs("VAMP"));
        assertTrue(ads.adgenerationIsSupported());
    }
}
