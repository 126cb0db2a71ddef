/*
 * Lets the user download any of sixty numbered MP3 recordings to external storage, while showing a
 * banner ad, an interstitial ad and a delayed StartApp ad. onCreate gives each of sixty image
 * views a click listener that starts a new DownloadFileFromURL task for one URL. Each task's
 * onPreExecute shows a shared progress dialog built in onCreateDialog, doInBackground streams the
 * file into a tilawat folder and publishes percentages, and onPostExecute dismisses the dialog and
 * reports any failure. The tasks share the downloads counter: it is raised before each download
 * and lowered after it, and only the task that brings it to zero dismisses the dialog. A Handler
 * holds the delayed ad, and onDestroy cancels it.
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

/**
 * pDialog and downloads are touched only from onPreExecute, onProgressUpdate, onPostExecute and
 * onCreateDialog, which run on the main thread, so the background download thread never reads or
 * writes them.
 */
public class hizb_haron extends AppCompatActivity {

    // Progress Dialog
    private ProgressDialog pDialog;
    // Downloads queued or running. The dialog is dismissed when the last one ends.
    private int downloads;
    /**
     * Dialog id passed to showDialog and dismissDialog and matched by the switch in
     * onCreateDialog; all three must use this same value or the dialog is never built or never
     * dismissed.
     */
    public static final int progress_bar_type = 0;

    /**
     * Created and given its ad unit id in onCreate; requestNewInterstitial sets a listener on this
     * field, so it must not run before that assignment or it throws a NullPointerException.
     */
    InterstitialAd mInterstitialAd;

    public static final String IMG_URL = "image_url";
    public static final String AUDIO_URL = "audio_url";
    public static final String txt = "txt_url";

    /**
     * Appended after the millisecond timestamp in every saved file name, just before the .mp3
     * extension.
     */
    public String fileSuffix = "هارون ممادو صو -";

    /**
     * Constructed as a field initializer with this activity, so it exists before onCreate calls
     * StartAppSDK.init; it is loaded and shown only after that init.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    // Posts the delayed StartApp ad; onDestroy removes it if the screen closes first.
    private final Handler handler = new Handler();

    /**
     * Called once, from onCreate, after setAdUnitId. The listener is attached before loadAd so
     * that the onAdLoaded callback for this request reaches it.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Shown once the ad has loaded, not straight after the request.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Runs only when the load succeeds; onAdFailedToLoad is not overridden, so a
                // failed load shows nothing and nothing here retries it.
                mInterstitialAd.show();
            }
        });
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set and before the StartAppAd field is asked to load or show.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.activity_hizb_haron);

        // Posted before the loadAd call below, the runnable fires 30000 ms, that is 30 s, later on
        // the main thread, which gives the load that much time before showAd.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startAppAd.showAd(); // show the ad
            }
        }, 30000);
        startAppAd.loadAd(); // load the ad

        // The sixty views are looked up by id in activity_hizb_haron; each id must exist in that
        // layout, or the matching setOnClickListener below throws a NullPointerException.
        final ImageView img1 = (ImageView) findViewById(R.id.imageView1);
        final ImageView img2 = (ImageView) findViewById(R.id.imageView2);
        final ImageView img3 = (ImageView) findViewById(R.id.imageView3);
        final ImageView img4 = (ImageView) findViewById(R.id.imageView4);
        final ImageView img5 = (ImageView) findViewById(R.id.imageView5);
        final ImageView img6 = (ImageView) findViewById(R.id.imageView6);
        final ImageView img7 = (ImageView) findViewById(R.id.imageView7);
        final ImageView img8 = (ImageView) findViewById(R.id.imageView8);
        final ImageView img9 = (ImageView) findViewById(R.id.imageView9);
        final ImageView img10 = (ImageView) findViewById(R.id.imageView10);
        final ImageView img11 = (ImageView) findViewById(R.id.imageView11);
        final ImageView img12 = (ImageView) findViewById(R.id.imageView12);
        final ImageView img13 = (ImageView) findViewById(R.id.imageView13);
        final ImageView img14 = (ImageView) findViewById(R.id.imageView14);
        final ImageView img15 = (ImageView) findViewById(R.id.imageView15);
        final ImageView img16 = (ImageView) findViewById(R.id.imageView16);
        final ImageView img17 = (ImageView) findViewById(R.id.imageView17);
        final ImageView img18 = (ImageView) findViewById(R.id.imageView18);
        final ImageView img19 = (ImageView) findViewById(R.id.imageView19);
        final ImageView img20 = (ImageView) findViewById(R.id.imageView20);
        final ImageView img21 = (ImageView) findViewById(R.id.imageView21);
        final ImageView img22 = (ImageView) findViewById(R.id.imageView22);
        final ImageView img23 = (ImageView) findViewById(R.id.imageView23);
        final ImageView img24 = (ImageView) findViewById(R.id.imageView24);
        final ImageView img25 = (ImageView) findViewById(R.id.imageView25);
        final ImageView img26 = (ImageView) findViewById(R.id.imageView26);
        final ImageView img27 = (ImageView) findViewById(R.id.imageView27);
        final ImageView img28 = (ImageView) findViewById(R.id.imageView28);
        final ImageView img29 = (ImageView) findViewById(R.id.imageView29);
        final ImageView img30 = (ImageView) findViewById(R.id.imageView30);
        final ImageView img31 = (ImageView) findViewById(R.id.imageView31);
        final ImageView img32 = (ImageView) findViewById(R.id.imageView32);
        final ImageView img33 = (ImageView) findViewById(R.id.imageView33);
        final ImageView img34 = (ImageView) findViewById(R.id.imageView34);
        final ImageView img35 = (ImageView) findViewById(R.id.imageView35);
        final ImageView img36 = (ImageView) findViewById(R.id.imageView36);
        final ImageView img37 = (ImageView) findViewById(R.id.imageView37);
        final ImageView img38 = (ImageView) findViewById(R.id.imageView38);
        final ImageView img39 = (ImageView) findViewById(R.id.imageView39);
        final ImageView img40 = (ImageView) findViewById(R.id.imageView40);
        final ImageView img41 = (ImageView) findViewById(R.id.imageView41);
        final ImageView img42 = (ImageView) findViewById(R.id.imageView42);
        final ImageView img43 = (ImageView) findViewById(R.id.imageView43);
        final ImageView img44 = (ImageView) findViewById(R.id.imageView44);
        final ImageView img45 = (ImageView) findViewById(R.id.imageView45);
        final ImageView img46 = (ImageView) findViewById(R.id.imageView46);
        final ImageView img47 = (ImageView) findViewById(R.id.imageView47);
        final ImageView img48 = (ImageView) findViewById(R.id.imageView48);
        final ImageView img49 = (ImageView) findViewById(R.id.imageView49);
        final ImageView img50 = (ImageView) findViewById(R.id.imageView50);
        final ImageView img51 = (ImageView) findViewById(R.id.imageView51);
        final ImageView img52 = (ImageView) findViewById(R.id.imageView52);
        final ImageView img53 = (ImageView) findViewById(R.id.imageView53);
        final ImageView img54 = (ImageView) findViewById(R.id.imageView54);
        final ImageView img55 = (ImageView) findViewById(R.id.imageView55);
        final ImageView img56 = (ImageView) findViewById(R.id.imageView56);
        final ImageView img57 = (ImageView) findViewById(R.id.imageView57);
        final ImageView img58 = (ImageView) findViewById(R.id.imageView58);
        final ImageView img59 = (ImageView) findViewById(R.id.imageView59);
        final ImageView img60 = (ImageView) findViewById(R.id.imageView60);

        AdView mAdView;

        // The banner gets its own plain request, separate from the interstitial's.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Initializes the Mobile Ads SDK with the app id; the interstitial built next is bound to
        // this activity and gets its ad unit id before requestNewInterstitial loads it.
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        requestNewInterstitial();

        // View N starts a task for file N, zero-padded to four digits: img1 fetches h.0001.mp3 and
        // img60 fetches h.0060.mp3. An AsyncTask instance can be executed only once, so every
        // click builds a new one; clicking the same view twice downloads the file twice, under two
        // timestamped names.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0001.mp3");

            }
        });
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0002.mp3");
            }
        });
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0003.mp3");
            }
        });
        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0004.mp3");
            }
        });
        img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0005.mp3");
            }
        });
        img6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0006.mp3");
            }
        });
        img7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0007.mp3");
            }
        });
        img8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0008.mp3");
            }
        });
        img9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0009.mp3");
            }
        });
        img10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0010.mp3");
            }
        });
        img11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0011.mp3");
            }
        });
        img12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0012.mp3");
            }
        });
        img13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0013.mp3");
            }
        });
        img14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0014.mp3");
            }
        });
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0015.mp3");
            }
        });
        img16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0016.mp3");
            }
        });
        img17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0017.mp3");
            }
        });
        img18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0018.mp3");
            }
        });
        img19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0019.mp3");
            }
        });
        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0020.mp3");
            }
        });
        img21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0021.mp3");
            }
        });
        img22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0022.mp3");
            }
        });
        img23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0023.mp3");
            }
        });
        img24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0024.mp3");
            }
        });
        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0025.mp3");
            }
        });
        img26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0026.mp3");
            }
        });
        img27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0027.mp3");
            }
        });
        img28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0028.mp3");
            }
        });
        img29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0029.mp3");
            }
        });
        img30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0030.mp3");
            }
        });
        img31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0031.mp3");
            }
        });
        img32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0032.mp3");
            }
        });
        img33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0033.mp3");
            }
        });
        img34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0034.mp3");
            }
        });
        img35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0035.mp3");
            }
        });
        img36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0036.mp3");
            }
        });
        img37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0037.mp3");
            }
        });
        img38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0038.mp3");
            }
        });
        img39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0039.mp3");
            }
        });
        img40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0040.mp3");
            }
        });
        img41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0041.mp3");
            }
        });
        img42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0042.mp3");
            }
        });
        img43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0043.mp3");
            }
        });
        img44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0044.mp3");
            }
        });
        img45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0045.mp3");
            }
        });
        img46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0046.mp3");
            }
        });
        img47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0047.mp3");
            }
        });
        img48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0048.mp3");
            }
        });
        img49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0049.mp3");
            }
        });
        img50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0050.mp3");
            }
        });
        img51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0051.mp3");
            }
        });
        img52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0052.mp3");
            }
        });
        img53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0053.mp3");
            }
        });
        img54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0054.mp3");
            }
        });
        img55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0055.mp3");
            }
        });
        img56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0056.mp3");
            }
        });
        img57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0057.mp3");
            }
        });
        img58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0058.mp3");
            }
        });
        img59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0059.mp3");
            }
        });
        img60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last of the sixty; adding a recording takes a view in the layout, a lookup
                // above and a listener like this one.
                new DownloadFileFromURL().execute("https://archive.org/download/haron_201606/h.0060.mp3");
            }
        });



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null token removes every pending callback and message on this handler, not only the
        // ad runnable, so a show still waiting when the screen closes never runs.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Inner (non-static) class, so it can call showDialog, dismissDialog, getString and
     * isDestroyed on the enclosing activity and share its downloads counter. Its parameters are
     * URL strings, its progress values are percentages as text, and its result goes unused. It is
     * started with execute, which on current Android runs tasks one at a time on a shared serial
     * executor, so a later click waits for the earlier downloads.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
/**
 * Per task: starts true and becomes false only in the catch in doInBackground. onPostExecute reads
 * it, after doInBackground has returned, to decide whether to show the failure toast.
 */
boolean download=true;
        /**
         * Before starting background thread Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            // execute calls this at once on the main thread, even when the task must wait behind
            // another download, which is why downloads counts queued tasks as well as running
            // ones. Example: two clicks raise downloads to 2; the first onPostExecute lowers it to
            // 1 and the dialog stays, and the second lowers it to 0 and dismisses it.
            super.onPreExecute();
            // The first call builds the dialog through onCreateDialog and stores it in pDialog;
            // later calls reuse that same dialog, so pDialog is set before the next line uses it.
            showDialog(progress_bar_type);
            // A new round of downloads starts its bar at 0, not at the last one's percentage.
            if (downloads++ == 0) pDialog.setProgress(0);
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            // Holds the number of bytes returned by each read, or -1 at the end of the stream,
            // which ends the loop.
            int count;
            // Declared here so that a failed download can close them and delete its partial file.
            InputStream input = null;
            OutputStream output = null;
            File outputFile = null;
            try {
                // Only the first argument is used; a malformed URL throws here and takes the
                // failure path before any file exists.
                URL url = new URL(f_url[0]);
                // This connection supplies only the length, which getContentLength gives as -1
                // when the server sends none. The bytes come from a second stream that
                // url.openStream opens on the same URL.
                URLConnection conection = url.openConnection();
                conection.connect();
                // file length (for progress bar)
                int lenghtOfFile = conection.getContentLength();

                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                File file = Environment.getExternalStorageDirectory();
                // File normalizes the slashes in the child name, so this is the tilawat directory
                // directly under external storage.
                File folder = new File(file, "/tilawat/");

                // mkdir creates only this one level, and its result is not checked; if the folder
                // still does not exist, the FileOutputStream below throws and the download fails
                // through the catch.
                if (!folder.exists())
                    folder.mkdir();
                // If the clock reads 1234 ms, the name is 1234, then fileSuffix, then .mp3. The
                // timestamp gives each download its own name as long as two downloads start in
                // different milliseconds.
                String saveAs = System.currentTimeMillis() + fileSuffix + ".mp3";
                outputFile = new File(folder, saveAs);
                // Creates the file, or truncates it if a file with that name already exists.
                output = new FileOutputStream(outputFile);

                // Reads go through this 1024-byte array on top of the 8192-byte buffered stream;
                // each write copies exactly count bytes, so a short final read writes no stale
                // bytes from the array.
                byte data[] = new byte[1024];

                long total = 0;

                // Each read returns at most 1024 bytes and is followed by a publishProgress call,
                // so a 1,024,000-byte file sends at least 1000 updates, many of them with the same
                // percentage.
                while ((count = input.read(data)) != -1) {
                    // total is a long so that total * 100 cannot overflow. With an int, any file
                    // longer than about 21,474,836 bytes (2^31 / 100) would wrap and yield a
                    // negative percentage. For example, 512,000 bytes read of a 1,024,000-byte
                    // file publishes "50". Without a length there is no percentage to publish.
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0)
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                // The output is flushed and closed before the input is closed. After an exception
                // the catch below closes both.
                input.close();

            } catch (Exception e) {
                // Any failure is logged, including a bad URL, a network error or a storage error.
                // doInBackground still returns normally, so onPostExecute runs, dismisses the
                // dialog and tells the user. Bytes already written before the failure are deleted.
                Log.e("Error: ", e.getMessage(), e);
                // Only this line clears the flag, so any exception above, whether from the
                // network, the folder or a write, ends in the failure toast.
                download = false;
                // Closing can itself throw; that exception is swallowed so that the partial file
                // is still deleted on the next line.
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                // outputFile is still null when the failure came before the file was named, for
                // example a bad URL or no connection, and then there is nothing to delete; the
                // result of delete is not checked.
                if (outputFile != null) outputFile.delete();
            }

            // The result is always null, so onPostExecute never receives a path. It learns of a
            // failure from download.
            return null;
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
            // From the first update on, the dialog cannot be dismissed with the back key; before
            // any update it stays cancelable, as onCreateDialog set it.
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
            // Each failed task shows its own toast, so two failed downloads give two toasts,
            // whether or not the dialog was dismissed above.
            if (!download)
                Toast.makeText(hizb_haron.this, getString(R.string.download_failed),
                        Toast.LENGTH_SHORT).show();


        }

    }

    /**
     * Showing Dialog
     * */
    @Override
    protected Dialog onCreateDialog(int id) {
        // showDialog calls this only the first time an id is shown, so the settings below are
        // applied once and then kept for every later download.
        switch (id) {
            case progress_bar_type: // we set this to 0
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("جاري تحميل الملف... ");
                pDialog.setIndeterminate(false);
                // A max of 100 matches the percentages published by doInBackground, so a published
                // 50 fills half the bar.
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Cancelable until the first progress update turns it off in onProgressUpdate.
                pDialog.setCancelable(true);
                pDialog.show();
                return pDialog;
            default:
                // Any id other than progress_bar_type gets no dialog.
                return null;
        }
    }

}
