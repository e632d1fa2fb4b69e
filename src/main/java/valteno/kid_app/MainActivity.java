/*
 * Home screen that owns three static MediaPlayers and a static mute flag, which other screens such
 * as Comic also read. update must build the players before any are started, and it releases any
 * older set first. Buttons open the content screens, share a store link, or open the store to rate
 * the app. Pressing back pauses the music. When online it shows either an exit prompt or a rate
 * prompt, chosen by a flag file that rate() writes; when offline it goes straight to the exit
 * prompt.
 */
package valteno.kid_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class MainActivity extends Activity
{
	/**
	 * True means sound is on; onCreate sets it back to true, and the dialog listeners only restart
	 * music when it is true.
	 */
	public static boolean volume;
	private AdView adView;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String TAG = MainActivity.class.getName();
    /**
     * music loops in the background, and click is played on button presses.
     */
    public static MediaPlayer music,click,rateSound;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		volume=true;
		// Players must be created before music.start().
		update();
		music.start();
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainlayout);

		layout.addView(adView);
		adView.bringToFront();
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	
	public void update()
    {
		// Each call releases the players it finds and builds fresh ones; a stopped MediaPlayer
		// cannot start again without being prepared, so unmuting goes through here, and a
		// recreated home screen stops the music of the one before.
		if(music!=null)
		{
			// Checking music alone stands for all three, since update always creates them
			// together.
			music.release();
			click.release();
			rateSound.release();
		}
		music=MediaPlayer.create(this,R.raw.ground);
		click=MediaPlayer.create(this,R.raw.click);
		rateSound=MediaPlayer.create(this,R.raw.rate);
		// Loop the background music
		music.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{

			@Override
			public void onCompletion(MediaPlayer mp)
			{
				music.start();
			}
		});
    }
	
	@Override
	   public void onBackPressed() 
	   {
		   // Pause only when sound is on; while muted, music is already stopped.
		   if(volume)
		   {
		   		music.pause();			
		   }
		   // With an active connection the choice passes to rateCheck; offline the exit prompt is
		   // built here instead, so the rate prompt never shows offline.
		   ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
			if (activeNetwork != null && activeNetwork.isConnected())
			{ rateCheck();	}
			else
			{
	    	AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(this);
	    	dlgAlert.setNegativeButton("NO",new DialogInterface.OnClickListener()
	       	{
		        public void onClick(DialogInterface dialog, int whichButton) 
		        {  
		        	// NO restarts the music that was paused above, but only while sound is on.
		        	if(volume)
			   		{
			   			music.start();
			   		}
		        }
	       	});
	       	dlgAlert.setPositiveButton("YES", new DialogInterface.OnClickListener() 
	       	{
		      	public void onClick(DialogInterface dialog, int whichButton) 
		     	{
		      		// Players are released before finishing; rateSound is stopped and released only when
		      		// it is playing; onDestroy releases it otherwise.
		      		click.release();
		      		// Stopped before release so playback ends at once.
		      		music.stop();
		      		music.release();
		      		if(rateSound.isPlaying())
		      		{
		      			rateSound.stop();
		      			rateSound.release();
		      		}
	        		// finish leads to onDestroy with isFinishing true, which also runs its release
	        		// block.
	        		finish();
		     	}
		    });
	       	dlgAlert.setCancelable(true);
	       	dlgAlert.setOnCancelListener(resume);
	       	dlgAlert.setIcon(R.drawable.ic_launcher);
	       	dlgAlert.setMessage("Do you really want to Exit?");
	       	dlgAlert.setTitle("Exit");
	       	dlgAlert.create().show();
			}
     }
	
	/**
	 * Dismissing an exit or rate dialog by back or an outside touch resumes the music that
	 * onBackPressed paused.
	 */
	private final DialogInterface.OnCancelListener resume = new DialogInterface.OnCancelListener()
	{
		public void onCancel(DialogInterface dialog)
		{
			if(volume)
			{
				music.start();
			}
		}
	};
	
	public void about(View view)
	{
		if(volume)
		{
			// about, poem and par stop the music as they leave, while comic only plays the click,
			// so the music keeps going under Comic.
			music.stop(); 
			click.start();
		}
		// The animation plays on the pressed button while the next screen starts.
		Animation anim3 = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
		anim3.reset();
		view.startAnimation(anim3);
		Intent intent = new Intent(this, AboutUs.class);
		startActivity(intent);
	}
	
	public void comic(View view)
	{
		if(volume)
		{
			click.start();
		}
		Animation anim3 = AnimationUtils.loadAnimation(this,R.animator.scaleanim);
		anim3.reset();
		view.startAnimation(anim3);
		Intent intent = new Intent(this, Comic.class);
		startActivity(intent);
	}
	
	public void poem(View view)
	{
		if(volume)
		{
			music.stop(); 
			click.start();
		}
		Animation anim3 = AnimationUtils.loadAnimation(this,R.animator.scaleanim);
		anim3.reset();
		view.startAnimation(anim3);
		Intent intent = new Intent(this, Poems.class);
		startActivity(intent);
	}
	
	public void par(View view)
	{
		if(volume)
		{
			music.stop(); 
			click.start();
		}
		Animation anim3 = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
		anim3.reset();
		view.startAnimation(anim3);
		
		Intent intent = new Intent(this, Parent.class);
		startActivity(intent);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	// Shows the exit dialog if the app was already rated, otherwise the rate dialog
	public void rateCheck()
	{
		// Starts empty so that, when the file is missing (never rated), the check below falls
		// through to the rate prompt.
		String receiveString="";
		try
		{
		      InputStream inputStream = openFileInput("rateCheck.txt");
		      if ( inputStream != null )
		      {
		          InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
		          BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
		          receiveString= bufferedReader.readLine();
		      }
		  inputStream.close();
		} 
		catch (FileNotFoundException e) 
		{
		      Log.e(TAG, "File not found: " + e.toString());
		} 
		catch (IOException e) 
		{
		      Log.e(TAG, "Can not read file: " + e.toString());
		}
		
		// Only a first line of exactly "1", which rate() writes, counts as already rated.
		if(receiveString.compareTo("1")==0)
		{
	   		if(volume)
	   		{
	   			// Paused while the prompt is showing; NO or cancelling restarts it when sound is
	   			// on.
	   			music.pause();
	   		}
		    	AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(this);
	    		dlgAlert.setNegativeButton("NO",new DialogInterface.OnClickListener() 
		       	{
			      	public void onClick(DialogInterface dialog, int whichButton) 
			      	{ 
			      		if(volume)
				   		{
				   			music.start();
				   		}
			      	}
		       	});
		       	dlgAlert.setPositiveButton("YES", new DialogInterface.OnClickListener() 
		      	{
			       	public void onClick(DialogInterface dialog, int whichButton)
			      	{
				        // YES finishes without releasing here; onDestroy releases the players
				        // because isFinishing is true.
				        finish();
		        	}
		       	});
		   		dlgAlert.setCancelable(true);
		   		dlgAlert.setOnCancelListener(resume);
		   		dlgAlert.setIcon(R.drawable.ic_launcher);
		   		dlgAlert.setMessage("Do you really want to Exit?");
		   		dlgAlert.setTitle("Exit");
		   		dlgAlert.create().show();
		}	
		else
		{
			LayoutInflater inflater = getLayoutInflater();	
			AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
			// The rate prompt has no builder buttons; all of its content comes from the
			// dialoguebox layout.
			dlgAlert.setView(inflater.inflate(R.layout.dialoguebox, null));
			dlgAlert.setCancelable(true);
			dlgAlert.setOnCancelListener(resume);
			dlgAlert.create().show();
		}
	}

	public void volume(View view)
	{
		if(volume)
		{
		    // Muting stops music and swaps which of the mute and unmute buttons is visible.
		    music.stop();    
		    volume=false;
		    Button v=(Button) findViewById(R.id.unmute);
		    v.setVisibility(View.INVISIBLE);
		    v=(Button) findViewById(R.id.mute); 
		    v.setVisibility(View.VISIBLE);
		    v.bringToFront();
		}
		else
		{
			// Recreate the players, since the music stopped when muting cannot be restarted as is.
			update();
			// Started right after update so unmuting always plays a freshly prepared player.
			music.start();
			volume=true;
			Button v=(Button) findViewById(R.id.mute);
			v.setVisibility(View.INVISIBLE);
			v=(Button) findViewById(R.id.unmute);
			v.setVisibility(View.VISIBLE);
			v.bringToFront();
		}
	}
	
	@Override
    public void onResume() 
	{
        super.onResume();
        // adView is created in onCreate, so the check only matters if a lifecycle call comes
        // before that.
        if (adView != null)
        {
        adView.resume();
        }
    }
	
	@Override
    public void onPause() 
	{
        if (adView != null)
        {
        adView.pause();
        }
        super.onPause();
    }
    
    @Override
    public void onDestroy() 
    {
        if (adView != null) 
        {
        adView.destroy();
        }
        // Every exit path releases the players; a recreated screen releases them in update().
        if (isFinishing())
        {
        music.release();
        click.release();
        rateSound.release();
        }
        super.onDestroy();
    }
    
    public void share(View view)
    {
    	Animation combAnim = AnimationUtils.loadAnimation(this,R.animator.combineanim);
    	combAnim.reset();
	    view.startAnimation(combAnim);
    	Intent sendMailIntent = new Intent(Intent.ACTION_SEND);
    	// The link is sent as plain text through a chooser so the user picks the app to share
    	// with.
    	sendMailIntent.putExtra(Intent.EXTRA_SUBJECT,"Word Maker");
    	sendMailIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=valteno.kid_app");
    	sendMailIntent.setType("text/plain");
    	startActivity(Intent.createChooser(sendMailIntent, "Share App Using:"));
    }
    
    public void rate(View view)
    {
    	Animation alphaAnim = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
    	alphaAnim.reset();
    	view.startAnimation(alphaAnim);
    	Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=valteno.kid_app"));
		startActivity(intent);
		// Remember that the app has been rated
		try
        {
			// MODE_PRIVATE overwrites the file, so rating more than once still leaves just "1".
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput("rateCheck.txt", MODE_PRIVATE));
			outputStreamWriter.write("1");
	        outputStreamWriter.close();
        }
        catch (IOException e) 
        {
			Log.e(TAG, "File write failed: " + e.toString());
        }
		// The screen closes after opening the store; later calls to rateCheck then take the
		// exit-prompt branch.
		finish();
    }
    
    public void later(View view)
    {
    	Animation alphaAnim = AnimationUtils.loadAnimation(this,R.animator.alphaanim);
    	alphaAnim.reset();
    	view.startAnimation(alphaAnim);
    	// Closes without writing the flag, so the rate prompt appears again the next time back is
    	// pressed while online.
    	finish();
    }
}
