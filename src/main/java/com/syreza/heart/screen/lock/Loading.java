/*
 * Shows a looping loading animation while an interstitial ad loads. After five seconds it either
 * shows the ad or goes straight to ZipperActivity. Both paths end by starting ZipperActivity and
 * finishing this screen: at once when no ad is ready, or from onAdClosed after the shown ad is
 * dismissed.
 */
package com.syreza.heart.screen.lock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.syreza.heart.zipper.lockscreen.free.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Loading extends Activity{
	 ImageView  loadingImage;
	 InterstitialAd mInterstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.loading_activity);
		 loadingImage = findViewById(R.id.load_anim); 
		 loadingImage.setBackgroundResource(R.drawable.loading_animation);
		 
		  // getBackground returns the drawable set on the line above, so that call must come
		  // first; start then runs its frames.
		  AnimationDrawable loadingAnimation = (AnimationDrawable)loadingImage.getBackground();
		    	loadingAnimation.start();
		    	
		    	
		    	
		    	
		    	 // Create the interstitial.
		        mInterstitialAd = new InterstitialAd(this);
		        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		        // Create ad request.
		        requestNewInterstitial();

		        // The listener is attached after the first load request. Closing the ad requests a
		        // fresh one before leaving this screen.
		        mInterstitialAd.setAdListener(new AdListener() {
		            @Override
		            public void onAdClosed() {
		            	
		                requestNewInterstitial();
		                startActivity(new Intent(Loading.this,ZipperActivity.class));
		            	finish();
		            }
		        });
		       
		        final Handler handler = new Handler();
			 	 // The 5000 ms delay is the only wait for the ad: if it has not loaded by then,
			 	 // the user goes on without it.
			 	 handler.postDelayed(new Runnable() {
			 		      public void run()
			 		      {
			 				  
			 				 if (mInterstitialAd.isLoaded()) {
			 			            mInterstitialAd.show();
			 			        } else {
			 			        	startActivity(new Intent(Loading.this,ZipperActivity.class));
					            	finish();
			 			        }
			 		      }
			 	     } , 5000);
		    	
	}
	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder()
	            .build();

	    mInterstitialAd.loadAd(adRequest);
	}
}
