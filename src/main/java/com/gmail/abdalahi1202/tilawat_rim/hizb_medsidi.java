/*
 * Shows a screen of 60 images, each of which downloads one MP3 file from a fixed archive.org URL
 * into a tilawat folder on external storage. The screen also loads a banner, an interstitial that
 * appears as soon as it has loaded, and a second interstitial shown 30 seconds after the screen
 * opens. A click creates a DownloadFileFromURL task. Its onPreExecute counts the download and
 * shows the managed progress dialog, doInBackground streams the bytes to a time-stamped file and
 * posts percentages, onProgressUpdate moves the bar, and onPostExecute lowers the count, dismisses
 * the dialog at zero and reports a failure with a toast. The downloads counter and pDialog are
 * shared between the tasks and the activity, and only UI-thread callbacks touch them.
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
 * The activity owns the ad objects, the shared progress dialog and the download counter, and
 * DownloadFileFromURL is an inner class, so each task reads and changes these directly.
 */
public class hizb_medsidi extends AppCompatActivity {
    /**
     * Dialog id passed to showDialog and dismissDialog. onCreateDialog builds a dialog only for
     * this value and returns null for any other id.
     */
    public static final int progress_bar_type = 0;
    /**
     * Created in onCreate just before requestNewInterstitial runs, which needs it to be non-null
     * because it sets the listener and loads the ad on this object.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Read by each download in doInBackground when it builds its file name, so a change to it
     * applies to downloads that have not yet reached that step.
     */
    public String fileSuffix=  "قارئ مثال -";
    /**
     * Set by onCreateDialog the first time showDialog is called for progress_bar_type, then
     * reused, because the activity keeps managed dialogs by id. It is null until the first
     * download starts, which is why onPreExecute calls showDialog before reading it.
     */
    private ProgressDialog pDialog;
    /** Downloads queued or running. The dialog is dismissed when the last one ends. */
    private int downloads;
    public static final String txt ="txt_url";
    public static final String AUDIO_URL ="audio_url";
    public static final String IMG_URL ="image_url";
    /**
     * Bound to this activity when the activity object is constructed. onCreate starts loading it,
     * and the delayed runnable shows it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    // Posts the delayed StartApp ad; onDestroy removes it if the screen closes first.
    private final Handler handler = new Handler();
    /**
     * Builds a default request and loads the interstitial. The listener is registered before
     * loadAd so that it is in place when the load completes, and each successful load shows the ad
     * at once without any user action. onCreate calls this once, after the unit id has been set.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()

                .build();


        // Shown once the ad has loaded, not straight after the request.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Because show runs from the load callback, the ad can appear whenever loading
                // happens to finish, including while the download dialog is open.
                mInterstitialAd.show();
            }
        });
        // Loading is asynchronous, so this returns at once and onAdLoaded above runs later.
        mInterstitialAd.loadAd(adRequest);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialised before the layout is set and before startAppAd.loadAd further
        // down, so the ad object is loaded through an initialised SDK.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID",true);
        setContentView(R.layout.activity_hizb_medsidi);

        // The handler was created on the main thread with the activity, so the runnable runs there
        // too. It shows startAppAd, which loadAd below begins fetching at once, well before the
        // 30000 ms delay runs out.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //نظهر الإعلان فقط بعد مرور ثلاثون ثانية من فتح الواجهة
                startAppAd.showAd();
            }
        }, 30000);


        // Loading starts right after the runnable is posted, and showing happens later from the
        // handler, so the ad has the 30 seconds to finish loading.
        startAppAd.loadAd();

        // Banner declared in the layout, loaded once with a default request and independent of
        // both interstitials.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()

                .build();

        // The banner fills in asynchronously. Nothing here waits for it or reacts to a failed
        // load.
        mAdView.loadAd(adRequest);

        // The unit id must be set before requestNewInterstitial, because that method loads this ad
        // and needs both the object and its id in place.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        requestNewInterstitial();

        // Looks up the 60 images by id. They are final so the anonymous listeners below can refer
        // to them. Each id must exist in the layout, or findViewById returns null and setting its
        // listener throws.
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

        // Image N downloads the file named H followed by N padded to three digits. For example,
        // img7 fetches H007.mp3 and img60 fetches H060.mp3. Every click builds a new task because
        // an AsyncTask instance can be executed only once, so two clicks on the same image queue
        // two separate downloads that are saved under two time-based names.
        img1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // execute passes the URL as the single element that doInBackground reads as
                // f_url[0]. onPreExecute runs right here on the UI thread, before the work is
                // queued for the background thread.
                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H001.mp3");

            }
        });

        img2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H002.mp3");


            }
        });

        img3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H003.mp3");

            }
        });

        img4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H004.mp3");

            }
        });

        img5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H005.mp3");

            }
        });

        img6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H006.mp3");

            }
        });

        img7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H007.mp3");

            }
        });

        img8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H008.mp3");

            }
        });

        img9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H009.mp3");

            }
        });

        img10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H010.mp3");

            }
        });

        img11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H011.mp3");

            }
        });

        img12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H012.mp3");


            }
        });

        img13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H013.mp3");

            }
        });

        img14.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H014.mp3");


            }
        });

        img15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H015.mp3");


            }
        });

        img16.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H016.mp3");


            }
        });

        img17.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H017.mp3");


            }
        });

        img18.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H018.mp3");

            }
        });

        img19.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H019.mp3");

            }
        });

        img20.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H020.mp3");


            }
        });

        img21.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H021.mp3");

            }
        });

        img22.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H022.mp3");

            }
        });

        img23.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H023.mp3");

            }
        });

        img24.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H024.mp3");

            }
        });

        img25.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H025.mp3");

            }
        });

        img26.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H026.mp3");


            }
        });

        img27.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H027.mp3");


            }
        });

        img28.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H028.mp3");

            }
        });

        img29.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H029.mp3");

            }
        });

        img30.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H030.mp3");

            }
        });

        img31.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H031.mp3");


            }
        });

        img32.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H032.mp3");


            }
        });

        img33.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H033.mp3");


            }
        });

        img34.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H034.mp3");


            }
        });

        img35.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H035.mp3");


            }
        });

        img36.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H036.mp3");


            }
        });

        img37.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H037.mp3");


            }
        });

        img38.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H038.mp3");


            }
        });

        img39.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H039.mp3");

            }
        });

        img40.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H040.mp3");


            }
        });

        img41.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H041.mp3");


            }
        });

        img42.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H042.mp3");

            }
        });

        img43.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H043.mp3");

            }
        });

        img44.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H044.mp3");


            }
        });

        img45.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H045.mp3");

            }
        });

        img46.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H046.mp3");

            }
        });

        img47.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H047.mp3");

            }
        });

        img48.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H048.mp3");

            }
        });

        img49.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H049.mp3");

            }
        });

        img50.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H050.mp3");

            }
        });

        img51.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H051.mp3");


            }
        });

        img52.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H052.mp3");

            }
        });

        img53.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H053.mp3");


            }
        });

        img54.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H054.mp3");

            }
        });

        img55.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H055.mp3");

            }
        });

        img56.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H056.mp3");

            }
        });

        img57.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H057.mp3");


            }
        });

        img58.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H058.mp3");


            }
        });

        img59.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H059.mp3");


            }
        });

        img60.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Last mapping, image 60 to H060.mp3. The mappings are written out one by one, so
                // adding an image needs its own id lookup and its own listener.
                new DownloadFileFromURL().execute("https://archive.org/download/example_user_recitations/H060.mp3");

            }
        });


    }

    @Override
    protected void onDestroy() {
        // The superclass call comes first, and the pending ad runnable is cancelled right after
        // it, before the activity is fully gone.
        super.onDestroy();
        // A null token removes every callback and message on this handler. Here that is the one
        // delayed runnable posted in onCreate, so the ad is not shown after the screen has closed.
        handler.removeCallbacksAndMessages(null);
    }



    /**
     * Showing Dialog
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // showDialog calls this only when no dialog is cached for the id. For progress_bar_type it
        // builds a horizontal bar from 0 to 100 that matches the percentages sent from
        // doInBackground.
        switch (id) {
            case progress_bar_type: // we set this to 0
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("جاري تحميل الملف... ");
                pDialog.setIndeterminate(false);
                // A maximum of 100 matches the integer percentage computed in doInBackground, so a
                // value of 50 fills half the bar.
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The user can cancel the dialog until the first progress update makes it
                // non-cancelable. Cancelling only closes the dialog and does not stop the task,
                // whose onPostExecute still runs and still lowers the counter.
                pDialog.setCancelable(true);
                pDialog.show();
                return pDialog;
            default:
                return null;
        }
    }

    /**
     * Background Async Task to download file
     * */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Cleared by doInBackground when it catches an exception, and read by onPostExecute to
         * decide whether to show the failure toast. There is one flag per task, since each click
         * creates a new instance. AsyncTask makes a field written in doInBackground visible in
         * onPostExecute.
         */
        boolean download = true;
        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs inside execute on the UI thread, so the dialog appears as soon as the user
            // clicks, even when earlier downloads are still queued ahead of this one. The first
            // call also creates pDialog, which the line below reads.
            showDialog(progress_bar_type);
            // A new round of downloads starts its bar at 0, not at the last one's percentage.
            if (downloads++ == 0) pDialog.setProgress(0);
        }

        /**
         * Downloading file in background thread
         * */
        @Override
        protected String doInBackground(String... f_url) {
            // Number of bytes returned by the last read, or -1 once the stream has ended.
            int count;
            // Declared here so that a failed download can close them and delete its partial file.
            InputStream input = null;
            OutputStream output = null;
            File outputFile = null;
            try {
                // Only the first argument is used, and every listener passes exactly one. A
                // malformed URL throws here and goes to the catch block before any file exists.
                URL url = new URL(f_url[0]);
                // This first connection supplies only the content length. The bytes themselves are
                // read through the separate connection that url.openStream opens below.
                URLConnection conection = url.openConnection();
                conection.connect();
                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lenghtOfFile = conection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(),
                        8192);

                // Output stream
                File f = Environment.getExternalStorageDirectory();
                // هذا السطر أي بعد هذا السطر وضعت مكان المجلد و اسمه
                File dir = new File(f, "/tilawat/");

                // mkdir creates only the last folder level, and its result is not checked. If the
                // folder is still missing, the FileOutputStream below throws and the download ends
                // in the catch block.
                if (!dir.exists()) {
                    dir.mkdir();
                }
                // The file name is the current time in milliseconds, then fileSuffix, then ".mp3".
                // For example, a download started at 12345 ms is saved as 12345 followed by
                // fileSuffix and ".mp3". The name does not include the hizb number, so files from
                // different images can only be told apart by when they were saved. Two downloads
                // that start in the same millisecond write to the same file.
                String fileName = System.currentTimeMillis() + fileSuffix + ".mp3";

                // outputFile is assigned before the stream is opened, so the catch block can
                // delete the file if any later step fails.
                outputFile = new File(dir, fileName);
                // Opening the stream creates the file, or empties an existing file with the same
                // name.
                output = new FileOutputStream(outputFile);


                // Up to 1024 bytes are copied per pass, served from the 8192-byte buffer of the
                // BufferedInputStream so the network is not read in small pieces.
                byte data[] = new byte[1024];

                // Running count of the bytes written so far, used only to compute the percentage.
                long total = 0;

                // read may return fewer than 1024 bytes, and only count bytes are written, so
                // short reads are handled. Progress is published on every pass, so the same
                // percentage is posted many times. A 6,000,000-byte file takes at least 5,860
                // passes but yields only the 101 values 0 through 100.
                while ((count = input.read(data)) != -1) {
                    // total is a long, so total * 100 is computed in long arithmetic and does not
                    // overflow for large files. For example, 3,000,000 bytes read of 6,000,000
                    // gives 300,000,000 / 6,000,000 = 50, which is sent to the dialog as "50".
                    // Without a length nothing is sent.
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
                // On success the catch block is skipped, so these calls close the streams on that
                // path. Output is flushed and closed first so the file is complete before the
                // input connection is released.
                input.close();

            } catch (Exception e) {
                // The error is logged, the streams are closed and a partial file is deleted.
                // onPostExecute then tells the user that the download failed.
                Log.e("Error: ", e.getMessage(), e);
                download = false;
                // Closing can fail as well. That IOException is ignored so that the partial file
                // below is still deleted.
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                // Nothing is deleted when the failure happened before the File object was made,
                // for example with a bad URL or a refused connection.
                if (outputFile != null) outputFile.delete();
            }

            // The result is always null, and onPostExecute does not use it. Every exception is
            // caught above, so onPostExecute always runs and dismisses the dialog, whether the
            // file was saved or not.
            return null;
        }

        /**


         * Updating progress bar
         * */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
            // From the first update on, the back key no longer closes the dialog. It stays open
            // until onPostExecute dismisses it once the counter reaches zero. The string holds a
            // decimal integer built by the cast in doInBackground, so the parseInt above does not
            // throw on it.
            pDialog.setCancelable(false);

        }

        /**
         * After completing background task
         * Dismiss the progress dialog
         * **/
        @Override
        protected void onPostExecute(String file_url) {
            // dismiss the dialog after the last file was downloaded, unless the activity was
            // destroyed (on rotation, say) and no longer manages it
            if (--downloads == 0 && !isDestroyed())
                dismissDialog(progress_bar_type);
            // Every failed task shows its own toast, so two failed downloads show two toasts, and
            // a successful download shows none. The toast appears whether or not the dialog was
            // dismissed above.
            if (!download)
                Toast.makeText(hizb_medsidi.this, getString(R.string.download_failed),
                        Toast.LENGTH_SHORT).show();






        }

    }
}
