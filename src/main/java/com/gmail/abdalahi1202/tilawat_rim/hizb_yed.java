/*
 * Shows a screen of images, each of the first 81 tied to one fixed archive.org MP3 address, and
 * saves the chosen file into a tilawat folder on external storage while a horizontal progress
 * dialog shows the percentage. onCreate also sets up three ads: a banner, an interstitial shown as
 * soon as it loads, and a StartApp ad shown by a Handler 30 seconds later. A tap creates a
 * DownloadFileFromURL task. onPreExecute shows the dialog and counts the task in downloads;
 * doInBackground streams the bytes to a timestamped file and publishes percentages;
 * onProgressUpdate moves the bar; onPostExecute uncounts the task, dismisses the dialog when none
 * remain and shows a toast on failure. pDialog and the downloads counter are shared by all tasks
 * and are only touched in callbacks that run on the main thread.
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
 * The inner task class is not static, so each running DownloadFileFromURL holds a reference to
 * this activity and reads pDialog, downloads and fileSuffix directly. It also calls the activity's
 * managed dialog methods, which the activity keeps per dialog id.
 */
public class hizb_yed extends AppCompatActivity {

    /**
     * Appended to every saved file name after the millisecond timestamp and before .mp3. The field
     * is public and not final, so another class may change it. The value in force when a task
     * builds its name is the one used.
     */
    public String fileSuffix="يدالي";
    /**
     * Created in onCreate and then given its ad unit id. requestNewInterstitial sets the listener
     * and loads on this field, so both steps must have happened before it runs.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Filled by onCreateDialog the first time showDialog(progress_bar_type) runs. The activity
     * then keeps that dialog for the id and reuses it, so every later task updates and dismisses
     * this same instance. It is null until the first tap, but only task callbacks that run after
     * showDialog read it.
     */
    private ProgressDialog pDialog;
    /** Downloads queued or running. The dialog is dismissed when the last one ends. */
    private int downloads;
    /**
     * Dialog id passed to showDialog and dismissDialog. onCreateDialog builds the progress dialog
     * only for this value and returns null for any other id.
     */
    public static final int progress_bar_type = 0;

    public static final String txt = "txt_url";
    public static final String AUDIO_URL = "audio_url";
    public static final String IMG_URL = "image_url";

    /**
     * Built with the activity when the instance is constructed, before onCreate runs. onCreate
     * starts its load, and the delayed runnable shows it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    // Posts the delayed StartApp ad; onDestroy removes it if the screen closes first.
    private final Handler handler = new Handler();


    /**
     * Loads a fresh interstitial and shows it once it has loaded. The ad unit id must already be
     * set on mInterstitialAd before this runs, so onCreate sets it first.
     */
    private void requestNewInterstitial() {
        // A default request with no extra settings. The banner in onCreate is loaded with its own
        // request built the same way.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Shown once the ad has loaded, not straight after the request.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Runs on the main thread when loading finishes, so the interstitial can appear
                // over the image grid or over a running download's dialog.
                mInterstitialAd.show();
            }
        });
        // Starts the load and returns at once, and the listener set above does the showing. No
        // failure callback is overridden, so a load that fails just leaves no ad shown.
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before any view or ad call below, so the activity is set up before they use it.
        super.onCreate(savedInstanceState);


        // Initialises the StartApp SDK here, before the startAppAd field is asked to load further
        // down.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        // adView and imageView1 to imageView81 are used below without a null check. A layout
        // missing one of those ids throws a NullPointerException when its request or listener is
        // set.
        setContentView(R.layout.activity_hizb_yed);


        // The Handler is created on the main thread with the activity, so the posted runnable
        // also runs on the main thread.
        // Fires once, 30000 ms (30 seconds) after onCreate. The loadAd call below runs
        // synchronously in onCreate, so the load request is always issued before this show.
        handler.postDelayed(new Runnable() {
            public void run() {

                // Runs even while the screen is in the background, as long as the activity is not
                // destroyed. onDestroy is the only place that removes this callback.
                startAppAd.showAd();


            }
        }, 30000);

       // Starts loading the StartApp ad that the runnable above shows. Both calls go through the
       // same startAppAd field.
       startAppAd.loadAd();
        AdView adView = (AdView) findViewById(R.id.adView);

         AdRequest adRequestbanar = new AdRequest.Builder().build();
     // Loads asynchronously, and the banner fills in when a response arrives. Its request is
     // separate from the interstitial's.
     adView.loadAd(adRequestbanar);


                // A new interstitial is created in every onCreate. A recreated activity, for
                // example after rotation, therefore loads and shows another one.
                mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        requestNewInterstitial();


        // Each lookup is cast to ImageView, so the view with that id must be an ImageView or the
        // cast throws ClassCastException.
        ImageView img1 = (ImageView) findViewById(R.id.imageView1);
        ImageView img2 = (ImageView) findViewById(R.id.imageView2);
        ImageView img3 = (ImageView) findViewById(R.id.imageView3);
        ImageView img4 = (ImageView) findViewById(R.id.imageView4);
        ImageView img5 = (ImageView) findViewById(R.id.imageView5);
        ImageView img6 = (ImageView) findViewById(R.id.imageView6);
        ImageView img7 = (ImageView) findViewById(R.id.imageView7);
        ImageView img8 = (ImageView) findViewById(R.id.imageView8);
        ImageView img9 = (ImageView) findViewById(R.id.imageView9);
        ImageView img10 = (ImageView) findViewById(R.id.imageView10);
        ImageView img11 = (ImageView) findViewById(R.id.imageView11);
        ImageView img12 = (ImageView) findViewById(R.id.imageView12);
        ImageView img13 = (ImageView) findViewById(R.id.imageView13);
        ImageView img14 = (ImageView) findViewById(R.id.imageView14);
        ImageView img15 = (ImageView) findViewById(R.id.imageView15);
        ImageView img16 = (ImageView) findViewById(R.id.imageView16);
        ImageView img17 = (ImageView) findViewById(R.id.imageView17);
        ImageView img18 = (ImageView) findViewById(R.id.imageView18);
        ImageView img19 = (ImageView) findViewById(R.id.imageView19);
        ImageView img20 = (ImageView) findViewById(R.id.imageView20);
        ImageView img21 = (ImageView) findViewById(R.id.imageView21);
        ImageView img22 = (ImageView) findViewById(R.id.imageView22);
        ImageView img23 = (ImageView) findViewById(R.id.imageView23);
        ImageView img24 = (ImageView) findViewById(R.id.imageView24);
        ImageView img25 = (ImageView) findViewById(R.id.imageView25);
        ImageView img26 = (ImageView) findViewById(R.id.imageView26);
        ImageView img27 = (ImageView) findViewById(R.id.imageView27);
        ImageView img28 = (ImageView) findViewById(R.id.imageView28);
        ImageView img29 = (ImageView) findViewById(R.id.imageView29);
        ImageView img30 = (ImageView) findViewById(R.id.imageView30);
        ImageView img31 = (ImageView) findViewById(R.id.imageView31);
        ImageView img32 = (ImageView) findViewById(R.id.imageView32);
        ImageView img33 = (ImageView) findViewById(R.id.imageView33);
        ImageView img34 = (ImageView) findViewById(R.id.imageView34);
        ImageView img35 = (ImageView) findViewById(R.id.imageView35);
        ImageView img36 = (ImageView) findViewById(R.id.imageView36);
        ImageView img37 = (ImageView) findViewById(R.id.imageView37);
        ImageView img38 = (ImageView) findViewById(R.id.imageView38);
        ImageView img39 = (ImageView) findViewById(R.id.imageView39);
        ImageView img40 = (ImageView) findViewById(R.id.imageView40);
        ImageView img41 = (ImageView) findViewById(R.id.imageView41);
        ImageView img42 = (ImageView) findViewById(R.id.imageView42);
        ImageView img43 = (ImageView) findViewById(R.id.imageView43);
        ImageView img44 = (ImageView) findViewById(R.id.imageView44);
        ImageView img45 = (ImageView) findViewById(R.id.imageView45);
        ImageView img46 = (ImageView) findViewById(R.id.imageView46);
        ImageView img47 = (ImageView) findViewById(R.id.imageView47);
        ImageView img48 = (ImageView) findViewById(R.id.imageView48);
        ImageView img49 = (ImageView) findViewById(R.id.imageView49);
        ImageView img50 = (ImageView) findViewById(R.id.imageView50);
        ImageView img51 = (ImageView) findViewById(R.id.imageView51);
        ImageView img52 = (ImageView) findViewById(R.id.imageView52);
        ImageView img53 = (ImageView) findViewById(R.id.imageView53);
        ImageView img54 = (ImageView) findViewById(R.id.imageView54);
        ImageView img55 = (ImageView) findViewById(R.id.imageView55);
        ImageView img56 = (ImageView) findViewById(R.id.imageView56);
        ImageView img57 = (ImageView) findViewById(R.id.imageView57);
        ImageView img58 = (ImageView) findViewById(R.id.imageView58);
        ImageView img59 = (ImageView) findViewById(R.id.imageView59);
        ImageView img60 = (ImageView) findViewById(R.id.imageView60);
        ImageView img61 = (ImageView) findViewById(R.id.imageView61);
        ImageView img62 = (ImageView) findViewById(R.id.imageView62);
        ImageView img63 = (ImageView) findViewById(R.id.imageView63);
        ImageView img64 = (ImageView) findViewById(R.id.imageView64);
        ImageView img65 = (ImageView) findViewById(R.id.imageView65);
        ImageView img66 = (ImageView) findViewById(R.id.imageView66);
        ImageView img67 = (ImageView) findViewById(R.id.imageView67);
        ImageView img68 = (ImageView) findViewById(R.id.imageView68);
        ImageView img69 = (ImageView) findViewById(R.id.imageView69);
        ImageView img70 = (ImageView) findViewById(R.id.imageView70);
        ImageView img71 = (ImageView) findViewById(R.id.imageView71);
        ImageView img72 = (ImageView) findViewById(R.id.imageView72);
        ImageView img73 = (ImageView) findViewById(R.id.imageView73);
        ImageView img74 = (ImageView) findViewById(R.id.imageView74);
        ImageView img75 = (ImageView) findViewById(R.id.imageView75);
        ImageView img76 = (ImageView) findViewById(R.id.imageView76);
        ImageView img77 = (ImageView) findViewById(R.id.imageView77);
        ImageView img78 = (ImageView) findViewById(R.id.imageView78);
        ImageView img79 = (ImageView) findViewById(R.id.imageView79);
        ImageView img80 = (ImageView) findViewById(R.id.imageView80);
        ImageView img81 = (ImageView) findViewById(R.id.imageView81);
        ImageView img82 = (ImageView) findViewById(R.id.imageView82);


        // Every listener makes a new DownloadFileFromURL because an AsyncTask instance can run
        // execute only once; a second execute on the same object throws IllegalStateException. The
        // URL is passed as the single vararg and read in the task as f_url[0].
        img1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/001-%D8%B3%D9%88%D8%B1%D8%A9-%D8%A7%D9%84%D8%A8%D9%82%D8%B1%D8%A9.mp3");
            }
        });

        // A tap while a download is running queues another task. On current Android versions
        // execute() runs tasks one after another on a single background thread. onPreExecute still
        // runs at once for the queued task, so downloads can climb above 1 before any task ends.
        img2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/002-%D8%B3%D9%88%D8%B1%D8%A9-%D8%A1%D8%A7%D9%84-%D8%B9%D9%85%D8%B1%D8%A7%D9%86.mp3");
            }
        });

        // The address is already percent-encoded, so new URL takes it as is and the task has no
        // encoding step.
        img3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/003-%D8%B3%D9%88%D8%B1%D8%A9-%D8%A7%D9%84%D9%86%D8%B3%D8%A7%D8%A1.mp3");
            }
        });

        img4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/004-%D8%B3%D9%88%D8%B1%D8%A9-%D8%A7%D9%84%D9%85%D8%A7%D8%A6%D8%AF%D8%A9.mp3");
            }
        });

        // execute is called from the click callback, which runs on the main thread, as AsyncTask
        // requires for execute and for its onPreExecute.
        img5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/005-%D8%B3%D9%88%D8%B1%D8%A9-%D8%A7%D9%84%D8%A3%D9%86%D8%B9%D8%A7%D9%85.mp3");
            }
        });

        img6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/007%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%A3%D9%86%D9%81%D8%A7%D9%84.mp3");
            }
        });

        img7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/008%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%AA%D9%88%D8%A8%D8%A9.mp3");
            }
        });

        img8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/009%20%D8%B3%D9%88%D8%B1%D8%A9%20%D9%8A%D9%88%D9%86%D8%B3.mp3");
            }
        });

        img9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/010%20%D8%B3%D9%88%D8%B1%D8%A9%20%D9%87%D9%88%D8%AF.mp3");
            }
        });

        img10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/011%20%D8%B3%D9%88%D8%B1%D8%A9%20%D9%8A%D9%88%D8%B3%D9%81.mp3");
            }
        });

        img11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/012%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%B1%D8%B9%D8%AF.mp3");
            }
        });

        img12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/013%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A5%D8%A8%D8%B1%D8%A7%D9%87%D9%8A%D9%85.mp3");
            }
        });

        img13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/014%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%AD%D8%AC%D8%B1.mp3");
            }
        });

        img14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/015%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%86%D8%AD%D9%84.mp3");
            }
        });

        img15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/016%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%A5%D8%B3%D8%B1%D8%A7%D8%A1.mp3");
            }
        });

        img16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/017%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%83%D9%87%D9%81.mp3");
            }
        });

        img17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/018%20%D8%B3%D9%88%D8%B1%D8%A9%20%D9%85%D8%B1%D9%8A%D9%85.mp3");
            }
        });

        img18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/019%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%B7%D9%87.mp3");
            }
        });

        img19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/020%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%A3%D9%86%D8%A8%D9%8A%D8%A7%D8%A1.mp3");
            }
        });

        img20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/021%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%AD%D8%AC.mp3");
            }
        });

        img21.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/022%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%85%D8%A4%D9%85%D9%86%D9%88%D9%86.mp3");
            }
        });

        img22.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/023%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%86%D9%88%D8%B1.mp3");
            }
        });

        img23.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/024%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%81%D8%B1%D9%82%D8%A7%D9%86.mp3");
            }
        });

        img24.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/025%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%B4%D8%B9%D8%B1%D8%A7%D8%A1.mp3");
            }
        });

        img25.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/026%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%86%D9%85%D9%84.mp3");
            }
        });

        img26.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/027%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%82%D8%B5%D8%B5.mp3");
            }
        });

        img27.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/028%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%B9%D9%86%D9%83%D8%A8%D9%88%D8%AA.mp3");
            }
        });

        img28.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/029%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%B1%D9%88%D9%85.mp3");
            }
        });

        img29.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/030%20%D8%B3%D9%88%D8%B1%D8%A9%20%D9%84%D9%82%D9%85%D8%A7%D9%86.mp3");
            }
        });

        img30.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/031%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%B3%D8%AC%D8%AF%D8%A9.mp3");
            }
        });

        img31.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/032%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%A7%D8%AD%D8%B2%D8%A7%D8%A8.mp3");
            }
        });

        img32.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/033%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%B3%D8%A8%D8%A3.mp3");
            }
        });

        img33.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/034%20%D8%B3%D9%88%D8%B1%D8%A9%20%D9%81%D8%A7%D8%B7%D8%B1.mp3");
            }
        });

        img34.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/035%20%D8%B3%D9%88%D8%B1%D8%A9%20%D9%8A%D8%B3.mp3");
            }
        });

        img35.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/036%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%B5%D8%A7%D9%81%D8%A7%D8%AA.mp3");
            }
        });

        img36.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/037%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%B5.mp3");
            }
        });

        img37.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/038%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%B2%D9%85%D8%B1.mp3");
            }
        });

        img38.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/039%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%BA%D8%A7%D9%81%D8%B1.mp3");
            }
        });

        img39.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/040%20%D8%B3%D9%88%D8%B1%D8%A9%20%D9%81%D8%B5%D9%84%D8%AA.mp3");
            }
        });

        img40.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/041%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%B4%D9%88%D8%B1%D9%89.mp3");
            }
        });

        img41.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/042%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%B2%D8%AE%D8%B1%D9%81.mp3");
            }
        });

        img42.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/043%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%AF%D8%AE%D8%A7%D9%86.mp3");
            }
        });

        img43.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/044%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%AC%D8%A7%D8%AB%D9%8A%D8%A9.mp3");
            }
        });

        img44.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/045%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%A3%D8%AD%D9%82%D8%A7%D9%81.mp3");
            }
        });

        img45.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/046%20%D8%B3%D9%88%D8%B1%D8%A9%20%D9%85%D8%AD%D9%85%D8%AF.mp3");
            }
        });

        img46.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/047%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%81%D8%AA%D8%AD.mp3");
            }
        });

        img47.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/048%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%AD%D8%AC%D8%B1%D8%A7%D8%AA.mp3");
            }
        });

        img48.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/049%20%D8%B3%D9%88%D8%B1%D8%A9%20%D9%82.mp3");
            }
        });

        img49.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/050%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%B0%D8%A7%D8%B1%D9%8A%D8%A7%D8%AA.mp3");
            }
        });

        img50.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/051%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%B7%D9%88%D8%B1.mp3");
            }
        });

        img51.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/052%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%86%D8%AC%D9%85.mp3");
            }
        });

        img52.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/053%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%82%D9%85%D8%B1.mp3");
            }
        });

        img53.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/054%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%B1%D8%AD%D9%85%D9%86.mp3");
            }
        });

        img54.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/055%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%88%D8%A7%D9%82%D8%B9%D8%A9.mp3");
            }
        });

        img55.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/056%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%AD%D8%AF%D9%8A%D8%AF.mp3");
            }
        });

        img56.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/057%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%85%D8%AC%D8%A7%D8%AF%D9%84%D8%A9.mp3");
            }
        });

        img57.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/058%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%AD%D8%B4%D8%B1_2.mp3");
            }
        });

        img58.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/059%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%85%D9%85%D8%AA%D8%AD%D9%86%D8%A9.mp3");
            }
        });

        img59.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/060%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%B5%D9%81.mp3");
            }
        });

        img60.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/061%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%AC%D9%85%D8%B9%D8%A9.mp3");
            }
        });

        img61.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/062%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%85%D9%86%D8%A7%D9%81%D9%82%D9%88%D9%86.mp3");
            }
        });

        img62.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/063%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%AA%D8%BA%D8%A7%D8%A8%D9%86.mp3");
            }
        });

        img63.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/064%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%B7%D9%84%D8%A7%D9%82.mp3");
            }
        });

        img64.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/065%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%AA%D8%AD%D8%B1%D9%8A%D9%85.mp3");
            }
        });

        img65.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/066%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%85%D9%84%D9%83.mp3");
            }
        });

        img66.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/067%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%82%D9%84%D9%85.mp3");
            }
        });

        img67.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/068%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%AD%D8%A7%D9%82%D8%A9.mp3");
            }
        });

        img68.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/069%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%85%D8%B9%D8%A7%D8%B1%D8%AC.mp3");
            }
        });

        img69.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/070%20%D8%B3%D9%88%D8%B1%D8%A9%20%D9%86%D9%88%D8%AD.mp3");
            }
        });

        img70.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/071%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%AC%D9%86.mp3");
            }
        });

        img71.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/072%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%85%D8%B2%D9%85%D9%84.mp3");
            }
        });

        img72.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/073%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%85%D8%AF%D8%AB%D8%B1.mp3");
            }
        });

        img73.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/074%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%82%D9%8A%D8%A7%D9%85%D8%A9.mp3");
            }
        });

        img74.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/075%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%A7%D9%86%D8%B3%D8%A7%D9%86.mp3");
            }
        });

        img75.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/076%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%85%D8%B1%D8%B3%D9%84%D8%A7%D8%AA.mp3");
            }
        });

        img76.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/077%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%86%D8%A8%D8%A3.mp3");
            }
        });

        img77.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/078%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%86%D8%A7%D8%B2%D8%B9%D8%A7%D8%AA.mp3");
            }
        });

        img78.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/079%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%B9%D8%A8%D8%B3.mp3");
            }
        });

        img79.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/080%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%AA%D9%83%D9%88%D9%8A%D8%B1.mp3");
            }
        });

        img80.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/081%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D8%A7%D9%86%D9%81%D8%B7%D8%A7%D8%B1.mp3");
            }
        });

        img81.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // starting new Async Task
                new DownloadFileFromURL().execute("https://archive.org/download/tilawat_audio_collection/082%20%D8%B3%D9%88%D8%B1%D8%A9%20%D8%A7%D9%84%D9%85%D8%B7%D9%81%D9%81%D9%8A%D9%86%20-%20%D8%A2%D8%AE%D8%B1%20%D8%A7%D9%84%D9%85%D8%B5%D8%AD%D9%81.mp3");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable and message on this handler. The 30 second
        // StartApp show then never runs after the screen is gone, and the handler no longer keeps
        // the activity reachable through that runnable. Running download tasks are not stopped
        // here; their onPostExecute still runs and checks isDestroyed before dismissing.
        handler.removeCallbacksAndMessages(null);
    }


        /**
     * Showing Dialog
     * */
    @Override
    protected Dialog onCreateDialog(int id) {
        // The activity calls this from showDialog only when it holds no dialog for that id yet.
        // Later showDialog calls with the same id reuse the returned dialog without coming here.
        switch (id) {
            case progress_bar_type: // we set this to 0
                // Stored in pDialog as well as returned, so the task callbacks can reach it
                // directly.
                pDialog = new ProgressDialog(this);
                // The message is fixed in code, while the failure toast text comes from string
                // resources.
                pDialog.setMessage("جاري تحميل الملف... ");
                // Determinate mode, so the bar shows the setProgress values against the maximum
                // set below.
                pDialog.setIndeterminate(false);
                // Matches the percentages the task publishes, which fall in 0 to 100 when the
                // server's reported length is right.
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Starts cancelable so the user can close it before any bytes arrive, and the
                // first progress update turns this off. Cancelling only hides the dialog. No
                // cancel listener is set, so the task keeps downloading.
                pDialog.setCancelable(true);
                // Shown here directly, and the activity's showDialog also shows the returned
                // dialog.
                pDialog.show();
                // Returning the dialog lets the activity keep it under this id, so dismissDialog
                // can close it later.
                return pDialog;
                // Any other id gets no dialog.
                default:
                return null;
            }
        }

        /**
         * Background Async Task to download file
         * */
        class DownloadFileFromURL extends AsyncTask<String, String, String> {

            /**
             * Starts true for each new task and is set false only in doInBackground's catch block.
             * onPostExecute reads it on the main thread to decide whether to show the failure
             * toast.
             */
            boolean download= true;
            /**
             * Before starting background thread
             * Show Progress Bar Dialog
             * */
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // On the first call this reaches onCreateDialog and fills pDialog. On later calls
                // the same dialog is shown again, so pDialog is never null on the next line.
                showDialog(progress_bar_type);
                // A new round of downloads starts its bar at 0, not at the last one's percentage.
                if (downloads++ == 0) pDialog.setProgress(0);
            }

            /**
             * Downloading file in background thread
             * */
            @Override
            protected String doInBackground(String... f_url) {
                // Holds the byte count from the last read, or -1 at end of stream, which ends the
                // loop.
                int count;
                // Declared here so that a failed download can close them and delete its partial
                // file.
                InputStream input = null;
                OutputStream output = null;
                File outputFile = null;
                try {
                    // A malformed address throws MalformedURLException here, and the catch below
                    // handles it like any other failure.
                    URL url = new URL(f_url[0]);
                    URLConnection connection = url.openConnection();
                    // This connection is used only for the length header. The bytes are read
                    // through url.openStream() below, which makes its own connection, so the
                    // percentage assumes both requests return the same body.
                    connection.connect();

                    // used to show a 0-100% progress bar
                    int lenghtOfFile = connection.getContentLength();

                    // download the file
                    input = new BufferedInputStream(url.openStream(), 8192);

                    // Folder name placed directly under the external storage root. The slashes on
                    // both sides join it to that path as a directory.
                    String folders = "/tilawat/";
                    File newFolder = Environment.getExternalStorageDirectory();
                    String extstorage = newFolder.toString();
                    File file = new File(extstorage + folders);
                    // mkdir creates only the last path level and its result is not checked. If it
                    // fails, opening the output file below throws and the task fails through the
                    // catch block.
                    if (!file.exists()) {
                        file.mkdir();
                    }

                    // Same path as file above, built again as the parent for the output name.
                    File outputDir = new File(extstorage + folders);
                    // The name is the timestamp in ms, then fileSuffix, then ".mp3", e.g.
                    // 1234567890123 + fileSuffix + ".mp3". Every download gets a new file, so
                    // repeated taps on the same image store separate copies. Only two downloads
                    // starting in the same millisecond would share a name.
                    String name = System.currentTimeMillis()+fileSuffix+".mp3";
                    // outputFile is set before the stream opens, so the catch block can delete the
                    // file even when the open itself throws.
                    outputFile = new File(outputDir,  name);
                   // Opening the stream creates the file, or empties an existing one with that
                   // name.
                   output = new FileOutputStream(outputFile);
                    // Reads go into a 1024-byte array, while the BufferedInputStream above fills
                    // itself from the network in 8192-byte blocks.
                    byte data[] = new byte[1024];

                    // A local per task, so tasks running one after another never mix their byte
                    // counts.
                    long total = 0;

                    // Worked through for a 2,500-byte file whose reads return 1024, 1024 and 452
                    // bytes. The totals 1024, 2048 and 2500 publish 40, 81 and 100, and the next
                    // read returns -1.
                    while ((count = input.read(data)) != -1) {
                        // total is a long, so total * 100 cannot overflow int on large files.
                        // Example: 3,000,000 bytes read of 12,000,000 gives 300,000,000 /
                        // 12,000,000 = 25. The percentage stays within 0-100 only when the
                        // reported length matches the body. Without a length (-1) nothing is
                        // published.
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        if (lenghtOfFile > 0)
                            publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                        // After a short read only the first count bytes of data are valid, so the
                        // write is bounded by count rather than by the array length.
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();

                    // closing streams
                    output.close();
                    // Both streams close here only on success. On failure the catch block closes
                    // whichever one was opened.
                    input.close();
                } catch (Exception e) {
                    // Any exception ends here, whether from a bad URL, the network or the file.
                    // The streams are closed and a partly written file is deleted. The task still
                    // returns normally, so onPostExecute dismisses the dialog and tells the user.
                    Log.e("Error: ", e.getMessage(), e);
                    download = false;
                    // Close errors are swallowed so the delete below still runs.
                    try {
                        if (output != null) output.close();
                        if (input != null) input.close();
                    } catch (IOException ignored) {
                    }
                    // Deletes the partial file. If the failure came before the file name was
                    // built, outputFile is still null and nothing is deleted.
                    if (outputFile != null) outputFile.delete();
                }

                // The result is always null, and onPostExecute reads download, not its argument.
                return null;
            }

            /**
             * Updating progress bar
             * */
            protected void onProgressUpdate(String... progress) {
                // setting progress percentage
                pDialog.setProgress(Integer.parseInt(progress[0]));
                // Once bytes arrive, the back button can no longer close the dialog, and it stays
                // up until onPostExecute dismisses it. Repeating this on every update has no
                // further effect.
                pDialog.setCancelable(false);

            }

            /**
             * After completing background task
             * Dismiss the progress dialog
             * **/
            @Override
            protected void onPostExecute(String file_url) {
                // dismiss the dialog when the last task ends, unless the activity was destroyed
                // (on rotation, say) and no longer manages it
                if (--downloads == 0 && !isDestroyed())
                    dismissDialog(progress_bar_type);
                // Each task checks its own flag, so with several tasks every failed one shows its
                // own toast. This happens whether the dialog has just been dismissed or stays up
                // for another task.
                if (!download)
                    Toast.makeText(hizb_yed.this, getString(R.string.download_failed),
                            Toast.LENGTH_SHORT).show();


            }
        }
    }
