package com.gmail.abdalahi1202.tilawat_rim;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.IOException;

/**
 * Streams the track named by the audio_url extra. It shows the cover from image_url and the title
 * from txt_url, and a seek bar follows the player position.
 */
public class MediaPlayerActivity extends Activity {

    private MediaPlayer mediaPlayer;
    private SeekBar seekBar;
    private StartAppAd startAppAd = new StartAppAd(this);
    private Handler mHandler = new Handler();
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
        mInterstitialAd.loadAd(adRequest);
    }

    // Recursive task for updating the UI.
    private Runnable mRunnable = new Runnable() {
        // The task posts itself to mHandler every 10 ms, with or without a player, so it runs
        // until onDestroy removes it.
        @Override
        public void run() {

            // mediaPlayer is null after onBackPressed releases it. Ticks after that only
            // reschedule and leave the views as they are.
            if(mediaPlayer!=null) {
                // The max is set again on every tick so the bar and getCurrentPosition both stay
                // in milliseconds.
                int totalDuration = mediaPlayer.getDuration();
                // Setting up the seek bar;
                seekBar.setMax(totalDuration);
                ((TextView) findViewById(R.id.totalTime)).setText(
                        getTimeString(totalDuration));

                int currentDuration = mediaPlayer.getCurrentPosition();
                // Updating progress bar
                seekBar.setProgress(currentDuration);
                // Displaying time completed playing
                ((TextView) findViewById(R.id.currentTime)).setText(getTimeString(currentDuration));

                // Let the user seek with the bar.
                seekBar.setOnSeekBarChangeListener(
                        new SeekBar.OnSeekBarChangeListener() {
                            // in case user changes the value.
                            public void onProgressChanged(SeekBar seekBar,
                                                          int progress, boolean fromUser) {
                                // setProgress above also fires this callback, but with fromUser
                                // false. Only a drag by the user seeks, so the update loop never
                                // seeks the player itself.
                                if (mediaPlayer != null && fromUser) mediaPlayer.seekTo (progress);
                            }

                            public void onStartTrackingTouch(SeekBar seekBar) {}
                            public void onStopTrackingTouch(SeekBar seekBar) {}
                        }
                );

            }
            // Repeat this runnable code block again.
            mHandler.postDelayed(this, 10);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final Intent intent = getIntent();
        final String audio_url = intent.getStringExtra("audio_url");
        final String img_url = intent.getStringExtra("image_url");
        final String txt = intent.getStringExtra("txt_url");
        // setDataSource must come before prepareAsync. Playback begins only in onPrepared, never
        // here.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audio_url);
            mediaPlayer.prepareAsync();
            // The dialog cannot be cancelled, so it stays until onPrepared dismisses it.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(getString(R.string.loading));
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            // The no-title request above has to come before the layout is inflated. Every
            // findViewById below depends on this layout.
            setContentView(R.layout.activity_media_player);
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

            AdView adView = findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder().build();

            // Start loading the ad in the background.
            adView.loadAd(adRequest);

            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            // Shows the StartApp ad 40000 ms, that is 40 s, after the activity is created, unless
            // onDestroy removes it first.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    startAppAd.showAd();
                }
            }, 40000);

            startAppAd.loadAd();
            requestNewInterstitial();
            TextView text = (TextView) findViewById(R.id.now_playing_text);
            text.setText(txt);
            ImageView imageView = (ImageView) findViewById(R.id.coverImage);
            Picasso.get().load(img_url).into(imageView);
            requestNewInterstitial();
            // The UI is only set up once the media player is prepared, to avoid
            // IllegalStateExceptions from a player that is not ready yet.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                // once the object is done with the preparations, it's ready to start!
                public void onPrepared(MediaPlayer player) {
                    // seekBar is assigned only here. The update task reads it, so the task must
                    // not start before this point.
                    player.start();
                    // Set up seek bar.
                    seekBar = (SeekBar) findViewById(R.id.seekBar);

                    // The first tick runs directly on the main thread, and every later tick is
                    // posted by the task itself.
                    mRunnable.run();
                    dialog.dismiss();
                }
            });
        } catch (IOException e) {
            // finish() only schedules the close, so the toast after it still shows.
            finish();
            Toast.makeText(MediaPlayerActivity.this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
        }
    }


    public boolean onOptionsItemSelected(MenuItem item)
            {
                // The home button closes the activity, and the item still goes to the superclass.
                if (item.getItemId() == android.R.id.home) {
        finish();
    }
        return super.onOptionsItemSelected(item);
    }

    public void play(View view) {
        mediaPlayer.start();
    }

    public void pause(View view) {
        mediaPlayer.pause();
        // Pausing also requests an interstitial, which play and stop do not.
        requestNewInterstitial();
    }

    public void stop(View view) {
        // When stop it'll go back to the beginning
        mediaPlayer.seekTo(0);
        // Seeking to 0 before the pause means the next play starts from the beginning.
        mediaPlayer.pause();
    }

    /**
     * At 58000 ms of a 60000 ms track, 63000 is past the end, so the player seeks to 60000.
     */
    public void seekForward(View view) {
        // Skip 5000 milliseconds = 5 seconds ahead.
        int forwardPosition = (mediaPlayer.getCurrentPosition() + 5000);
        if(forwardPosition <= mediaPlayer.getDuration()) mediaPlayer.seekTo(forwardPosition);
        // Past the end, clamp to the end of the track.
        else mediaPlayer.seekTo(mediaPlayer.getDuration());
    }

    /**
     * At 3000 ms, 3000 - 5000 = -2000 is below zero, so the player seeks to 0.
     */
    public void seekBackward(View view) {
        int backwardPosition = (mediaPlayer.getCurrentPosition() - 5000);
        if(backwardPosition >= 0) mediaPlayer.seekTo(backwardPosition);
        // Before the start, clamp to the beginning.
        else mediaPlayer.seekTo(0);
    }

    // Stop everything, if the user leave, because you need to give resources back to Android.

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mediaPlayer != null){
            // Reset and then release free the native player. Setting it to null makes the update
            // task and the seek listener skip it.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        finish();
    }

    // Leaving by any other route, or being destroyed by the system, gives them back too.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Formats milliseconds as HH:MM:SS. For example, 3723000 gives 01:02:03. Hours are not wrapped
     * at 24, and past 99 they print more than two digits.
     */
    private String getTimeString(long millis) {
        StringBuffer buf = new StringBuffer();

        long hours = millis / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = ((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000;

        buf
                .append(String.format("%02d",hours))
                .append(":")
                .append(String.format("%02d",minutes))
                .append(":")
                .append(String.format("%02d",seconds));

        return buf.toString();
    }
}
