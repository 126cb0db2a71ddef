/*
 * Runs MediaPlayerActivity against ShadowMediaPlayer, which answers for the audio URL with media
 * registered in each test. The tests move the main looper's clock to let preparation finish, the
 * loading dialog close and the periodic runnable update the time labels and seek bar. The private
 * fields mediaPlayer, mHandler and mRunnable are read by reflection, so renaming them breaks these
 * tests. The cover image is fetched over real HTTP from a local server and loaded by Picasso on
 * its own threads.
 */
package com.gmail.abdalahi1202.tilawat_rim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerActivityTest {

    /**
     * This URL is never fetched. It is the key under which ShadowMediaPlayer finds the registered
     * media info or exception, so it must match the extra that start passes.
     */
    private static final String AUDIO = "https://audio.example/tilawat/track.mp3";

    /** Starts the screen with the three extras that the reciter classes name, after the
     * Picasso provider that Android would create from the manifest. */
    private static ActivityController<MediaPlayerActivity> start(String imageUrl) {
        // Picasso's default instance takes its context from this provider. Creating the provider
        // first lets the screen's image load work without a manifest-driven startup.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPlayerActivity.class)
                .putExtra(hizb_abdr.AUDIO_URL, AUDIO)
                .putExtra(hizb_abdr.IMG_URL, imageUrl)
                .putExtra(hizb_abdr.txt, "سورة الفاتحة");
        // setup runs create through resume, so playback has already been asked for when the
        // controller returns.
        return Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup();
    }

    private static void idleFor(long millis) {
        // idleFor advances the fake clock and runs every main-thread task that falls due. idle
        // below runs only the tasks due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playsWithTitleCoverAndFollowingSeekBar() throws Exception {
        // The width of 4 is checked at the end, to prove that the served PNG itself was decoded
        // into the cover.
        BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cover.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
        server.start();
        // The track lasts 3,723,000 ms, that is 1 h 2 min 3 s, shown as "01:02:03". It takes 1000
        // ms to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO),
                new ShadowMediaPlayer.MediaInfo(3723000, 1000));
        try {
            Activity activity =
                    start("http://127.0.0.1:" + server.getAddress().getPort() + "/cover.png").get();
            ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            assertEquals(activity.getString(R.string.loading), shadowOf(loading).getMessage());

            // After the 1000 ms preparation, the dialog must be gone and playback begun.
            idleFor(1000);
            assertFalse(loading.isShowing());
            // After two seconds of play, the label reads 00:00:02. The progress lies in [2000,
            // 3000), because the last update ran after at least 2000 ms but before 3000 ms.
            idleFor(2000);
            MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
            assertTrue(player.isPlaying());
            assertEquals("سورة الفاتحة", text(activity, R.id.now_playing_text));
            assertEquals("01:02:03", text(activity, R.id.totalTime));
            assertEquals("00:00:02", text(activity, R.id.currentTime));
            SeekBar seekBar = activity.findViewById(R.id.seekBar);
            assertEquals(3723000, seekBar.getMax());
            assertTrue(seekBar.getProgress() >= 2000 && seekBar.getProgress() < 3000);

            ImageView cover = activity.findViewById(R.id.coverImage);
            // Picasso decodes off the main thread. The loop sleeps 10 ms and drains the main
            // looper, up to 500 times (about 5 s), until a BitmapDrawable is set.
            for (int i = 0; i < 500 && !(cover.getDrawable() instanceof BitmapDrawable); i++) {
                Thread.sleep(10);
                idle();
            }
            assertEquals(4, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());
        } finally {
            // The server is stopped in finally, so its port is freed even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void buttonsControlThePlayerWithinTheTrack() {
        // A 60 s track with no preparation delay plays as soon as setup returns.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity activity = start(null).get();
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        assertTrue(player.isPlaying());
        press(activity, R.string.pause);
        assertFalse(player.isPlaying());

        // A seek is completed through the main looper, so idle settles the position before the
        // next button reads it.
        player.seekTo(3000);
        idle();
        // Seek steps are 5 s, clamped to the track. 3000 - 5000 gives 0, then 0 + 5000 gives 5000,
        // 58000 + 5000 is capped at 60000, and 7000 - 5000 gives 2000.
        press(activity, R.string.seek_backward);
        assertEquals(0, player.getCurrentPosition());
        press(activity, R.string.seek_forward);
        assertEquals(5000, player.getCurrentPosition());
        player.seekTo(58000);
        idle();
        press(activity, R.string.seek_forward);
        assertEquals(60000, player.getCurrentPosition());
        player.seekTo(7000);
        idle();
        press(activity, R.string.seek_backward);
        assertEquals(2000, player.getCurrentPosition());
        press(activity, R.string.play);
        assertTrue(player.isPlaying());
        // One second of play comes before stop, so the position of 0 afterwards shows that stop
        // rewinds and that this is not the starting point.
        idleFor(1000);
        press(activity, R.string.stop);
        assertFalse(player.isPlaying());
        assertEquals(0, player.getCurrentPosition());

        // Going back must finish the screen, release the player (END state) and null the field, so
        // that no later code reuses a released player.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(ReflectionHelpers.getField(activity, "mediaPlayer"));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void leavingByHomeStopsTheUpdatesAndFreesThePlayer() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<MediaPlayerActivity> screen = start(null);
        MediaPlayer player = ReflectionHelpers.getField(screen.get(), "mediaPlayer");
        // mRunnable is queued on mHandler while playing. The test reads both fields to check that
        // leaving the screen removes the runnable.
        Handler handler = ReflectionHelpers.getField(screen.get(), "mHandler");
        Runnable updates = ReflectionHelpers.getField(screen.get(), "mRunnable");
        assertTrue(handler.hasCallbacks(updates));

        // Selecting the home item only finishes the screen. The controller then drives pause, stop
        // and destroy, after which the player is released and no update remains queued.
        screen.get().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(handler.hasCallbacks(updates));
    }

    /** Clicks the player's button that carries the given word, and lets a seek complete. */
    private static void press(Activity activity, int word) {
        // FIND_VIEWS_WITH_TEXT matches the views' text, so the button must show the word as text.
        // Exactly one match is required, so two views sharing a label would fail.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(word),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
        idle();
    }

    @Test
    public void sourceThatCannotOpenShowsToastAndCloses() {
        // setDataSource now throws an IOException for this URL. The screen must show the
        // file_not_found toast and finish itself.
        ShadowMediaPlayer.addException(DataSource.toDataSource(AUDIO), new IOException());
        Activity activity = start(null).get();
        assertEquals(activity.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
