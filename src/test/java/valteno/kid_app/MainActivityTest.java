/*
 * Robolectric checks of the home screen: the music, the ad banner, the sound toggle, the buttons
 * that start other screens, sharing, and the back dialogs. MainActivity keeps music, click and
 * volume in static fields that other screens reuse, so the tests read these fields directly. Faked
 * connectivity chooses which back dialog appears, and the file rateCheck.txt shows whether rating
 * was chosen.
 */
package valteno.kid_app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity home;

    @Before
    public void start() {
        home = Screens.home();
    }

    /**
     * MediaPlayer exposes no lifecycle state, so the shadow is read to tell a stopped player from
     * a released one (END).
     */
    private static ShadowMediaPlayer.State state(MediaPlayer player) {
        return ((ShadowMediaPlayer) Shadow.extract(player)).getState();
    }

    /**
     * Installs a Wi-Fi network, connected or not, as the active one; this picks the exit dialog
     * when offline or the rate dialog when online.
     */
    private void online(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(manager).setActiveNetworkInfo(network);
    }

    /**
     * Idling the main looper lets the dialog show before the latest one that Robolectric recorded
     * is fetched.
     */
    private AlertDialog backPressed() {
        home.onBackPressed();
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs the click's handler before the test checks its effects.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startPlaysMusicAndHoldsBanner() {
        assertTrue(MainActivity.music.isPlaying());
        ViewGroup layout = home.findViewById(R.id.mainlayout);
        boolean banner = false;
        for (int i = 0; i < layout.getChildCount(); i++) {
            banner |= layout.getChildAt(i) instanceof AdView;
        }
        assertTrue(banner);
    }

    @Test
    public void soundToggleStopsAndRestartsMusic() {
        MediaPlayer before = MainActivity.music;
        // The toggle's label is Sound on while sound is on; pressing it stops the player without
        // releasing it and swaps the icons.
        Screens.press(home, "Sound on");
        assertFalse(MainActivity.volume);
        assertEquals(ShadowMediaPlayer.State.STOPPED, state(before));
        assertEquals(View.VISIBLE, home.findViewById(R.id.mute).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.unmute).getVisibility());

        Screens.press(home, "Sound off");
        assertTrue(MainActivity.volume);
        // Unmuting builds a new player and releases the old one rather than restarting it.
        assertNotSame(before, MainActivity.music);
        assertEquals(ShadowMediaPlayer.State.END, state(before));
        assertTrue(MainActivity.music.isPlaying());
        assertEquals(View.VISIBLE, home.findViewById(R.id.unmute).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.mute).getVisibility());
    }

    @Test
    public void buttonsOpenScreensAndStopMusicButForComic() {
        Screens.open(home, "Comic", Comic.class);
        assertTrue(MainActivity.music.isPlaying());

        String[] words = {"Poems", "Parents' Guide", "About"};
        Class<?>[] screens = {Poems.class, Parent.class, AboutUs.class};
        for (int i = 0; i < words.length; i++) {
            // Music is restarted each round because the previous press stopped it; without this,
            // the isPlaying check would pass on its own.
            MainActivity.music = MediaPlayer.create(home, R.raw.ground);
            MainActivity.music.start();
            Screens.press(home, words[i]);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertFalse(words[i], MainActivity.music.isPlaying());
        }

        // Built without an intent; back must leave a playing player in MainActivity.music and
        // finish.
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        about.onBackPressed();
        assertTrue(MainActivity.music.isPlaying());
        assertTrue(about.isFinishing());
    }

    @Test
    public void shareOffersStoreLinkAsText() {
        Screens.press(home, "Share");
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=valteno.kid_app"));
    }

    @Test
    public void backOfflineAsksToExit() {
        online(false);
        AlertDialog dialog = backPressed();
        // Offline, the exit question stops the music; answering no starts it again and keeps the
        // screen open.
        assertFalse(MainActivity.music.isPlaying());
        answer(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(MainActivity.music.isPlaying());
        assertFalse(home.isFinishing());

        dialog = backPressed();
        // Answering yes releases both shared players and finishes.
        answer(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(ShadowMediaPlayer.State.END, state(MainActivity.music));
        assertEquals(ShadowMediaPlayer.State.END, state(MainActivity.click));
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOnlineAsksToRateUntilRated() throws Exception {
        online(true);
        // The rate marker lives in the app's private files; choosing later finishes without
        // creating it.
        File rated = home.getFileStreamPath("rateCheck.txt");
        AlertDialog dialog = backPressed();
        dialog.findViewById(R.id.later).performClick();
        assertTrue(home.isFinishing());
        assertFalse(rated.exists());

        // A fresh home screen is needed since the last one is finishing.
        home = Screens.home();
        online(true);
        dialog = backPressed();
        // Rating opens the store page by its market link, finishes, and writes 1 into the marker.
        dialog.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=valteno.kid_app", store.getDataString());
        assertTrue(home.isFinishing());
        try (BufferedReader in = new BufferedReader(new InputStreamReader(home.openFileInput("rateCheck.txt")))) {
            assertEquals("1", in.readLine());
        }

        home = Screens.home();
        online(true);
        dialog = backPressed();
        // Once the marker exists, the online dialog lacks the rate view and behaves as a plain
        // exit question.
        assertNull(dialog.findViewById(R.id.rate));
        answer(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }
}
