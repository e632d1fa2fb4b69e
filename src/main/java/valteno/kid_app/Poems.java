/*
 * Plays eleven recorded poems in a shuffled order, each with its own background picture, under an
 * ad banner. onCreate shuffles poemOrder and shows the first poem's picture. play() turns the slot
 * at index into PoemNumber, has update() build that poem's MediaPlayer and background, and starts
 * it. next() and previous() are reached from buttons, horizontal swipes or the end of a poem; they
 * stop the current player, step index around 0..10 and call play(). The shared flags first,
 * pauseFlag and nextFlag record whether a player exists, whether it is paused and whether it ended
 * on its own.
 */
package valteno.kid_app;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.Random;

public class Poems extends Activity 
{
	private AdView adView;

	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	public ImageView current;
	public ImageView previous;
	/**
	 * Poem id from 1 to 11 that update() maps to a sound and a picture; play() copies it from
	 * poemOrder[index].
	 */
	private int PoemNumber=1;  
	/**
	 * Player for the current poem, replaced by update() for each new poem; it stays null until
	 * play() first runs.
	 */
	public MediaPlayer mp = null; 			
	/**
	 * Set by pause(); while true, update() leaves mp alone, so the next play() resumes the paused
	 * player.
	 */
	public Boolean pauseFlag = false;
	/**
	 * True when a poem finished by itself; next() then skips stop() on the player that the
	 * completion handler already released.
	 */
	public Boolean nextFlag= false;
	/**
	 * Stays true until play() first runs; back, destroy, next and previous touch mp only once it
	 * is false.
	 */
	public Boolean first = true;
	public View view1 = null;
	public View view2 = null; 
	/**
	 * Holds a permutation of 1..11 built by shuffle(); index (0..10) is the current position in
	 * it.
	 */
	private int poemOrder[] = new int [11];
	public int index = 0;
	public int pic=1; 
	/**
	 * Touch-down point, compared with the lift point to tell the swipe direction.
	 */
	public float xHis=0, yHis=0;
	public boolean moveFlag=false;
	/**
	 * Pick the slide animation in update(); both are false until next() or previous() runs, so the
	 * first play has no slide.
	 */
	public boolean nextAnim=false,prevAnim=false;
		
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poems);
        
        adView = new AdView(this);		    
		adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId(AD_UNIT_ID);
        // The banner goes into the same layout whose background shows the poem pictures.
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.back);		  
        layout.addView(adView);//add Ad view to layout
        adView.bringToFront();//make it show up front
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);//load ad 		
        
        // shuffle() must run before setBack(), which reads poemOrder[0], the poem that index 0
        // plays first.
        shuffle();
        setBack();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
        getMenuInflater().inflate(R.menu.poems, menu);
        return true;
	}
	
	@Override
	public void onBackPressed() 
	{
		// A player exists only after play() has run; stopping it keeps the poem from sounding
		// after the screen closes.
		if(!first)
		{
			mp.stop();
			mp.release();
		}	
		// When sound is on, the main screen's tune is restarted; its completion listener starts it
		// again each time it ends, so it loops.
		if(MainActivity.volume==true)
    	{
    		MainActivity.music = MediaPlayer.create(this, R.raw.ground);
    	    MainActivity.music.start();
    	    MainActivity.music.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
    	    {        
    	    	public void onCompletion(MediaPlayer mp) 
    	    	{                
    	    		MainActivity.music.start();            
    	    	}        
    	    });
    	}
		finish();
	}
	
	@Override
	public void onDestroy()
	{
		// However the screen goes, its poem player and ad are released with it.
		if(!first)
		{
			mp.release();
		}
		adView.destroy();
		super.onDestroy();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e)
    {
		boolean rtFlag = true; 
		
    	switch(e.getAction())
    	{ 
		    	case MotionEvent.ACTION_DOWN :	    		
		    		xHis = e.getX();
		    		yHis = e.getY();	    		
		    		rtFlag = super.onTouchEvent(e);	    		    		
		    	break;    	
		    	case MotionEvent.ACTION_MOVE :	    		    		
		    		moveFlag = true;	    		
		    		rtFlag = super.onTouchEvent(e);
		    	break;
		    	// A lift that follows a move counts as a swipe; without a move this case has no
		    	// break and falls through to default, which only passes the event on.
		    	case MotionEvent.ACTION_UP : 
		    		if(moveFlag)
		    		{	    			
		    			moveFlag = false;			    			
		    			processMovement(xHis,yHis,e.getX(),e.getY());	    			
		    			rtFlag = super.onTouchEvent(e);
		    			break;
		    		}	    				    				    		
		    	default :
		    		rtFlag = super.onTouchEvent(e);	    		
		    	break;    		
    	}    	
    	return rtFlag;    
    }//end onTouchEvent
	
	private void processMovement(float _x,float _y,float _cX,float _cY)
    {
    	  // A right-to-left drag goes forward and a left-to-right drag goes back; a drag with
    	  // equal start and end x changes nothing.
    	  if(_x>_cX)//if swiping left     		  
    			  next(view1); 
    	 if(_x<_cX)//if swiping right 
    			  previous(view1);	    	
    }
   	 	
    // fills the play order with the numbers 1..11 in random order
    public void shuffle()  
		{
			// Zeroing makes the duplicate check work, because drawn values are 1..11 and never 0.
			for(int i=0;i<11;i++) 
			  poemOrder[i]=0;
			
			int cSize=0,iTemp=0;	
			boolean bFlag=false;
			Random random = new Random();	
			// Draws 1..11 at random and keeps only values not yet stored, until all 11 slots are
			// filled; for example, with 4 and 9 placed, drawing 9 again sets bFlag and that draw
			// is thrown away.
			while(cSize!=11) 
				{	
					iTemp = random.nextInt(11)+1;
				for(int i=0;i<11;i++)
					{				  
						if(poemOrder[i]==iTemp)
						bFlag =true;
					}				
						if(bFlag==false)
						{					
							poemOrder[cSize]=iTemp;
							cSize++; 
						}
				bFlag=false;
				}
		}//end shuffle
    
    public void play(View view) 
    {  
    			// update() runs before pauseFlag is cleared, so after pause() it builds nothing
    			// and mp.start() resumes the paused poem; otherwise it makes a fresh player for
    			// PoemNumber.
    			PoemNumber = poemOrder[index];
    			update();
    			pauseFlag = false;
    			first=false;
    			Button pauseButton = (Button) findViewById(R.id.imageButtonpause);
    			Button playButton = (Button) findViewById(R.id.imageButtonplay);
    			// While a poem plays only the pause button shows; pause() swaps them back.
    			playButton.setVisibility(View.INVISIBLE);
    			pauseButton.setVisibility(View.VISIBLE);			
    			mp.start();
    			nextFlag=false;
    			
    			// When a poem ends, its player is released and nextFlag is set so next() skips
    			// stop(), and the following poem starts by itself.
    			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
	   	   	{      
	   	   		@Override
	   	   		public void onCompletion(MediaPlayer mp) 
		            {  
	   	   			mp.release();
	   	   			nextFlag=true;
	   	   			next(view1);
		            }      
	   	   	});
    }
    
    public void update()
	    {
    		// anim2, the left slide, runs when moving forward; anim1, the right slide, runs when
    		// going back.
    		Animation anim1 = AnimationUtils.loadAnimation(this, R.animator.righttranslateanim);
		    Animation anim2 = AnimationUtils.loadAnimation(this, R.animator.lefttranslateanim);
		    anim1.reset(); anim2.reset();
		    RelativeLayout myLayout = (RelativeLayout) findViewById(R.id.back);	        
		// When paused, nothing below runs, so mp stays the paused player and the background is
		// unchanged.
		if(!pauseFlag)
		    {//if pause button not pressed      	
		    	// Each id from 1 to 11 has one block; the blocks differ only in sound and picture,
		    	// and each starts the slide chosen by next() or previous().
		    	if(PoemNumber==11)
		    		{
		    			mp = MediaPlayer.create(this, R.raw.baba);
		    			myLayout.setBackgroundResource(R.drawable.babk);
		    			if(nextAnim==true)
		    		 		{
		    		 			myLayout.startAnimation(anim2);
		    		 		}
		    			if(prevAnim==true)
		    				{
		    					myLayout.startAnimation(anim1);
		    				}
		    		}    	    	
		    	if(PoemNumber==2)
					{
						mp = MediaPlayer.create(this, R.raw.abc);
						myLayout.setBackgroundResource(R.drawable.abck);
		    			if(nextAnim==true)
		    		 		{
		    		 			myLayout.startAnimation(anim2);
		    		 		}
		    			if(prevAnim==true)
		    				{
		    					myLayout.startAnimation(anim1);
		    				}
					}
		    	if (PoemNumber==3)
					{
						mp = MediaPlayer.create(this, R.raw.clap);
						myLayout.setBackgroundResource(R.drawable.clapk);
		    			if(nextAnim==true)
		    		 		{
		    		 			myLayout.startAnimation(anim2);
		    		 		}
		    			if(prevAnim==true)
		    				{
		    					myLayout.startAnimation(anim1);
		    				}
					}
		    	if(PoemNumber==4)
					{
						mp = MediaPlayer.create(this, R.raw.hum);
						myLayout.setBackgroundResource(R.drawable.humk);
		    			if(nextAnim==true)
		    		 		{
		    		 			myLayout.startAnimation(anim2);
		    		 		}
		    			if(prevAnim==true)
		    				{
		    					myLayout.startAnimation(anim1);
		    				}
					}
		    	if(PoemNumber==9)
					{
						mp = MediaPlayer.create(this, R.raw.twink);
						myLayout.setBackgroundResource(R.drawable.stark);
		    			if(nextAnim==true)
		    		 		{
		    		 			myLayout.startAnimation(anim2);
		    		 		}
		    			if(prevAnim==true)
		    				{
		    					myLayout.startAnimation(anim1);
		    				}
					}
		    	if(PoemNumber==6)
					{
						mp = MediaPlayer.create(this, R.raw.muffin);
						myLayout.setBackgroundResource(R.drawable.mufk);
		    			if(nextAnim==true)
		    		 		{
		    		 			myLayout.startAnimation(anim2);
		    		 		}
		    			if(prevAnim==true)
		    				{
		    					myLayout.startAnimation(anim1);
		    				}
					}
		    	if(PoemNumber==1)
					{
						mp = MediaPlayer.create(this, R.raw.wheel);
						myLayout.setBackgroundResource(R.drawable.wheelk);
		    			if(nextAnim==true)
		    		 		{
		    		 			myLayout.startAnimation(anim2);
		    		 		}
		    			if(prevAnim==true)
		    				{
		    					myLayout.startAnimation(anim1);
		    				}
					}
		    	if(PoemNumber==5)
					{
						mp = MediaPlayer.create(this, R.raw.jingle);
						myLayout.setBackgroundResource(R.drawable.jinglek);
		    			if(nextAnim==true)
		    		 		{
		    		 			myLayout.startAnimation(anim2);
		    		 		}
		    			if(prevAnim==true)
		    				{
		    					myLayout.startAnimation(anim1);
		    				}
					}
		    	if(PoemNumber==8)
					{
						mp = MediaPlayer.create(this, R.raw.mary);
						myLayout.setBackgroundResource(R.drawable.lambk);
		    			if(nextAnim==true)
		    		 		{
		    		 			myLayout.startAnimation(anim2);
		    		 		}
		    			if(prevAnim==true)
		    				{
		    					myLayout.startAnimation(anim1);
		    				}
					}
		    	if(PoemNumber==7)
					{
						mp = MediaPlayer.create(this, R.raw.brush);
						myLayout.setBackgroundResource(R.drawable.kidk);
		    			if(nextAnim==true)
		    		 		{
		    		 			myLayout.startAnimation(anim2);
		    		 		}
		    			if(prevAnim==true)
		    				{
		    					myLayout.startAnimation(anim1);
		    				}
					}
		    	if(PoemNumber==10)
					{
						mp = MediaPlayer.create(this, R.raw.ontw);
						myLayout.setBackgroundResource(R.drawable.fishk);
		    			if(nextAnim==true)
		    		 		{
		    		 			myLayout.startAnimation(anim2);
		    		 		}
		    			if(prevAnim==true)
		    				{
		    					myLayout.startAnimation(anim1);
		    				}
					}
			}	    	
	    }//end update
    public void setBack()
	    {
	    	// Only slot 0 is read, the slot index starts at, so the screen shows the picture of
	    	// the poem that play() would start.
	    	int n=0;
	    	RelativeLayout layout = (RelativeLayout) findViewById(R.id.back);
	    	
	    	if(poemOrder[n]==11)
	    		layout.setBackgroundResource(R.drawable.babk);
	    	if(poemOrder[n]==2)
	    		layout.setBackgroundResource(R.drawable.abck);
	    	if(poemOrder[n]==3)
	    		layout.setBackgroundResource(R.drawable.clapk);
	    	if(poemOrder[n]==4)
	    		layout.setBackgroundResource(R.drawable.humk);
	    	if(poemOrder[n]==9)
	    		layout.setBackgroundResource(R.drawable.stark);
	    	if(poemOrder[n]==6)
	    		layout.setBackgroundResource(R.drawable.mufk);
	    	if(poemOrder[n]==1)
	    		layout.setBackgroundResource(R.drawable.wheelk);
	    	if(poemOrder[n]==5)
	    		layout.setBackgroundResource(R.drawable.jinglek);
	    	if(poemOrder[n]==8)
	    		layout.setBackgroundResource(R.drawable.lambk);
	    	if(poemOrder[n]==7)
	    		layout.setBackgroundResource(R.drawable.kidk);
	    	if(poemOrder[n]==10)
	    		layout.setBackgroundResource(R.drawable.fishk);	    	
	    }    
    
    public void next(View view)  
    	{
    		nextAnim=true; prevAnim=false;
    		if(!first)
    			{
    				// nextFlag false means the user skipped mid-poem, so the player still runs and
    				// has to be stopped.
    				if(nextFlag==false)
    				mp.stop();    			
    			try 
    				{      
    					mp.prepare();    
    				} 
    			catch (IllegalStateException e1) 
    				{    
    					e1.printStackTrace();    
    				} 
    			catch (IOException e1)
    				{    
    					e1.printStackTrace();    
    				}
    			// play() builds the next poem's player, so this one is done.
    			mp.release();
    			}
    		// Wraps forward: from 10 the step gives 11, which resets to 0, the first slot of the
    		// same shuffled order.
    		index++;
    		if(index>10)
    			{ 
    				index =0;
    			}
    		// Clearing pauseFlag makes play() build a player for the new poem instead of resuming
    		// the paused one.
    		if (pauseFlag)
    			{
    				pauseFlag=false;
    			}
    		play(view1);
    	}//end next
	        
    public void previous(View view) 
    	{
    		prevAnim=true; nextAnim=false;
    		if(!first)
    			{    			
    				// previous() stops the player without checking nextFlag, since only next() is
    				// called from the completion handler.
    				mp.stop();
    			try 
    					{      
    						mp.prepare();    
    					} 
    				catch (IllegalStateException e1)
    					{    
    						e1.printStackTrace();    
    					} 
    				catch (IOException e1)
    					{    
    						e1.printStackTrace();    
    					}
    			mp.release();
    			}
    		// Wraps backward: from 0 the step gives -1, which becomes 10, the last slot.
    		index--;
    		if(index<0)
    			{ 
    				index =10;
    			}
    		if (pauseFlag)
    			{
    				pauseFlag=false;
    			}
    		play(view1);      	
        }//end previous
            
    public void pause(View view)
    	{
    		// The flag tells the following play() to resume this player rather than load a new
    		// one.
    		pauseFlag=true;
    		mp.pause();  
    		Button pauseButton = (Button) findViewById(R.id.imageButtonpause);
    		Button playButton = (Button) findViewById(R.id.imageButtonplay);
    		// Showing play in place of pause lets the child resume from the same spot.
    		pauseButton.setVisibility(View.INVISIBLE);
    		playButton.setVisibility(View.VISIBLE);
   	 }//pause	
}
