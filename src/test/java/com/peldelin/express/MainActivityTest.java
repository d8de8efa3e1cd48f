/*
 * Drives MainActivity under Robolectric. It checks that the manifest's launcher intent resolves to
 * MainActivity and that its three title views show the three header strings. It then taps each
 * title and checks that exactly one SongActivity was started, carrying that song's header and
 * text. The ad tests put a Mockito spy in place of the activity's mInterstitialAd field after
 * setup, so calls to show() can be counted.
 */
package com.peldelin.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * These arrays run in parallel: title view i must show HEADERS[i], and tapping it must open a
     * screen with HEADERS[i] and SONGS[i].
     */
    private static final int[] TITLES = {R.id.txt1, R.id.txt2, R.id.txt3};
    private static final int[] HEADERS = {R.string.song1_header, R.string.song2_header, R.string.song3_header};
    private static final int[] SONGS = {R.string.song1, R.string.song2, R.string.song3};

    @Test
    public void launcherListsTheThreeTitles() {
        Context context = RuntimeEnvironment.getApplication();
        // The intent comes from the merged manifest, so this assertion checks the launcher
        // declaration as well as the activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(activity.getString(HEADERS[i]),
                    ((TextView) activity.findViewById(TITLES[i])).getText().toString());
        }
    }

    @Test
    public void tapShowsTheInterstitialThenOpensThatSongAndReloadsTheAd() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A Mockito spy copies the field values of the instance it wraps, so the ad's loaded state
        // and listener from setup carry over to it.
        InterstitialAd ad = spy(activity.mInterstitialAd);
        activity.mInterstitialAd = ad;
        for (int i = 0; i < TITLES.length; i++) {
            activity.findViewById(TITLES[i]).performClick();
            // The same spy counts across all iterations, so the expected count is cumulative: one
            // call after the first tap and three after the third.
            verify(ad, times(i + 1)).show();
            // The stub's show() clears the loaded flag, so a true result here means the ad was
            // loaded again after the close callback.
            assertTrue(ad.isLoaded());
            assertOpensSong(activity, i);
        }
    }

    @Test
    public void afterPauseTapOpensTheSongWithNoAd() {
        // The activity is paused after a full setup, and taps in that state must still open the
        // song while never showing the ad.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause();
        MainActivity activity = controller.get();
        InterstitialAd ad = spy(activity.mInterstitialAd);
        activity.mInterstitialAd = ad;
        for (int i = 0; i < TITLES.length; i++) {
            activity.findViewById(TITLES[i]).performClick();
            assertOpensSong(activity, i);
        }
        verify(ad, never()).show();
    }

    /** The tap started exactly one song screen, and that screen shows song i. */
    private static void assertOpensSong(MainActivity activity, int i) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so a
        // second null read proves the tap started exactly one activity. It also leaves the queue
        // empty for the next loop turn.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(SongActivity.class.getName(), started.getComponent().getClassName());

        // The song screen is built from the captured intent, so the check covers the extras that
        // MainActivity actually sent.
        SongActivity song = Robolectric.buildActivity(SongActivity.class, started).setup().get();
        assertEquals(activity.getString(HEADERS[i]), song.txtHeaderSong.getText().toString());
        assertEquals(activity.getString(SONGS[i]), song.txtSong.getText().toString());
    }
}
