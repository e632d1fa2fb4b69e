/*
 * Fills a screen of 37 text labels from the lines of the main.txt asset, shows a banner ad, and
 * replaces the label list with a single topic's text when a topic handler runs. onCreate sets the
 * layout, attaches the ad and calls mainUpdate. Each topicN handler empties the ScrollView, reads
 * one asset through readFromFile and shows that file's first line in Text1, with '+' turned into
 * line breaks. viewFlag, set by every handler, tells onBackPressed whether to relaunch this
 * activity to get the list back or to leave it. Sound depends on static state in MainActivity:
 * volume gates playback, click is the tap sound and music is replaced by a looping player on exit.
 */
package valteno.kid_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose content alternates between the topic list and one topic's text; both states share
 * the fields below, and the list comes back only by starting a new instance of this activity.
 */
public class Parent extends Activity {

    /**
     * Reused as the current target label; each fill step reassigns it, so after any method it
     * points at the last view written.
     */
    public TextView tv;
    /**
     * Lines of the asset read most recently: main.txt after mainUpdate, or one topic file after a
     * handler.
     */
    public List<String> obj;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Assigned in onCreate and destroyed in onDestroy.
     */
    private AdView adView;
    /**
     * False while the list is shown, true once any topic handler has replaced it; onBackPressed
     * branches on it.
     */
    public boolean viewFlag = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent);
        // The banner is built in code and attached to the guidebook RelativeLayout, so
        // activity_parent must contain a RelativeLayout with that id or the cast and addView fail.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.guidebook);
        layout.addView(adView);
        // Moves the banner to the end of the layout's child order so it draws above the children
        // inflated from XML.
        adView.bringToFront();
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd works asynchronously; the rest of onCreate does not wait for the ad.
        adView.loadAd(adRequest);
        // Called after setContentView so every statusText view can be found.
        mainUpdate();
    }
    public void mainUpdate()
    {
        // main.txt must have at least 37 lines: readFromFile returns a short or empty list when
        // the asset is missing or unreadable, and the first get past its end throws
        // IndexOutOfBoundsException during onCreate.
        obj = readFromFile("main.txt", this);
        //Topic 1
        tv = (TextView) findViewById(R.id.statusText1);
        tv.setText(obj.get(0));
        tv.append("\n");
        //Topic 2
        tv = (TextView) findViewById(R.id.statusText2);
        tv.setText(obj.get(1));
        tv.append("\n");
        //Topic 3
        tv = (TextView) findViewById(R.id.statusText3);
        tv.setText(obj.get(2));
        tv.append("\n");
        //Topic 4
        tv = (TextView) findViewById(R.id.statusText4);
        tv.setText(obj.get(3));
        tv.append("\n");
        //Topic 5
        tv = (TextView) findViewById(R.id.statusText5);
        tv.setText(obj.get(4));
        tv.append("\n");
        //Topic 6
        tv = (TextView) findViewById(R.id.statusText6);
        tv.setText(obj.get(5));
        tv.append("\n");
        //Topic 7
        tv = (TextView) findViewById(R.id.statusText7);
        tv.setText(obj.get(6));
        tv.append("\n");
        //Topic 8
        tv = (TextView) findViewById(R.id.statusText8);
        tv.setText(obj.get(7));
        tv.append("\n");
        //Topic 9
        tv = (TextView) findViewById(R.id.statusText9);
        tv.setText(obj.get(8));
        tv.append("\n");
        //Topic 10
        tv = (TextView) findViewById(R.id.statusText10);
        tv.setText(obj.get(9));
        tv.append("\n");
        //Topic 11
        tv = (TextView) findViewById(R.id.statusText11);
        tv.setText(obj.get(10));
        tv.append("\n");
        //Topic 12
        tv = (TextView) findViewById(R.id.statusText12);
        tv.setText(obj.get(11));
        tv.append("\n");
        //Topic 13
        tv = (TextView) findViewById(R.id.statusText13);
        tv.setText(obj.get(12));
        tv.append("\n");
        //Topic 14
        tv = (TextView) findViewById(R.id.statusText14);
        tv.setText(obj.get(13));
        tv.append("\n");
        //Topic 15
        tv = (TextView) findViewById(R.id.statusText15);
        tv.setText(obj.get(14));
        tv.append("\n");
        //Topic 16
        tv = (TextView) findViewById(R.id.statusText16);
        tv.setText(obj.get(15));
        tv.append("\n");
        //Topic 17
        tv = (TextView) findViewById(R.id.statusText17);
        tv.setText(obj.get(16));
        tv.append("\n");
        //Topic 18
        tv = (TextView) findViewById(R.id.statusText18);
        tv.setText(obj.get(17));
        tv.append("\n");
        //Topic 19
        tv = (TextView) findViewById(R.id.statusText19);
        tv.setText(obj.get(18));
        tv.append("\n");
        //Topic 20
        tv = (TextView) findViewById(R.id.statusText20);
        tv.setText(obj.get(19));
        tv.append("\n");
        //Topic 21
        tv = (TextView) findViewById(R.id.statusText21);
        tv.setText(obj.get(20));
        tv.append("\n");
        //Topic 22
        tv = (TextView) findViewById(R.id.statusText22);
        tv.setText(obj.get(21));
        tv.append("\n");
        //Topic 23
        tv = (TextView) findViewById(R.id.statusText23);
        tv.setText(obj.get(22));
        tv.append("\n");
        //Topic 24
        tv = (TextView) findViewById(R.id.statusText24);
        tv.setText(obj.get(23));
        tv.append("\n");
        //Topic 25
        tv = (TextView) findViewById(R.id.statusText25);
        tv.setText(obj.get(24));
        tv.append("\n");
        //Topic 26
        tv = (TextView) findViewById(R.id.statusText26);
        tv.setText(obj.get(25));
        tv.append("\n");
        //Topic 27
        tv = (TextView) findViewById(R.id.statusText27);
        tv.setText(obj.get(26));
        tv.append("\n");
        //Topic 28
        tv = (TextView) findViewById(R.id.statusText28);
        tv.setText(obj.get(27));
        tv.append("\n");
        //Topic 29
        tv = (TextView) findViewById(R.id.statusText29);
        tv.setText(obj.get(28));
        tv.append("\n");
        //Topic 30
        tv = (TextView) findViewById(R.id.statusText30);
        tv.setText(obj.get(29));
        tv.append("\n");
        //Topic 31
        tv = (TextView) findViewById(R.id.statusText31);
        tv.setText(obj.get(30));
        tv.append("\n");
        //Topic 32
        tv = (TextView) findViewById(R.id.statusText32);
        tv.setText(obj.get(31));
        tv.append("\n");
        //Topic 33
        tv = (TextView) findViewById(R.id.statusText33);
        tv.setText(obj.get(32));
        tv.append("\n");
        //Topic 34
        tv = (TextView) findViewById(R.id.statusText34);
        tv.setText(obj.get(33));
        tv.append("\n");
        //Topic 35
        tv = (TextView) findViewById(R.id.statusText35);
        tv.setText(obj.get(34));
        tv.append("\n");
        //Topic 36
        tv = (TextView) findViewById(R.id.statusText36);
        tv.setText(obj.get(35));
        tv.append("\n");
        tv = (TextView) findViewById(R.id.statusText0);
        tv.setText(obj.get(36));
        tv.append("\n");
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu be shown.
        getMenuInflater().inflate(R.menu.parent, menu);
        return true;
    }
    @Override
    public void onDestroy() {
        // Releases the banner created in onCreate before the activity itself is torn down by
        // super.onDestroy.
        adView.destroy();
        super.onDestroy();
    }
    /**
     * Shows the first line of bully.txt in place of the list. All 36 topic handlers follow this
     * sequence: set viewFlag, play the click if sound is on, fade the tapped view, empty the
     * ScrollView, read the asset and show its first line in Text1. The public (View) signature is
     * the one Android requires of an android:onClick handler.
     */
    public void topic1(View v)
    {
        viewFlag = true;
        // click is started only when MainActivity.volume is true, and click must already exist by
        // then.
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        // The animation is loaded fresh on every tap; reset rewinds it so the fade on the tapped
        // view starts from its first frame.
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        // Removes every child of the ScrollView, which takes the statusText list off screen; it
        // returns only through the relaunch in onBackPressed.
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("bully.txt",this);
        String read = obj.get(0);
        // readLine strips line terminators, so '+' marks breaks inside that one line: "Tip one+Tip
        // two" becomes "Tip one", a newline, then "Tip two".
        String newString = read.replace('+','\n');
        // Text1 is looked up after the ScrollView is emptied, so this relies on Text1 still being
        // in the activity's view hierarchy; findViewById returns null for a view that is not.
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * Same sequence as topic1, reading global.txt instead.
     */
    public void topic2(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("global.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * Repeats topic1's steps for allow.txt; with sound off the click player is not touched at all.
     */
    public void topic3(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("allow.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for tough.txt; the tapped view only receives the fade, and the text always lands
     * in Text1 whichever view was tapped.
     */
    public void topic4(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("tough.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for balance.txt.
     */
    public void topic5(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("balance.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * Same as topic1 with father.txt; obj now holds this file's lines in place of main.txt's until
     * the next read.
     */
    public void topic6(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("father.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * Same as topic1 with step.txt; the asset is read again on every tap, nothing is cached
     * between calls.
     */
    public void topic7(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("step.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * Same as topic1, showing second.txt; viewFlag stays true until onBackPressed clears it.
     */
    public void topic8(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("second.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * topic1's sequence applied to biting.txt.
     */
    public void topic9(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("biting.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * Same as topic1 with bonding.txt; the Animation is created per call and not kept in a field.
     */
    public void topic10(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("bonding.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, loading seat.txt; a first line with no '+' shows as a single paragraph.
     */
    public void topic11(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("seat.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for sitter.txt; if that file's first line is empty, Text1 is set to an empty
     * string.
     */
    public void topic12(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("sitter.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for sports.txt.
     */
    public void topic13(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("sports.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for read.txt; the local named read holds the raw line before the '+' replacement.
     */
    public void topic14(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("read.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * Same steps as topic1 with self.txt.
     */
    public void topic15(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("self.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * Same steps as topic1 with displn.txt.
     */
    public void topic16(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("displn.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for toddler.txt.
     */
    public void topic17(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("toddler.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for tv.txt; the asset name has no link to the field tv, which is simply
     * reassigned to Text1 below.
     */
    public void topic18(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("tv.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for organ.txt.
     */
    public void topic19(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("organ.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for Home.txt; asset names are matched case-sensitively, so the capital H must
     * match the file in assets.
     */
    public void topic20(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("Home.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for divorse.txt, spelled exactly as the asset name.
     */
    public void topic21(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("divorse.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for strange.txt.
     */
    public void topic22(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("strange.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for leave.txt.
     */
    public void topic23(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("leave.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for material.txt.
     */
    public void topic24(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("material.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for natural.txt.
     */
    public void topic25(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("natural.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for nine.txt.
     */
    public void topic26(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("nine.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for newsibling.txt.
     */
    public void topic27(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("newsibling.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for rain.txt.
     */
    public void topic28(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("rain.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for confi.txt.
     */
    public void topic29(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("confi.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for earth.txt.
     */
    public void topic30(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("earth.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for rule.txt.
     */
    public void topic31(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("rule.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for rival.txt.
     */
    public void topic32(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("rival.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for story.txt.
     */
    public void topic33(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("story.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for pre.txt.
     */
    public void topic34(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("pre.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * As topic1, for order.txt.
     */
    public void topic35(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("order.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    /**
     * Last of the 36 handlers, as topic1 for work.txt.
     */
    public void topic36(View v)
    {
        viewFlag = true;
        if(MainActivity.volume)
        {
            MainActivity.click.start();
        }
        Animation alpha = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
        alpha.reset();
        v.startAnimation(alpha);
        ScrollView scroll =(ScrollView)findViewById(R.id.ScrollView);
        scroll.removeAllViews();
        obj = null;
        obj= readFromFile("work.txt",this);
        String read = obj.get(0);
        String newString = read.replace('+','\n');
        tv = (TextView) findViewById(R.id.Text1);
        tv.setText(newString);
    }
    @Override
    public void onBackPressed()
    {
        // With a topic shown, Back finishes this instance and starts a new Parent; its onCreate
        // calls mainUpdate, so the list is rebuilt from main.txt and a new banner is requested.
        if(viewFlag)
        {
            // Cleared before finishing; the new instance starts with its own viewFlag at false in
            // any case.
            viewFlag = false;
            finish();
            Intent intent = new Intent(this,Parent.class);
            startActivity(intent);
        }
        else
        {
            // With the list shown, Back leaves this screen, starting background music first only
            // when sound is on.
            if(MainActivity.volume)
            {
                // On leaving the screen with sound on, a new player for R.raw.ground is created
                // and stored in MainActivity.music, replacing the previous reference.
                MainActivity.music = MediaPlayer.create(this, R.raw.ground);
                MainActivity.music.start();
                // Restarting on completion makes playback loop. The listener starts whatever
                // MainActivity.music refers to when playback ends.
                MainActivity.music.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        MainActivity.music.start();
                    }
                });
            }
            // No other activity is started here, so finishing returns to whatever activity lies
            // below Parent in the back stack.
            finish();
        }
    }
    /**
     * Reads an asset text file line by line into a new list; static so it needs only a Context. It
     * never throws and never returns null: any failure, such as a missing file, stops reading and
     * the lines read so far are returned, possibly none.
     */
    public static List<String> readFromFile(String path, Context context) {

        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        List<String> list = new ArrayList<String>();

        BufferedReader reader = null;
        try {
            // ACCESS_RANDOM is only an access-mode hint; the file is still read once from start to
            // end.
            inputStream = context.getResources().getAssets()
                    .open(path, AssetManager.ACCESS_RANDOM);

            // No charset is passed, so bytes are decoded with the platform default charset.
            inputStreamReader = new InputStreamReader(inputStream);

            reader = new BufferedReader(inputStreamReader);

            String line = null;

            // readLine drops the line terminator, so no element contains '\n' or '\r'; an empty
            // line yields an empty string, and a terminator at the very end adds no extra element.
            while ((line = reader.readLine()) != null) {
                list.add(line);
            }
        } catch (Exception e) {
            // The exception is dropped without logging; callers learn of a failure only through a
            // short or empty list.
            e.getMessage();
        } finally {
            // Each close is null-checked because opening may fail before later streams are
            // assigned.
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e2) {
                e2.getMessage();
            }
        }
        // The same list object is returned on success and on failure.
        return list;
    }

}
