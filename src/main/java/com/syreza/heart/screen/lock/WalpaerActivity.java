/*
 * Lets the user pick one of nine lock-screen backgrounds. Each button stores its number, 1 to 9,
 * as "selecttheme" in the SettingPreference file and then closes the screen. ZipperLockActivity
 * reads that number to choose bg1 to bg9, and a banner ad is loaded when the screen is created.
 */
package com.syreza.heart.screen.lock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.syreza.heart.zipper.lockscreen.free.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class WalpaerActivity extends Activity implements View.OnClickListener{
	SharedPreferences prefs;
	/**
	 * One editor is kept for the activity's life and reused by every click; it exists only after
	 * onCreate has opened prefs.
	 */
	SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_walpaer);
		// Needs only the layout set on the line above, because it looks up adView in that layout.
		InitAdmobBanner();
		// ZipperActivity and ZipperLockActivity read this same file.
		prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
		editor = prefs.edit();
		Button cat1 = findViewById(R.id.cat1);
		 Button  cat2 = findViewById(R.id.cat2);
		 Button cat3 = findViewById(R.id.cat3);
		 Button  cat4 = findViewById(R.id.cat4);
		 Button cat5 = findViewById(R.id.cat5);
		 Button  cat6 = findViewById(R.id.cat6);
		 Button cat7 = findViewById(R.id.cat7);
		 Button  cat8 = findViewById(R.id.cat8);
		 Button cat9 = findViewById(R.id.cat9);
		 Toast.makeText(this,"Tap to select Background", Toast.LENGTH_SHORT).show();
		 // All nine buttons share the activity as their listener, so onClick tells them apart by
		 // view id.
		 cat1.setOnClickListener(this);
		 cat2.setOnClickListener(this);
		 cat3.setOnClickListener(this);
		 cat4.setOnClickListener(this);
		 cat5.setOnClickListener(this);
		 cat6.setOnClickListener(this);
		 cat7.setOnClickListener(this);
		 cat8.setOnClickListener(this);
		 cat9.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Each case differs only in the number it writes. For example, tapping cat4 stores 4, and
		// the lock screen later shows bg4 unless "checkbox1" is set.
		switch (v.getId()) {
		case R.id.cat1:
		{
			editor.putInt("selecttheme", 1);
			// commit writes synchronously, so the value is stored before finish closes the screen
			// and the lock screen next reads it.
			editor.commit();
			Toast.makeText(getApplicationContext(), "Background Selected",
            		Toast.LENGTH_LONG).show();
			finish();
		}
			break;
		case R.id.cat2:
		{
			editor.putInt("selecttheme", 2);
			editor.commit();
			Toast.makeText(getApplicationContext(), "Background Selected",
            		Toast.LENGTH_LONG).show();
			finish();
		}
			break;
		case R.id.cat3:
		{
			editor.putInt("selecttheme", 3);
			editor.commit();
			Toast.makeText(getApplicationContext(), "Background Selected",
            		Toast.LENGTH_LONG).show();
			finish();
		}
			break;
		case R.id.cat4:
		{
			editor.putInt("selecttheme", 4);
			editor.commit();
			Toast.makeText(getApplicationContext(), "Background Selected",
            		Toast.LENGTH_LONG).show();
			finish();
		}
			break;
		case R.id.cat5:
		{
			editor.putInt("selecttheme", 5);
			editor.commit();
			Toast.makeText(getApplicationContext(), "Background Selected",
            		Toast.LENGTH_LONG).show();
			finish();
		}
			break;
		case R.id.cat6:
		{
			editor.putInt("selecttheme", 6);
			editor.commit();
			Toast.makeText(getApplicationContext(), "Background Selected",
            		Toast.LENGTH_LONG).show();
			finish();
		}
			break;
		case R.id.cat7:
		{
			editor.putInt("selecttheme", 7);
			editor.commit();
			Toast.makeText(getApplicationContext(), "Background Selected",
            		Toast.LENGTH_LONG).show();
			finish();
		}
			break;
		case R.id.cat8:
		{
			editor.putInt("selecttheme", 8);
			editor.commit();
			Toast.makeText(getApplicationContext(), "Background Selected",
            		Toast.LENGTH_LONG).show();
			finish();
		}
			break;
		case R.id.cat9:
		{
			editor.putInt("selecttheme", 9);
			editor.commit();
			Toast.makeText(getApplicationContext(), "Background Selected",
            		Toast.LENGTH_LONG).show();
			finish();
		}
			break;

		// Clicks from any other view change nothing.
		default:
			break;
		}
	}
	/**
	 * Requests a default ad for the adView in the current layout; it must run after
	 * setContentView, or findViewById returns null.
	 */
	public void InitAdmobBanner() {
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	public void onBackPressed()
	{
		super.onBackPressed();
	}

}
