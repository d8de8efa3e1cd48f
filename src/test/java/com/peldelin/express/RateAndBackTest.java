/*
 * For the list screen and each of the three song screens, taps the star view and expects an
 * ACTION_VIEW intent to that screen's market details URI, then taps back and expects the activity
 * to be finishing. The second test makes Robolectric refuse intents that no installed activity can
 * handle. In that case the star tap must neither throw nor start anything.
 */
package com.peldelin.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rate and back taps on the list and on each of the three song screens. */
@RunWith(RobolectricTestRunner.class)
public class RateAndBackTest {

    @Test
    public void rateOpensTheStorePageAndBackFinishes() {
        // The back view's id differs by screen: imgBack on the list and ivBack on the song
        // screens. The store id differs too, and for flying it is "com.peldelin.flying2", not the
        // package name.
        assertRateAndBack(MainActivity.class, R.id.imgBack, "com.peldelin.express");
        assertRateAndBack(SongActivity.class, R.id.ivBack, "com.peldelin.express");
        assertRateAndBack(com.peldelin.akira.SongActivity.class, R.id.ivBack, "com.peldelin.akira");
        assertRateAndBack(com.peldelin.flying.SongActivity.class, R.id.ivBack, "com.peldelin.flying2");
    }

    @Test
    public void rateWithNoStoreAppThrowsNothingAndOpensNothing() {
        // With checkActivities on, starting an activity that no installed app resolves throws
        // ActivityNotFoundException, as it would on a device without a store app. Robolectric
        // resets this between tests.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertRateOpensNothing(MainActivity.class);
        assertRateOpensNothing(SongActivity.class);
        assertRateOpensNothing(com.peldelin.akira.SongActivity.class);
        assertRateOpensNothing(com.peldelin.flying.SongActivity.class);
    }

    private static void assertRateAndBack(Class<? extends Activity> screen, int backId, String storeId) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(R.id.ivStar).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=" + storeId, started.getDataString());

        // This is checked before the tap, so the later assertion shows that the back tap itself
        // finished the activity.
        assertFalse(activity.isFinishing());
        activity.findViewById(backId).performClick();
        assertTrue(activity.isFinishing());
    }

    private static void assertRateOpensNothing(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(R.id.ivStar).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
