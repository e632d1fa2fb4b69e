/*
 * Displays a fixed about layout; leaving it by back restores the home screen's shared music state
 * in MainActivity's static fields before finishing.
 */
package valteno.kid_app;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

/**
 * About screen; MainActivity stops the background music before opening it.
 */
public class AboutUs extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
	}

	@Override
	public void onBackPressed()
	{
		// As in Poems and Parent: a fresh looping player for the home music while sound is on.
		if(MainActivity.volume)
		{
			MainActivity.music = MediaPlayer.create(this, R.raw.ground);
			MainActivity.music.start();
			MainActivity.music.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					// Reads the static field rather than mp, so it restarts whichever player the
					// field holds when this track ends.
					MainActivity.music.start();
				}
			});
		}
		finish();
	}
}
