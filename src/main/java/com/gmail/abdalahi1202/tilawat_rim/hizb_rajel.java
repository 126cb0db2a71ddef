/*
 * Shows a screen of 60 tappable images, each of which downloads one numbered MP3 recording into a
 * tilawat folder on external storage, and also runs a banner ad, an interstitial ad and a StartApp
 * ad shown after a delay. onCreate sets up the ads and then gives each image a listener that
 * starts a new DownloadFileFromURL task. Each task opens a shared progress dialog in onPreExecute
 * and streams the file on a background thread, publishing percentages to that dialog as it goes.
 * On the UI thread it then decrements the downloads counter, closing the dialog when the counter
 * reaches zero and showing a toast if the download failed. The dialog is a managed dialog that
 * onCreateDialog builds the first time showDialog runs, so pDialog exists only after the first
 * download starts.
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

public class hizb_rajel extends AppCompatActivity {
    /**
     * Null until onCreate creates it and sets its ad unit id; requestNewInterstitial relies on
     * both having happened.
     */
    InterstitialAd mInterstitialAd;

    public static final String AUDIO_URL = "audio_url";
    public static final String IMG_URL = "image_url";
    public static final String txt = "txt_url";

    /**
     * Builds a request, asks the interstitial to load it, and shows it once loaded. mInterstitialAd
     * must already exist and have its ad unit id, as set up in onCreate.
     */
    private void requestNewInterstitial() {

        // A plain request with no targeting options, built fresh for each load.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Shown once the ad has loaded, not straight after the request.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
        });
        // The listener is attached before loadAd, so an onAdLoaded callback from this request is
        // never missed.
        mInterstitialAd.loadAd(adRequest);

    }

    /**
     * Built once with this activity when the field is initialized. The same instance is loaded in
     * onCreate and shown later by the delayed runnable.
     */
    private StartAppAd startAppAd = new StartAppAd(this) ;
    // Posts the delayed StartApp ad; onDestroy removes it if the screen closes first.
    private final Handler handler = new Handler();
    /**
     * The order is: StartApp setup, layout, delayed StartApp show, banner, interstitial, then the
     * 60 image listeners. The views are looked up only after setContentView has inflated the
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        // Must come before the findViewById calls below; without an inflated layout they return
        // null and the setOnClickListener calls throw.
        setContentView(R.layout.activity_hizb_rajel);

        // 30 * 1000 = 30000 ms, so the StartApp ad is shown about 30 seconds after creation. The
        // runnable runs on the main thread, because the handler was made on it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startAppAd.showAd(); // show the ad
            }
        }, 30 * 1000);

        // The load starts right away, while the show waits for the posted runnable to fire.
        startAppAd.loadAd(); // load the ad
        //adView
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // Only initializes the library; the banner request above and the interstitial below still
        // use their own ad unit ids.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Runs on every onCreate, so a recreated activity requests and shows a new interstitial.
        requestNewInterstitial();

        ImageView iv1 = (ImageView) findViewById(R.id.imageView1);
        ImageView iv2 = (ImageView) findViewById(R.id.imageView2);
        ImageView iv3 = (ImageView) findViewById(R.id.imageView3);
        ImageView iv4 = (ImageView) findViewById(R.id.imageView4);
        ImageView iv5 = (ImageView) findViewById(R.id.imageView5);
        ImageView iv6 = (ImageView) findViewById(R.id.imageView6);
        ImageView iv7 = (ImageView) findViewById(R.id.imageView7);
        ImageView iv8 = (ImageView) findViewById(R.id.imageView8);
        ImageView iv9 = (ImageView) findViewById(R.id.imageView9);
        ImageView iv10 = (ImageView) findViewById(R.id.imageView10);
        ImageView iv11 = (ImageView) findViewById(R.id.imageView11);
        ImageView iv12 = (ImageView) findViewById(R.id.imageView12);
        ImageView iv13 = (ImageView) findViewById(R.id.imageView13);
        ImageView iv14 = (ImageView) findViewById(R.id.imageView14);
        ImageView iv15 = (ImageView) findViewById(R.id.imageView15);
        ImageView iv16 = (ImageView) findViewById(R.id.imageView16);
        ImageView iv17 = (ImageView) findViewById(R.id.imageView17);
        ImageView iv18 = (ImageView) findViewById(R.id.imageView18);
        ImageView iv19 = (ImageView) findViewById(R.id.imageView19);
        ImageView iv20 = (ImageView) findViewById(R.id.imageView20);
        ImageView iv21 = (ImageView) findViewById(R.id.imageView21);
        ImageView iv22 = (ImageView) findViewById(R.id.imageView22);
        ImageView iv23 = (ImageView) findViewById(R.id.imageView23);
        ImageView iv24 = (ImageView) findViewById(R.id.imageView24);
        ImageView iv25 = (ImageView) findViewById(R.id.imageView25);
        ImageView iv26 = (ImageView) findViewById(R.id.imageView26);
        ImageView iv27 = (ImageView) findViewById(R.id.imageView27);
        ImageView iv28 = (ImageView) findViewById(R.id.imageView28);
        ImageView iv29 = (ImageView) findViewById(R.id.imageView29);
        ImageView iv30 = (ImageView) findViewById(R.id.imageView30);
        ImageView iv31 = (ImageView) findViewById(R.id.imageView31);
        ImageView iv32 = (ImageView) findViewById(R.id.imageView32);
        ImageView iv33 = (ImageView) findViewById(R.id.imageView33);
        ImageView iv34 = (ImageView) findViewById(R.id.imageView34);
        ImageView iv35 = (ImageView) findViewById(R.id.imageView35);
        ImageView iv36 = (ImageView) findViewById(R.id.imageView36);
        ImageView iv37 = (ImageView) findViewById(R.id.imageView37);
        ImageView iv38 = (ImageView) findViewById(R.id.imageView38);
        ImageView iv39 = (ImageView) findViewById(R.id.imageView39);
        ImageView iv40 = (ImageView) findViewById(R.id.imageView40);
        ImageView iv41 = (ImageView) findViewById(R.id.imageView41);
        ImageView iv42 = (ImageView) findViewById(R.id.imageView42);
        ImageView iv43 = (ImageView) findViewById(R.id.imageView43);
        ImageView iv44 = (ImageView) findViewById(R.id.imageView44);
        ImageView iv45 = (ImageView) findViewById(R.id.imageView45);
        ImageView iv46 = (ImageView) findViewById(R.id.imageView46);
        ImageView iv47 = (ImageView) findViewById(R.id.imageView47);
        ImageView iv48 = (ImageView) findViewById(R.id.imageView48);
        ImageView iv49 = (ImageView) findViewById(R.id.imageView49);
        ImageView iv50 = (ImageView) findViewById(R.id.imageView50);
        ImageView iv51 = (ImageView) findViewById(R.id.imageView51);
        ImageView iv52 = (ImageView) findViewById(R.id.imageView52);
        ImageView iv53 = (ImageView) findViewById(R.id.imageView53);
        ImageView iv54 = (ImageView) findViewById(R.id.imageView54);
        ImageView iv55 = (ImageView) findViewById(R.id.imageView55);
        ImageView iv56 = (ImageView) findViewById(R.id.imageView56);
        ImageView iv57 = (ImageView) findViewById(R.id.imageView57);
        ImageView iv58 = (ImageView) findViewById(R.id.imageView58);
        ImageView iv59 = (ImageView) findViewById(R.id.imageView59);
        ImageView iv60 = (ImageView) findViewById(R.id.imageView60);

        // Images 1 to 60 are wired the same way: iv1 through iv60 each download the recording with
        // the same number, zero-padded to four digits. A new task is made on each click because an
        // AsyncTask can execute only once. Repeated clicks queue more downloads and raise the
        // downloads count each time.
        iv1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0001.mp3");
            }
        });
        iv2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0002.mp3");
            }
        });
        iv3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0003.mp3");
            }
        });
        iv4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0004.mp3");
            }
        });
        iv5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0005.mp3");
            }
        });
        iv6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0006.mp3");
            }
        });
        iv7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0007.mp3");
            }
        });
        iv8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0008.mp3");
            }
        });
        iv9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0009.mp3");
            }
        });
        iv10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0010.mp3");
            }
        });
        iv11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0011.mp3");
            }
        });
        iv12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0012.mp3");
            }
        });
        iv13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0013.mp3");
            }
        });
        iv14.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0014.mp3");
            }
        });
        iv15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0015.mp3");
            }
        });
        iv16.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0016.mp3");
            }
        });
        iv17.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0017.mp3");
            }
        });
        iv18.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0018.mp3");
            }
        });
        iv19.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0019.mp3");
            }
        });
        iv20.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0020.mp3");
            }
        });
        iv21.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0021.mp3");
            }
        });
        iv22.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0022.mp3");
            }
        });
        iv23.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0023.mp3");
            }
        });
        iv24.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0024.mp3");
            }
        });
        iv25.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0025.mp3");
            }
        });
        iv26.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0026.mp3");
            }
        });
        iv27.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0027.mp3");
            }
        });
        iv28.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0028.mp3");
            }
        });
        iv29.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0029.mp3");
            }
        });
        iv30.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0030.mp3");
            }
        });
        iv31.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0031.mp3");
            }
        });
        iv32.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0032.mp3");
            }
        });
        iv33.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0033.mp3");
            }
        });
        iv34.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0034.mp3");
            }
        });
        iv35.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0035.mp3");
            }
        });
        iv36.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0036.mp3");
            }
        });
        iv37.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0037.mp3");
            }
        });
        iv38.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0038.mp3");
            }
        });
        iv39.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0039.mp3");
            }
        });
        iv40.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0040.mp3");
            }
        });
        iv41.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0041.mp3");
            }
        });
        iv42.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0042.mp3");
            }
        });
        iv43.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0043.mp3");
            }
        });
        iv44.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0044.mp3");
            }
        });
        iv45.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0045.mp3");
            }
        });
        iv46.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0046.mp3");
            }
        });
        iv47.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0047.mp3");
            }
        });
        iv48.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0048.mp3");
            }
        });
        iv49.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0049.mp3");
            }
        });
        iv50.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0050.mp3");
            }
        });
        iv51.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0051.mp3");
            }
        });
        iv52.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0052.mp3");
            }
        });
        iv53.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0053.mp3");
            }
        });
        iv54.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0054.mp3");
            }
        });
        iv55.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0055.mp3");
            }
        });
        iv56.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0056.mp3");
            }
        });
        iv57.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0057.mp3");
            }
        });
        iv58.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0058.mp3");
            }
        });
        iv59.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0059.mp3");
            }
        });
        // The last binding, with the same pattern as the others: one fresh task per click, for
        // recording 60.
        iv60.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://archive.org/download/sample_recitation_set/0060.mp3");
            }
        });

    }

    /**
     * Passing null removes every pending callback and message on this handler, including the
     * delayed StartApp show. Download tasks already queued or running are not cancelled here;
     * their onPostExecute checks isDestroyed before touching the dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    //code to save the downloaded file to the sdcard
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * Starts true and is cleared only in doInBackground's catch. AsyncTask makes it visible to
         * onPostExecute, which reads it to decide whether to show the failure toast.
         */
        boolean download = true;

        /**
         * Runs on the UI thread inside execute(), before the task is queued, so downloads already
         * counts this task while it waits behind others on AsyncTask's serial executor.
         */
        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            // The first call makes the activity invoke onCreateDialog, which assigns pDialog;
            // later calls reuse that dialog. This is why pDialog is non-null on the next line.
            showDialog(progress_bar_type);
            // A new round of downloads starts its bar at 0, not at the last one's percentage.
            if (downloads++ == 0) pDialog.setProgress(0);

        }

        /**
         * Runs off the UI thread. It reads the whole response into a new file, publishing a
         * whole-number percentage when the length is known. It always returns null, so
         * onPostExecute learns the outcome from the download flag, not from its argument.
         */
        @Override
        protected String doInBackground(String... f_url) {

            // Number of bytes from the latest read, at most 1024 and -1 at end of stream.
            int count;
            // Declared here so that a failed download can close them and delete its partial file.
            InputStream input = null;
            // Stays null until the file is opened, so the catch closes only the streams that were
            // actually opened.
            OutputStream output = null;
            // Stays null if the failure happens before the file name is chosen, for example on a
            // malformed URL, so nothing is deleted.
            File file = null;

            try {

                // Only the first argument is used. An empty argument array, or a malformed URL,
                // throws into the catch below.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                // The length comes from this connection's response, while the bytes are read
                // through url.openStream() below, which opens its own connection to the same URL.
                connection.connect();

                // getting file length
                int lengthOfFile = connection.getContentLength();


                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream(), 8192);


                //folder to save file,here file will be saved in the folder named tilawat
                File folder = new File(Environment.getExternalStorageDirectory(), "/tilawat/");

                // mkdir creates only the last folder level, and its result is not checked. If the
                // folder still does not exist, FileOutputStream throws and the catch handles it as
                // a failed download.
                if (!folder.exists()) {
                    folder.mkdir();
                }
                // The saved name is the current time in milliseconds, then fileSuffix, then ".mp3".
                // For example, 123456 gives "123456" + fileSuffix + ".mp3". Every download writes a
                // new file, so clicking the same image twice keeps two copies.
                String name_of_file = System.currentTimeMillis() + fileSuffix + ".mp3";
                //Output stream to write file,
                file = new File(folder, name_of_file);
                // Creates the file, or truncates one of the same name, before any bytes arrive.
                output = new FileOutputStream(file);

                // Each read fills at most these 1024 bytes, so the file is copied in chunks of up
                // to 1 KB.
                byte data[] = new byte[1024];

                long total = 0;

                // input.read returns -1 only at end of stream. A slow network just makes each read
                // block longer.
                while ((count = input.read(data)) != -1) {

                    // total is a long, so total * 100 cannot overflow for large files. For
                    // example, 512000 bytes read of 1024000 gives 51200000 / 1024000 = 50 percent.
                    total += count;

                    // publishing the progress.... (none without a length)
                    if (lengthOfFile > 0)
                        publishProgress("" + (int) ((total * 100) / lengthOfFile));

                    // Writes only count bytes, since the last chunk usually fills only part of the
                    // buffer.
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();


                // These closes run only on success; the catch does its own closing when something
                // throws.
                output.close();
                input.close();


            } catch (Exception e) {

                // Network, storage and stream errors all end here. They are logged, the streams
                // closed and the partial file deleted, and onPostExecute tells the user.
                Log.e("Error: ", e.getMessage(), e);
                // Marks the failure for onPostExecute, which runs on the UI thread after this
                // method returns.
                download = false;
                // Closing can itself throw. Such errors are swallowed so that the partial file
                // below is still deleted.
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                // Removes the partly written file, so a failed download leaves no truncated MP3 in
                // the folder.
                if (file != null) file.delete();
            }
            // Both the success and failure paths end here with null; the outcome is carried only
            // by the download field.
            return null;

        }

        /**
         * Runs on the UI thread with the decimal string passed to publishProgress; for example
         * "50" moves the bar to 50 of its 100.
         */
        @Override
        protected void onProgressUpdate(String... progress) {

            //set the downloading progress to the pdialog
            pDialog.setProgress(Integer.parseInt(progress[0]));
            // Once progress starts arriving, the dialog can no longer be dismissed with back,
            // overriding the cancelable setting from onCreateDialog.
            pDialog.setCancelable(false);

        }

        /**
         * Runs on the UI thread, so downloads is changed only on that thread (here and in
         * onPreExecute) and needs no locking.
         */
        @Override
        protected void onPostExecute(String file_url) {

            // This runs after doInBackground returns, whether the download finished or failed, so
            // the progress dialog closes either way once the last download ends, unless the
            // activity was destroyed (on rotation, say) and no longer manages it.
            if (--downloads == 0 && !isDestroyed())
                dismissDialog(progress_bar_type);
            // A successful download gets no message of its own; only the dialog closing shows that
            // it ended.
            if (!download)
                Toast.makeText(hizb_rajel.this, getString(R.string.download_failed),
                        Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Null until the first onPreExecute calls showDialog. After that it is the one dialog that
     * every task updates and that dismissDialog hides.
     */
    private ProgressDialog pDialog;
    /** Downloads queued or running. The dialog is dismissed when the last one ends. */
    private int downloads;
    /**
     * The single dialog id that showDialog, dismissDialog and onCreateDialog must agree on.
     */
    public static final int progress_bar_type = 0;

    /**
     * Called by the activity the first time showDialog is used with an id. It builds a horizontal
     * bar from 0 to 100 that matches the percentages from doInBackground, and returns null for any
     * other id.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        switch (id) {
            case progress_bar_type:
                pDialog = new ProgressDialog(this);
                // The message shown above the bar while files download.
                pDialog.setMessage("جاري تحميل الملف... ");
                pDialog.setIndeterminate(false);
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Cancelable at first, until the first progress update turns this off.
                pDialog.setCancelable(true);
                pDialog.show();
                return pDialog;
            default:
                // Any id other than progress_bar_type gets no dialog.
                return null;
        }

    }

    // appended to the timestamp in the saved file name
    public String fileSuffix = "الراجل ولد عثمان -";
}
