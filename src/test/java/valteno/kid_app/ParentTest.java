/*
 * Robolectric checks of the Parents' Guide screen, using Parent.readFromFile on the bundled text
 * files as the expected content: the list of titles, a tapped topic's text, and what back does
 * from a topic and from the list.
 */
package valteno.kid_app;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParentTest {
    /**
     * Base names of the topic files in list order: entry i - 1 is the file that statusText i
     * opens, and spellings must match the files.
     */
    private static final String[] TOPICS = {"bully", "global", "allow", "tough", "balance", "father", "step",
            "second", "biting", "bonding", "seat", "sitter", "sports", "read", "self", "displn", "toddler", "tv",
            "organ", "Home", "divorse", "strange", "leave", "material", "natural", "nine", "newsibling", "rain",
            "confi", "earth", "rule", "rival", "story", "pre", "order", "work"};

    private Parent parent;

    @Before
    public void open() {
        parent = Screens.open(Screens.home(), "Parents' Guide", Parent.class);
    }

    /**
     * The title views have numbered ids, so they are looked up by name at run time in the app's
     * package.
     */
    private String text(String name) {
        return ((TextView) parent.findViewById(parent.getResources().getIdentifier(name, "id", "valteno.kid_app")))
                .getText().toString();
    }

    @Test
    public void listsHeadingAndTitlesInOrder() {
        // main.txt holds 37 lines: 36 non-empty titles for statusText1 to 36, then the heading for
        // statusText0, each shown with a trailing newline.
        List<String> lines = Parent.readFromFile("main.txt", parent);
        assertEquals(37, lines.size());
        assertEquals(lines.get(36) + "\n", text("statusText0"));
        for (int i = 1; i <= 36; i++) {
            assertFalse(lines.get(i - 1).isEmpty());
            assertEquals(lines.get(i - 1) + "\n", text("statusText" + i));
        }
    }

    @Test
    public void tapShowsTopicTextWithLineBreaks() {
        // A tap empties the ScrollView and shows the topic's single line in Text1, with every '+'
        // turned into a line break.
        Screens.press(parent, "Home alone");
        assertEquals(0, ((ViewGroup) parent.findViewById(R.id.ScrollView)).getChildCount());
        String shown = text("Text1");
        assertEquals(Parent.readFromFile("Home.txt", parent).get(0).replace('+', '\n'), shown);
        assertTrue(shown.contains("\n"));
        assertFalse(shown.contains("+"));
        assertTrue(MainActivity.click.isPlaying());
    }

    @Test
    public void eachTitleOpensItsOwnTopic() {
        for (int i = 1; i <= 36; i++) {
            // A fresh screen is built for each title, since a tap clears the list.
            parent = Robolectric.buildActivity(Parent.class).setup().get();
            parent.findViewById(parent.getResources().getIdentifier("statusText" + i, "id", "valteno.kid_app")).performClick();
            List<String> topic = Parent.readFromFile(TOPICS[i - 1] + ".txt", parent);
            assertEquals(TOPICS[i - 1], 1, topic.size());
            assertEquals(TOPICS[i - 1], topic.get(0).replace('+', '\n'), text("Text1"));
        }
    }

    @Test
    public void backGoesToListThenHome() {
        Screens.press(parent, "Bullying");
        // Back from a topic finishes and starts Parent again to show the list; back from the list
        // puts a new playing home player in place and starts nothing.
        parent.onBackPressed();
        assertTrue(parent.isFinishing());
        Intent again = shadowOf(parent).getNextStartedActivity();
        assertEquals(Parent.class.getName(), again.getComponent().getClassName());

        parent = Robolectric.buildActivity(Parent.class, again).setup().get();
        assertEquals("Bullying\n", text("statusText1"));
        MediaPlayer before = MainActivity.music;
        parent.onBackPressed();
        assertNotSame(before, MainActivity.music);
        assertTrue(MainActivity.music.isPlaying());
        assertTrue(parent.isFinishing());
        assertNull(shadowOf(parent).getNextStartedActivity());
    }
}
