/*
 * Builds each of the three SongActivity classes from an intent with the string extras "headerSong"
 * and "songReal". Each screen must show them unchanged in txtHeader and txtSong. When an extra is
 * absent, the matching view must read the empty string. All three screens are looked up through
 * this package's R ids.
 */
package com.peldelin.express;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The three song screens: express's, akira's and flying's. */
@RunWith(RobolectricTestRunner.class)
public class SongActivityTest {

    @Test
    public void eachScreenShowsTheHeaderAndTextItIsGiven() {
        assertShows(SongActivity.class);
        assertShows(com.peldelin.akira.SongActivity.class);
        assertShows(com.peldelin.flying.SongActivity.class);
    }

    @Test
    public void aMissingExtraLeavesItsFieldEmpty() {
        assertMissingExtras(SongActivity.class);
        assertMissingExtras(com.peldelin.akira.SongActivity.class);
        assertMissingExtras(com.peldelin.flying.SongActivity.class);
    }

    private static void assertShows(Class<? extends Activity> screen) {
        Intent intent = new Intent()
                .putExtra("headerSong", "A Header")
                .putExtra("songReal", "first line\nsecond line");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertEquals("A Header", text(activity, R.id.txtHeader));
        assertEquals("first line\nsecond line", text(activity, R.id.txtSong));
    }

    private static void assertMissingExtras(Class<? extends Activity> screen) {
        // Only the header is supplied here, so the song view must end up empty.
        Activity noText = Robolectric.buildActivity(screen, new Intent().putExtra("headerSong", "A Header"))
                .setup().get();
        assertEquals("A Header", text(noText, R.id.txtHeader));
        assertEquals("", text(noText, R.id.txtSong));

        Activity noHeader = Robolectric.buildActivity(screen, new Intent().putExtra("songReal", "a line"))
                .setup().get();
        assertEquals("", text(noHeader, R.id.txtHeader));
        assertEquals("a line", text(noHeader, R.id.txtSong));
    }

    /**
     * If a screen lacks the id, findViewById gives null and getText throws, so the test errors
     * rather than failing an assertion.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
