/*
 * Shows a screen of 60 image views; tapping one downloads one numbered MP3 clip into a tilawat
 * folder on external storage. The same screen also loads a banner, an interstitial and a StartApp
 * ad. onCreate gives every view a listener that starts a new DownloadFileFromURL task. Each task
 * copies the file on a background thread and reports a percentage to the one progress dialog the
 * activity owns. The tasks share the downloads counter and pDialog with the activity: onPreExecute
 * increments the counter and shows the dialog, and onPostExecute decrements it and dismisses the
 * dialog only when the counter reaches zero. Both callbacks run on the main thread, so the counter
 * needs no locking.
 */
package com.gmail.abdalahi1202.tilawat_rim;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class hizb_hassa extends AppCompatActivity {

	/**
	 * Assigned twice in onCreate, each time just before requestNewInterstitial. The listener set
	 * there reads this field when an ad loads, so it calls show on whichever instance the field
	 * holds at that moment.
	 */
	InterstitialAd mInterstitialAd;
	 /**
	  * Built during field initialisation with the activity as its context. onCreate initialises
	  * the StartApp SDK, starts loading this ad and schedules its show through handler.
	  */
	 private StartAppAd startAppAd = new StartAppAd(this);
	// Posts the delayed StartApp ad; onDestroy removes it if the screen closes first.
	private final Handler handler = new Handler();
	// Progress Dialog
	private ProgressDialog pDialog;
	// Downloads queued or running. The dialog is dismissed when the last one ends.
	private int downloads;

	// Progress dialog type (0 - for Horizontal progress bar)
	public static final int progress_bar_type = 0; 

	public static final String txt = "txt_url";
	public static final String IMG_URL = "image_url";
	public static final String AUDIO_URL = "audio_url";
	/**
	 * Goes between the millisecond timestamp and the .mp3 extension of every saved file.
	 * doInBackground reads it when it runs, so changing it affects every download that has not yet
	 * reached that point, including queued ones.
	 */
	public  String fileSuffix = "الحسن حبيب الله -";
	/**
	 * Precondition: mInterstitialAd must already be created and have its ad unit id set. The
	 * request is built, and show is called once the ad has loaded.
	 */
	private void requestNewInterstitial() {
		// A plain request with no extras; the banner in onCreate is requested the same way.
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		// Shown once the ad has loaded, not straight after the request.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mInterstitialAd.show();
			}
		});
		// The listener is attached before loadAd so that an ad which loads quickly still reaches
		// onAdLoaded. Loading is asynchronous, so this method returns before any ad is shown.
		mInterstitialAd.loadAd(adRequest);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialised before disableSplash, loadAd and the delayed showAd, which all
        // need an initialised SDK.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();
		// The layout must be set before the findViewById calls below, or each of them returns
		// null.
		setContentView(R.layout.activity_hizb_hassa);
        // handler was created on the main thread, so the Runnable runs on the UI thread 30000 ms,
        // that is 30 seconds, after this call.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startAppAd.showAd();
            }
        }, 30000);
        // loadAd starts right after the show is scheduled, so the load has the 30-second delay to
        // finish before showAd is called.
        startAppAd.loadAd();

		// The Mobile Ads SDK is initialised before the interstitial and the banner below are
		// created and requested.
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
		// The instance is created and given its ad unit id here; requestNewInterstitial only
		// builds the request, attaches the listener and loads.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); 
		// Loads the first interstitial, which appears as soon as it arrives because the listener
		// shows it from onAdLoaded.
		requestNewInterstitial();
	
		/**********************************************************مقترح مقاطع********************************/
		final ImageView image1 = (ImageView)findViewById(R.id.imageView1); 
		final ImageView image2 = (ImageView)findViewById(R.id.imageView2); 
		final ImageView image3 = (ImageView)findViewById(R.id.imageView3); 
		final ImageView image4 = (ImageView)findViewById(R.id.imageView4); 
		final ImageView image5 = (ImageView)findViewById(R.id.imageView5); 
		final ImageView image6 = (ImageView)findViewById(R.id.imageView6); 
		final ImageView image7 = (ImageView)findViewById(R.id.imageView7); 
		final ImageView image8 = (ImageView)findViewById(R.id.imageView8); 
		final ImageView image9 = (ImageView)findViewById(R.id.imageView9); 
		final ImageView image10 = (ImageView)findViewById(R.id.imageView10);
		final ImageView image11 = (ImageView)findViewById(R.id.imageView11); 
		final ImageView image12 = (ImageView)findViewById(R.id.imageView12); 
		final ImageView image13 = (ImageView)findViewById(R.id.imageView13); 
		final ImageView image14 = (ImageView)findViewById(R.id.imageView14); 
		final ImageView image15 = (ImageView)findViewById(R.id.imageView15); 
		final ImageView image16 = (ImageView)findViewById(R.id.imageView16);
		final ImageView image17 = (ImageView)findViewById(R.id.imageView17); 
		final ImageView image18 = (ImageView)findViewById(R.id.imageView18); 
		final ImageView image19 = (ImageView)findViewById(R.id.imageView19); 
		final ImageView image20 = (ImageView)findViewById(R.id.imageView20); 
		final ImageView image21 = (ImageView)findViewById(R.id.imageView21); 
		final ImageView image22 = (ImageView)findViewById(R.id.imageView22); 
		final ImageView image23 = (ImageView)findViewById(R.id.imageView23); 
		final ImageView image24 = (ImageView)findViewById(R.id.imageView24); 
		final ImageView image25 = (ImageView)findViewById(R.id.imageView25); 
		final ImageView image26 = (ImageView)findViewById(R.id.imageView26);
		final ImageView image27 = (ImageView)findViewById(R.id.imageView27); 
		final ImageView image28 = (ImageView)findViewById(R.id.imageView28); 
		final ImageView image29 = (ImageView)findViewById(R.id.imageView29); 
		final ImageView image30 = (ImageView)findViewById(R.id.imageView30); 
		final ImageView image31 = (ImageView)findViewById(R.id.imageView31); 
		final ImageView image32 = (ImageView)findViewById(R.id.imageView32);
		final ImageView image33 = (ImageView)findViewById(R.id.imageView33); 
		final ImageView image34 = (ImageView)findViewById(R.id.imageView34); 
		final ImageView image35 = (ImageView)findViewById(R.id.imageView35); 
		final ImageView image36 = (ImageView)findViewById(R.id.imageView36); 
		final ImageView image37 = (ImageView)findViewById(R.id.imageView37); 
		final ImageView image38 = (ImageView)findViewById(R.id.imageView38);
		final ImageView image39 = (ImageView)findViewById(R.id.imageView39); 
		final ImageView image40 = (ImageView)findViewById(R.id.imageView40); 
		final ImageView image41 = (ImageView)findViewById(R.id.imageView41); 
		final ImageView image42 = (ImageView)findViewById(R.id.imageView42); 
		final ImageView image43 = (ImageView)findViewById(R.id.imageView43); 
		final ImageView image44 = (ImageView)findViewById(R.id.imageView44);
		final ImageView image45 = (ImageView)findViewById(R.id.imageView45); 
		final ImageView image46 = (ImageView)findViewById(R.id.imageView46); 
		final ImageView image47 = (ImageView)findViewById(R.id.imageView47); 
		final ImageView image48 = (ImageView)findViewById(R.id.imageView48); 
		final ImageView image49 = (ImageView)findViewById(R.id.imageView49); 
		final ImageView image50 = (ImageView)findViewById(R.id.imageView50);
		final ImageView image51 = (ImageView)findViewById(R.id.imageView51); 
		final ImageView image52 = (ImageView)findViewById(R.id.imageView52); 
		final ImageView image53 = (ImageView)findViewById(R.id.imageView53); 
		final ImageView image54 = (ImageView)findViewById(R.id.imageView54); 
		final ImageView image55 = (ImageView)findViewById(R.id.imageView55); 
		final ImageView image56 = (ImageView)findViewById(R.id.imageView56);
		final ImageView image57 = (ImageView)findViewById(R.id.imageView57); 
		final ImageView image58 = (ImageView)findViewById(R.id.imageView58); 
		final ImageView image59 = (ImageView)findViewById(R.id.imageView59); 
		final ImageView image60 = (ImageView)findViewById(R.id.imageView60); 

		// Every listener creates a new DownloadFileFromURL because an AsyncTask instance can be
		// executed only once; executing the same one again throws IllegalStateException. With
		// execute, the tasks run one after another on the default serial executor. Several taps
		// therefore queue downloads, while each task's onPreExecute runs at once and counts it.
		image1.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	// The number in the requested file name matches the view, here 1, and the later
		    	// listeners follow the same pattern up to view 60.
		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%281%29.mp3");
		    	
		    }
		});
		image2.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%282%29.mp3");

		    }
		});
		image3.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%283%29.mp3");

		    }
		});

		image4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%284%29.mp3");

			}
		});

		image5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%285%29.mp3");

			}
		});
		image6.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%286%29.mp3");

		    }
		});
		image7.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%287%29.mp3");

		    }
		});
		image8.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%288%29.mp3");

		    }
		});
		image9.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%289%29.mp3");

		    }
		});
		image10.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2810%29.mp3");

		    }
		});
		image11.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2811%29.mp3");

		    }
		});
		image12.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2812%29.mp3");

		    }
		});
		image13.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2813%29.mp3");

		    }
		});
		image14.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2814%29.mp3");

		    }
		});
		image15.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2815%29.mp3");

		    }
		});
		image16.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2816%29.mp3");

		    }
		});
		image17.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2817%29.mp3");

		    }
		});
		image18.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2818%29.mp3");

		    }
		});
		image19.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2819%29.mp3");

		    }
		});
		image20.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2820%29.mp3");

		    }
		});
		image21.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2821%29.mp3");

		    }
		});
		image22.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2822%29.mp3");

		    }
		});
		image23.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2823%29.mp3");

		    }
		});
		image24.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2824%29.mp3");

		    }
		});
		image25.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2825%29.mp3");

		    }
		});
		image26.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2826%29.mp3");

		    }
		});
		image27.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2827%29.mp3");

		    }
		});
		image28.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2828%29.mp3");

		    }
		});
		image29.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2829%29.mp3");

		    }
		});
		image30.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2830%29.mp3");

		    }
		});
		image31.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2831%29.mp3");

		    }
		});
		image32.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2832%29.mp3");

		    }
		});
		image33.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2833%29.mp3");

		    }
		});
		image34.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2834%29.mp3");

		    }
		});
		image35.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2835%29.mp3");

		    }
		});
		image36.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2836%29.mp3");

		    }
		});
		image37.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2837%29.mp3");

		    }
		});
		image38.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2838%29.mp3");

		    }
		});
		image39.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2839%29.mp3");

		    }
		});
		image40.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2840%29.mp3");

		    }
		});
		image41.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2841%29.mp3");

		    }
		});
		image42.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2842%29.mp3");

		    }
		});
		image43.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2843%29.mp3");

		    }
		});
		image44.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2844%29.mp3");

		    }
		});
		image45.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2845%29.mp3");

		    }
		});
		image46.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2846%29.mp3");

		    }
		});
		image47.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2847%29.mp3");

		    }
		});
		image48.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {
		    		
		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2848%29.mp3");

		    }
		});
		image49.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2849%29.mp3");

		    }
		});
		image50.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2850%29.mp3");

		    }
		});
		image51.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2851%29.mp3");

		    }
		});
		image52.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2852%29.mp3");

		    }
		});
		image53.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2853%29.mp3");

		    }
		});
		image54.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2854%29.mp3");

		    }
		});
		image55.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {
		    		
		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2855%29.mp3");

		    }
		});
		image56.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2856%29.mp3");

		    }
		});
		image57.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2857%29.mp3");

		    }
		});
		image58.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2858%29.mp3");

		    }
		});
		image59.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2859%29.mp3");

		    }
		});
		image60.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {

		    	// The last clip. Views and clips pair one to one, so a new clip needs a view in
		    	// the layout, a lookup above and a listener here.
		    	new DownloadFileFromURL().execute("https://archive.org/download/Hassan46/hassan%20%2860%29.mp3");

		    }
		});
		
		AdView mAdView;
		// The banner must exist in the layout under the id adView. loadAd starts the fetch, and
		// the view shows the ad when it arrives.
		mAdView = (AdView)findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		mAdView.loadAd(request);
		
		// A second InterstitialAd replaces the one created earlier in onCreate. It gets the same
		// ad unit id and is requested the same way.
		mInterstitialAd = new InterstitialAd(this); 
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		requestNewInterstitial();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes all callbacks and messages posted to handler. Here that is only the
        // delayed showAd Runnable, so it cannot fire after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Showing Dialog
     * */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Reached through showDialog. The activity calls onCreateDialog only the first time an id
        // is shown and then reuses the Dialog it returned. pDialog is therefore built once and
        // shown again for later downloads, which is why onPreExecute resets the bar itself.
        switch (id) {
        case progress_bar_type: // we set this to 0
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("جاري تحميل الملف... ");
            pDialog.setIndeterminate(false);
            // A maximum of 100 matches the whole-number percentage that doInBackground publishes,
            // so a value of 50 fills half the bar.
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The dialog can be cancelled only until the first progress value arrives, when
            // onProgressUpdate turns this off. Cancelling closes the dialog, but nothing here
            // cancels the task, so the file is still written.
            pDialog.setCancelable(true);
            pDialog.show();
            return pDialog;
        default:
            // Any other id gets no dialog; this activity only ever asks for progress_bar_type.
            return null;
        }
    }

    
    /**
     * Downloads one URL into the tilawat folder on external storage and reports a 0-100 percentage
     * to the progress dialog. It is an inner class so it can reach fileSuffix, pDialog and the
     * managed-dialog calls of the activity.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
    	/**
    	 * Starts true and is set to false only in the catch block of doInBackground, and
    	 * onPostExecute reads it to decide on the failure toast. Each task has its own flag, so
    	 * one failed download does not mark another as failed.
    	 */
    	boolean download=true;
        /**
         * Before starting background thread Show Progress Bar Dialog
         * */
        @Override
        protected void onPreExecute() {
          super.onPreExecute();
          // onPreExecute runs on the main thread inside execute, before the task is queued for its
          // background work. downloads therefore counts a task from the tap onward, even while it
          // waits behind another.
          showDialog(progress_bar_type);
          // A new round of downloads starts its bar at 0, not at the last one's percentage.
          if (downloads++ == 0) pDialog.setProgress(0);
        }

        /**
         * Downloading file in background thread
         * */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            // Declared here so that a failed download can close them and delete its partial file.
            InputStream input = null;
            OutputStream output = null;
            File file = null;
            try {
                // Only the first argument is used, and every listener passes exactly one URL. A
                // malformed URL throws here and ends up in the catch below with file still null.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                // This connection is used only for the length header. The data itself comes
                // through url.openStream below, which opens a connection of its own.
                connection.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(),8192);

                // If the app cannot write under this directory, the FileOutputStream below throws
                // and the catch handles it.
                File sdCardDirectory = Environment.getExternalStorageDirectory();
                // Combining the parent with "/tilawat/" resolves to a folder named tilawat
                // directly under the storage root; the leading and trailing slashes do not change
                // the path.
                File dir = new File(sdCardDirectory, "/tilawat/");
              if (!dir.exists()) {
                // mkdir creates only this one folder, which is enough because its parent is the
                // storage root. Its result is not checked, so a failure shows up when the file is
                // opened.
                dir.mkdir();
                }
              
              // The name starts with the current time in milliseconds, so repeated downloads of the
              // same clip get separate files rather than overwriting one another (e.g. "12345" +
              // fileSuffix + ".mp3"). Two downloads started in the same millisecond would get the
              // same name.
              String nameFile =  System.currentTimeMillis()+fileSuffix+".mp3";
              file = new File(dir,nameFile);
              // From here on a file exists on disk, which is why file is kept for the catch block
              // to delete if anything later fails.
              output = new FileOutputStream(file);

                // Each read fills at most 1024 bytes of this buffer, while the BufferedInputStream
                // above pulls from the network in blocks of up to 8192.
                byte data[] = new byte[1024];

                // Bytes received so far. As an int, total*100 would pass Integer.MAX_VALUE once
                // total exceeded 21474836 bytes, about 21 MB.
                long total = 0;

                // Each read returns up to 1024 bytes and publishes one progress value. total is a
                // long, so total*100 stays exact for large files. For example, 512000 of 1024000
                // bytes gives 50. The percentage travels as a String and is parsed back to an int
                // in onProgressUpdate. Without a length there is no percentage to publish.
                while ((count = input.read(data)) != -1) {
                    // count is the number of bytes this read returned, from 1 to 1024. Only that
                    // part of data is new, which is why the write below passes count rather than
                    // the buffer length.
                    total += count;
                    // publishing the progress....
                    if (lenghtOfFile > 0)
                        publishProgress(""+(int)((total*100)/lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                // The streams are closed here only after a full copy; on this path the catch
                // block's cleanup does not run.
                input.close();

            } catch (Exception e) {
                // Every failure ends here: a bad URL, no network, a missing folder or a refused
                // write. It is logged, the streams are closed and the partial file is deleted, and
                // onPostExecute tells the user.
                Log.e("Error: ", e.getMessage(), e);
                // Set before the cleanup, so the failure is reported whatever the closing and
                // deleting below do.
                download = false;
                try {
                    // Each stream is closed only if it was opened. An IOException from closing is
                    // ignored because the download has already failed.
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                // file is still null when the failure came before the name was built, as with a
                // bad URL or no network, and then there is nothing to delete. Otherwise the
                // partial file is removed, even if no bytes were written.
                if (file != null) file.delete();
            }

            // The result is always null; onPostExecute tells success from failure by download.
            return null;
        }

        /**
         * Updating progress bar
         * */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
            // After the first progress value the dialog can no longer be closed with back, so the
            // user waits until onPostExecute dismisses it. Like the other dialog calls, this runs
            // on the main thread.
            pDialog.setCancelable(false);
        }
        
        
        /**
         * After completing background task Dismiss the progress dialog
         * **/
        @Override
        protected void onPostExecute(String file_url) {
            // dismiss the dialog after the last file was downloaded, unless the activity was
            // destroyed (on rotation, say) and no longer manages it
            if (--downloads == 0 && !isDestroyed())
                dismissDialog(progress_bar_type);
            // download is false only when doInBackground reached its catch, so a completed copy
            // shows no message. The toast uses the activity as context and the download_failed
            // string resource.
            if (!download)
                Toast.makeText(hizb_hassa.this, getString(R.string.download_failed),
                        Toast.LENGTH_SHORT).show();
       }
     }




}
