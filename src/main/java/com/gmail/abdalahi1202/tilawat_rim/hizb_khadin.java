/*
 * Shows a grid of 60 image views, each of which downloads one numbered MP3 from a fixed URL into a
 * tilawat folder on external storage. The screen also loads three ads: a banner, an interstitial
 * that is shown as soon as it loads, and a StartApp ad that is shown 30 seconds after onCreate.
 * Each click creates a new DownloadFileFromURL task. Its onPreExecute shows the one managed
 * progress dialog and increments the downloads counter, doInBackground streams the bytes to a file
 * and publishes percentages, and onPostExecute decrements the counter and closes the dialog when
 * it reaches zero. The counter and the pDialog reference are shared activity state, and the task
 * touches them only from callbacks that run on the UI thread. A failed download removes its
 * partial file and shows a toast.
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
 * onCreate sets up the ads and the 60 click listeners, and onDestroy cancels the pending ad
 * callback. A DownloadFileFromURL task is not tied to the activity's lifecycle, so it can keep
 * running after onDestroy. This is why onPostExecute checks isDestroyed before touching the
 * dialog.
 */
public class hizb_khadin extends AppCompatActivity {

    /**
     * The dialog id passed to showDialog and dismissDialog and matched in onCreateDialog. The
     * managed-dialog calls are keyed on this int, so every download shares one dialog.
     */
    public static final int progress_bar_type = 0;
    public static final String IMG_URL = "image_url";
    public static final String AUDIO_URL = "audio_url";
    public static final String txt = "txt_url";
/**
 * Created in onCreate and used only through requestNewInterstitial, whose listener shows the ad as
 * soon as loading finishes.
 */
InterstitialAd mInterstitialAd;
    /**
     * Assigned the first time showDialog(progress_bar_type) reaches onCreateDialog. The activity
     * reuses that managed dialog afterwards, so this field holds the same object for every later
     * download in this activity instance.
     */
    private ProgressDialog pDialog;
    /** Downloads queued or running. The dialog is dismissed when the last one ends. */
    private int downloads;
    /**
     * Placed between the millisecond timestamp and ".mp3" in every saved file name. Changing it
     * affects only files saved after the change.
     */
    public String fileSuffix = "خادين ولد محمد عبد الرحمن -";

    /**
     * Built with the activity as its context when the activity object is constructed. The loadAd
     * call in onCreate and the delayed showAd both use this one instance.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    // Posts the delayed StartApp ad; onDestroy removes it if the screen closes first.
    private final Handler handler = new Handler();
    /**
     * Builds a request with no extra parameters and loads the interstitial into mInterstitialAd.
     * It is called once, from onCreate, after the ad unit id has been set.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Shown once the ad has loaded, not straight after the request.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Runs on each successful load. Nothing here requests another ad after this one is
                // shown or closed.
                mInterstitialAd.show();
            }
        });
        // The listener is attached above, before this call, so the onAdLoaded callback for this
        // load cannot be missed.
        mInterstitialAd.loadAd(adRequest);

}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the StartApp SDK with this activity before startAppAd.loadAd is called
        // further down in this method.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        // Must come before every findViewById below, because those lookups search this layout.
        // Called earlier, they would return null.
        setContentView(R.layout.activity_hizb_khadin);
        // Only queues the runnable. loadAd below runs right away, so the ad has 30000 ms (30 s) to
        // load before showAd runs. onDestroy cancels this callback if the screen closes first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startAppAd.showAd();
            }
        }, 30000);

        startAppAd.loadAd();
        // A banner declared in the layout. Its request is independent of the interstitial and the
        // StartApp ad.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        // The ad unit id is set on the next line, before requestNewInterstitial calls loadAd, so
        // the load has an id to use.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        requestNewInterstitial();

        // Sixty views, imageView1 to imageView60. If any of these ids is missing from the layout,
        // its lookup returns null and the matching setOnClickListener call below throws.
        ImageView p1= (ImageView) findViewById(R.id.imageView1);
        ImageView p2= (ImageView) findViewById(R.id.imageView2);
        ImageView p3= (ImageView) findViewById(R.id.imageView3);
        ImageView p4= (ImageView) findViewById(R.id.imageView4);
        ImageView p5= (ImageView) findViewById(R.id.imageView5);
        ImageView p6= (ImageView) findViewById(R.id.imageView6);
        ImageView p7= (ImageView) findViewById(R.id.imageView7);
        ImageView p8= (ImageView) findViewById(R.id.imageView8);
        ImageView p9= (ImageView) findViewById(R.id.imageView9);
        ImageView p10= (ImageView) findViewById(R.id.imageView10);
        ImageView p11= (ImageView) findViewById(R.id.imageView11);
        ImageView p12= (ImageView) findViewById(R.id.imageView12);
        ImageView p13= (ImageView) findViewById(R.id.imageView13);
        ImageView p14= (ImageView) findViewById(R.id.imageView14);
        ImageView p15= (ImageView) findViewById(R.id.imageView15);
        ImageView p16= (ImageView) findViewById(R.id.imageView16);
        ImageView p17= (ImageView) findViewById(R.id.imageView17);
        ImageView p18= (ImageView) findViewById(R.id.imageView18);
        ImageView p19= (ImageView) findViewById(R.id.imageView19);
        ImageView p20= (ImageView) findViewById(R.id.imageView20);
        ImageView p21= (ImageView) findViewById(R.id.imageView21);
        ImageView p22= (ImageView) findViewById(R.id.imageView22);
        ImageView p23= (ImageView) findViewById(R.id.imageView23);
        ImageView p24= (ImageView) findViewById(R.id.imageView24);
        ImageView p25= (ImageView) findViewById(R.id.imageView25);
        ImageView p26= (ImageView) findViewById(R.id.imageView26);
        ImageView p27= (ImageView) findViewById(R.id.imageView27);
        ImageView p28= (ImageView) findViewById(R.id.imageView28);
        ImageView p29= (ImageView) findViewById(R.id.imageView29);
        ImageView p30= (ImageView) findViewById(R.id.imageView30);
        ImageView p31= (ImageView) findViewById(R.id.imageView31);
        ImageView p32= (ImageView) findViewById(R.id.imageView32);
        ImageView p33= (ImageView) findViewById(R.id.imageView33);
        ImageView p34= (ImageView) findViewById(R.id.imageView34);
        ImageView p35= (ImageView) findViewById(R.id.imageView35);
        ImageView p36= (ImageView) findViewById(R.id.imageView36);
        ImageView p37= (ImageView) findViewById(R.id.imageView37);
        ImageView p38= (ImageView) findViewById(R.id.imageView38);
        ImageView p39= (ImageView) findViewById(R.id.imageView39);
        ImageView p40= (ImageView) findViewById(R.id.imageView40);
        ImageView p41= (ImageView) findViewById(R.id.imageView41);
        ImageView p42= (ImageView) findViewById(R.id.imageView42);
        ImageView p43= (ImageView) findViewById(R.id.imageView43);
        ImageView p44= (ImageView) findViewById(R.id.imageView44);
        ImageView p45= (ImageView) findViewById(R.id.imageView45);
        ImageView p46= (ImageView) findViewById(R.id.imageView46);
        ImageView p47= (ImageView) findViewById(R.id.imageView47);
        ImageView p48= (ImageView) findViewById(R.id.imageView48);
        ImageView p49= (ImageView) findViewById(R.id.imageView49);
        ImageView p50= (ImageView) findViewById(R.id.imageView50);
        ImageView p51= (ImageView) findViewById(R.id.imageView51);
        ImageView p52= (ImageView) findViewById(R.id.imageView52);
        ImageView p53= (ImageView) findViewById(R.id.imageView53);
        ImageView p54= (ImageView) findViewById(R.id.imageView54);
        ImageView p55= (ImageView) findViewById(R.id.imageView55);
        ImageView p56= (ImageView) findViewById(R.id.imageView56);
        ImageView p57= (ImageView) findViewById(R.id.imageView57);
        ImageView p58= (ImageView) findViewById(R.id.imageView58);
        ImageView p59= (ImageView) findViewById(R.id.imageView59);
        ImageView p60= (ImageView) findViewById(R.id.imageView60);
        // Every listener below follows this pattern: view pN starts a DownloadFileFromURL for the
        // URL whose file number is N padded to four digits, so p7 fetches 0007.mp3. A new task
        // object is created on each click because a single AsyncTask instance can only be executed
        // once.
        p1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // execute calls onPreExecute on the UI thread straight away, which is where the
                // click is counted. The background work then goes to AsyncTask's default serial
                // executor, so several quick clicks download one after another rather than at the
                // same time.
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0001.mp3");
            }
        });

        p2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0002.mp3");
            }
        });

        p3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0003.mp3");
            }
        });

        p4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0004.mp3");
            }
        });

        p5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0005.mp3");
            }
        });

        p6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0006.mp3");
            }
        });

        p7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0007.mp3");
            }
        });

        p8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0008.mp3");
            }
        });

        p9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0009.mp3");
            }
        });

        p10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0010.mp3");
            }
        });

        p11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0011.mp3");
            }
        });

        p12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0012.mp3");
            }
        });

        p13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0013.mp3");
            }
        });

        p14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0014.mp3");
            }
        });

        p15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0015.mp3");
            }
        });

        p16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0016.mp3");
            }
        });

        p17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0017.mp3");
            }
        });

        p18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0018.mp3");
            }
        });

        p19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0019.mp3");
            }
        });

        p20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0020.mp3");
            }
        });

        p21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0021.mp3");
            }
        });

        p22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0022.mp3");
            }
        });

        p23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0023.mp3");
            }
        });

        p24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0024.mp3");
            }
        });

        p25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0025.mp3");
            }
        });

        p26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0026.mp3");
            }
        });

        p27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0027.mp3");
            }
        });

        p28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0028.mp3");
            }
        });

        p29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0029.mp3");
            }
        });

        p30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0030.mp3");
            }
        });

        p31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0031.mp3");
            }
        });

        p32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0032.mp3");
            }
        });

        p33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0033.mp3");
            }
        });

        p34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0034.mp3");
            }
        });

        p35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0035.mp3");
            }
        });

        p36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0036.mp3");
            }
        });

        p37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0037.mp3");
            }
        });

        p38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0038.mp3");
            }
        });

        p39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0039.mp3");
            }
        });

        p40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0040.mp3");
            }
        });

        p41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0041.mp3");
            }
        });

        p42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0042.mp3");
            }
        });

        p43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0043.mp3");
            }
        });

        p44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0044.mp3");
            }
        });

        p45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0045.mp3");
            }
        });

        p46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0046.mp3");
            }
        });

        p47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0047.mp3");
            }
        });

        p48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0048.mp3");
            }
        });

        p49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0049.mp3");
            }
        });

        p50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0050.mp3");
            }
        });

        p51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0051.mp3");
            }
        });

        p52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0052.mp3");
            }
        });

        p53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0053.mp3");
            }
        });

        p54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0054.mp3");
            }
        });

        p55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0055.mp3");
            }
        });

        p56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0056.mp3");
            }
        });

        p57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0057.mp3");
            }
        });

        p58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0058.mp3");
            }
        });

        p59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0059.mp3");
            }
        });

        // The last entry. View ids and file numbers both stop at 60, so a new item needs a layout
        // view, a findViewById lookup and a listener like these.
        p60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFileFromURL().execute("https://archive.org/download/example_recitations/0060.mp3");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler. In the code
        // shown, that means only the delayed StartApp runnable.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * showDialog calls this only when the activity has no cached dialog for the id, so the
     * settings below are applied once per activity instance. Later rounds of downloads reuse this
     * dialog in whatever state the last round left it.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case progress_bar_type: // we set this to 0
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("جاري تحميل الملف... ");
                pDialog.setIndeterminate(false);
                // The maximum of 100 matches the whole-number percentages that doInBackground
                // publishes.
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The user can dismiss the dialog until the first percentage arrives.
                // onProgressUpdate then turns this off, and because the dialog is reused, it stays
                // off for later downloads.
                pDialog.setCancelable(true);
                pDialog.show();
                return pDialog;
            default:
                // Any other id gets no dialog.
                return null;
        }
    }

    /**
     * An inner, non-static class, so each task can reach the activity's pDialog, downloads,
     * fileSuffix and dialog methods. Its callbacks run in the order onPreExecute, doInBackground,
     * any onProgressUpdate calls, then onPostExecute.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * Starts true and is set to false only in the catch block of doInBackground. onPostExecute
         * reads it to decide whether to show the failure toast. AsyncTask makes this write, on the
         * background thread, visible to the UI-thread callback that reads it.
         */
        boolean download = true;

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This must come before pDialog is used on the next line. On the first call,
            // showDialog creates the dialog through onCreateDialog, which is what makes pDialog
            // non-null.
            showDialog(progress_bar_type);
            // A new round of downloads starts its bar at 0, not at the last one's percentage.
            if (downloads++ == 0) pDialog.setProgress(0);
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            // Runs off the UI thread, and only f_url[0] is used. Any exception ends the download
            // and is logged, and onPostExecute still runs, so the dialog is dismissed after a
            // failure too, and the user is told.
            int count;
            // Declared here so that a failed download can close them and delete its partial file.
            InputStream input = null;
            OutputStream output = null;
            File file = null;

            try {
                // A malformed address throws here. The catch below handles it like any other
                // failure, with no file created yet.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                // The length is read from this connection. The bytes themselves come from a second
                // stream that url.openStream() opens below. getContentLength gives -1 when the
                // server sends no length, or when the length does not fit in an int.
                connection.connect();

                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(),
                        8192);
                // The file ends up at <external storage>/tilawat/<millis><fileSuffix>.mp3.
                File root = Environment.getExternalStorageDirectory();
                // File(parent, child) resolves the child under root even with the leading slash.
                // mkdir below creates only this last folder level.
                File dir = new File(root, "/tilawat/");
                if (dir.exists() == false) {
                    dir.mkdir();
                }

                // The millisecond timestamp at the start makes the name differ between downloads
                // started in different milliseconds, even when the same item is fetched twice.
                String fileName = System.currentTimeMillis() + fileSuffix + ".mp3";

                // file is assigned before the output stream opens, so a failure from this point on
                // still leaves the catch block a path to delete.
                file = new File(dir, fileName);
                output = new FileOutputStream(file);

                // Each read copies at most 1024 bytes out of the 8192-byte buffer of the buffered
                // input stream.
                byte data[] = new byte[1024];

                // This is a long so that total * 100 stays exact for large files. With an int,
                // 21,474,837 bytes times 100 would already be above 2,147,483,647.
                long total = 0;

                // Percent = total * 100 / length, truncated: 512,000 of 2,048,000 bytes gives 25.
                // When the server reports no length (-1) no percentage is published.
                while ((count = input.read(data)) != -1) {
                    // count is the number of bytes this read filled, from 1 up to 1024. Only those
                    // bytes are written below, so a short final read does not write stale data
                    // from the buffer.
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
                // Reached only after the whole body has been read. On an exception the catch runs
                // instead, closes both and deletes the partly written file.
                input.close();

            } catch (Exception e) {
                // All failures land here, whether from the network, from creating the folder or
                // file, or from reading and writing.
                Log.e("Error: ", e.getMessage(), e);
                // Records the failure for onPostExecute, because doInBackground returns null in
                // every case and that return value cannot carry the outcome.
                download = false;
                try {
                    // Output is closed before its file is deleted below. A close that fails is
                    // ignored, so that the delete still runs.
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                // file is still null if the failure happened before a name was chosen, for example
                // on a bad URL or a lost connection. In that case there is nothing on disk to
                // remove.
                if (file != null) file.delete();
            }

            // The result passed to onPostExecute is always null. Success or failure is reported
            // only through the download field.
            return null;
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
            // Once a percentage has been shown, the back key no longer closes the bar, so it stays
            // up until onPostExecute dismisses it.
            pDialog.setCancelable(false);
        }

        /**
         * After completing background task
         * Dismiss the progress dialog
         **/
        @Override
        protected void onPostExecute(String file_url) {
            // dismiss the dialog once the last task has finished, unless the activity was
            // destroyed (on rotation, say) and no longer manages it
            if (--downloads == 0 && !isDestroyed())
                dismissDialog(progress_bar_type);
            // The toast uses the activity as its context and a string resource for its text. It is
            // shown even when the dialog was not dismissed because the activity had been
            // destroyed.
            if (!download)
                Toast.makeText(hizb_khadin.this, getString(R.string.download_failed),
                        Toast.LENGTH_SHORT).show();
        }

    }

}
