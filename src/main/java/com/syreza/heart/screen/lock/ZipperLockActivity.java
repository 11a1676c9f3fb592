/*
 * Full-screen zipper lock. The user unlocks by touching down in a small zone at the top centre and
 * dragging down; each tenth of the view's height shows the next frame of the zip. Releasing at
 * nine tenths or more finishes the activity, and releasing earlier resets the first frame. The
 * background follows the "selecttheme" number saved by WalpaerActivity unless "checkbox1" is set.
 * Back does nothing, and the listed hardware keys are consumed.
 */
package com.syreza.heart.screen.lock;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.syreza.heart.zipper.lockscreen.free.R;

import java.util.List;

public class ZipperLockActivity extends Activity {
	private ImageView zipImageView,backGround;
	SharedPreferences prefs;
	/**
	 * Horizontal band, the middle fifth of the view width, where a drag must start and stay; it is
	 * recomputed on every touch.
	 */
	private int mStartWidthRange;
	private int mEndWidthRange;

	/**
	 * setImage sets this to one more than the frame it shows; on release, a value of 10 or more
	 * means the zip is open.
	 */
	private int frameNumber = 0;
	private int mScreenWidth;
	private int mScreenHeight;
	private boolean isDownFromStart;
	// Released in onDestroy, so a closed lock is not kept alive.
	private StateListener phoneStateListener = new StateListener();

	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_screenlock);
	
		initializeComponents();
		// An answered call closes the lock; see StateListener.
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	
	}

	/**
	 * Initializes the components of the lock screen
	 */
	public void initializeComponents() {

		 backGround = findViewById(R.id.backimages);
		prefs = getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
		// The chosen background is applied only while "checkbox1" is false; when it is set, the
		// layout's own image stays. The theme defaults to 1, so bg1 shows until a choice is saved,
		// and any value outside 1 to 9 changes nothing.
		if (!prefs.getBoolean("checkbox1", false)) {
			if(prefs.getInt("selecttheme", 1)==1){
				backGround.setImageResource(R.drawable.bg1);
			}else if(prefs.getInt("selecttheme", 1)==2){
				backGround.setImageResource(R.drawable.bg2);
			}else if(prefs.getInt("selecttheme", 1)==3){
				backGround.setImageResource(R.drawable.bg3);
			}else if(prefs.getInt("selecttheme", 1)==4){
				backGround.setImageResource(R.drawable.bg4);
			}else if(prefs.getInt("selecttheme", 1)==5){
				backGround.setImageResource(R.drawable.bg5);
			}else if(prefs.getInt("selecttheme", 1)==6){
				backGround.setImageResource(R.drawable.bg6);
			}else if(prefs.getInt("selecttheme", 1)==7){
				backGround.setImageResource(R.drawable.bg7);
			}else if(prefs.getInt("selecttheme", 1)==8){
				backGround.setImageResource(R.drawable.bg8);
			}else if(prefs.getInt("selecttheme", 1)==9){
				backGround.setImageResource(R.drawable.bg9);
			}
		
		}
		
		/*
		 * the image which is over lay on the screen when device get locked
		 */
		zipImageView = findViewById(R.id.zipImageView);
		
		
		// theme is a private field that is never assigned, so it stays 0 and selects the single
		// row of IMAGE_UNZIP.
		zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][0]);
		// Shows the frame numbered by a message's arg1 and stores that number in frameNumber.
		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				zipImageView
						.setBackgroundResource(IMAGE_UNZIP[theme][msg.arg1]);
				frameNumber = msg.arg1;
				return false;
			}
		});

		/* Touch event for image to open the screen */

		zipImageView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				mScreenHeight = zipImageView.getHeight();
				mScreenWidth = zipImageView.getWidth();

				// Division happens before multiplication: for a 1080 px wide view the band is 432
				// to 648, with both edges excluded.
				mStartWidthRange = (mScreenWidth / 5) * 2;
				mEndWidthRange = (mScreenWidth / 5) * 3;

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:

					Log.e("event.getX()", event.getX() + "mStartWidthRange"
							+ mStartWidthRange + "mEndWidthRange"
							+ mEndWidthRange);

					// The start zone is the top sixth of the height; for a 1920 px view that means
					// y below 320.
					if (event.getY() < mScreenHeight / 6) {
						if (event.getX() > mStartWidthRange
								&& event.getX() < mEndWidthRange) {
							isDownFromStart = true;

						} else {
							isDownFromStart = false;
						}

					} else {

						isDownFromStart = false;
					}

					break;
				case MotionEvent.ACTION_MOVE:

					if (isDownFromStart) {

						if (event.getX() > mStartWidthRange
								&& event.getX() < mEndWidthRange) {

							if (isDownFromStart) {

								// The frame index is the drag depth in tenths of the height. With
								// a 1920 px view each step is 192, so y = 1000 gives index 5 and
								// shows frame 5; setImage ignores indexes above 10.
								int value = (int) (event.getY() / (mScreenHeight / 10));
								setImage(value);
							}

						}

					}
					break;
				case MotionEvent.ACTION_UP:

					// frameNumber reaches 10 or more only after setImage(9) or setImage(10), which
					// means the drag reached nine tenths of the height.
					if (frameNumber >= 10) {
						frameNumber = 0;
						isDownFromStart = true;
						setLockScreenHidden();
					} else {
						frameNumber = 0;
						// An early release goes back to frame 0; setImage(0) leaves frameNumber at
						// 1.
						setImage(0);
					}
					break;
				}
				return true;
			}

		});

	}

	public void closeLockScreen() {

		setLockScreenHidden();
		finish();
	}

	/**
	 * For i from 0 to 10, shows frame i of the current theme row and sets frameNumber to i + 1;
	 * any other value changes nothing.
	 */
	private void setImage(int i) {

		switch (i) {
		case 0:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][0]);

			frameNumber = 1;
			break;

		case 1:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][1]);

			frameNumber = 2;
			break;

		case 2:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][2]);

			frameNumber = 3;
			break;
		case 3:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][3]);

			frameNumber = 4;
			break;
		case 4:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][4]);

			frameNumber = 5;
			break;
		case 5:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][5]);

			frameNumber = 6;
			break;
		case 6:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][6]);

			frameNumber = 7;
			break;
		case 7:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][7]);

			frameNumber = 8;
			break;
		case 8:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][8]);

			frameNumber = 9;
			break;
		case 9:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][9]);

			frameNumber = 10;
			break;

		case 10:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][10]);

			frameNumber = 11;
			break;

		default:
			break;
		}
	}

	/**
	 * Returns true when the base activity of the most recent task belongs to another package; an
	 * empty list or any exception gives false.
	 */
	public boolean isApplicationSentToBackground(final Context context) {
		try {
			final ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> tasks = am
					.getRunningTasks(1);
			if (!tasks.isEmpty()) {
				ComponentName topActivity = tasks.get(0).baseActivity;
				if (!topActivity.getPackageName().equals(
						context.getPackageName())) {

					return true;
				}
			}

		} catch (Exception ex) {
			ex.toString();
		}

		return false;
	}

	
	
	@Override
	protected void onResume() {
		// Rebuilds the background, handler and touch listener each time the lock comes back, so a
		// newly saved background choice is picked up.
		initializeComponents();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener,
				PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	public void setLockScreenHidden() {

		finish();

	}

	class StateListener extends PhoneStateListener {

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			switch (state) {
			case TelephonyManager.CALL_STATE_OFFHOOK:

				System.out.println("call Activity off hook");
				// Any off-hook state, including an outgoing call being dialed, finishes the lock;
				// ringing alone does not.
				finish();

				break;
			default:
				break;
			}
		}
	}

	/**
	 * Left empty so Back cannot close the lock.
	 */
	@Override
	public void onBackPressed() {

	}

	/**
	 * One row of eleven frames, indexed 0 to 10. h4 appears twice, so indexes 3 and 4 show the
	 * same image.
	 */
	public static final int[][] IMAGE_UNZIP = { 
	
		{ R.drawable.h1, R.drawable.h2, R.drawable.h3, R.drawable.h4,R.drawable.h4,
		R.drawable.h5, R.drawable.h6, R.drawable.h7, R.drawable.h8, R.drawable.h9,
		R.drawable.h10} 
	};
	Handler handler;
	private int theme;
	@Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returns true for the listed keys so they are consumed. Every other key returns false
        // without calling super, so the activity's default key handling, Back included, never
        // runs.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)
                || (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)
                || (event.getKeyCode() == KeyEvent.KEYCODE_POWER)
                || (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)
                || (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_MUTE)
                || (event.getKeyCode() == KeyEvent.KEYCODE_HOME)) {
          
            return true;
        }
        return false;  
    }

}
