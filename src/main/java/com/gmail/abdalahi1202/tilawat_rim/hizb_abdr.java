/*
 * Shows a screen of 28 image views, each of which downloads one fixed MP3 address into a tilawat
 * folder on external storage, while a banner, an interstitial and a StartApp ad load around it. A
 * tap starts a DownloadFileFromURL task: onPreExecute opens the shared horizontal progress dialog
 * and counts the download, doInBackground copies the stream in 1024-byte chunks and publishes
 * percentages, and onPostExecute lowers the count and closes the dialog after the last download.
 * All tasks share pDialog and the downloads counter, which are touched only in callbacks that run
 * on the main thread. onDestroy removes the delayed StartApp ad that onCreate posts.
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

public class hizb_abdr extends AppCompatActivity {

    /**
     * Created and given its ad unit in onCreate before requestNewInterstitial first runs, because
     * that method uses it without a null check.
     */
    InterstitialAd mInterstitialAd;

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Shown once the ad has loaded, not straight after the request.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
        });
        // The load starts only after the listener is attached, so even a very fast load still
        // reaches onAdLoaded and is shown.
        mInterstitialAd.loadAd(adRequest);
    }
    // Progress Dialog
    private ProgressDialog pDialog;
    // Downloads queued or running. The dialog is dismissed when the last one ends.
    private int downloads;

    // Progress dialog type (0 - for Horizontal progress bar)
    public static final int progress_bar_type = 0;
    /**
     * Built with this activity as its context when the field is initialised, which is before
     * onCreate; the SDK itself is initialised in onCreate, ahead of loadAd.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    // Posts the delayed StartApp ad; onDestroy removes it if the screen closes first.
    private final Handler handler = new Handler();
    // Appended to the downloaded file name
    public String fileSuffix = "سالم بن محمود -";
    /**
     * These three keys match the extra names that MediaPlayerActivity reads from its intent:
     * image_url, audio_url and txt_url.
     */
    public static final String IMG_URL = "image_url";
    public static final String AUDIO_URL = "audio_url";
    public static final String txt = "txt_url";
    /**
     * Sets the layout, schedules and loads the ads, then ties each image view to its own download
     * address.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before startAppAd.loadAd later in this method.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        // The layout has to be in place before the findViewById calls below, which return null for
        // ids not found in the current view tree.
        setContentView(R.layout.activity_hizb_abdr);
        // 30000 ms is 30 s after onCreate. At that point the runnable calls showAd without
        // checking whether the loadAd call below has finished.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                startAppAd.showAd();
            }
        }, 30000);
        startAppAd.loadAd();
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner uses its own AdRequest and loads independently of the interstitial.
        adView.loadAd(adRequest);
        // The unit id must be set before requestNewInterstitial loads into this ad.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        requestNewInterstitial();
        // Each lookup returns null if its id is missing from activity_hizb_abdr, and the matching
        // setOnClickListener below would then throw.
        ImageView pl1=(ImageView)findViewById(R.id.imageView1);
        ImageView pl2=(ImageView)findViewById(R.id.imageView2);
        ImageView pl3=(ImageView)findViewById(R.id.imageView3);
        ImageView pl4=(ImageView)findViewById(R.id.imageView4);
        ImageView pl5=(ImageView)findViewById(R.id.imageView5);
        ImageView pl6=(ImageView)findViewById(R.id.imageView6);
        ImageView pl7=(ImageView)findViewById(R.id.imageView7);
        ImageView pl8=(ImageView)findViewById(R.id.imageView8);
        ImageView pl9=(ImageView)findViewById(R.id.imageView9);
        ImageView pl10=(ImageView)findViewById(R.id.imageView10);
        ImageView pl11=(ImageView)findViewById(R.id.imageView11);
        ImageView pl12=(ImageView)findViewById(R.id.imageView12);
        ImageView pl13=(ImageView)findViewById(R.id.imageView13);
        ImageView pl14=(ImageView)findViewById(R.id.imageView14);
        ImageView pl15=(ImageView)findViewById(R.id.imageView15);
        ImageView pl16=(ImageView)findViewById(R.id.imageView16);
        ImageView pl17=(ImageView)findViewById(R.id.imageView17);
        ImageView pl18=(ImageView)findViewById(R.id.imageView18);
        // The order of these lookups does not matter, because each variable is bound to its own
        // id.
        ImageView pl20=(ImageView)findViewById(R.id.imageView20);
        ImageView pl19=(ImageView)findViewById(R.id.imageView19);
        ImageView pl21=(ImageView)findViewById(R.id.imageView21);
        ImageView pl22=(ImageView)findViewById(R.id.imageView22);
        ImageView pl23=(ImageView)findViewById(R.id.imageView23);
        ImageView pl24=(ImageView)findViewById(R.id.imageView24);
        ImageView pl25=(ImageView)findViewById(R.id.imageView25);
        ImageView pl26=(ImageView)findViewById(R.id.imageView26);
        ImageView pl27=(ImageView)findViewById(R.id.imageView27);
        ImageView pl28=(ImageView)findViewById(R.id.imageView28);


        // Each tap builds a new task, because an AsyncTask instance can be executed only once. The
        // address is its single argument, which doInBackground reads as f_url[0].
        pl1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // The addresses are already percent-encoded, with %20 for spaces and %5B and %5D
                // for brackets, so new URL in doInBackground takes them as they are.
                new DownloadFileFromURL().execute("https://audio.example/download/recitations/A%20B%20002%20B%5B1%5D.mp3");
            }
        });
        pl2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // The addresses come from two hosts, and the download code treats both the same
                // way.
                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/A%20B%20003%20B%5B1%5D.mp3");
            }
        });
        pl3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/A%20B%20004%20A%5B1%5D.mp3");
            }
        });
        pl4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/A%20B%20004%20B%5B1%5D.mp3");
            }
        });
        pl5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/A%20B%20005%20A%5B1%5D.mp3");
            }
        });
        pl6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/A%20B%20005%20B%5B1%5D.mp3");
            }
        });
        pl7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/A%20B%20006%20A%5B1%5D.mp3");
            }
        });
        pl8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/A%20B%20006%20B%5B1%5D.mp3");
            }
        });
        pl9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/A%20B%20007%20A%5B1%5D.mp3");
            }
        });
        pl10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/A%20B%20007%20B%5B1%5D.mp3");
            }
        });
        pl11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/A%20B%20008%20A%5B1%5D.mp3");
            }
        });
        pl12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/A%20B%20008%20B%5B1%5D.mp3");
            }
        });
        pl13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/A%20B%20009%20A%5B1%5D.mp3");
            }
        });
        pl14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/A%20B%20009%20B%5B1%5D.mp3");
            }
        });
        pl15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/A%20B%20010%20A%5B1%5D.mp3");
            }
        });
        pl16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/A%20B%20010%20B%5B1%5D.mp3");
            }
        });
        pl17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/A%20B%20011%20B%5B1%5D.mp3");
            }
        });
        pl18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // From here on, the file names follow a second pattern, AB followed by a number,
                // but the handling does not change.
                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/AB%20001.mp3");
            }
        });
        pl19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/AB%20002.mp3");
            }
        });
        pl20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/AB%20003.mp3");
            }
        });
        pl21.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/AB%20005%20a.mp3");
            }
        });
        pl22.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/AB%20005%20b.mp3");
            }
        });
        pl23.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://audio.example/download/recitations/AB%20006.mp3");
            }
        });
        pl24.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://audio.example/download/recitations/AB%20008a.mp3");
            }
        });
        pl25.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/AB%20008b.mp3");
            }
        });
        pl26.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/AB%20009.mp3");
            }
        });
        pl27.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/AB%20010.mp3");
            }
        });
        pl28.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                new DownloadFileFromURL().execute("https://mirror.audio.example/14/items/recitations/AB%20011.mp3");
            }
        });

    }

    /**
     * Removing every pending callback on handler cancels the delayed StartApp ad, so showAd does
     * not run for a screen that has already closed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Showing Dialog
     * */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case progress_bar_type: // we set this to 0
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("جاري تحميل الملف... ");
                pDialog.setIndeterminate(false);
                // The maximum is 100 because doInBackground publishes whole percentages from 0 to
                // 100.
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The dialog can be cancelled only until the first progress update, because
                // onProgressUpdate then turns cancelling off.
                pDialog.setCancelable(true);
                pDialog.show();
                return pDialog;
            default:
                // progress_bar_type is the only id this screen asks for; any other id gives no
                // dialog.
                return null;
        }
    }

    /**
     * Background Async Task to download file
     * */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Only the catch block in doInBackground sets this to false. AsyncTask makes field writes
         * from the background step visible to onPostExecute, so no extra locking is needed.
         */
        boolean download = true;

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The first call runs onCreateDialog, which assigns pDialog, so pDialog is set before
            // the next line uses it.
            showDialog(progress_bar_type);
            // A new round of downloads starts its bar at 0, not at the last one's percentage.
            if (downloads++ == 0) pDialog.setProgress(0);
        }

        /**
         * Downloading file in background thread
         * */
        @Override
        protected String doInBackground(String... f_url) {
            // Holds the byte count of the last read, or -1 at the end of the stream.
            int count;
            // Declared here so that a failed download can close them and delete its partial file.
            InputStream input = null;
            OutputStream output = null;
            File outputFile = null;
            try {
                // An invalid address throws MalformedURLException, which the catch below turns
                // into a failed download.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                // This connection is used only to read the content length. url.openStream then
                // opens a second connection that carries the actual data.
                connection.connect();

                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lenghtOfFile = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(),
                        8192);

                // Output stream

                File externalStorage = Environment.getExternalStorageDirectory();
                // The result is a folder named tilawat under the external storage root; File drops
                // the trailing slash and joins the leading one as a separator.
                File outputDir = new File(
                        externalStorage, "/tilawat/");
                // mkdir creates this one directory level. If it fails, the FileOutputStream below
                // throws and the catch reports the download as failed.
                if (!outputDir.exists()) {
                    outputDir.mkdir();
                }

                // The name is a millisecond timestamp, then fileSuffix, then .mp3. Downloading the
                // same track twice therefore gives two different files.
                String outputFileName = System.currentTimeMillis() + fileSuffix + ".mp3";

                outputFile = new File(outputDir, outputFileName);
                // This creates the file on disk, so from here on a failure leaves a partial file,
                // which the catch then deletes.
                output = new FileOutputStream(outputFile);

                // Reads are 1024 bytes at a time, taken from an input buffered at 8192 bytes.
                byte data[] = new byte[1024];

                // The total is a long so that total * 100 cannot overflow: for a 30000000-byte
                // file, 30000000 * 100 is 3000000000, which is above the int limit.
                long total = 0;

                // read blocks until at least one byte arrives or returns -1 at the end of the
                // stream, and -1 ends the loop.
                while ((count = input.read(data)) != -1) {
                    // With a length of 2000000 and 500000 bytes read so far, (500000 * 100) /
                    // 2000000 gives 25. That value is sent as the string "25" for onProgressUpdate
                    // to parse.
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    // Without a length from the server there is no percentage to show.
                    if (lenghtOfFile > 0)
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                // These closes run only after the whole stream has been copied; an exception
                // before this point jumps to the catch instead.
                input.close();

            } catch (Exception e) {
                // Any exception is logged, the streams are closed and the partial file is
                // deleted. onPostExecute then tells the user that the download failed.
                Log.e("Error: ", e.getMessage(), e);
                // Records the failure for onPostExecute, which runs after this method returns.
                download = false;
                // Closing can throw as well; that second error is ignored so the partial file is
                // still deleted.
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                // outputFile is still null if the failure came before the file was named, and then
                // nothing is deleted.
                if (outputFile != null) outputFile.delete();
            }

            // The result is always null; success or failure is passed on through the download
            // field instead.
            return null;
        }

        /**
         * Updating progress bar
         * */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
            // Once bytes are arriving, the back key can no longer cancel the dialog.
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
            // Each failed task shows its own toast, even while other downloads keep the dialog
            // open.
            if (!download)
                Toast.makeText(hizb_abdr.this, getString(R.string.download_failed),
                        Toast.LENGTH_SHORT).show();

        }

    }
}
