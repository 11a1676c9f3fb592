/*
 * Settings screen for the lock. One check box turns the zipper lock on or off. A second box stores
 * "checkbox1", which stops ZipperLockActivity from applying the chosen background. Two rows open
 * the background picker and this app's store page. Turning the lock on or off writes "checkbox" to
 * both preference files, then starts or stops ZipperService to match; turning it on also registers
 * a call listener, so an answered call closes this screen.
 */
package com.syreza.heart.screen.lock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.syreza.heart.zipper.lockscreen.free.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ZipperActivity extends Activity implements CompoundButton.OnCheckedChangeListener {
	/**
	 * prefs holds the SettingPreference file that WalpaerActivity and ZipperLockActivity also use.
	 */
	SharedPreferences prefs;
	SharedPreferences preferences;
	CheckBox openscreenlock, transp;
	RelativeLayout selectbackground;
	RelativeLayout rate;
	Boolean mSavedChecked;
	Uri screenshotUri;

	int againCheck = 0;
	// One listener, so checking the box again does not add another; released in onDestroy.
	StateListener phoneStateListener = new StateListener();

	@SuppressLint("WorldWriteableFiles")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		InitAdmobBanner();

		preferences = getSharedPreferences("AUTHENTICATION_FILE_NAME",
				Context.MODE_WORLD_WRITEABLE);
		prefs = getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);

		selectbackground = findViewById(R.id.selectbackground);
		selectbackground.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(ZipperActivity.this,
						WalpaerActivity.class));

			}
		});
		rate = findViewById(R.id.rate);
		rate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final String appPackageName = getPackageName();
				// The market: scheme opens a store app; if none can handle it,
				// ActivityNotFoundException falls back to the web page for the same package id.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + appPackageName)));
				} catch (android.content.ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ appPackageName)));
				}
			}
		});

		// Listeners are attached before the saved states are restored, so any setChecked that
		// changes a box runs onCheckedChanged and rewrites the same value. If checkBox1 is
		// restored as checked from an unchecked state, this also starts ZipperService.
		transp = findViewById(R.id.checkBox2);
		transp.setOnCheckedChangeListener(this);
		openscreenlock = findViewById(R.id.checkBox1);
		openscreenlock.setOnCheckedChangeListener(this);

		mSavedChecked = prefs.getBoolean("checkbox1", false);
		transp.setChecked(mSavedChecked);

		if (!prefs.getBoolean("checkbox1", false)) {
			transp.setChecked(false);
		} else {
			transp.setChecked(true);
		}
		mSavedChecked = prefs.getBoolean("checkbox", false);
		openscreenlock.setChecked(mSavedChecked);

		if (!prefs.getBoolean("checkbox", false)) {
			openscreenlock.setChecked(false);

		} else {
			openscreenlock.setChecked(true);
		}
	}

	/**
	 * Each change is committed before anything acts on it, because turnOnOffLockScreen reads the
	 * new "checkbox" value back from prefs rather than from the box.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.checkBox1: {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("checkbox", isChecked);
			editor.commit();
			// BootComReceiver reads the same choice from AUTHENTICATION_FILE_NAME.
			preferences.edit().putBoolean("checkbox", isChecked).commit();
			if (isChecked) {
				try {
					Intent in = new Intent(this, ZipperService.class);
					startService(in);

					TelephonyManager telephonyManager = (TelephonyManager) this
							.getSystemService(TELEPHONY_SERVICE);
					telephonyManager.listen(phoneStateListener,
							PhoneStateListener.LISTEN_CALL_STATE);
					turnOnOffLockScreen();
				} catch (Exception e) {
				}
			}

			else {
				// With the box cleared, turnOnOffLockScreen reads false and stops ZipperService;
				// the call listener stays registered until onDestroy.
				turnOnOffLockScreen();
			}

		}
			break;
		// This case has no break, so it falls into default, which only breaks.
		case R.id.checkBox2: {

			SharedPreferences.Editor editor1 = prefs.edit();
			editor1.putBoolean("checkbox1", isChecked);
			editor1.commit();

		}

		default:

			break;
		}

	}

	/**
	 * Finishes this settings screen once a call goes off hook, that is dialing, active or on hold;
	 * other states are ignored.
	 */
	class StateListener extends PhoneStateListener {

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			switch (state) {
			case TelephonyManager.CALL_STATE_OFFHOOK:

				System.out.println("call Activity off hook");
				finish();

				break;
			default:
				break;
			}
		}
	}

	/**
	 * Starts or stops ZipperService according to the stored "checkbox" flag, so callers must
	 * commit that flag first; a missing flag counts as off.
	 */
	public void turnOnOffLockScreen() {
		if (prefs.getBoolean("checkbox", false)) {
			Intent in = new Intent(this, ZipperService.class);
			startService(in);
		} else {
			stopService(new Intent(this, ZipperService.class));
		}
	}

	@Override
	protected void onDestroy() {
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener,
				PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		backpressFunction();
	}

	/**
	 * Builds a three-button exit dialog. Yes finishes, No only dismisses, and More Apps opens the
	 * developer's store listing with the same market-then-web fallback as the rate row. An
	 * exception while building or showing the dialog is caught and ignored, and Back then does
	 * nothing.
	 */
	void backpressFunction() {
		try {
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("Do you want to exit!");
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int id) {
							finish();
						}
					});

			alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

						}
					});

			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "More Apps",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							try {
								startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("market://developer?id=example-developer")));
							} catch (android.content.ActivityNotFoundException anfe) {
								startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("https://play.google.com/store/apps/developer?id=example-developer")));
							}
						}
					});

			alertDialog.show();

		} catch (Exception e) {
		}

	}

	public void InitAdmobBanner() {
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
}
