/*
 * Shows a 28-page picture strip in one ImageView, with one-finger drag and two-finger pinch zoom,
 * under a banner ad. The touch listener keeps a snapshot matrix from the start of each gesture and
 * rebuilds the shown matrix from it on every move. next and previous step the page number pic, and
 * update maps that number to a drawable. The button click sound uses MainActivity's static players
 * and mute flag, so MainActivity must have built those players before either button is pressed.
 */
package valteno.kid_app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.PointF;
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

public class Comic extends Activity
{
public ImageView pageView;
/**
 * pic is the current page, kept within 1..28 by next and previous and read by update.
 */
public int pre=1,pic=1;
public float xHis=0,yHis=0;
public boolean moveFlag=false;
private AdView adView;
private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
ImageView imageDetail;
/**
 * matrix is what the image shows; savedMatrix is a copy taken when a gesture begins, so each move
 * applies the whole offset or scale from that start instead of adding up small steps.
 */
Matrix matrix = new Matrix();
Matrix savedMatrix = new Matrix();

static final int NONE = 0;
static final int DRAG = 1;
static final int ZOOM = 2;
/**
 * Decides how ACTION_MOVE is read: as a pan, as a zoom, or ignored.
 */
int mode = NONE;

PointF startPoint = new PointF();
PointF midPoint = new PointF();
/**
 * Finger spacing when the second finger went down; the zoom factor is newDist / oldDist, so
 * spacing going from 100 to 150 gives a scale of 1.5.
 */
float oldDist = 1f;
public boolean volume=true;
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.activity_comic);
adView = new AdView(this);
adView.setAdSize(AdSize.BANNER);
adView.setAdUnitId(AD_UNIT_ID);
RelativeLayout layout = (RelativeLayout) findViewById(R.id.comB);

layout.addView(adView);
adView.bringToFront();
AdRequest adRequest = new AdRequest.Builder().build();
adView.loadAd(adRequest);
pageView=(ImageView )findViewById(R.id.imageView1);
// Drag with one finger, pinch-zoom with two
pageView.setOnTouchListener(new View.OnTouchListener() {
@Override
public boolean onTouch(View v, MotionEvent event) {

ImageView view = (ImageView) v;
System.out.println("matrix=" + savedMatrix.toString());
// Masking strips the pointer index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP match for
// any finger.
switch (event.getAction() & MotionEvent.ACTION_MASK) {
case MotionEvent.ACTION_DOWN:
savedMatrix.set(matrix);
startPoint.set(event.getX(), event.getY());
mode = DRAG;
break;
case MotionEvent.ACTION_POINTER_DOWN:
oldDist = spacing(event);
// Fingers under 10 px apart are ignored, since a tiny oldDist would turn small moves into huge
// scale jumps.
if (oldDist > 10f) {
savedMatrix.set(matrix);
midPoint(midPoint, event);
mode = ZOOM;
}
break;
case MotionEvent.ACTION_UP:
mode = NONE;
break;

case MotionEvent.ACTION_POINTER_UP:
// Lifting either finger ends the gesture; the finger left down does not drag again until a fresh
// ACTION_DOWN.
mode = NONE;
break;

case MotionEvent.ACTION_MOVE:
if (mode == DRAG) {
// Resets to the snapshot and then moves by the full offset; a down at (100,200) and a move to
// (130,180) gives a translation of (30,-20).
matrix.set(savedMatrix);
matrix.postTranslate(event.getX() - startPoint.x, event.getY()
- startPoint.y);

}
else if (mode==ZOOM)
{ float newDist = spacing(event);
if (newDist > 10f) {
matrix.set(savedMatrix);
float scale = (newDist / oldDist);
matrix.postScale(scale, scale, midPoint.x, midPoint.y);
}
}

break;
}
// Returning true consumes the event, so the later MOVE and UP events of the gesture keep arriving
// here.
view.setImageMatrix(matrix);
return true;
}

@SuppressLint("FloatMath")
private float spacing(MotionEvent event) {
// Straight-line distance between pointers 0 and 1; for (0,0) and (30,40) this is 50.
float x = event.getX(0) - event.getX(1);
float y = event.getY(0) - event.getY(1);
return (float) Math.sqrt(x * x + y * y);
}

private void midPoint(PointF point, MotionEvent event) {
// The average of the two pointers, used as the fixed centre of the pinch scale.
float x = event.getX(0) + event.getX(1);
float y = event.getY(0) + event.getY(1);
point.set(x / 2, y / 2);
}
});
pic=1;
update();

}
@Override
public boolean onCreateOptionsMenu(Menu menu)
{
getMenuInflater().inflate(R.menu.comic, menu);
return true;
}

@Override
public void onDestroy()
{
adView.destroy();
super.onDestroy();
}

public void next(View view)
{
	 if(MainActivity.volume)
     {
	      MainActivity.click.start();
     }
pic++;
// Moving forward past page 28 wraps to page 1.
if(pic>28)
pic=1;
Animation anim = AnimationUtils.loadAnimation(this,R.animator.lefttranslateanim);
anim.reset(); 
// The new image is set before the slide animation starts, so it is the new page that slides in.
update();
pageView.startAnimation(anim);
// The buttons are raised after the animation starts so the moving image does not cover them.
Button b=(Button)findViewById(R.id.cNext);
b.bringToFront();
b=(Button)findViewById(R.id.cBack);
b.bringToFront();
}

public void previous(View view)
{
	 if(MainActivity.volume)
     {
	      MainActivity.click.start();
     }
pic--;
// Going back from page 1 stays on page 1; it does not wrap to 28.
if(pic<1)
pic=1;
Animation anim = AnimationUtils.loadAnimation(this,R.animator.righttranslateanim);
anim.reset();
update();
pageView.startAnimation(anim);
Button b=(Button)findViewById(R.id.cNext);
b.bringToFront();
b=(Button)findViewById(R.id.cBack);
b.bringToFront();
}

public void update()
{
// Each check stands alone, so a pic outside 1..28 leaves the current image unchanged; adding a
// page means extending this chain and the 28 limit in next.
if(pic==1)
pageView.setImageResource(R.drawable.k1);
if(pic==2)
pageView.setImageResource(R.drawable.k2);
if(pic==3)
pageView.setImageResource(R.drawable.k3);
if(pic==4)
pageView.setImageResource(R.drawable.k4);
if(pic==5)
pageView.setImageResource(R.drawable.k5);
if(pic==6)
pageView.setImageResource(R.drawable.k6);
if(pic==7)
pageView.setImageResource(R.drawable.k7);
if(pic==8)
pageView.setImageResource(R.drawable.k8);
if(pic==9)
pageView.setImageResource(R.drawable.k9);
if(pic==10)
pageView.setImageResource(R.drawable.k10);
if(pic==11)
pageView.setImageResource(R.drawable.k11);
if(pic==12)
pageView.setImageResource(R.drawable.k12);
if(pic==13)
pageView.setImageResource(R.drawable.k13);
if(pic==14)
pageView.setImageResource(R.drawable.k14);
if(pic==15)
pageView.setImageResource(R.drawable.k15);
if(pic==16)
pageView.setImageResource(R.drawable.k16);
if(pic==17)
pageView.setImageResource(R.drawable.k17);
if(pic==18)
pageView.setImageResource(R.drawable.k18);
if(pic==19)
pageView.setImageResource(R.drawable.k19);
if(pic==20)
pageView.setImageResource(R.drawable.k20);
if(pic==21)
pageView.setImageResource(R.drawable.k21);
if(pic==22)
pageView.setImageResource(R.drawable.k22);
if(pic==23)
pageView.setImageResource(R.drawable.k23);
if(pic==24)
pageView.setImageResource(R.drawable.k24);
if(pic==25)
pageView.setImageResource(R.drawable.k25);
if(pic==26)
pageView.setImageResource(R.drawable.k26);
if(pic==27)
pageView.setImageResource(R.drawable.k27);
if(pic==28)
pageView.setImageResource(R.drawable.k28);
}
}
