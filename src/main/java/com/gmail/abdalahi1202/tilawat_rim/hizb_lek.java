/*
 * Shows a screen of sixty images, each of which downloads one numbered MP3 from a fixed archive
 * address into a folder on external storage. The screen also runs a banner, an interstitial shown
 * as soon as it loads, and a StartApp ad shown 30 seconds after creation. onCreate sets up the ads
 * and gives every image a click listener that starts a new DownloadFileFromURL task with that
 * image's URL. Each task raises the downloads count and shows the shared progress dialog in
 * onPreExecute, copies the response to a timestamped file on a background thread while publishing
 * whole percentages to that dialog, and in onPostExecute lowers the count, hiding the dialog at
 * zero and showing a toast if the download failed. pDialog and downloads are shared by all tasks
 * but changed only from the main-thread callbacks, so no locking is used, and onDestroy removes
 * the pending delayed ad.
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

/**
 * Holds the state that every download task shares: the progress dialog, the running-download count
 * and the suffix added to saved file names. Ads are set up once in onCreate, and the sixty click
 * listeners only start tasks.
 */
public class hizb_lek extends AppCompatActivity {

    /**
     * Placed after the millisecond timestamp in each saved file name, so files from this screen
     * share one ending while the timestamp varies from one download to the next.
     */
    public String fileSuffix="علي سالم -";
    public static final String IMG_URL = "image_url";
    public static final String txt = "txt_url";
    public static final String AUDIO_URL = "audio_url";
    /**
     * Created by onCreateDialog the first time showDialog asks for progress_bar_type, then reused
     * by every task; it is null before the first download starts, which is why onPreExecute calls
     * showDialog before touching it.
     */
    private ProgressDialog pDialog;
    /** Downloads queued or running. The dialog is dismissed when the last one ends. */
    private int downloads;
    /**
     * Dialog id passed to showDialog and dismissDialog and matched in the switch of
     * onCreateDialog; any other id gets no dialog back.
     */
    public static final int progress_bar_type = 0;
    /**
     * Created in onCreate; requestNewInterstitial uses it without a null check, so it must be
     * assigned first.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Built while the activity object is constructed, before onCreate runs; its ad is loaded in
     * onCreate and shown by the delayed runnable.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    // Posts the delayed StartApp ad; onDestroy removes it if the screen closes first.
    private final Handler handler = new Handler();

    /**
     * Builds a fresh AdRequest and loads it into mInterstitialAd, which shows once loaded.
     * mInterstitialAd is null until onCreate assigns it, so this must only be called after that
     * assignment and after setAdUnitId.
     */
    private void requestNewInterstitial() {
        // A fresh request on each call; the ad unit id set in onCreate decides which ad is asked
        // for.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Shown once the ad has loaded, not straight after the request.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
        });
        // Loading is asynchronous: this returns at once and the listener above shows the ad when
        // loading finishes; if loading fails nothing is shown, because only onAdLoaded is
        // overridden.
        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first so the activity is initialised before the SDK, layout
        // and view calls below.
        super.onCreate(savedInstanceState);
        // Initialised before loadAd and the delayed showAd below use the SDK.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        // The layout must be set before any findViewById call; otherwise the lookups return null
        // and the setOnClickListener calls below throw.
        setContentView(R.layout.activity_hizb_lek);
        // The runnable fires 30000 ms, that is 30 seconds, after onCreate; onDestroy drops it if
        // the activity ends before then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startAppAd.showAd(); // show the ad

            }
        }, 30000);

        // Loading starts right after the post, so the ad has the whole 30-second delay to arrive
        // before showAd is called.
        startAppAd.loadAd();
        // Banner from the layout; its request is separate from the interstitial one.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY");
        // Called only after the object is created and its unit id is set, both of which the method
        // relies on.
        requestNewInterstitial();



        // Sixty views, one per downloadable file; imageViewN is wired below to the file numbered
        // N, and each id must exist in activity_hizb_lek or its setOnClickListener call throws.
        final ImageView imageView1 = findViewById(R.id.imageView1);
        final ImageView imageView2 = findViewById(R.id.imageView2);
        final ImageView imageView3 = findViewById(R.id.imageView3);
        final ImageView imageView4 = findViewById(R.id.imageView4);
        final ImageView imageView5 = findViewById(R.id.imageView5);
        final ImageView imageView6= findViewById(R.id.imageView6);
        final ImageView imageView7 = findViewById(R.id.imageView7);
        final ImageView imageView8 = findViewById(R.id.imageView8);
        final ImageView imageView9 = findViewById(R.id.imageView9);
        final ImageView imageView10 = findViewById(R.id.imageView10);
        final ImageView imageView11 = findViewById(R.id.imageView11);
        final ImageView imageView12 = findViewById(R.id.imageView12);
        final ImageView imageView13 = findViewById(R.id.imageView13);
        final ImageView imageView14 = findViewById(R.id.imageView14);
        final ImageView imageView15 = findViewById(R.id.imageView15);
        final ImageView imageView16 = findViewById(R.id.imageView16);
        final ImageView imageView17 = findViewById(R.id.imageView17);
        final ImageView imageView18 = findViewById(R.id.imageView18);
        final ImageView imageView19 = findViewById(R.id.imageView19);
        final ImageView imageView20 = findViewById(R.id.imageView20);
        final ImageView imageView21 = findViewById(R.id.imageView21);
        final ImageView imageView22 = findViewById(R.id.imageView22);
        final ImageView imageView23 = findViewById(R.id.imageView23);
        final ImageView imageView24 = findViewById(R.id.imageView24);
        final ImageView imageView25 = findViewById(R.id.imageView25);
        final ImageView imageView26 = findViewById(R.id.imageView26);
        final ImageView imageView27 = findViewById(R.id.imageView27);
        final ImageView imageView28= findViewById(R.id.imageView28);
        final ImageView imageView29 = findViewById(R.id.imageView29);
        final ImageView imageView30 = findViewById(R.id.imageView30);
        final ImageView imageView31 = findViewById(R.id.imageView31);
        final ImageView imageView32 = findViewById(R.id.imageView32);
        final ImageView imageView33 = findViewById(R.id.imageView33);
        final ImageView imageView34 = findViewById(R.id.imageView34);
        final ImageView imageView35 = findViewById(R.id.imageView35);
        final ImageView imageView36 = findViewById(R.id.imageView36);
        final ImageView imageView37 = findViewById(R.id.imageView37);
        final ImageView imageView38= findViewById(R.id.imageView38);
        final ImageView imageView39 = findViewById(R.id.imageView39);
        final ImageView imageView40 = findViewById(R.id.imageView40);
        final ImageView imageView41 = findViewById(R.id.imageView41);
        final ImageView imageView42 = findViewById(R.id.imageView42);
        final ImageView imageView43 = findViewById(R.id.imageView43);
        final ImageView imageView44 = findViewById(R.id.imageView44);
        final ImageView imageView45 = findViewById(R.id.imageView45);
        final ImageView imageView46 = findViewById(R.id.imageView46);
        final ImageView imageView47 = findViewById(R.id.imageView47);
        final ImageView imageView48 = findViewById(R.id.imageView48);
        final ImageView imageView49 = findViewById(R.id.imageView49);
        final ImageView imageView50 = findViewById(R.id.imageView50);
        final ImageView imageView51 = findViewById(R.id.imageView51);
        final ImageView imageView52= findViewById(R.id.imageView52);
        final ImageView imageView53 = findViewById(R.id.imageView53);
        final ImageView imageView54 = findViewById(R.id.imageView54);
        final ImageView imageView55 = findViewById(R.id.imageView55);
        final ImageView imageView56 = findViewById(R.id.imageView56);
        final ImageView imageView57 = findViewById(R.id.imageView57);
        final ImageView imageView58 = findViewById(R.id.imageView58);
        final ImageView imageView59 = findViewById(R.id.imageView59);
        final ImageView imageView60 = findViewById(R.id.imageView60);
        // Every tap builds a new task, because an AsyncTask instance can run only once; tapping
        // the same image twice starts two downloads, each naming its file from the moment it began
        // writing.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // execute calls onPreExecute at once on this thread and then queues the work on
                // AsyncTask's default serial executor, so a second tap waits behind a running
                // download while the dialog stays up for both.
                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%281%29.mp3");
            }
        });

        // Same pattern as above with the file numbered 2; only the number in the URL changes from
        // one listener to the next.
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%282%29.mp3");
            }
        });

        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%283%29.mp3");
            }
        });
        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%284%29.mp3");
            }
        });
        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%285%29.mp3");
            }
        });
        imageView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%286%29.mp3");
            }
        });
        imageView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%287%29.mp3");
            }
        });
        imageView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%288%29.mp3");
            }
        });
        imageView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%289%29.mp3");
            }
        });
        imageView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // From the tenth file on the number in the URL has two digits, while the
                // percent-encoded text around it stays the same.
                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2810%29.mp3");
            }
        });
        imageView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2811%29.mp3");
            }
        });
        imageView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2812%29.mp3");
            }
        });
        imageView13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2813%29.mp3");
            }
        });
        imageView14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2814%29.mp3");
            }
        });
        imageView15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2815%29.mp3");
            }
        });
        imageView16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2816%29.mp3");
            }
        });
        imageView17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2817%29.mp3");
            }
        });
        imageView18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2818%29.mp3");
            }
        });
        imageView19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2819%29.mp3");
            }
        });
        imageView20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2820%29.mp3");
            }
        });
        imageView21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2821%29.mp3");
            }
        });
        imageView22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2822%29.mp3");
            }
        });
        imageView23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2823%29.mp3");
            }
        });
        imageView24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2824%29.mp3");
            }
        });
        imageView25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2825%29.mp3");
            }
        });
        imageView26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2826%29.mp3");
            }
        });
        imageView27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2827%29.mp3");
            }
        });
        imageView28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2828%29.mp3");
            }
        });
        imageView29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2829%29.mp3");
            }
        });
        imageView30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2830%29.mp3");
            }
        });

        // Listeners 31 to 60 follow the same form; adding a file means a new view in the layout, a
        // new lookup above and one more listener like these.
        imageView31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2831%29.mp3");
            }
        });

        imageView32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2832%29.mp3");
            }
        });

        imageView33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2833%29.mp3");
            }
        });
        imageView34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2834%29.mp3");
            }
        });
        imageView35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2835%29.mp3");
            }
        });
        imageView36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2836%29.mp3");
            }
        });
        imageView37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2837%29.mp3");
            }
        });
        imageView38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2838%29.mp3");
            }
        });
        imageView39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2839%29.mp3");
            }
        });
        imageView40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2840%29.mp3");
            }
        });
        imageView41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2841%29.mp3");
            }
        });
        imageView42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2842%29.mp3");
            }
        });
        imageView43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2843%29.mp3");
            }
        });
        imageView44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2844%29.mp3");
            }
        });
        imageView45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2845%29.mp3");
            }
        });
        imageView46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2846%29.mp3");
            }
        });
        imageView47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2847%29.mp3");
            }
        });
        imageView48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2848%29.mp3");
            }
        });
        imageView49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2849%29.mp3");
            }
        });
        imageView50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2850%29.mp3");
            }
        });
        imageView51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2851%29.mp3");
            }
        });
        imageView52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2852%29.mp3");
            }
        });
        imageView53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2853%29.mp3");
            }
        });
        imageView54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2854%29.mp3");
            }
        });
        imageView55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2855%29.mp3");
            }
        });
        imageView56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2856%29.mp3");
            }
        });
        imageView57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2857%29.mp3");
            }
        });
        imageView58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2858%29.mp3");
            }
        });
        imageView59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2859%29.mp3");
            }
        });
        // The last listener; sixty listeners match the sixty views looked up above, so any image
        // added to the layout without a lookup and listener does nothing when tapped.
        imageView60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_uploader_Lek/lek%20%2860%29.mp3");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, which here is
        // the delayed ad runnable; without it the runnable could call showAd after the screen has
        // closed.
        handler.removeCallbacksAndMessages(null);
    }



    /**
     * Reached through showDialog; with managed dialogs it runs only the first time an id is shown,
     * and the returned dialog is kept and reused, so pDialog keeps pointing at the same instance
     * for later downloads.
     */
    @Override

    protected Dialog onCreateDialog(int id) {

        switch (id) {

            // The only id this activity uses.
            case progress_bar_type:

                pDialog = new ProgressDialog(this);

                pDialog.setMessage("جاري تحميل الملف... ");

                // Determinate, so the bar follows setProgress; a download without a content length
                // never publishes and leaves the bar at the value onPreExecute set.
                pDialog.setIndeterminate(false);

                // Matches the 0 to 100 percentages that doInBackground publishes, so a published
                // "25" fills a quarter of the bar.
                pDialog.setMax(100);

                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                // Set only when the dialog is created; the first progress update turns it off, and
                // because the same dialog is reused, later downloads keep that setting.
                pDialog.setCancelable(true);

                pDialog.show();

                return pDialog;

            default:

                // Unknown ids get no dialog.
                return null;

        }

    }
    /**
     * Downloads one URL to external storage on a background thread. It is an inner class so it can
     * reach showDialog, dismissDialog, pDialog and fileSuffix of the enclosing activity. The
     * progress type is a whole percent sent as a String, and the result is always null.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        
        /**
         * Cleared only in the catch of doInBackground; onPostExecute reads it on the main thread
         * to decide on the failure toast, and each task has its own flag, so one failure does not
         * mark other downloads.
         */
        boolean download = true;
        
        @Override
        
        protected void onPreExecute() {
        
            super.onPreExecute();
        
            // Runs on the main thread inside execute, before the task is queued, so the dialog
            // appears even while this download waits behind another; it also creates pDialog on
            // first use, which the next line needs.
            showDialog(progress_bar_type);
            // A new round of downloads starts its bar at 0, not at the last one's percentage.
            if (downloads++ == 0) pDialog.setProgress(0);
        
        }
        /**
         * Runs off the main thread, so it must not touch views and sends progress through
         * publishProgress instead; it returns null whether or not the download succeeded, and
         * success is told apart only by the download field.
         */
        @Override
        
        protected String doInBackground(String... f_url) {
        
            // Bytes from the latest read, or -1 at the end of the stream.
            int count;
            // Declared here so that a failed download can close them and delete its partial file.
            InputStream input = null;
            OutputStream output = null;
            File file = null;
        
            try {
        
                // Only the first argument is used; if execute had no arguments, this throws
                // ArrayIndexOutOfBoundsException, which the catch below treats like any other
                // failure.
                URL url = new URL(f_url[0]);
        
                // This first connection is used only to read the content length; the body is
                // fetched through url.openStream below, which opens its own connection.
                URLConnection conection = url.openConnection();
        
                conection.connect();
        
                // this will be useful so that you can show a tipical 0-100%
        
                // progress bar
        
                int lenghtOfFile = conection.getContentLength();
        
        
                // download the file
                input = new BufferedInputStream(url.openStream(),
                
                        8192);
                
        // عندك المسار الي تريد ر تحميل ملف فيه
        
                File root = Environment.getExternalStorageDirectory();
        
        
                // All files go to a tilawat folder at the root of external storage.
                File dir = new File (root.getAbsolutePath() + "/tilawat/");
        
                // mkdir creates only this last level and its boolean result is ignored; if the
                // folder still cannot be made, the FileOutputStream below throws and the catch
                // handles it.
                if(!dir.exists())
        { dir.mkdir(); }
        
                // هنا تحدد اسم الملف
                String fileName=System.currentTimeMillis() + fileSuffix + ".mp3";
        
                // Assigned before the stream opens, so a failure while writing leaves file set and
                // the catch can delete it; a download started at millisecond 123456 is saved as
                // 123456 followed by fileSuffix and .mp3.
                file = new File(dir,fileName);
                // Opening the stream creates the file, or truncates one with the same name.
                output = new FileOutputStream(file);


                // Each read fills at most 1024 bytes and may return fewer, so only count bytes are
                // written.
                byte data[] = new byte[1024];

                // A long, so total * 100 is computed in long arithmetic; an int product would
                // overflow once more than about 21 MB (2147483647 / 100 bytes) had been read.
                long total = 0;

                while ((count = input.read(data)) != -1) {
                    // Percent = total * 100 / lenghtOfFile, truncated. For example, 4096 bytes
                    // read of a 16384-byte file publishes "25". Without a length nothing is
                    // published.
                    total += count;

                    // publishing the progress....

                    if (lenghtOfFile > 0)
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file

                    output.write(data, 0, count);

                }

                // flushing output

                output.flush();

                // closing streams

                output.close();

                // The streams are closed here after the loop finishes normally, and in the catch
                // below after a failure.
                input.close();

            } catch (Exception e) {

                // Any failure ends up here: a malformed URL, no network, or a storage error. The
                // partly written file is deleted, and the task still returns null, so
                // onPostExecute runs as usual and tells the user.
                Log.e("Error: ", e.getMessage(), e);
                // Marks this task as failed before cleanup, so the user still gets the failure
                // toast even if closing a stream throws below.
                download = false;
                // Closing both streams frees the connection and the file handle; either may still
                // be null when the failure came earlier, such as during connect, which the null
                // checks cover.
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                // file stays null when the failure happened before it was created, so a download
                // that never started writing leaves nothing to delete.
                if (file != null) file.delete();

            }


           // The result type carries nothing; onPostExecute receives null in every case.
           return null;

        }

        /**
         * Runs on the main thread for each published percent; a task publishes nothing when the
         * content length is unknown.
         */
        @Override

        protected void onProgressUpdate(String... progress) {

            // The string always comes from an int converted to decimal text in doInBackground, so
            // parseInt succeeds on it.
            pDialog.setProgress(Integer.parseInt(progress[0]));

            // From the first progress update on, the back button cannot dismiss the dialog; since
            // the dialog is reused, this holds for every later download too.
            pDialog.setCancelable(false);


        }

        @Override

        protected void onPostExecute(String file_url) {

            // Runs after both success and failure, because doInBackground catches every exception.
            // The last download to end hides the shared progress dialog, unless the activity was
            // destroyed (on rotation, say) and no longer manages it.
            if (--downloads == 0 && !isDestroyed())
                dismissDialog(progress_bar_type);
            // Failures get a short toast from the download_failed string resource; a successful
            // download shows nothing beyond the dialog closing.
            if (!download)
                Toast.makeText(hizb_lek.this, getString(R.string.download_failed),
                        Toast.LENGTH_SHORT).show();
        }
    }
}
