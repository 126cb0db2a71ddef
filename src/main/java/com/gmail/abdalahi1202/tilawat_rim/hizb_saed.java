/*
 * Shows a screen of sixty tappable images, each of which downloads one MP3 over HTTP into a folder
 * on external storage, while a banner, an interstitial and a delayed StartApp ad load alongside.
 * Each tap runs its own DownloadFileFromURL task. onPreExecute raises the shared downloads counter
 * and shows the one managed progress dialog, doInBackground streams the bytes and publishes
 * percentages, and onPostExecute lowers the counter, dismisses the dialog when the counter reaches
 * zero and shows a toast on failure. The counter and pDialog are shared by all tasks, and they are
 * touched only in the task callbacks that run on the UI thread. onCreateDialog must build pDialog
 * before any callback reads it, and showDialog in onPreExecute makes sure it does.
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
     * The activity owns the state that the download tasks share: the progress dialog, the counter
     * of downloads in flight, and the file name suffix. The tasks reach these through the
     * enclosing instance.
     */
    public class hizb_saed extends AppCompatActivity {
        public static final String AUDIO_URL = "audio_url";
        public static final String IMG_URL = "image_url";
        public static final String txt = "txt_url";

        /**
         * Built in onCreate and then loaded by requestNewInterstitial. The listener set there
         * shows it as soon as a load finishes, so it appears once for each time the screen is
         * created.
         */
        InterstitialAd mInterstitialAd;

        /**
         * Each call builds a fresh request, and the interstitial shows once loaded. mInterstitialAd
         * must already be created and have its ad unit id set, as onCreate does just before
         * calling this.
         */
        private void requestNewInterstitial() {
            // A plain request with no targeting options. Requests are built for one load only,
            // which is why each call makes a new one.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            // Shown once the ad has loaded, not straight after the request.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mInterstitialAd.show();
                }
            });
            // The load runs in the background. The listener is attached before this call so that a
            // quick load cannot finish before anyone is listening for it.
            mInterstitialAd.loadAd(adRequest);
        }

        /**
         * Null until the first showDialog(progress_bar_type) calls onCreateDialog. After that the
         * same instance serves every download, and onPreExecute and onProgressUpdate read it
         * without a null check, so it must be set first.
         */
        private ProgressDialog pDialog;
        /** Downloads queued or running. The dialog is dismissed when the last one ends. */
        private int downloads;

        /**
         * This is the dialog id shared by showDialog, dismissDialog and the check in
         * onCreateDialog.
         */
        public static final int progress_bar_type = 0;
        /**
         * fileSuffix is inserted into every saved file name between the timestamp and ".mp3".
         */
        public String fileSuffix = "يوسف كريم -";

        /**
         * Built when the activity object is constructed, before onCreate. It is loaded in onCreate
         * and shown by the Runnable posted there.
         */
        private StartAppAd startAppAd = new StartAppAd(this);
        // Posts the delayed StartApp ad; onDestroy removes it if the screen closes first.
        private final Handler handler = new Handler();


        /**
         * Runs once for each activity instance. It starts the ad loads, then gives each of the
         * sixty images a click listener that starts one download.
         */
        protected void onCreate(Bundle savedInstanceState) {

            // Must come first, because the framework requires super.onCreate to run before the
            // activity uses its window or views.
            super.onCreate(savedInstanceState);
            // Initialises the StartApp SDK before startAppAd loads or shows anything further down
            // in this method.
            StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
            // This layout must contain adView and imageView1 to imageView60. If one id is missing,
            // findViewById returns null and the setOnClickListener call on it throws a
            // NullPointerException.
            setContentView(R.layout.activity_hizb_rajel);

            // The Handler was made on the main thread, so the Runnable runs there after 30000 ms,
            // which is 30 seconds from this call. onDestroy removes it if the screen closes
            // sooner.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAppAd.showAd();
                }
            }, 30000);
            // The load starts right after the show is queued, so the ad has the whole 30-second
            // delay to load before showAd runs.
            startAppAd.loadAd();




            // The banner view comes from the layout, and it receives its own request separate from
            // the interstitial's.
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            // Initialises the Mobile Ads SDK with the application context, so the SDK keeps no
            // reference to this activity.
            MobileAds.initialize(this.getApplicationContext(),
                    "YOUR_ADMOB_APP_ID");
            // Create the InterstitialAd and set the adUnitId.
            mInterstitialAd = new InterstitialAd(this);
            // The ad unit id must be set before loadAd, and loadAd runs inside
            // requestNewInterstitial on the next line.
            mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
            // Called once here. Rotation or reopening the screen creates a new activity, which
            // runs onCreate and this request again.
            requestNewInterstitial();

            // Looks up the sixty images in order. The number in each view id matches the number in
            // the file that its listener downloads.
            ImageView imageView1 = findViewById(R.id.imageView1);
            ImageView imageView2 = findViewById(R.id.imageView2);
            ImageView imageView3 = findViewById(R.id.imageView3);
            ImageView imageView4 = findViewById(R.id.imageView4);
            ImageView imageView5 = findViewById(R.id.imageView5);
            ImageView imageView6 = findViewById(R.id.imageView6);
            ImageView imageView7 = findViewById(R.id.imageView7);
            ImageView imageView8 = findViewById(R.id.imageView8);
            ImageView imageView9 = findViewById(R.id.imageView9);
            ImageView imageView10 = findViewById(R.id.imageView10);
            ImageView imageView11 = findViewById(R.id.imageView11);
            ImageView imageView12 = findViewById(R.id.imageView12);
            ImageView imageView13 = findViewById(R.id.imageView13);
            ImageView imageView14 = findViewById(R.id.imageView14);
            ImageView imageView15 = findViewById(R.id.imageView15);
            ImageView imageView16 = findViewById(R.id.imageView16);
            ImageView imageView17 = findViewById(R.id.imageView17);
            ImageView imageView18 = findViewById(R.id.imageView18);
            ImageView imageView19 = findViewById(R.id.imageView19);
            ImageView imageView20 = findViewById(R.id.imageView20);

            // These are the remaining forty images, 21 to 60, and they follow the same numbering
            // as the first twenty.
            ImageView imageView21 = findViewById(R.id.imageView21);
            ImageView imageView22 = findViewById(R.id.imageView22);
            ImageView imageView23 = findViewById(R.id.imageView23);
            ImageView imageView24 = findViewById(R.id.imageView24);
            ImageView imageView25 = findViewById(R.id.imageView25);
            ImageView imageView26 = findViewById(R.id.imageView26);
            ImageView imageView27 = findViewById(R.id.imageView27);
            ImageView imageView28 = findViewById(R.id.imageView28);
            ImageView imageView29 = findViewById(R.id.imageView29);
            ImageView imageView30 = findViewById(R.id.imageView30);
            ImageView imageView31 = findViewById(R.id.imageView31);
            ImageView imageView32 = findViewById(R.id.imageView32);
            ImageView imageView33 = findViewById(R.id.imageView33);
            ImageView imageView34 = findViewById(R.id.imageView34);
            ImageView imageView35 = findViewById(R.id.imageView35);
            ImageView imageView36 = findViewById(R.id.imageView36);
            ImageView imageView37 = findViewById(R.id.imageView37);
            ImageView imageView38 = findViewById(R.id.imageView38);
            ImageView imageView39 = findViewById(R.id.imageView39);
            ImageView imageView40 = findViewById(R.id.imageView40);
            ImageView imageView41 = findViewById(R.id.imageView41);
            ImageView imageView42 = findViewById(R.id.imageView42);
            ImageView imageView43 = findViewById(R.id.imageView43);
            ImageView imageView44 = findViewById(R.id.imageView44);
            ImageView imageView45 = findViewById(R.id.imageView45);
            ImageView imageView46 = findViewById(R.id.imageView46);
            ImageView imageView47 = findViewById(R.id.imageView47);
            ImageView imageView48 = findViewById(R.id.imageView48);
            ImageView imageView49 = findViewById(R.id.imageView49);
            ImageView imageView50 = findViewById(R.id.imageView50);
            ImageView imageView51 = findViewById(R.id.imageView51);
            ImageView imageView52 = findViewById(R.id.imageView52);
            ImageView imageView53 = findViewById(R.id.imageView53);
            ImageView imageView54 = findViewById(R.id.imageView54);
            ImageView imageView55 = findViewById(R.id.imageView55);
            ImageView imageView56 = findViewById(R.id.imageView56);
            ImageView imageView57 = findViewById(R.id.imageView57);
            ImageView imageView58 = findViewById(R.id.imageView58);
            ImageView imageView59 = findViewById(R.id.imageView59);
            ImageView imageView60 = findViewById(R.id.imageView60);

            // Each tap builds a new task, because an AsyncTask instance can be executed only once.
            // On current platforms execute() queues tasks on one serial background thread. If you
            // tap three images quickly, downloads rises to 3 at once, the files arrive one after
            // another, and the dialog closes after the third one ends.
            imageView1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    // The URL reaches doInBackground as f_url[0]. execute() must be called on the
                    // UI thread, and a click callback runs there.
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/001.mp3");
                }
            });
            imageView2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/002.mp3");
                }
            });
            imageView3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/003.mp3");
                }
            });
            imageView4.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/004.mp3");
                }
            });
            imageView5.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/005.mp3");
                }
            });
            imageView6.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/006.mp3");
                }
            });
            imageView7.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/007.mp3");
                }
            });
            imageView8.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/008.mp3");
                }
            });
            imageView9.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/009.mp3");
                }
            });
            imageView10.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/010.mp3");
                }
            });
            imageView11.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/011.mp3");
                }
            });
            imageView12.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/012.mp3");
                }
            });
            imageView13.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/013.mp3");
                }
            });
            imageView14.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/014.mp3");
                }
            });
            imageView15.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/015.mp3");
                }
            });
            imageView16.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/016.mp3");
                }
            });
            imageView17.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/017.mp3");
                }
            });
            imageView18.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/018.mp3");
                }
            });
            imageView19.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/019.mp3");
                }
            });
            imageView20.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/020.mp3");
                }
            });
            
            
            
            // From here to imageView60 each listener follows the same pattern: image n downloads
            // the file whose name is n padded to three digits.
            imageView21.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/021.mp3");
                }
            });
            imageView22.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/022.mp3");
                }
            });

            imageView23.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/023.mp3");
                }
            });

            imageView24.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/024.mp3");
                }
            });
            imageView25.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/025.mp3");
                }
            });
            imageView26.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/026.mp3");
                }
            });
            imageView27.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/027.mp3");
                }
            });
            imageView28.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/028.mp3");
                }
            });
            imageView29.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/029.mp3");
                }
            });
            imageView30.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/030.mp3");
                }
            });
            imageView31.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/031.mp3");
                }
            });
            imageView32.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/032.mp3");
                }
            });
            imageView33.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/033.mp3");
                }
            });
            imageView34.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/034.mp3");
                }
            });
            imageView35.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/035.mp3");
                }
            });
            imageView36.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/036.mp3");
                }
            });
            imageView37.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/037.mp3");
                }
            });
            imageView38.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/038.mp3");
                }
            });
            imageView39.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/039.mp3");
                }
            });
            imageView40.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/040.mp3");
                }
            });
            imageView41.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/041.mp3");
                }
            });
            imageView42.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/042.mp3");
                }
            });
            
            // Tapping the same image twice starts two separate downloads. Each one is saved under
            // its own timestamped name.
            imageView43.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/043.mp3");
                }
            });


            imageView44.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/044.mp3");
                }
            });

            imageView45.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/045.mp3");
                }
            });

            imageView46.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/046.mp3");
                }
            });

            imageView47.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/047.mp3");
                }
            });

            imageView48.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/048.mp3");
                }
            });

            imageView49.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/049.mp3");
                }
            });

            imageView50.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/050.mp3");
                }
            });

            imageView51.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/051.mp3");
                }
            });


            // Same pattern as above. The view number and the three-digit file number in the URL
            // stay in step.
            imageView52.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/052.mp3");
                }
            });

            imageView53.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/053.mp3");
                }
            });

            imageView54.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/054.mp3");
                }
            });
            
            imageView55.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/055.mp3");
                }
            });
            imageView56.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/056.mp3");
                }
            });
            imageView57.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/057.mp3");
                }
            });
            imageView58.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/058.mp3");
                }
            });
            imageView59.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/059.mp3");
                }
            });
            // This is the last of the sixty listeners. Adding an image means adding a view with
            // this id pattern to the layout and a listener like this one.
            imageView60.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/060.mp3");
                }
            });




        }

        /**
         * Runs when the activity is torn down, including when it is recreated on rotation.
         */
        @Override
        protected void onDestroy() {
            super.onDestroy();
            // Passing null removes every pending Runnable and message on this handler. This
            // includes the delayed StartApp show, so it never runs against a destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }


        /**
         * Called by showDialog only the first time a given id is shown. After that the activity
         * keeps the returned dialog and shows it again, so this body normally runs once per
         * activity.
         */
        protected Dialog onCreateDialog(int id) {
            // Any other id gets no dialog. progress_bar_type is the only id the code uses.
            if (id != progress_bar_type) {
                return null;
            }
            // Stored in the field so the tasks can update this same dialog. A new activity after
            // rotation builds its own dialog.
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("جاري تحميل الملف... ");
            // Determinate mode, so the bar shows the value passed to setProgress and not an
            // endless animation.
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            // The horizontal style is the bar that shows setProgress values.
            // Max 100 matches the percentage computed in doInBackground.
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The back key can close the dialog at first. onProgressUpdate turns this off once
            // bytes start arriving.
            pDialog.setCancelable(true);
            pDialog.show();
            // The activity keeps this dialog under progress_bar_type, and showDialog and
            // dismissDialog act on it by that id.
            return pDialog;
        }

        /**
         * The parameter is the URL string, the progress value is a percentage written as a decimal
         * string, and the result is always null. Success or failure is carried by the download
         * field.
         */
        class DownloadFileFromURL extends AsyncTask<String, String, String> {
            /**
             * One flag per task instance. AsyncTask makes the write in doInBackground visible to
             * onPostExecute on the UI thread.
             */
            boolean download;

            /**
             * Runs on the UI thread inside the execute() call, before the task waits its turn on
             * the background thread.
             */
            protected void onPreExecute() {
                // Set to true before the work starts. Only the catch in doInBackground sets it to
                // false.
                download = true;
                // The superclass version does nothing, so calling it before or after this code
                // makes no difference.
                super.onPreExecute();
                // progress_bar_type reaches onCreateDialog. A managed dialog is built
                // only on the first showDialog for an id, so every later download reuses the same
                // pDialog. A new round of downloads sets its last progress value back to 0.
                showDialog(progress_bar_type);
                // For example, a tap while one download is running takes the counter from 1 to 2
                // and leaves the bar where it is. A tap with none running takes it from 0 to 1 and
                // clears the bar.
                if (downloads++ == 0) pDialog.setProgress(0);
            }

            /**
             * Runs on a background thread and reads only the first URL given. Because both success
             * and failure return null, this method's result says nothing about whether it worked.
             */
            protected String doInBackground(String... f_url) {
                // Declared here so that a failed download can close them and delete its partial
                // file.
                InputStream input = null;
                OutputStream output = null;
                File file = null;
                try {
                    // A malformed URL throws here, and the catch handles it before any file
                    // exists.
                    URL url = new URL(f_url[0]);

                    URLConnection conection = url.openConnection();
                    // Connecting here is what makes the response length below available.
                    conection.connect();

                    // The value is an int, and it is -1 when the server gives no length or the
                    // length does not fit in an int. The percentage code below handles that case.
                    int lenghtOfFile = conection.getContentLength();

                    // openStream opens a separate connection to the same URL, and the bytes are
                    // read from that one. The 8192-byte buffer reduces the number of network reads
                    // behind the 1024-byte reads below.
                    input = new BufferedInputStream(url.openStream(), 8192);

                    // This is the root of the shared external storage. If the app may not write
                    // there, the FileOutputStream constructor below throws and the catch reports a
                    // failed download.
                    File sdcardPath = Environment.getExternalStorageDirectory();
                    // The File constructor ignores the slashes around the child name, so this is a
                    // folder named tilawat directly under the storage root.
                    File projDir = new File(sdcardPath, "/tilawat/");
                    if (!projDir.exists()) {
                        // Only this one level is created. If creating it fails, the error shows up
                        // when the output stream opens and goes to the catch.
                        projDir.mkdir();
                    }
                    // The name is the current time in milliseconds followed by fileSuffix and
                    // ".mp3". Each download gets a new file and never overwrites an earlier one,
                    // unless two start in the same millisecond.
                    String filename = System.currentTimeMillis() + fileSuffix + ".mp3";
                    // Assigned before the stream opens, so the catch can delete a partial file
                    // even if writing failed straight away.
                    file = new File(projDir, filename);
                    // Creates the file, or truncates it if the name already exists.
                    output = new FileOutputStream(file);

                    // Each read copies at most 1024 bytes. total counts the bytes copied so far
                    // and drives the percentage.
                    byte[] data = new byte[1024];
                    long total = 0;
                    // The loop leaves only through the return at end of stream or through an
                    // exception, which jumps to the catch.
                    while (true) {
                        // Returns the number of bytes read, which can be fewer than 1024, or -1 at
                        // end of stream. It blocks while the network is slow.
                        int count = input.read(data);
                        if (count != -1) {
                            total += count;
                            // The percentage is computed in long, because 100 * total would
                            // overflow an int once a file passes about 21 MB. For example, 512000
                            // of 1024000 bytes gives 100 * 512000 / 1024000 = 50. getContentLength
                            // returns -1 when the server sends no length, and then nothing is
                            // published.
                            if (lenghtOfFile > 0)
                                publishProgress("" + (int) ((100 * total) / lenghtOfFile));
                            // Only count bytes are written, because the last read of a file
                            // usually fills just part of the buffer.
                            output.write(data, 0, count);
                        } else {
                            // Flushes and closes the output before the input. Only after this
                            // return is the file complete on disk.
                            output.flush();
                            output.close();
                            input.close();
                            return null;
                        }
                    }
                } catch (Exception e) {
                    // Any failure ends here, including a bad URL, a network error or file
                    // creation. It returns null just like success, so download tells the two
                    // apart. The streams are closed and the partial file deleted.
                    Log.e("Error: ", e.getMessage(), e);
                    // Marks the failure for onPostExecute, which shows the toast.
                    download = false;
                    // Both closes share one try, so an IOException from the first one skips the
                    // second. The delete below still runs either way.
                    try {
                        if (output != null) output.close();
                        if (input != null) input.close();
                    } catch (IOException ignored) {
                    }
                    // file is null when the failure happened before the File was built, for
                    // example on a bad URL or a failed connection, and then there is nothing to
                    // delete.
                    if (file != null) file.delete();
                    return null;
                }
            }

            /**
             * Runs on the UI thread once for each publishProgress call, and it may merge several
             * calls. The string is always one of the integers 0 to 100 built in doInBackground.
             */
            protected void onProgressUpdate(String... progress) {
                // parseInt gets back the number that doInBackground turned into a string. A value
                // of 50 fills half of the bar, whose max is 100.
                pDialog.setProgress(Integer.parseInt(progress[0]));
                // Once data is flowing, the back key can no longer close the dialog. The setting
                // stays on the shared dialog.
                pDialog.setCancelable(false);
            }

            /**
             * Runs on the UI thread after doInBackground returns. A cancelled task would not reach
             * it, and no cancel call appears here.
             */
            protected void onPostExecute(String file_url) {
                // This runs after both success and failure, because doInBackground returns null in
                // both cases. The id must match the one passed to showDialog. Only the last
                // download to end dismisses it, and not once the activity is destroyed (on
                // rotation, say) and no longer manages it.
                if (--downloads == 0 && !isDestroyed())
                    dismissDialog(progress_bar_type);
                // download is false only when doInBackground reached its catch, so a complete file
                // never triggers this toast.
                if (!download)
                    Toast.makeText(hizb_saed.this, getString(R.string.download_failed),
                            Toast.LENGTH_SHORT).show();
            }
        }


    }
