/*
 * Runs a single Android screen that steps through 27 drawable pictures with left and right buttons
 * and plays a sound chosen by the picture's index, while other buttons play further sounds with
 * their own animations. onCreate sets the layout, shows picture 0 through showPhoto, creates the
 * sound players kept in mPlayers and sets a listener on each of the nine buttons; those listeners
 * share mCurrentPhotoIndex and the players. Touches that reach the activity itself hide a second
 * image, and on a finger down the activity creates short-lived players, plays one picked at random
 * and slides that image. showPhoto creates the icon loader on its first call, and onResume and
 * onPause then start and stop it, so showPhoto must run in onCreate before those callbacks. The
 * picture index survives recreation through onSaveInstanceState and onRestoreInstanceState, and
 * onDestroy releases the players made in onCreate.
 */
package car.names;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.Random;

import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconLoader;
import jp.maru.mrd.astawall.MrdAstaWallActivity;
import jp.maru.mrd.wall.mediation.WallMediationLoader;

public final class Kidscar extends Activity {

	private WallMediationLoader _mediationLoader;
	/**
	 * Created lazily by the first showPhoto call, which happens in onCreate, then started in
	 * onResume and stopped in onPause.
	 */
	IconLoader<Integer> myIconLoader;
	/**
	 * Holds each player created in onCreate so onDestroy can release them; the players created per
	 * touch in onTouchEvent are not in it.
	 */
	private MediaPlayer[] mPlayers;
	/**
	 * Stays in the range 0 to mPhotoIds.length - 1 (0 to 26), because both arrow buttons wrap it
	 * and showPhoto indexes mPhotoIds with it directly.
	 */
	private int mCurrentPhotoIndex = 0;
	/**
	 * 27 drawables; the length drives the wrap in both arrow buttons and the total shown in the
	 * status text, and the sound tables in the listeners below cover exactly indices 0 to 26.
	 */
	private int[] mPhotoIds = {R.drawable.z000,R.drawable.z001, R.drawable.z002,R.drawable.z003,R.drawable.z004,R.drawable.z005,R.drawable.z006,R.drawable.z007,R.drawable.z008,
			            R.drawable.z009,R.drawable.z010,R.drawable.z011,R.drawable.z012,R.drawable.z013,R.drawable.z014,R.drawable.z015,R.drawable.z016,R.drawable.z017,
			            R.drawable.z018,R.drawable.z019,R.drawable.z020,R.drawable.z021,R.drawable.z022,R.drawable.z023,R.drawable.z024,R.drawable.z025,R.drawable.z026
	                        };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // Must run before the listeners are wired and before onResume, since it also creates
        // myIconLoader, which onResume uses without a null check.
        showPhoto(mCurrentPhotoIndex);
        Button yazimigiButton = findViewById(R.id.yazimigi);
        Button yazihidariButton = findViewById(R.id.yazihidari);
        Button hidariueButton = findViewById(R.id.hidariue_button);
        Button migiueButton = findViewById(R.id.migiue_button);
        Button usamiButton = findViewById(R.id.usami);
        Button usahiButton = findViewById(R.id.usahi);
        Button uea_button = findViewById(R.id.uea_button);
        Button ueb_button = findViewById(R.id.ueb_button);
        Button aaa_button = findViewById(R.id.aaa_button);
        // MediaPlayer.create returns an already prepared player, so start() can be called on these
        // players without a separate prepare step.
        MediaPlayer kk = MediaPlayer.create(this,R.raw.kk);
        MediaPlayer jj = MediaPlayer.create(this,R.raw.jj);
        MediaPlayer xx = MediaPlayer.create(this,R.raw.xx);
        MediaPlayer bb = MediaPlayer.create(this,R.raw.bb);
        MediaPlayer aa = MediaPlayer.create(this,R.raw.aa);
        MediaPlayer cc = MediaPlayer.create(this,R.raw.cc);
        MediaPlayer dd = MediaPlayer.create(this,R.raw.dd);
        MediaPlayer ee = MediaPlayer.create(this,R.raw.ee);
        MediaPlayer ff = MediaPlayer.create(this,R.raw.ff);
        MediaPlayer gg = MediaPlayer.create(this,R.raw.gg);
        MediaPlayer hh = MediaPlayer.create(this,R.raw.hh);
        MediaPlayer ii = MediaPlayer.create(this,R.raw.ii);
        MediaPlayer z1 = MediaPlayer.create(this,R.raw.z1);
        MediaPlayer z2 = MediaPlayer.create(this,R.raw.z2);
        MediaPlayer z3 = MediaPlayer.create(this,R.raw.z3);
        MediaPlayer z4 = MediaPlayer.create(this,R.raw.z4);
        MediaPlayer z5 = MediaPlayer.create(this,R.raw.z5);
        MediaPlayer z6 = MediaPlayer.create(this,R.raw.z6);
        MediaPlayer z7 = MediaPlayer.create(this,R.raw.z7);
        MediaPlayer z8 = MediaPlayer.create(this,R.raw.z8);
        MediaPlayer sen = MediaPlayer.create(this,R.raw.sen);
        MediaPlayer bbb = MediaPlayer.create(this,R.raw.bbb);
        MediaPlayer aaa = MediaPlayer.create(this,R.raw.aaa);
        MediaPlayer aaaa = MediaPlayer.create(this,R.raw.aaaa);
        MediaPlayer cccc = MediaPlayer.create(this,R.raw.cccc);
        MediaPlayer dddd = MediaPlayer.create(this,R.raw.dddd);
        MediaPlayer eeee = MediaPlayer.create(this,R.raw.eeee);
        MediaPlayer bbbb = MediaPlayer.create(this,R.raw.bbbb);
        MediaPlayer ffff = MediaPlayer.create(this,R.raw.ffff);
        MediaPlayer gggg = MediaPlayer.create(this,R.raw.gggg);
        MediaPlayer hhhh = MediaPlayer.create(this,R.raw.hhhh);
        MediaPlayer iiii = MediaPlayer.create(this,R.raw.iiii);
        MediaPlayer jjjj = MediaPlayer.create(this,R.raw.jjjj);
        MediaPlayer y1 = MediaPlayer.create(this,R.raw.y1);
        MediaPlayer y2 = MediaPlayer.create(this,R.raw.y2);
        MediaPlayer y3 = MediaPlayer.create(this,R.raw.y3);
        MediaPlayer y4 = MediaPlayer.create(this,R.raw.y4);
        MediaPlayer y5 = MediaPlayer.create(this,R.raw.y5);
        MediaPlayer y6 = MediaPlayer.create(this,R.raw.y6);
        MediaPlayer y7 = MediaPlayer.create(this,R.raw.y7);
        MediaPlayer y8 = MediaPlayer.create(this,R.raw.y8);
        MediaPlayer po = MediaPlayer.create(this,R.raw.po);
        MediaPlayer g = MediaPlayer.create(this,R.raw.g);
        // Kept so that onDestroy can release every player made here.
        mPlayers = new MediaPlayer[]{kk, jj, xx, bb, aa, cc, dd, ee, ff, gg, hh, ii, z1, z2, z3, z4, z5, z6,
                z7, z8, sen, bbb, aaa, aaaa, cccc, dddd, eeee, bbbb, ffff, gggg, hhhh, iiii, jjjj,
                y1, y2, y3, y4, y5, y6, y7, y8, po, g};

        // Plays on launch the same sound that the index table assigns to picture 0.
        aa.start();

        yazimigiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Steps forward and wraps at the end, e.g. index 26 gives (26 + 1) % 27 = 0, back
            	// to the first picture.
            	mCurrentPhotoIndex = (mCurrentPhotoIndex + 1) % mPhotoIds.length;
                showPhoto(mCurrentPhotoIndex);
                // The four-argument ScaleAnimation pivots on the button's top-left corner, so the
                // button stretches right to 1.8 times its width and barely grows in height, then
                // snaps back when the 700 ms run ends.
                ScaleAnimation SA = new ScaleAnimation(1, 1.8f,1,1.03f);
                SA.setDuration(700);
            	yazimigiButton.startAnimation(SA);

            	// The chain acts as an exact lookup from index to sound, because each earlier
            	// branch has already taken every smaller index; e.g. index 14 falls through to the
            	// fifteenth test and plays aaa, and an index of 27 or more would match no branch
            	// and play nothing.
            	if(mCurrentPhotoIndex < 1){ aa.start();}
            	else if (mCurrentPhotoIndex < 2){ bb.start();}
            	else if (mCurrentPhotoIndex < 3){ dd.start();}
            	else if (mCurrentPhotoIndex < 4){ ee.start();}
            	else if (mCurrentPhotoIndex < 5){ bb.start();}
            	else if (mCurrentPhotoIndex < 6){ gg.start();}
            	else if (mCurrentPhotoIndex < 7){ ee.start();}
            	else if (mCurrentPhotoIndex < 8){ hh.start();}
            	else if (mCurrentPhotoIndex < 9){ ii.start();}
            	else if (mCurrentPhotoIndex < 10){ jj.start();}
            	else if (mCurrentPhotoIndex < 11){ kk.start();}
            	else if (mCurrentPhotoIndex < 12){ aa.start();}
            	else if (mCurrentPhotoIndex < 13){ ee.start();}
            	else if (mCurrentPhotoIndex < 14){ gg.start();}
            	else if (mCurrentPhotoIndex < 15){ aaa.start();}
            	else if (mCurrentPhotoIndex < 16){ dd.start();}
            	else if (mCurrentPhotoIndex < 17){ kk.start();}
            	else if (mCurrentPhotoIndex < 18){ ee.start();}
            	else if (mCurrentPhotoIndex < 19){ ii.start();}
            	else if (mCurrentPhotoIndex < 20){ jj.start();}
            	else if (mCurrentPhotoIndex < 21){ hh.start();}
            	else if (mCurrentPhotoIndex < 22){ dd.start();}
            	else if (mCurrentPhotoIndex < 23){ gg.start();}
            	else if (mCurrentPhotoIndex < 24){ kk.start();}
            	else if (mCurrentPhotoIndex < 25){ aa.start();}
            	else if (mCurrentPhotoIndex < 26){ ee.start();}
            	else if (mCurrentPhotoIndex < 27){ aa.start();}

            	}
        });

        yazihidariButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// wrap around from the first photo to the last one
            	if (mCurrentPhotoIndex == 0)
            		mCurrentPhotoIndex =mCurrentPhotoIndex + mPhotoIds.length;
            		// Runs for every index, because the if above has no braces and only guards the
            		// addition; e.g. index 0 becomes 27, then (27 - 1) % 27 = 26, the last
            		// picture, while index 5 simply gives 4.
            		mCurrentPhotoIndex = (mCurrentPhotoIndex - 1) % mPhotoIds.length;
                showPhoto(mCurrentPhotoIndex);
                ScaleAnimation SA = new ScaleAnimation(1, 1.8f,1,1.03f);
                SA.setDuration(700);
            	yazihidariButton.startAnimation(SA);
            	// Same index-to-sound table as the forward button, so a picture always sounds the
            	// same whichever way it was reached.
            	if(mCurrentPhotoIndex < 1){ aa.start();}
            	else if (mCurrentPhotoIndex < 2){ bb.start();}
            	else if (mCurrentPhotoIndex < 3){ dd.start();}
            	else if (mCurrentPhotoIndex < 4){ ee.start();}
            	else if (mCurrentPhotoIndex < 5){ bb.start();}
            	else if (mCurrentPhotoIndex < 6){ gg.start();}
            	else if (mCurrentPhotoIndex < 7){ ee.start();}
            	else if (mCurrentPhotoIndex < 8){ hh.start();}
            	else if (mCurrentPhotoIndex < 9){ ii.start();}
            	else if (mCurrentPhotoIndex < 10){ jj.start();}
            	else if (mCurrentPhotoIndex < 11){ kk.start();}
            	else if (mCurrentPhotoIndex < 12){ aa.start();}
            	else if (mCurrentPhotoIndex < 13){ ee.start();}
            	else if (mCurrentPhotoIndex < 14){ gg.start();}
            	else if (mCurrentPhotoIndex < 15){ aaa.start();}
            	else if (mCurrentPhotoIndex < 16){ dd.start();}
            	else if (mCurrentPhotoIndex < 17){ kk.start();}
            	else if (mCurrentPhotoIndex < 18){ ee.start();}
            	else if (mCurrentPhotoIndex < 19){ ii.start();}
            	else if (mCurrentPhotoIndex < 20){ jj.start();}
            	else if (mCurrentPhotoIndex < 21){ hh.start();}
            	else if (mCurrentPhotoIndex < 22){ dd.start();}
            	else if (mCurrentPhotoIndex < 23){ gg.start();}
            	else if (mCurrentPhotoIndex < 24){ kk.start();}
            	else if (mCurrentPhotoIndex < 25){ aa.start();}
            	else if (mCurrentPhotoIndex < 26){ ee.start();}
            	else if (mCurrentPhotoIndex < 27){ aa.start();}

             }
        });

        usahiButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 再生中かどうかを調べる
				if (sen.isPlaying()){
					// The label is empty while sen is stopped and reads Stop while it plays, so
					// the button toggles playback.
					usahiButton.setText("");
					// After stop() a MediaPlayer cannot start again until it is prepared, so the
					// prepare() below readies sen for the next tap; failures there are only
					// printed.
					sen.stop();
                    try {
						sen.prepare();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}


				} else {
					usahiButton.setText("Stop");
					sen.start();
		            ScaleAnimation SA = new ScaleAnimation(1, 1.3f,1,1.3f);
		            // The 7900 ms scale runs alongside the sound, growing the button to 1.3 times
		            // its size from its top-left corner.
		            SA.setDuration(7900);
		        	usahiButton.startAnimation(SA);
				 }

			}
		});

        usamiButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Plays po on every tap with a short 200 ms pulse of the button.
                po.start();
                ScaleAnimation SA = new ScaleAnimation(1, 1.2f,1,1.2f);
                SA.setDuration(200);
            	usamiButton.startAnimation(SA);

             }
        });

        uea_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ScaleAnimation SA = new ScaleAnimation(1, 1.2f,1,1.2f);
                SA.setDuration(700);
            	uea_button.startAnimation(SA);

            	// Replays the current photo's sound without changing the photo, from the same
            	// table as the arrow buttons.
            	if(mCurrentPhotoIndex < 1){ aa.start();}
            	else if (mCurrentPhotoIndex < 2){ bb.start();}
            	else if (mCurrentPhotoIndex < 3){ dd.start();}
            	else if (mCurrentPhotoIndex < 4){ ee.start();}
            	else if (mCurrentPhotoIndex < 5){ bb.start();}
            	else if (mCurrentPhotoIndex < 6){ gg.start();}
            	else if (mCurrentPhotoIndex < 7){ ee.start();}
            	else if (mCurrentPhotoIndex < 8){ hh.start();}
            	else if (mCurrentPhotoIndex < 9){ ii.start();}
            	else if (mCurrentPhotoIndex < 10){ jj.start();}
            	else if (mCurrentPhotoIndex < 11){ kk.start();}
            	else if (mCurrentPhotoIndex < 12){ aa.start();}
            	else if (mCurrentPhotoIndex < 13){ ee.start();}
            	else if (mCurrentPhotoIndex < 14){ gg.start();}
            	else if (mCurrentPhotoIndex < 15){ aaa.start();}
            	else if (mCurrentPhotoIndex < 16){ dd.start();}
            	else if (mCurrentPhotoIndex < 17){ kk.start();}
            	else if (mCurrentPhotoIndex < 18){ ee.start();}
            	else if (mCurrentPhotoIndex < 19){ ii.start();}
            	else if (mCurrentPhotoIndex < 20){ jj.start();}
            	else if (mCurrentPhotoIndex < 21){ hh.start();}
            	else if (mCurrentPhotoIndex < 22){ dd.start();}
            	else if (mCurrentPhotoIndex < 23){ gg.start();}
            	else if (mCurrentPhotoIndex < 24){ kk.start();}
            	else if (mCurrentPhotoIndex < 25){ aa.start();}
            	else if (mCurrentPhotoIndex < 26){ ee.start();}
            	else if (mCurrentPhotoIndex < 27){ aa.start();}
             }
        });

        ueb_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The pivot is given in pixels relative to the button and is read from its size at
                // click time, so the button tilts 20 degrees about its centre.
                RotateAnimation RA =
                    new RotateAnimation(0, 20, ueb_button.getWidth()/2,
                                        ueb_button.getHeight()/2);
                RA.setDuration(2200);
                ueb_button.startAnimation(RA);

                Random r1 = new Random();
                // nextInt(3) yields 0, 1 or 2, so each tap plays one of y4, y5 or y6 with equal
                // chance.
                int p1 = r1.nextInt(3);
                if (p1 == 0){ y4.start();}
                else if(p1 == 1){ y5.start();}
                else if(p1 == 2){ y6.start();}
             }
        });

        aaa_button.setOnClickListener(new View.OnClickListener(){
            public void onClickWall(View arg0){
            }
			@Override
			public void onClick(View arg0) {
				// 第一引数⇒現在の画面, 第二引数⇒飛ばしたい画面
		        Intent intent = new Intent(Kidscar.this, MrdAstaWallActivity.class);
		        // The wall activity receives its ID as a String extra under the key id.
		        intent.putExtra("id", "YOUR_ASTA_WALL_ID"); // IDセット
		        startActivity(intent);

			}
        });

        hidariueButton.setOnClickListener(new View.OnClickListener() {

            @Override
			public void onClick(View v) {
				  // Both sounds start together and overlap.
				  y7.start();
				  y8.start();

				    // 周回アニメーション
		            AnimationSet AS = new AnimationSet(true);

		         	// Full turn about the button's centre, computed from its size at click time.
		         	RotateAnimation RA =
		         	    new RotateAnimation(0, 360, hidariueButton.getWidth()/2,
		         	    	              hidariueButton.getHeight()/2);
		            AS.addAnimation(RA);

		         	// 縮小アニメーション
		            ScaleAnimation SA = new ScaleAnimation(1, 0.3f,1,0.3f);
		            // Shrinks to 0.3 of the size from the top-left corner while the rotation runs.
		            AS.addAnimation(SA);
		            // Moves 350 pixels to the right while spinning and shrinking.
		            TranslateAnimation TA =
		                new TranslateAnimation(0, 350, 0, 0);
		            AS.addAnimation(TA);

		             // The duration set on the AnimationSet applies to all three child animations,
		             // and the set was built to share its interpolator, so spin, shrink and slide
		             // finish together after 4300 ms.
		             AS.setDuration(4300);
		             hidariueButton.startAnimation(AS);
			}
        });
        migiueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ff.start();
				// X軸-350ポイント ----------------------------------------
		         TranslateAnimation TA =
		         new TranslateAnimation(0, -350, 0, 0);

		         TA.setDuration(3000);

		         migiueButton.startAnimation(TA);


			}
        });

    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // Looked up on each event because nothing keeps a reference to this image between touches.
        final ImageView image = findViewById(R.id.img_andy);
        // The picture is hidden on every touch event, including moves and ups, before the action
        // is checked.
        image.setVisibility(View.INVISIBLE);
        Random r = new Random();
        // nextInt(10) yields 0 to 9, and each value picks one sound and one path for the image.
        final int p = r.nextInt(10);

    switch( event.getAction() ) {
       // Only the finger-down action plays a sound and animates the image; moves and ups only hide
       // it, and the random value drawn above goes unused for them.
       case MotionEvent.ACTION_DOWN:
    	       	// Each player is named after the raw resource it plays, as in onCreate. They are
    	       	// created afresh on every ACTION_DOWN and released below.
    	       	MediaPlayer g = MediaPlayer.create(this,R.raw.g);
    	     	MediaPlayer z8 = MediaPlayer.create(this,R.raw.z8);
    	     	MediaPlayer ii = MediaPlayer.create(this,R.raw.ii);
    	     	MediaPlayer oo = MediaPlayer.create(this,R.raw.oo);
    	     	MediaPlayer mm = MediaPlayer.create(this,R.raw.mm);
    	     	MediaPlayer z4 = MediaPlayer.create(this,R.raw.z4);
    	     	// Both nn2 and nn load the same raw resource, but only nn is started (when p is
    	     	// 6), so nn2 is always released straight away by the loop below.
    	     	MediaPlayer nn2 = MediaPlayer.create(this,R.raw.nn);
    	     	MediaPlayer cc = MediaPlayer.create(this,R.raw.cc);
    	     	MediaPlayer qq = MediaPlayer.create(this,R.raw.qq);
    	     	MediaPlayer nn = MediaPlayer.create(this,R.raw.nn);
    	     	MediaPlayer pp = MediaPlayer.create(this,R.raw.pp);

       	        // Every case slides the image 1450 pixels to the right from where it sits and
       	        // varies only the sound, the vertical offset and the duration; e.g. p = 1 plays oo
       	        // and moves the image 300 pixels up over 1200 ms.
       	        if (p == 0 ){g.start();
       	        TranslateAnimation TA =
                       new TranslateAnimation(0, 1450, 0, 100);
       	        TA.setDuration(1200);
                image.startAnimation(TA);}

                else if(p == 1){
               		oo.start();
               		TranslateAnimation TA =
   	                new TranslateAnimation(0, 1450, 0, -300);
   	                TA.setDuration(1200);
	                image.startAnimation(TA);
	                }

                else if (p == 2){
                	z8.start();
               	    TranslateAnimation TA =
   	                new TranslateAnimation(0, 1450, 0, -100);
   	                TA.setDuration(1400);
	                image.startAnimation(TA);
                 }

                else if (p == 3){
                	 ii.start();
                   	    TranslateAnimation TA =
       	                new TranslateAnimation(0, 1450, 0, 500);
       	                TA.setDuration(2300);
    	                image.startAnimation(TA);
                  }
                else if (p == 4){
               	             mm.start();
               	                TranslateAnimation TA =
                   	               new TranslateAnimation(0, 1450, 0, 339);
                   	            TA.setDuration(4500);
               	                image.startAnimation(TA);
                 }
                else if (p == 5){
                	z4.start();
                   	TranslateAnimation TA =
                       new TranslateAnimation(0, 1450, 0, 60);
                   	TA.setDuration(3000);
               	    image.startAnimation(TA);
                   }
                else if (p == 6){
                	nn.start();
               	     TranslateAnimation TA =
               	     new TranslateAnimation(0, 1450, 0, 600);
               	     TA.setDuration(3000);
               	     image.startAnimation(TA);
               	     }
               	else if (p == 7){
               		cc.start();
               	    TranslateAnimation TA =
               	    new TranslateAnimation(0, 1450, 0, 700);

               	    TA.setDuration(500);
               	    image.startAnimation(TA);
               		}
                else if (p == 8){
                	qq.start();
               	    TranslateAnimation TA =
               	    new TranslateAnimation(0, 1450, 0,0);
               	    TA.setDuration(500);
               	    image.startAnimation(TA);
               		}
                else if (p == 9){
                	pp.start();
               	    TranslateAnimation TA =
               	    new TranslateAnimation(0, 1450, 0, -250);
               	    TA.setDuration(500);
               	    image.startAnimation(TA);
               	}
                // The player that started is released when its sound ends, the others at once.
                for (MediaPlayer m : new MediaPlayer[]{g, z8, ii, oo, mm, z4, nn2, cc, qq, nn, pp}) {
                    // At most one of these players was started, so it is the only one still
                    // playing; it releases itself from its completion callback, and releasing the
                    // others now frees them on every touch.
                    if (m.isPlaying()) m.setOnCompletionListener(MediaPlayer::release);
                    else m.release();
                }

                }

    // The event is not consumed here and is handed on to the default Activity handling.
    return super.onTouchEvent(event);
    }

    /**
     * The key photo_index must match the one read in onRestoreInstanceState.
     */
    @Override
    /**
     * オリエンテーション等でActivityが一旦終了された時に
     * 現在の情報（ここでは、写真のIndex）を保存するメソッド
     */
    protected void onSaveInstanceState(Bundle outState){
    	//写真の添え字を保存します。
    	outState.putInt("photo_index", mCurrentPhotoIndex);

    	super.onSaveInstanceState(outState);
    }

    /**
     * This runs after onCreate, which has already shown picture 0, so the saved picture replaces
     * it; the saved index is always in range because it came from mCurrentPhotoIndex.
     */
    @Override
    /**
     * オリエンテーション等でActivityが再生成されたときに行われるコール
     * バックメソッドの1つです。
     * 前画面での情報（主に変更されたデータ）を復帰させます。
     */
    protected void onRestoreInstanceState(Bundle savedInstanceState){
    	//保持しておいた写真の添え字を元に戻します。
    	mCurrentPhotoIndex = savedInstanceState.getInt("photo_index");

    	//写真を現在のIndexを用いて表示させます。
    	showPhoto(mCurrentPhotoIndex);

    	super.onRestoreInstanceState(savedInstanceState);
    }

    /*** countup画像表示用メソッド **/
    private void showPhoto(int photoIndex){
    	//写真の表示
    	ImageView imageView = findViewById(R.id.image_view);
    	// photoIndex must lie in 0 to 26 or this array read throws; e.g. index 0 shows z000 and
    	// sets the status text to 1/27.
    	imageView.setImageResource(mPhotoIds[photoIndex]);
        //XMLで定義されたTextViewを取得します。
        TextView statusText = findViewById(R.id.status_text);
        //文字列のテンプレート機能を使って表示文字列を設定します。
        statusText.setText(String.format("%d/%d", photoIndex + 1, mPhotoIds.length));
      		// Only the first call, the one in onCreate, builds the loader and attaches it to the
      		// six icon cells with titles hidden; later picture changes skip this block.
      		if(myIconLoader == null){
      		myIconLoader = new IconLoader<Integer>("YOUR_ICON_LOADER_ID", this);
      		//IconCellのaddToIconLoaderメソッドを使用してIconLoaderを指定下さい
      		((IconCell)findViewById(R.id.myCell1)).addToIconLoader(myIconLoader);
      	    ((IconCell)findViewById(R.id.myCell1)).setShouldDrawTitle(false);
      		((IconCell)findViewById(R.id.myCell2)).addToIconLoader(myIconLoader);
      		((IconCell)findViewById(R.id.myCell2)).setShouldDrawTitle(false);
           	((IconCell)findViewById(R.id.myCell3)).addToIconLoader(myIconLoader);
      	    ((IconCell)findViewById(R.id.myCell3)).setShouldDrawTitle(false);
      		((IconCell)findViewById(R.id.myCell4)).addToIconLoader(myIconLoader);
      		((IconCell)findViewById(R.id.myCell4)).setShouldDrawTitle(false);
      		((IconCell)findViewById(R.id.myCell5)).addToIconLoader(myIconLoader);
      		((IconCell)findViewById(R.id.myCell5)).setShouldDrawTitle(false);
      		((IconCell)findViewById(R.id.myCell6)).addToIconLoader(myIconLoader);
      		((IconCell)findViewById(R.id.myCell6)).setShouldDrawTitle(false);

      	     myIconLoader.setRefreshInterval(16);

      		}
    }

      	    /**
      	     * Relies on showPhoto in onCreate having created myIconLoader; without it this call
      	     * would fail with a null reference.
      	     */
      	    @Override
      		public void onResume() {
      		   super.onResume();
      		   //IconLoaderのロード開始
      		   myIconLoader.startLoading();
      		}
      	    /**
      	     * Loading stops before the superclass pause, mirroring onResume, which starts it after
      	     * the superclass resume.
      	     */
      	    @Override
      		public void onPause() {
      		   //IconLoaderのストップ
      		   myIconLoader.stopLoading();
      		   super.onPause();
      	    }

    @Override
    protected void onDestroy() {
        // Releases only the players created in onCreate, including sen, which may still be
        // playing.
        for (MediaPlayer player : mPlayers) {
            player.release();
        }
        super.onDestroy();
    }
}
