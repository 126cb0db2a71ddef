/*
 * Shows a screen of sixty images, each of which downloads one numbered recording as an MP3 into a
 * tilawat folder on external storage, and also runs a banner ad, an interstitial and a StartApp ad
 * shown after a delay. A tap creates a DownloadFileFromURL task. Its onPreExecute opens the shared
 * progress dialog through showDialog, which calls onCreateDialog to build pDialog. doInBackground
 * copies the bytes on a worker thread and publishes percentages, and onProgressUpdate and
 * onPostExecute update and close the dialog. The dialog and the downloads counter are shared by
 * every task and are touched only from the callbacks AsyncTask runs on the main thread.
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

public class hizb_dahn extends AppCompatActivity {

	/**
	 * Null until the first showDialog call builds it in onCreateDialog. Every task writes its
	 * percentage into this one dialog, so overlapping downloads share a single bar.
	 */
	private ProgressDialog pDialog;
	// Downloads queued or running. The dialog is dismissed when the last one ends.
	private int downloads;

	public static final String AUDIO_URL = "audio_url";
	public static final String txt = "txt_url";
	public static final String IMG_URL = "image_url";
	/**
	 * Dialog id passed to showDialog and dismissDialog and matched in onCreateDialog. The value
	 * only has to differ from other dialog ids used by this activity.
	 */
	public static final int progress_bar_type = 0;

	/**
	 * Assigned in onCreate before requestNewInterstitial is called, and read again in the listener
	 * when the ad finishes loading.
	 */
	InterstitialAd mInterstitialAd;
	// Appended to the timestamp to build the name of each downloaded file
   public  String  fileSuffix="الداهن -";
	/**
	 * Built as the activity is constructed, before onCreate runs. The SDK is initialised in
	 * onCreate before this object loads an ad.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	// Posts the delayed StartApp ad; onDestroy removes it if the screen closes first.
	private final Handler handler = new Handler();

	/**
	 * Loads a fresh interstitial request and shows it once it has loaded. It relies on
	 * mInterstitialAd being assigned in onCreate.
	 */
	private void requestNewInterstitial() {


		// Each call builds a new request and replaces the listener. Calling this again loads
		// another ad, which shows itself as soon as it loads, just like the first.
		AdRequest adRequest = new AdRequest.Builder()

				.build();

		// Shown once the ad has loaded, not straight after the request.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mInterstitialAd.show(); // to show interstitial ads
			}
		});
		// The listener is set before loadAd so that it is in place when the load completes.
		mInterstitialAd.loadAd(adRequest);
	}



	/**
	 * The order is: SDK init, layout, delayed StartApp show, banner, interstitial, then the sixty
	 * click listeners. Views can only be found after setContentView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before startAppAd.loadAd below, because the StartApp ad object depends on the
		// SDK being set up.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_hizb_dahn);
		// 30 * 1000 ms is 30 seconds after onCreate. The load started just below is asynchronous,
		// and the delay gives it time to finish before showAd is called.
		handler.postDelayed(new Runnable() {

			@Override

			public void run() {


				startAppAd.showAd();
			}

		}, 30 * 1000);
		startAppAd.loadAd(); // Load the ad





		// for banner



		final AdView adView = (AdView) this.findViewById(R.id.adView);
		// The layout must contain an AdView with id adView. The banner request starts as soon as
		// the screen is created.
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);

		// for interstitial ad

		mInterstitialAd = new InterstitialAd(this);

		// set the ad unit ID

		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// The ad unit id is set first because loadAd needs it to know which ad to fetch.
		requestNewInterstitial();

		// The layout must hold views imageView1 to imageView60. View n is paired below with the
		// recording whose number is n written with four digits, so imageView7 fetches number 0007.
		ImageView imageView1 = (ImageView) findViewById(R.id.imageView1);
		ImageView imageView2 = (ImageView) findViewById(R.id.imageView2);
		ImageView imageView3 = (ImageView) findViewById(R.id.imageView3);
		ImageView imageView4 = (ImageView) findViewById(R.id.imageView4);
		ImageView imageView5 = (ImageView) findViewById(R.id.imageView5);
		ImageView imageView6 = (ImageView) findViewById(R.id.imageView6);
		ImageView imageView7 = (ImageView) findViewById(R.id.imageView7);
		ImageView imageView8 = (ImageView) findViewById(R.id.imageView8);
		ImageView imageView9 = (ImageView) findViewById(R.id.imageView9);
		ImageView imageView10 = (ImageView) findViewById(R.id.imageView10);
		ImageView imageView11 = (ImageView) findViewById(R.id.imageView11);
		ImageView imageView12 = (ImageView) findViewById(R.id.imageView12);
		ImageView imageView13 = (ImageView) findViewById(R.id.imageView13);
		ImageView imageView14 = (ImageView) findViewById(R.id.imageView14);
		ImageView imageView15 = (ImageView) findViewById(R.id.imageView15);
		ImageView imageView16 = (ImageView) findViewById(R.id.imageView16);
		ImageView imageView17 = (ImageView) findViewById(R.id.imageView17);
		ImageView imageView18 = (ImageView) findViewById(R.id.imageView18);
		ImageView imageView19 = (ImageView) findViewById(R.id.imageView19);
		ImageView imageView20 = (ImageView) findViewById(R.id.imageView20);
		ImageView imageView21= (ImageView) findViewById(R.id.imageView21);
		ImageView imageView22= (ImageView) findViewById(R.id.imageView22);
		ImageView imageView23= (ImageView) findViewById(R.id.imageView23);
		ImageView imageView24= (ImageView) findViewById(R.id.imageView24);
		ImageView imageView25= (ImageView) findViewById(R.id.imageView25);
		ImageView imageView26= (ImageView) findViewById(R.id.imageView26);
		ImageView imageView27= (ImageView) findViewById(R.id.imageView27);
		ImageView imageView28= (ImageView) findViewById(R.id.imageView28);
		ImageView imageView29= (ImageView) findViewById(R.id.imageView29);
		ImageView imageView30 = (ImageView) findViewById(R.id.imageView30);
		ImageView imageView31= (ImageView) findViewById(R.id.imageView31);
		ImageView imageView32= (ImageView) findViewById(R.id.imageView32);
		ImageView imageView33= (ImageView) findViewById(R.id.imageView33);
		ImageView imageView34= (ImageView) findViewById(R.id.imageView34);
		ImageView imageView35= (ImageView) findViewById(R.id.imageView35);
		ImageView imageView36= (ImageView) findViewById(R.id.imageView36);
		ImageView imageView37= (ImageView) findViewById(R.id.imageView37);
		ImageView imageView38= (ImageView) findViewById(R.id.imageView38);
		ImageView imageView39= (ImageView) findViewById(R.id.imageView39);
		ImageView imageView40 = (ImageView) findViewById(R.id.imageView40);
		ImageView imageView41= (ImageView) findViewById(R.id.imageView41);
		ImageView imageView42= (ImageView) findViewById(R.id.imageView42);
		ImageView imageView43= (ImageView) findViewById(R.id.imageView43);
		ImageView imageView44= (ImageView) findViewById(R.id.imageView44);
		ImageView imageView45= (ImageView) findViewById(R.id.imageView45);
		ImageView imageView46= (ImageView) findViewById(R.id.imageView46);
		ImageView imageView47= (ImageView) findViewById(R.id.imageView47);
		ImageView imageView48= (ImageView) findViewById(R.id.imageView48);
		ImageView imageView49= (ImageView) findViewById(R.id.imageView49);
		ImageView imageView50 = (ImageView) findViewById(R.id.imageView50);
		ImageView imageView51= (ImageView) findViewById(R.id.imageView51);
		ImageView imageView52= (ImageView) findViewById(R.id.imageView52);
		ImageView imageView53= (ImageView) findViewById(R.id.imageView53);
		ImageView imageView54= (ImageView) findViewById(R.id.imageView54);
		ImageView imageView55= (ImageView) findViewById(R.id.imageView55);
		ImageView imageView56= (ImageView) findViewById(R.id.imageView56);
		ImageView imageView57= (ImageView) findViewById(R.id.imageView57);
		ImageView imageView58= (ImageView) findViewById(R.id.imageView58);
		ImageView imageView59= (ImageView) findViewById(R.id.imageView59);
		ImageView imageView60 = (ImageView) findViewById(R.id.imageView60);

		// each image downloads the matching recording

		imageView1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap creates a new task because an AsyncTask instance can run only once.
				// execute uses AsyncTask's default serial executor, so later taps wait behind the
				// running download. Their onPreExecute still runs at once and counts them. Tapping
				// the same image twice fetches the file twice and saves two copies.
				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0001.mp3");

			}
		});

		imageView2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0002.mp3");

			}
		});

		imageView3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0003.mp3");

			}
		});

		imageView4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0004.mp3");

			}
		});

		imageView5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0005.mp3");

			}
		});

		imageView6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0006.mp3");

			}
		});

		imageView7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0007.mp3");

			}
		});

		imageView8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0008.mp3");

			}
		});

		imageView9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0009.mp3");

			}
		});

		imageView10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0010.mp3");

			}
		});

		imageView11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0011.mp3");

			}
		});

		imageView12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0012.mp3");

			}
		});

		imageView13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0013.mp3");

			}
		});

		imageView14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0014.mp3");

			}
		});

		imageView15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0015.mp3");

			}
		});

		imageView16.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0016.mp3");

			}
		});

		imageView17.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0017.mp3");

			}
		});


		imageView18.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0018.mp3");

			}
		});

		imageView19.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0019.mp3");

			}
		});

		imageView20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0020.mp3");

			}
		});


		imageView21.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0021.mp3");

			}
		});


		imageView22.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0022.mp3");

			}
		});

		imageView23.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0023.mp3");

			}
		});


		imageView24.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0024.mp3");

			}
		});

		imageView25.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0025.mp3");

			}
		});

		imageView26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0026.mp3");

			}
		});

		imageView27.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0027.mp3");

			}
		});

		imageView28.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0028.mp3");

			}
		});

		imageView29.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0029.mp3");

			}
		});

		imageView30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0030.mp3");

			}
		});


		imageView31.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				// Every listener has the same shape. Only the number in the URL changes, and it
				// must match the image's position in the layout.
				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0031.mp3");

			}
		});

		imageView32.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0032.mp3");

			}
		});

		imageView33.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0033.mp3");

			}
		});

		imageView34.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0034.mp3");

			}
		});

		imageView35.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0035.mp3");

			}
		});

		imageView36.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0036.mp3");

			}
		});

		imageView37.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0037.mp3");

			}
		});

		imageView38.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0038.mp3");

			}
		});

		imageView39.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0039.mp3");

			}
		});

		imageView40.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0040.mp3");

			}
		});


		imageView41.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0041.mp3");

			}
		});

		imageView42.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0042.mp3");

			}
		});

		imageView43.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0043.mp3");

			}
		});

		imageView44.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0044.mp3");

			}
		});

		imageView45.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0045.mp3");

			}
		});

		imageView46.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0046.mp3");

			}
		});

		imageView47.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0047.mp3");

			}
		});


		imageView48.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0048.mp3");

			}
		});

		imageView49.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0049.mp3");

			}
		});

		imageView50.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0050.mp3");

			}
		});

		imageView51.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0051.mp3");

			}
		});


		imageView52.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0052.mp3");

			}
		});

		imageView53.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0053.mp3");

			}
		});

		imageView54.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0054.mp3");

			}
		});

		imageView55.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0055.mp3");

			}
		});


		imageView56.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0056.mp3");

			}
		});

		imageView57.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0057.mp3");

			}
		});

		imageView58.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0058.mp3");

			}
		});

		imageView59.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0059.mp3");

			}
		});


		imageView60.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				// The sixty lookups and listeners are written out by hand. An extra image in the
				// layout needs its own lookup and listener like these.
				new DownloadFileFromURL().execute("https://archive.org/download/Dahne/D.0060.mp3");

			}
		});
	}

	/**
	 * super.onDestroy runs first. Removing the callbacks afterwards still stops the pending show
	 * from running once the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null token matches every pending callback and message on this handler, and the only
		// thing it posts is the delayed StartApp runnable.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * The managed-dialog mechanism calls this only the first time showDialog is used with a given
	 * id, then reuses the returned dialog. So pDialog is built once per activity instance, and any
	 * other id gets null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case progress_bar_type:
				pDialog = new ProgressDialog(this);
				pDialog.setMessage("جاري تحميل الملف... ");
				// A determinate bar with a maximum of 100 takes the 0 to 100 percentages computed
				// in doInBackground directly.
				pDialog.setIndeterminate(false);
				pDialog.setMax(100);
				pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				// The dialog can be cancelled only until the first progress update arrives.
				// Cancelling it only hides the dialog, because no cancel listener stops the task.
				pDialog.setCancelable(true);
				pDialog.show();
				return pDialog;
			default:
				return null;
		}
	}
	
	/**
	 * Inner, non-static task so it can reach showDialog, dismissDialog and fileSuffix of the
	 * enclosing activity. Each instance downloads the single URL passed first to execute.
	 */
	class DownloadFileFromURL extends AsyncTask<String, String, String> {
		/**
		 * Stays true unless doInBackground catches an exception. onPostExecute reads it on the
		 * main thread after the background work has finished.
		 */
		boolean download = true;

		/**
		 * Runs on the main thread when execute is called, even if the background work is still
		 * queued behind another download.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// On the first call this builds pDialog through onCreateDialog, so pDialog is set by
			// the next line. Later calls show the same dialog again.
			showDialog(progress_bar_type);
			// A new round of downloads starts its bar at 0, not at the last one's percentage.
			if (downloads++ == 0) pDialog.setProgress(0);
		}

		/**
		 * Runs on a worker thread and touches no views. Progress reaches the UI only through
		 * publishProgress, and the result is null in every case.
		 */
		@Override
		protected String doInBackground(String... f_url) {
			int count;
			// Declared here so that a failed download can close them and delete its partial file.
			InputStream input = null;
			OutputStream output = null;
			File file = null;
			try {
				// Only the first argument is used. A malformed URL throws here and goes to the
				// catch below.
				URL url = new URL(f_url[0]);
				// This connection is opened only to read the length. url.openStream below opens
				// its own connection, so the size comes from one request and the bytes from
				// another.
				URLConnection connection = url.openConnection();
				connection.connect();
				// getContentLength gives -1 when the server sends no usable length, and the loop
				// then publishes no progress.
				int lenghtOfFile = connection.getContentLength();
				// The 8192-byte buffer lets the 1024-byte reads below be served from memory
				// instead of hitting the network each time.
				input = new BufferedInputStream(url.openStream(),
						8192);
				// The files go into a tilawat folder at the root of shared external storage.
				File sdCard = Environment.getExternalStorageDirectory();
				File dir = new File(sdCard.getAbsolutePath() + "/tilawat/");
				// mkdir creates only this last folder, and its result is not checked. If the
				// folder cannot be made, opening the output stream below throws and the catch
				// handles it.
				if (!dir.exists()) {
					dir.mkdir();
				}

				// Names start with the current time in milliseconds followed by fileSuffix, so a
				// name looks like "1234567890123" + fileSuffix + ".mp3". Downloading the same
				// recording twice gives two files, unless both start within the same millisecond.
				String fileName = System.currentTimeMillis() + fileSuffix + ".mp3";
				file = new File(dir, fileName);
				output = new FileOutputStream(file);
				// Bytes are copied in chunks of up to 1024.
				byte data[] = new byte[1024];
				// Counts the bytes written so far. It is the numerator of the percentage.
				long total = 0;
				// read returns -1 only at the end of the stream. A read can return fewer than 1024
				// bytes, which is why the write uses count.
				while ((count = input.read(data)) != -1) {
					total += count;
					// total is a long, so total * 100 cannot overflow int even for large files;
					// 512000 of 1024000 bytes gives 50. The value travels as a decimal string and
					// is parsed back in onProgressUpdate. Without a length there is no percentage.
					if (lenghtOfFile > 0)
						publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					// Writes only the count bytes just read, so stale bytes from the previous
					// chunk never reach the file.
					output.write(data, 0, count);
				}
				// Output is flushed and closed before the input. A failed copy closes them in the
				// catch below instead.
				output.flush();
				output.close();
				input.close();
			} catch (Exception e) {
				// The failure is logged, the partial file deleted and the user told in
				// onPostExecute.
				Log.e("Error: ", e.getMessage(), e);
				// Tells onPostExecute to show the failure toast.
				download = false;
				// Errors while closing are ignored here because the download has already failed
				// and its file is about to be deleted.
				try {
					if (output != null) output.close();
					if (input != null) input.close();
				} catch (IOException ignored) {
				}
				// file is still null when the failure came before it was created, for example a
				// bad URL or a failed connect. In that case there is nothing to delete.
				if (file != null) file.delete();
			}

			// The returned value is passed to onPostExecute, which does not use it.
			return null;
		}

		/**
		 * Runs on the main thread with the decimal string built in doInBackground. The value
		 * parses to an int from 0 to 100, which matches the bar's maximum. Downloads run one after
		 * another, so the bar follows the task that is running.
		 */
		protected void onProgressUpdate(String... progress) {

			pDialog.setProgress(Integer.parseInt(progress[0]));
			// After the first update, back no longer closes the dialog. The dialog is reused, so
			// it stays non-cancelable for later downloads in this activity too.
			pDialog.setCancelable(false);

		}

		@Override
		protected void onPostExecute(String file_url) {
			// The dialog is dismissed whether the download finished or failed, because
			// doInBackground catches every exception and always returns null. The argument is that
			// null and is not used. Only the last download to end dismisses it, and not once the
			// activity is destroyed (on rotation, say) and no longer manages it.
			if (--downloads == 0 && !isDestroyed())
				dismissDialog(progress_bar_type);
			// A failure shows a short toast from the download_failed string resource. A successful
			// download shows no message.
			if (!download)
				Toast.makeText(hizb_dahn.this, getString(R.string.download_failed),
						Toast.LENGTH_SHORT).show();

		
		}
	}
	 
	
}
