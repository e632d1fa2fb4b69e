/*
 * Robolectric checks of the Comic screen, reached from the home screen. A page is identified by
 * the drawable resource id in imageView1, and sounds are read from the static players that
 * MainActivity shares with every screen. Pan and zoom are tested by sending synthetic touch events
 * straight to the image view and reading back its image matrix.
 */
package valteno.kid_app;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComicTest {
    private MainActivity home;
    private Comic comic;
    private ImageView page;

    @Before
    public void open() {
        home = Screens.home();
        comic = Screens.open(home, "Comic", Comic.class);
        page = comic.findViewById(R.id.imageView1);
    }

    /**
     * Robolectric records which resource a drawable was built from, so pages compare as R.drawable
     * ids.
     */
    private int shownPage() {
        return shadowOf(page.getDrawable()).getCreatedFromResId();
    }

    /**
     * xy holds x,y pairs, one per pointer, and pointer i gets id i; (100, 100, 200, 100) makes a
     * two-finger event, and the division drops an odd trailing value.
     */
    private void touch(int action, float... xy) {
        int pointers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private float[] matrix() {
        float[] values = new float[9];
        page.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void opensOnPageOneWithMusicPlaying() {
        assertEquals(R.drawable.k1, shownPage());
        assertTrue(MainActivity.music.isPlaying());
    }

    @Test
    public void nextWrapsAndPreviousStopsAtFirstPage() {
        Screens.press(comic, "Next");
        assertEquals(R.drawable.k2, shownPage());
        assertTrue(MainActivity.click.isPlaying());
        // Twenty-six more presses, 27 in all, move from page 1 to page 28; the next press wraps to
        // page 1.
        for (int i = 2; i < 28; i++) {
            Screens.press(comic, "Next");
        }
        assertEquals(R.drawable.k28, shownPage());
        Screens.press(comic, "Next");
        assertEquals(R.drawable.k1, shownPage());
        Screens.press(comic, "Previous");
        assertEquals(R.drawable.k1, shownPage());
    }

    @Test
    public void noClickWhileMuted() {
        // Sound on is the home toggle's label, and pressing it mutes; idling two seconds, past the
        // 1000 ms length that Screens.home gives every sound, lets any click still playing finish.
        Screens.press(home, "Sound on");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(MainActivity.click.isPlaying());
        Screens.press(comic, "Next");
        assertEquals(R.drawable.k2, shownPage());
        assertFalse(MainActivity.click.isPlaying());
        Screens.press(comic, "Previous");
        assertEquals(R.drawable.k1, shownPage());
        assertFalse(MainActivity.click.isPlaying());
    }

    @Test
    public void dragMovesByFingerOffset() {
        // The translation equals the total offset from the down point, (130-100, 140-100), and
        // moves after ACTION_UP no longer pan.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 110, 105);
        touch(MotionEvent.ACTION_MOVE, 130, 140);
        float[] m = matrix();
        assertEquals(30, m[Matrix.MTRANS_X], 0.01);
        assertEquals(40, m[Matrix.MTRANS_Y], 0.01);
        touch(MotionEvent.ACTION_UP, 130, 140);
        touch(MotionEvent.ACTION_MOVE, 200, 200);
        assertEquals(30, matrix()[Matrix.MTRANS_X], 0.01);
    }

    @Test
    public void pinchScalesAroundFirstMidpointAndIgnoresTinySpacing() {
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // The fingers start 100 apart around x = 150 and spread to 200, so the scale is 2 about
        // that first midpoint: 150 - 2 * 150 = -150.
        touch(pointerDown, 100, 100, 200, 100);
        touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        float[] m = matrix();
        assertEquals(2, m[Matrix.MSCALE_X], 0.001);
        assertEquals(150 - 2 * 150, m[Matrix.MTRANS_X], 0.01);
        // Fingers 5 apart leave the scale untouched.
        touch(MotionEvent.ACTION_MOVE, 150, 100, 155, 100);
        assertEquals(2, matrix()[Matrix.MSCALE_X], 0.001);
        touch(MotionEvent.ACTION_POINTER_UP, 150, 100, 155, 100);
        touch(MotionEvent.ACTION_UP, 150, 100);

        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // A second pinch that starts only 5 apart does not zoom even when spread to 200, and the
        // earlier scale of 2 remains.
        touch(pointerDown, 100, 100, 105, 100);
        touch(MotionEvent.ACTION_MOVE, 100, 100, 300, 100);
        assertEquals(2, matrix()[Matrix.MSCALE_X], 0.001);
    }
}
