/*
 * Robolectric checks of the Poems screen: shuffled backgrounds, playing and pausing a poem's
 * sound, moving by buttons, by swipes and at the end of a sound, and releasing the player on
 * leaving. The poem player is read from the screen's mp field, and the background as the drawable
 * resource id behind R.id.back.
 */
package valteno.kid_app;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PoemsTest {
    private Poems poems;

    @Before
    public void open() {
        poems = Screens.open(Screens.home(), "Poems", Poems.class);
    }

    private int background() {
        return shadowOf(poems.findViewById(R.id.back).getBackground()).getCreatedFromResId();
    }

    /**
     * The shadow tells paused and released (END) players apart, which MediaPlayer cannot.
     */
    private static ShadowMediaPlayer.State state(MediaPlayer player) {
        return ((ShadowMediaPlayer) Shadow.extract(player)).getState();
    }

    /**
     * All three events share one timestamp at y = 300; in these tests, moving left (400 to 100)
     * goes to the next poem and moving right goes to the previous one.
     */
    private void swipe(float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        poems.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        poems.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        poems.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    @Test
    public void opensOnFirstBackgroundOfAShuffledOrderOfAllEleven() {
        int first = background();
        // A nonzero id means a drawable was set, and no poem player exists until one is played.
        // Ten Next presses show eleven distinct backgrounds and the twelfth returns to the first,
        // so the shuffled order is checked as a set.
        assertNotEquals(0, first);
        assertNull(poems.mp);
        Set<Integer> seen = new HashSet<>();
        seen.add(first);
        for (int i = 1; i < 11; i++) {
            Screens.press(poems, "Next");
            seen.add(background());
        }
        assertEquals(11, seen.size());
        Screens.press(poems, "Next");
        assertEquals(first, background());
    }

    @Test
    public void playPausesAndResumesSamePlayer() {
        int first = background();
        Screens.press(poems, "Play");
        MediaPlayer player = poems.mp;
        assertTrue(player.isPlaying());
        assertEquals(first, background());
        assertEquals(View.INVISIBLE, poems.findViewById(R.id.imageButtonplay).getVisibility());
        assertEquals(View.VISIBLE, poems.findViewById(R.id.imageButtonpause).getVisibility());
        // Pause keeps the same player, and Play resumes it rather than making a new one.
        Screens.press(poems, "Pause");
        assertEquals(ShadowMediaPlayer.State.PAUSED, state(player));
        assertEquals(View.INVISIBLE, poems.findViewById(R.id.imageButtonpause).getVisibility());
        Screens.press(poems, "Play");
        assertSame(player, poems.mp);
        assertTrue(player.isPlaying());
    }

    @Test
    public void previousWrapsAndSwipesAndEndingsMove() {
        int first = background();
        // Previous from the first background wraps to the last and starts that poem's sound.
        Screens.press(poems, "Previous");
        int last = background();
        assertNotEquals(first, last);
        MediaPlayer player = poems.mp;
        assertTrue(player.isPlaying());

        // A swipe releases the playing player and gives a new one.
        swipe(400, 100);
        assertEquals(first, background());
        assertNotSame(player, poems.mp);
        assertEquals(ShadowMediaPlayer.State.END, state(player));
        swipe(100, 400);
        assertEquals(last, background());

        player = poems.mp;
        // Screens.home gives every sound 1000 ms, so 1100 ms runs past its end; completion moves
        // on, wrapping from last to first, and plays a new player.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNotSame(player, poems.mp);
        assertEquals(first, background());
        assertTrue(poems.mp.isPlaying());
    }

    @Test
    public void backReleasesPoemAndRestartsHomeMusic() {
        Screens.press(poems, "Play");
        MediaPlayer player = poems.mp;
        poems.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.END, state(player));
        assertTrue(MainActivity.music.isPlaying());
        assertTrue(poems.isFinishing());
    }

    @Test
    public void recreatingReleasesPoem() {
        // Built separately, so recreate destroys this instance, which must release its poem
        // player.
        ActivityController<Poems> screen = Robolectric.buildActivity(Poems.class).setup();
        Screens.press(screen.get(), "Play");
        MediaPlayer player = screen.get().mp;
        screen.recreate();
        assertEquals(ShadowMediaPlayer.State.END, state(player));
    }
}
