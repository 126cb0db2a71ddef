/*
 * Lets the user tap any of sixty images to download one matching MP3 recording from a fixed remote
 * address into a "tilawat" folder on external storage, while showing a banner ad, a self-showing
 * interstitial and a full-screen ad posted 30 seconds after the screen opens. Each tap builds a
 * new DownloadFileFromURL task. Its onPreExecute raises the shared downloads counter and shows the
 * one progress dialog that onCreateDialog builds. Its doInBackground streams the bytes and
 * publishes whole percentages, and its onPostExecute lowers the counter, closes the dialog when it
 * reaches zero and shows a toast if that task failed. The handler holds the delayed ad, and
 * onDestroy removes it.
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
 * Every DownloadFileFromURL is an inner class instance, so all of them share this activity's
 * pDialog, downloads counter and fileSuffix, and they call showDialog, dismissDialog and
 * isDestroyed on it.
 */
public class hizb_naji extends AppCompatActivity {
    //ads
    InterstitialAd mInterstitialAd;


    public static final String IMG_URL = "image_url";
    public static final String AUDIO_URL = "audio_url";
    public static final String txt = "txt_url";
    /**
     * Set by onCreateDialog. Activity-managed dialogs are cached per id, so later showDialog calls
     * with progress_bar_type show this same object again instead of building a new one. Every task
     * therefore writes its progress into one shared bar.
     */
    private ProgressDialog pDialog;
    /** Downloads queued or running. The dialog is dismissed when the last one ends. */
    private int downloads;
    /**
     * The id passed to showDialog and dismissDialog. onCreateDialog builds a dialog only for this
     * value and returns null for any other.
     */
    public static final int progress_bar_type = 0;
    /**
     * Placed between the millisecond timestamp and ".mp3" in each saved file name, so a download
     * started at time T is saved as T followed by this text and then ".mp3". Two downloads get the
     * same name only if they start in the same millisecond.
     */
    public String fileSuffix = "الناج ول بلال -";
    /**
     * Created with this activity as its context when the field is initialized. onCreate loads the
     * ad, and the handler shows it 30 seconds later.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    // Posts the delayed StartApp ad; onDestroy removes it if the screen closes first.
    private final Handler handler = new Handler();

    /**
     * Builds a fresh request, attaches a listener that shows the interstitial as soon as it has
     * loaded, then starts the load. The listener is attached before loadAd so the load callback
     * cannot arrive with no listener set.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Shown once the ad has loaded, not straight after the request.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Runs on the load callback, so the ad appears whenever loading finishes, whatever
                // the user is doing at that moment.
                mInterstitialAd.show();
            }
        });
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The StartApp SDK is initialized before the layout is set and before startAppAd is loaded
        // below, so the ad object is used only after the SDK is ready.
        super.onCreate(savedInstanceState);
        //startapp sdk
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        // All the views looked up below (the banner and the sixty images) come from this layout,
        // so findViewById must follow this call.
        setContentView(R.layout.activity_hizb_naji);

        // The runnable waits 30000 ms on the main thread. onDestroy removes it, so it does not
        // fire after the screen has closed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // code to execute after 30 seconds
                startAppAd.showAd();


            }
        }, 30000);
        // Loading starts right away, which gives the full-screen ad the 30-second delay to finish
        // loading before showAd is called.
        startAppAd.loadAd();


        //start admob ads
        //banner
        AdView mAdView = findViewById(R.id.adView);
        // The banner gets its own request, separate from the one requestNewInterstitial builds for
        // the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //interstitial

        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");

        // The ad unit id has to be set before requestNewInterstitial calls loadAd on this object.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        requestNewInterstitial();

        requestNewInterstitial();

        //images
        final ImageView image1 = (ImageView) findViewById(R.id.imageView1);
        final ImageView image2 = (ImageView) findViewById(R.id.imageView2);
        final ImageView image3 = (ImageView) findViewById(R.id.imageView3);
        final ImageView image4 = (ImageView) findViewById(R.id.imageView4);
        final ImageView image5 = (ImageView) findViewById(R.id.imageView5);
        final ImageView image6 = (ImageView) findViewById(R.id.imageView6);
        final ImageView image7 = (ImageView) findViewById(R.id.imageView7);
        final ImageView image8 = (ImageView) findViewById(R.id.imageView8);
        final ImageView image9 = (ImageView) findViewById(R.id.imageView9);
        final ImageView image10 = (ImageView) findViewById(R.id.imageView10);
        final ImageView image11 = (ImageView) findViewById(R.id.imageView11);
        final ImageView image12 = (ImageView) findViewById(R.id.imageView12);
        final ImageView image13 = (ImageView) findViewById(R.id.imageView13);
        final ImageView image14 = (ImageView) findViewById(R.id.imageView14);
        final ImageView image15 = (ImageView) findViewById(R.id.imageView15);
        final ImageView image16 = (ImageView) findViewById(R.id.imageView16);
        final ImageView image17 = (ImageView) findViewById(R.id.imageView17);
        final ImageView image18 = (ImageView) findViewById(R.id.imageView18);
        final ImageView image19 = (ImageView) findViewById(R.id.imageView19);
        final ImageView image20 = (ImageView) findViewById(R.id.imageView20);
        final ImageView image21 = (ImageView) findViewById(R.id.imageView21);
        final ImageView image22 = (ImageView) findViewById(R.id.imageView22);
        final ImageView image23 = (ImageView) findViewById(R.id.imageView23);
        final ImageView image24 = (ImageView) findViewById(R.id.imageView24);
        final ImageView image25 = (ImageView) findViewById(R.id.imageView25);
        final ImageView image26 = (ImageView) findViewById(R.id.imageView26);
        final ImageView image27 = (ImageView) findViewById(R.id.imageView27);
        final ImageView image28 = (ImageView) findViewById(R.id.imageView28);
        final ImageView image29 = (ImageView) findViewById(R.id.imageView29);
        final ImageView image30 = (ImageView) findViewById(R.id.imageView30);
        final ImageView image31 = (ImageView) findViewById(R.id.imageView31);
        final ImageView image32 = (ImageView) findViewById(R.id.imageView32);
        final ImageView image33 = (ImageView) findViewById(R.id.imageView33);
        final ImageView image34 = (ImageView) findViewById(R.id.imageView34);
        final ImageView image35 = (ImageView) findViewById(R.id.imageView35);
        final ImageView image36 = (ImageView) findViewById(R.id.imageView36);
        final ImageView image37 = (ImageView) findViewById(R.id.imageView37);
        final ImageView image38 = (ImageView) findViewById(R.id.imageView38);
        final ImageView image39 = (ImageView) findViewById(R.id.imageView39);
        final ImageView image40 = (ImageView) findViewById(R.id.imageView40);
        final ImageView image41 = (ImageView) findViewById(R.id.imageView41);
        final ImageView image42 = (ImageView) findViewById(R.id.imageView42);
        final ImageView image43 = (ImageView) findViewById(R.id.imageView43);
        final ImageView image44 = (ImageView) findViewById(R.id.imageView44);
        final ImageView image45 = (ImageView) findViewById(R.id.imageView45);
        final ImageView image46 = (ImageView) findViewById(R.id.imageView46);
        final ImageView image47 = (ImageView) findViewById(R.id.imageView47);
        final ImageView image48 = (ImageView) findViewById(R.id.imageView48);
        final ImageView image49 = (ImageView) findViewById(R.id.imageView49);
        final ImageView image50 = (ImageView) findViewById(R.id.imageView50);
        final ImageView image51 = (ImageView) findViewById(R.id.imageView51);
        final ImageView image52 = (ImageView) findViewById(R.id.imageView52);
        final ImageView image53 = (ImageView) findViewById(R.id.imageView53);
        final ImageView image54 = (ImageView) findViewById(R.id.imageView54);
        final ImageView image55 = (ImageView) findViewById(R.id.imageView55);
        final ImageView image56 = (ImageView) findViewById(R.id.imageView56);
        final ImageView image57 = (ImageView) findViewById(R.id.imageView57);
        final ImageView image58 = (ImageView) findViewById(R.id.imageView58);
        final ImageView image59 = (ImageView) findViewById(R.id.imageView59);
        final ImageView image60 = (ImageView) findViewById(R.id.imageView60);

        //downloading

        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new task is created on every tap because an AsyncTask instance can run only
                // once, and calling execute on it again throws IllegalStateException. execute
                // queues tasks on AsyncTask's serial executor, so quick taps queue their downloads
                // one after another. onPreExecute still runs at once for each of them.
                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb01.mp3");
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb02.mp3");
            }
        });
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb03.mp3");
            }
        });
        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For numbers 4 to 29 the remote file names take another form, upper case with
                // encoded spaces. Numbers 1 to 3 and 30 to 60 use the compact form. So the
                // addresses cannot be built from the number with one pattern, and each one is
                // written out in full.
                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2004.mp3");
            }
        });
        image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2005.mp3");
            }
        });
        image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2006.mp3");
            }
        });

        image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2007.mp3");
            }
        });

        image8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2008.mp3");
            }
        });
        image9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2009.mp3");
            }
        });
        image10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2010.mp3");
            }
        });
        image11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2011.mp3");
            }
        });
        image12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2012.mp3");
            }
        });
        image13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2013.mp3");
            }
        });
        image14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2014.mp3");
            }
        });
        image15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2015.mp3");
            }
        });
        image16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2016.mp3");
            }
        });
        image17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2017.mp3");
            }
        });
        image18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2018.mp3");
            }
        });
        image19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2019.mp3");
            }
        });
        image20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2020.mp3");
            }
        });
        image21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2021.mp3");
            }
        });
        image22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2022.mp3");
            }
        });
        image23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2023.mp3");
            }
        });
        image24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2024.mp3");
            }
        });
        image25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2025.mp3");
            }
        });
        image26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2026.mp3");
            }
        });
        image27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2027.mp3");
            }
        });
        image28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2028.mp3");
            }
        });
        image29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/ENNAJI%20HEZEB%2029.mp3");
            }
        });
        image30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // From number 30 onward the addresses return to the compact file-name form used
                // for numbers 1 to 3.
                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb30.mp3");
            }
        });
        image31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb31.mp3");
            }
        });
        image32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb32.mp3");
            }
        });
        image33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb33.mp3");
            }
        });
        image34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb34.mp3");
            }
        });
        image35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb35.mp3");
            }
        });
        image36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb36.mp3");
            }
        });
        image37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb37.mp3");
            }
        });
        image38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb38.mp3");
            }
        });
        image39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb39.mp3");
            }
        });
        image40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb40.mp3");
            }
        });
        image41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb41.mp3");
            }
        });
        image42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb42.mp3");
            }
        });
        image43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb43.mp3");
            }
        });
        image44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb44.mp3");
            }
        });
        image45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb45.mp3");
            }
        });
        image46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb46.mp3");
            }
        });
        image47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb47.mp3");
            }
        });
        image48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb48.mp3");
            }
        });
        image49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb49.mp3");
            }
        });
        image50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb50.mp3");
            }
        });
        image51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb51.mp3");
            }
        });
        image52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb52.mp3");
            }
        });
        image53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb53.mp3");
            }
        });
        image54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb54.mp3");
            }
        });
        image55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb55.mp3");
            }
        });
        image56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb56.mp3");
            }
        });
        image57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb57.mp3");
            }
        });
        image58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb58.mp3");
            }
        });
        image59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb59.mp3");
            }
        });
        image60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The last of the sixty listeners. Every download goes through the same
                // DownloadFileFromURL path and differs only in this address.
                new DownloadFileFromURL().execute("https://archive.org/download/ENNAJI/EnnajiHezeb60.mp3");

            }
        });
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, and the handler is cleared just after it. Downloads that are
        // running or queued are not stopped here, which is why onPostExecute checks isDestroyed
        // before it touches the dialog.
        super.onDestroy();
        // A null token removes every runnable and message posted to this handler, including the
        // pending 30-second ad.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Showing Dialog
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Called through showDialog only the first time an id is shown on this activity instance.
        // Later calls reuse the cached dialog, so the settings below are applied only once.
        switch (id) {
            case progress_bar_type:
                // The dialog is stored in pDialog before it is returned, so onPreExecute and
                // onProgressUpdate can reach it directly.
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("جاري تحميل الملف... ");
                // A determinate bar with a maximum of 100 matches the whole-number percentages
                // that doInBackground publishes.
                pDialog.setIndeterminate(false);
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The user can back out of the dialog until the first progress update turns this
                // off. Cancelling only hides the dialog. The download itself keeps going, because
                // no cancel listener is attached.
                pDialog.setCancelable(true);
                pDialog.show();
                return pDialog;
            default:
                // Any id other than progress_bar_type gets no dialog.
                return null;
        }
    }

    /**
     * Background Async Task to download file
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Stays true unless doInBackground's catch block clears it. The flag is written on the
         * background thread and read in onPostExecute on the main thread. AsyncTask makes writes
         * made in doInBackground visible to onPostExecute.
         */
        boolean download = true;


        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            // Runs on the main thread when execute is called, before the task's background work
            // starts, even if the task is still queued behind another.
            super.onPreExecute();
            // Shows the shared dialog. If it is already showing for an earlier download, it stays
            // open with its current progress.
            showDialog(progress_bar_type);
            // A new round of downloads starts its bar at 0, not at the last one's percentage.
            if (downloads++ == 0) pDialog.setProgress(0);
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            // Holds the byte count of the last read, or -1 once the stream has ended, which ends
            // the copy loop.
            int count;
            // Declared here so that a failed download can close them and delete its partial file.
            InputStream input = null;
            OutputStream output = null;
            File file = null;
            try {
                // Only the first argument is used. A malformed address throws
                // MalformedURLException here, and the catch below handles it like any other
                // failure.
                URL url = new URL(f_url[0]);
                // connect makes the request so the response headers can be read. getContentLength
                // returns -1 when the server sends no length, and then the loop publishes no
                // progress.
                URLConnection connection = url.openConnection();
                connection.connect();

                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lenghtOfFile = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(),
                        8192);
                //مسار التخزين
                File sdcard = Environment.getExternalStorageDirectory();
                // The folder is made directly under the external storage root, and every recording
                // is saved in it.
                File fileDir = new File(sdcard, "/tilawat/");
                // mkdir creates only this last level, and its result is not checked. If the folder
                // still doesn't exist, the FileOutputStream below throws and the catch block
                // handles the download as a failure.
                if (!fileDir.exists()) {
                    fileDir.mkdir();
                }
                //اسم الملف
                String fileName = System.currentTimeMillis() + fileSuffix + ".mp3";

                // Output stream
                file = new File(fileDir, fileName);
                // Creates the file, or truncates an existing one of the same name, before any
                // bytes are written.
                output = new FileOutputStream(file);


                // Bytes are copied in 1 KB chunks from the 8 KB buffered stream, so progress is
                // published at most once per 1024 bytes read.
                byte data[] = new byte[1024];

                // Running count of bytes copied so far. It is the numerator of the percentage.
                long total = 0;

                while ((count = input.read(data)) != -1) {
                    // total is a long, so total * 100 cannot overflow int even for files over 21
                    // MB. For example, 1,024,000 of 2,048,000 bytes gives 102,400,000 / 2,048,000
                    // = 50, published as the string "50" and parsed back in onProgressUpdate.
                    // Without a length nothing is published.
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
                // Both streams are closed only on the success path. On failure the catch block
                // closes whichever of them was opened.
                input.close();

            } catch (Exception e) {
                // Any failure ends up here, from a bad URL, a missing folder, or a broken stream.
                // The streams are closed and the partial file deleted. doInBackground still returns
                // normally, so onPostExecute runs, dismisses the dialog and tells the user.
                Log.e("Error: ", e.getMessage(), e);
                // Tells onPostExecute to show the failure toast for this task only. Other queued
                // or running downloads keep their own flags.
                download = false;
                // The output is closed before the partial file is deleted below, so the file is no
                // longer held open. An error while closing is ignored, because this download has
                // already been counted as failed.
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                // file is still null if the failure happened before the output file was named, for
                // example at connect, and then there is nothing to delete.
                if (file != null) file.delete();
            }

            // The result is always null. onPostExecute does not read its argument but download,
            // so the value passed makes no difference.
            return null;
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
            // Once bytes are arriving, the dialog can no longer be dismissed with back or an
            // outside tap. The same dialog object is reused, so it also stays non-cancelable for
            // downloads that come later on this screen.
            pDialog.setCancelable(false);
        }

        /**
         * After completing background task
         * Dismiss the progress dialog
         **/
        @Override
        protected void onPostExecute(String file_url) {
            // dismiss the dialog after the last file was downloaded, unless the activity was
            // destroyed (on rotation, say) and no longer manages it
            if (--downloads == 0 && !isDestroyed())
                dismissDialog(progress_bar_type);
            // Each failed task shows its own toast, so three failed downloads show three toasts,
            // even while the dialog stays open for the ones still running.
            if (!download)
                Toast.makeText(hizb_naji.this, getString(R.string.download_failed),
                        Toast.LENGTH_SHORT).show();
        }
    }


}
