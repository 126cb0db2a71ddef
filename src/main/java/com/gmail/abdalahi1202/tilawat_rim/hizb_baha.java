/*
 * Lets the user tap any of sixty images to download a numbered MP3 recitation into a "tilawat"
 * folder on external storage, and shows ads alongside. onCreate sets up a banner ad, an
 * interstitial that appears as soon as it loads, and a StartApp ad posted to run after a delay. It
 * also gives each image a listener that starts its own DownloadFileFromURL task. Each task reports
 * to one shared horizontal progress dialog, which showDialog obtains through onCreateDialog. The
 * downloads counter decides when that dialog resets and when it is dismissed. onDestroy cancels
 * the delayed ad so it cannot fire after the screen has gone.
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
 * Ad objects, the progress dialog and the download counter live on the activity instance, so a new
 * instance after a configuration change starts them all again from scratch.
 */
public class hizb_baha extends AppCompatActivity {
    /**
     * Built in the field initializer, while the activity is being constructed and before onCreate
     * runs. onCreate later loads it, and the delayed runnable shows it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    // Posts the delayed StartApp ad; onDestroy removes it if the screen closes first.
    private final Handler handler = new Handler();
    /** Progress Dialog Type */
    public static final int progress_bar_type = 0;
    /** URL */
    public static final String AUDIO_URL = "audio_url";
    public static final String IMG_URL = "image_url"; //عنوان رابط الصورة
    public static final String txt = "txt_url";
    /** Progress ProgressDialog */
    private ProgressDialog pDialog;
    /** Downloads queued or running. The dialog is dismissed when the last one ends. */
    private int downloads;
    /** Interstitial Ad */
    InterstitialAd mInterstitialAd;
    /** اللاحقة المضافة إلى اسم الملف **/
    public String fileSuffix = "-باها";

    /**
     * The listener is attached before loadAd so that the load callback has somewhere to go; the ad
     * then appears whenever loading finishes, with no user action. It is called only from
     * onCreate, once the ad unit id has been set, so each new activity instance requests and shows
     * one interstitial.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Shown once the ad has loaded, not straight after the request.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
        });
        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first so the activity is initialised before the SDKs and the layout are set up.
        super.onCreate(savedInstanceState);

        // Initialises the StartApp SDK before the StartAppAd built in the field initializer is
        // loaded.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.activity_hizb_baha);

        // The Handler was created on the main thread, so the runnable runs there 30000 ms (30
        // seconds) later. By then the loadAd call just below has had time to fetch an ad. If the
        // activity is destroyed sooner, onDestroy drops this pending runnable.
        handler.postDelayed(new Runnable() {
            public void run() {
                startAppAd.showAd();
            }
        }, 30000);
        // Loading begins here even though it comes after postDelayed, because the post only queues
        // work for 30 seconds from now.
        startAppAd.loadAd();

        // The banner view comes from activity_hizb_baha, so setContentView must already have run
        // or findViewById would return null.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Create the interstitial.
        mInterstitialAd = new InterstitialAd(this);
        // The unit id has to be set before requestNewInterstitial calls loadAd on the same object.
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        requestNewInterstitial();

        // Each id must exist in activity_hizb_baha. findViewById returns null for a missing one,
        // and the matching setOnClickListener below would then throw a NullPointerException and
        // stop onCreate.
        final ImageView audio1 = (ImageView) findViewById(R.id.imageView1);
        final ImageView audio2 = (ImageView) findViewById(R.id.imageView2);
        final ImageView audio3 = (ImageView) findViewById(R.id.imageView3);
        final ImageView audio4 = (ImageView) findViewById(R.id.imageView4);
        final ImageView audio5 = (ImageView) findViewById(R.id.imageView5);
        final ImageView audio6 = (ImageView) findViewById(R.id.imageView6);
        final ImageView audio7 = (ImageView) findViewById(R.id.imageView7);
        final ImageView audio8 = (ImageView) findViewById(R.id.imageView8);
        final ImageView audio9 = (ImageView) findViewById(R.id.imageView9);
        final ImageView audio10 = (ImageView) findViewById(R.id.imageView10);

        final ImageView audio11 = (ImageView) findViewById(R.id.imageView11);
        final ImageView audio12 = (ImageView) findViewById(R.id.imageView12);
        final ImageView audio13 = (ImageView) findViewById(R.id.imageView13);
        final ImageView audio14 = (ImageView) findViewById(R.id.imageView14);
        final ImageView audio15 = (ImageView) findViewById(R.id.imageView15);
        final ImageView audio16 = (ImageView) findViewById(R.id.imageView16);
        final ImageView audio17 = (ImageView) findViewById(R.id.imageView17);
        final ImageView audio18 = (ImageView) findViewById(R.id.imageView18);
        final ImageView audio19 = (ImageView) findViewById(R.id.imageView19);
        final ImageView audio20 = (ImageView) findViewById(R.id.imageView20);

        final ImageView audio21 = (ImageView) findViewById(R.id.imageView21);
        final ImageView audio22 = (ImageView) findViewById(R.id.imageView22);
        final ImageView audio23 = (ImageView) findViewById(R.id.imageView23);
        final ImageView audio24 = (ImageView) findViewById(R.id.imageView24);
        final ImageView audio25 = (ImageView) findViewById(R.id.imageView25);
        final ImageView audio26 = (ImageView) findViewById(R.id.imageView26);
        final ImageView audio27 = (ImageView) findViewById(R.id.imageView27);
        final ImageView audio28 = (ImageView) findViewById(R.id.imageView28);
        final ImageView audio29 = (ImageView) findViewById(R.id.imageView29);
        final ImageView audio30 = (ImageView) findViewById(R.id.imageView30);

        final ImageView audio31 = (ImageView) findViewById(R.id.imageView31);
        final ImageView audio32 = (ImageView) findViewById(R.id.imageView32);
        final ImageView audio33 = (ImageView) findViewById(R.id.imageView33);
        final ImageView audio34 = (ImageView) findViewById(R.id.imageView34);
        final ImageView audio35 = (ImageView) findViewById(R.id.imageView35);
        final ImageView audio36 = (ImageView) findViewById(R.id.imageView36);
        final ImageView audio37 = (ImageView) findViewById(R.id.imageView37);
        final ImageView audio38 = (ImageView) findViewById(R.id.imageView38);
        final ImageView audio39 = (ImageView) findViewById(R.id.imageView39);
        final ImageView audio40 = (ImageView) findViewById(R.id.imageView40);

        final ImageView audio41 = (ImageView) findViewById(R.id.imageView41);
        final ImageView audio42 = (ImageView) findViewById(R.id.imageView42);
        final ImageView audio43 = (ImageView) findViewById(R.id.imageView43);
        final ImageView audio44 = (ImageView) findViewById(R.id.imageView44);
        final ImageView audio45 = (ImageView) findViewById(R.id.imageView45);
        final ImageView audio46 = (ImageView) findViewById(R.id.imageView46);
        final ImageView audio47 = (ImageView) findViewById(R.id.imageView47);
        final ImageView audio48 = (ImageView) findViewById(R.id.imageView48);
        final ImageView audio49 = (ImageView) findViewById(R.id.imageView49);
        final ImageView audio50 = (ImageView) findViewById(R.id.imageView50);

        final ImageView audio51 = (ImageView) findViewById(R.id.imageView51);
        final ImageView audio52 = (ImageView) findViewById(R.id.imageView52);
        final ImageView audio53 = (ImageView) findViewById(R.id.imageView53);
        final ImageView audio54 = (ImageView) findViewById(R.id.imageView54);
        final ImageView audio55 = (ImageView) findViewById(R.id.imageView55);
        final ImageView audio56 = (ImageView) findViewById(R.id.imageView56);
        final ImageView audio57 = (ImageView) findViewById(R.id.imageView57);
        final ImageView audio58 = (ImageView) findViewById(R.id.imageView58);
        final ImageView audio59 = (ImageView) findViewById(R.id.imageView59);
        final ImageView audio60 = (ImageView) findViewById(R.id.imageView60);

        // Every listener follows one pattern: image N downloads the file whose four-digit number
        // is N, so image 7 gets file 0007 and image 60 gets file 0060. A new task is built on each
        // tap because an AsyncTask instance can be executed only once. Tasks started with execute
        // run one at a time on AsyncTask's default serial executor, so quick taps queue up rather
        // than download in parallel.
        audio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0001.mp3");
            }
        });

        audio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0002.mp3");
            }
        });

        audio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0003.mp3");
            }
        });

        audio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0004.mp3");
            }
        });

        audio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0005.mp3");
            }
        });

        audio6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0006.mp3");
            }
        });

        audio7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0007.mp3");
            }
        });

        audio8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0008.mp3");
            }
        });

        audio9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0009.mp3");
            }
        });

        audio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0010.mp3");
            }
        });

        audio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0011.mp3");
            }
        });

        audio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0012.mp3");
            }
        });

        audio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0013.mp3");
            }
        });

        audio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0014.mp3");
            }
        });

        audio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0015.mp3");
            }
        });

        audio16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0016.mp3");
            }
        });

        audio17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0017.mp3");
            }
        });

        audio18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0018.mp3");
            }
        });

        audio19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0019.mp3");
            }
        });

        audio20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0020.mp3");
            }
        });

        audio21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0021.mp3");
            }
        });

        audio22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0022.mp3");
            }
        });

        audio23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0023.mp3");
            }
        });

        audio24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0024.mp3");
            }
        });

        audio25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0025.mp3");
            }
        });

        audio26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0026.mp3");
            }
        });

        audio27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0027.mp3");
            }
        });

        audio28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0028.mp3");
            }
        });

        audio29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0029.mp3");
            }
        });

        audio30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0030.mp3");
            }
        });

        audio31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0031.mp3");
            }
        });

        audio32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0032.mp3");
            }
        });

        audio33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0033.mp3");
            }
        });

        audio34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0034.mp3");
            }
        });

        audio35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0035.mp3");
            }
        });

        audio36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0036.mp3");
            }
        });

        audio37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0037.mp3");
            }
        });

        audio38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0038.mp3");
            }
        });

        audio39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0039.mp3");
            }
        });

        audio40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0040.mp3");
            }
        });

        audio41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0041.mp3");
            }
        });

        audio42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0042.mp3");
            }
        });

        audio43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0043.mp3");
            }
        });

        audio44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0044.mp3");
            }
        });

        audio45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0045.mp3");
            }
        });

        audio46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0046.mp3");
            }
        });

        audio47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0047.mp3");
            }
        });

        audio48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0048.mp3");
            }
        });

        audio49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0049.mp3");
            }
        });

        audio50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0050.mp3");
            }
        });

        audio51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0051.mp3");
            }
        });

        audio52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0052.mp3");
            }
        });

        audio53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0053.mp3");
            }
        });

        audio54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0054.mp3");
            }
        });

        audio55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0055.mp3");
            }
        });

        audio56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0056.mp3");
            }
        });

        audio57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0057.mp3");
            }
        });

        audio58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0058.mp3");
            }
        });

        audio59.setOnClickListener(new View.OnClickListener() {
            // Same pattern as the first listener: image 59 fetches file 0059.
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0059.mp3");
            }
        });

        audio60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last of the sixty mappings. Adding an image means adding an id to the
                // layout, a findViewById and a listener like this one.
                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitations/0060.mp3");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs before the handler cleanup; the order makes no difference here
        // because only the pending posts are removed.
        super.onDestroy();
        // Passing null as the token removes every queued callback and message on this handler,
        // which here means the 30-second StartApp runnable.
        handler.removeCallbacksAndMessages(null);
    }

    /** Background Async Task to download file **/
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Starts true and is set to false only inside doInBackground's catch block. onPostExecute
         * reads it on the main thread after the background work has finished, and it is the only
         * way the task reports failure, since doInBackground always returns null.
         */
        boolean download = true;
        /**
         * Before starting background thread Show Progress Bar Dialog
         * */
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background work, so the dialog and the counter
            // are touched from one thread only.
            super.onPreExecute();
            // Managed dialogs call onCreateDialog the first time an id is shown and reuse that
            // Dialog afterwards. pDialog is therefore assigned by the time the next statement uses
            // it. Calling this again while the dialog is already open just keeps it showing.
            showDialog(progress_bar_type);
            // A new round of downloads starts its bar at 0, not at the last one's percentage.
            if (downloads++ == 0) pDialog.setProgress(0);
        }

        /** Downloading file in background thread **/
        @Override
        protected String doInBackground(String... f_url) {
            // Holds the byte count of each read: from 1 to 1024 while data arrives, and -1 at the
            // end of the stream.
            int count;
            // Declared here so that a failed download can close them and delete its partial file.
            InputStream is = null;
            OutputStream output = null;
            File myFile = null;
            try {
                // Only the first argument is used; each listener passes exactly one URL. A
                // malformed string throws here and goes straight to the catch block with every
                // stream still null.
                URL url = new URL(f_url[0]);
                // This connection only provides the content length. The bytes are read through
                // url.openStream() below, which opens a connection of its own.
                URLConnection connection = url.openConnection();
                connection.connect();

                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = connection.getContentLength();

                // download the file
                is = new BufferedInputStream(url.openStream(), 8192);

                // Output stream
                File sdcard = Environment.getExternalStorageDirectory();// وجهة التحميل
                // The leading and trailing slashes are harmless: new File(parent, child) puts the
                // folder directly under the external storage root.
                String dirname = "/tilawat/"; //اسم المجلد
                File folder = new File(sdcard, dirname);
                // mkdir creates only the last level and its result is not checked. If the folder
                // still does not exist, the FileOutputStream below throws, and the catch block
                // reports the failure.
                if(!folder.exists()) { //تحقق إذا كان المجلد موجود أم لا إن لم يكن المجلد موجود يتم إنشؤه
                    folder.mkdir();
                }
                // The name is the current time in milliseconds plus fileSuffix. For example, a
                // clock value of 1234567 gives "1234567-باها.mp3". Tapping the same item twice
                // therefore writes two files instead of replacing one, unless both names are taken
                // in the same millisecond.
                String currentDateTimeString = String.valueOf(System.currentTimeMillis()); //توقيت الهاتف
                // The file name is built before any bytes are written, so if the stream fails to
                // open or a write fails, the catch block knows which file to delete.
                myFile = new File(folder, currentDateTimeString + fileSuffix + ".mp3");

                // Creates the file, or truncates an existing one with the same name, in the folder
                // prepared above.
                output = new FileOutputStream(myFile);

                // Each read copies at most 1024 bytes. write uses count rather than data.length so
                // that a short last chunk does not write stale bytes from the previous read.
                byte data[] = new byte[1024];

                // Running count of bytes written so far. It feeds only the percentage and is never
                // compared with the expected length.
                long total = 0;

                while ((count = is.read(data)) != -1) {
                    // total is a long, so total * 100 cannot overflow; as an int it would pass
                    // Integer.MAX_VALUE once total went over 21,474,836 bytes. For example,
                    // 5,000,000 bytes read of a 10,000,000-byte file gives 500,000,000 /
                    // 10,000,000 = 50. The percentage is sent as a String because the task's
                    // progress type is String, and onProgressUpdate turns it back into an int with
                    // Integer.parseInt. getContentLength returns -1 when the size is unknown, and
                    // then no percentage is published.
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
                // The output is flushed and closed before the input is closed. A failure in either
                // close still lands in the catch block and deletes a file that may already be
                // complete.
                is.close();

            } catch (Exception e) {
                // Any failure ends here, whether a malformed URL, a network error or a storage
                // error. It is logged, the streams are closed and a partly written file is
                // deleted; onPostExecute then tells the user.
                Log.e("Error: ", e.getMessage(), e);
                // Set before the cleanup, so the failure is reported even if closing the streams
                // throws.
                download = false;
                // Each stream is closed only if it was opened before the failure, and an
                // IOException while closing is ignored so that the partial file can still be
                // deleted below.
                try {
                    if (output != null) output.close();
                    if (is != null) is.close();
                } catch (IOException ignored) {
                }
                // myFile is null when the failure came before the file name was chosen, for
                // example on a bad URL or network error. In that case nothing was created and
                // there is nothing to delete.
                if (myFile != null) myFile.delete();
            }

            // The result is always null; success or failure travels through the download field,
            // not through onPostExecute's parameter.
            return null;
        }

        /**
         * Updating progress bar
         * */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
            // The string always comes from an int in doInBackground, so parseInt does not fail
            // here. Once any percentage is shown the dialog stops being cancellable. Because the
            // same dialog is reused, it stays that way for later downloads even though
            // onCreateDialog made it cancellable.
            pDialog.setCancelable(false);
        }

        /**
         * After completing background task Dismiss the progress dialog
         * **/
        @Override
        protected void onPostExecute(String file_url) {
            // This runs on success and after a logged exception alike. The last download to end
            // dismisses the dialog, unless the activity was destroyed (on rotation, say) and no
            // longer manages it; a failed one is also reported.
            if (--downloads == 0 && !isDestroyed())
                dismissDialog(progress_bar_type);
            // Checked separately from the dismissal, so every failed download shows its own toast
            // even while other downloads are still queued.
            if (!download)
                Toast.makeText(hizb_baha.this, getString(R.string.download_failed),
                        Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by the managed-dialog machinery on the first showDialog for an id in this activity
     * instance. Later showDialog calls reuse the Dialog returned here.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            // Matches the constant passed to showDialog and dismissDialog in the download task;
            // those are the only ids used.
            case progress_bar_type: // we set this to 0
                // Assigning the field here is what lets onPreExecute and onProgressUpdate reach
                // the dialog. A recreated activity calls this again and gets a fresh dialog.
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("جاري تحميل الملف... ");
                // Determinate mode, so the bar shows the percentage set through setProgress
                // instead of an endless animation.
                pDialog.setIndeterminate(false);
                // 100 matches the 0 to 100 percentage computed from total * 100 / lenghtOfFile, so
                // progress 50 fills half the bar.
                pDialog.setMax(100);
                // The style must be chosen before the dialog is first shown, or the spinner layout
                // is used and setProgress has no visible bar.
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Lets the user close the dialog with Back until onProgressUpdate turns this off.
                // Closing it does not stop the download, which keeps running in the background.
                pDialog.setCancelable(true);
                // showDialog also shows the dialog it receives, so this call only makes it visible
                // a moment sooner.
                pDialog.show();
                return pDialog;
            default:
                // Any id other than progress_bar_type gets no dialog.
                return null;
        }
    }
}
