/*
 * Shared setup for the tests: a home screen whose every sound reports 1000 ms, pressing a control
 * found by its text, and following the start it causes into a running screen.
 */
package valteno.kid_app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the stand-in device's sound lengths, and pressing a button by its word. */
final class Screens {
    private Screens() {
    }

    /**
     * The provider must be set before setup, since MainActivity makes its players while starting.
     */
    static MainActivity home() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void press(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the word, ignoring case; exactly one match is
        // required, with the word as the failure message.
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(word, 1, found.size());
        found.get(0).performClick();
    }

    /** Presses the word on the activity and starts the screen that it opened. */
    static <T extends Activity> T open(Activity from, String word, Class<T> screen) {
        press(from, word);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }
}
