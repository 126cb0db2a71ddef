/*
 * Every reciter screen is tested against a local HttpServer, started before each test. All https
 * URLs in the JVM are rerouted to this server, which records each requested path and answers with
 * a body built from that path. check taps tracks, waits for the serial AsyncTask queue to drain,
 * and compares the files in external storage's tilawat folder with what was served. The status and
 * dropped fields switch the handler to error replies or to a cut-off body. They are volatile
 * because the server thread reads them while the test thread sets them.
 */
package com.gmail.abdalahi1202.tilawat_rim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The screens' https URLs are routed to a local server that answers every path with bytes of its
 * own, or with an error.
 */
@RunWith(RobolectricTestRunner.class)
public class ReciterScreensTest {

    /**
     * The port goes through a system property because the https handler is installed once and
     * outlives this instance. Each test's server, however, gets a new port.
     */
    private static final String PORT = "tilawat.test.port";

    private HttpServer server;
    /**
     * The server thread appends paths while the test thread clears and reads the list, so a
     * concurrent list is used.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();
    private volatile int status = 200;
    /** Set, the server sends part of a chunked body and drops the connection. */
    private volatile boolean dropped;

    @Before
    public void serve() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getRawPath();
            requested.add(path);
            if (status != 200) {
                // A length of -1 sends the status with no body.
                exchange.sendResponseHeaders(status, -1);
            } else {
                byte[] body = body(path);
                // A length of 0 makes HttpServer use chunked encoding. With dropped set, the throw
                // before close leaves the chunked body unterminated, so the client reads a
                // truncated stream.
                exchange.sendResponseHeaders(200, dropped ? 0 : body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.flush();
                if (dropped) throw new IOException("dropped");
                out.close();
            }
            exchange.close();
        });
        server.start();
        // The property is rewritten before every test, so the routed handler, which reads it on
        // each connection, follows the current server.
        System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
        // The factory can be set once per JVM, and each Robolectric sandbox loads this class anew.
        if (System.getProperty("tilawat.test.https") == null) {
            System.setProperty("tilawat.test.https", "routed");
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null
                    : new URLStreamHandler() {
                        @Override
                        protected URLConnection openConnection(URL url) throws IOException {
                            return new URL("http", "127.0.0.1", Integer.getInteger(PORT),
                                    url.getFile()).openConnection();
                        }
                    });
        }
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Some kilobytes that differ from track to track. */
    private static byte[] body(String path) {
        // For example, "/a.mp3" gives the 7-byte line "/a.mp3\n" repeated 200 times, which is 1400
        // bytes. Distinct paths give distinct bodies, so each saved file can be traced to its
        // request.
        return (path + "\n").repeat(200).getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void eachScreenDownloadsTappedTracksIntoTilawat() throws Exception {
        // The arguments are the file-name tail after the digits, the number of image views that
        // must exist, and the last track tapped. For hizb_yed, 82 views must exist but track 81 is
        // the one tapped.
        check(hizb_abdr.class, "سالم بن محمود -", 28, 28);
        check(hizb_baha.class, "-باها", 60, 60);
        check(hizb_dahn.class, "الداهن -", 60, 60);
        check(hizb_haron.class, "هارون ممادو صو -", 60, 60);
        check(hizb_hassa.class, "الحسن حبيب الله -", 60, 60);
        check(hizb_khadin.class, "خادين ولد محمد عبد الرحمن -", 60, 60);
        check(hizb_lek.class, "علي سالم -", 60, 60);
        check(hizb_medsidi.class, "قارئ مثال -", 60, 60);
        check(hizb_naji.class, "الناج ول بلال -", 60, 60);
        check(hizb_rajel.class, "الراجل ولد عثمان -", 60, 60);
        check(hizb_saed.class, "يوسف كريم -", 60, 60);
        check(hizb_yed.class, "يدالي", 82, 81);
    }

    /** Opens the screen, taps its first and last tracks and finds both downloads. */
    private void check(Class<? extends Activity> screen, String suffix, int tracks, int lastTapped)
            throws Exception {
        // The folder is emptied before each screen, so listFiles later sees only that screen's two
        // downloads. clear removes files but not subfolders.
        File tilawat = new File(Environment.getExternalStorageDirectory(), "tilawat");
        clear(tilawat);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        for (int n = 1; n <= tracks; n++) {
            // getIdentifier returns 0 for an unknown name, and findViewById then gives null. The
            // message names the screen and the track that is missing.
            assertNotNull(screen.getSimpleName() + " track " + n, track(activity, n));
        }
        Set<String> served = new HashSet<>();
        for (int n : new int[] {1, lastTapped}) {
            requested.clear();
            assertTrue(track(activity, n).performClick());
            finishDownloads();
            // The expected content is rebuilt from the first path requested, so each tap must send
            // at least one request.
            served.add(new String(body(requested.get(0)), StandardCharsets.UTF_8));
        }

        // The latest dialog belongs to the last download. It must be closed with its progress at
        // 100.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        assertEquals(100, dialog.getProgress());
        Set<String> saved = new HashSet<>();
        for (File file : tilawat.listFiles()) {
            // Two distinct bodies must come back as two files. Had the second download overwritten
            // the first, saved would hold one entry and differ from served.
            assertTrue(file.getName(), file.getName().matches("\\d+" + suffix + "\\.mp3"));
            saved.add(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        assertEquals(screen.getSimpleName(), served, saved);
    }

    @Test
    public void failedDownloadIsLoggedReportedAndLeavesNoFile() throws Exception {
        // A 404 is answered with no body.
        status = 404;
        File tilawat = new File(Environment.getExternalStorageDirectory(), "tilawat");
        clear(tilawat);
        Activity activity = Robolectric.buildActivity(hizb_haron.class).setup().get();
        track(activity, 7).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        finishDownloads();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        // The failure is expected as an ERROR entry under the tag "Error: ".
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("Error: ").get(0).type);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.download_failed),
                ShadowToast.getTextOfLatestToast());
        // The folder may be absent or empty. Either way, no partial file is left.
        assertTrue(!tilawat.exists() || tilawat.listFiles().length == 0);

        // The connection drops after part of the body has been written.
        status = 200;
        dropped = true;
        track(activity, 8).performClick();
        finishDownloads();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(0, tilawat.listFiles().length);
    }

    @Test
    public void eachYedTrackDownloadsAFileOfItsOwn() throws Exception {
        clear(new File(Environment.getExternalStorageDirectory(), "tilawat"));
        Activity activity = Robolectric.buildActivity(hizb_yed.class).setup().get();
        Set<String> paths = new HashSet<>();
        // Every one of the 81 taps must request a different path, so the set ends with 81 entries.
        for (int n = 1; n <= 81; n++) {
            requested.clear();
            track(activity, n).performClick();
            finishDownloads();
            paths.add(requested.get(0));
        }
        assertEquals(81, paths.size());
    }

    private static ImageView track(Activity activity, int n) {
        // Track n is found through its resource name, imageView followed by n.
        return activity.findViewById(activity.getResources().getIdentifier(
                "imageView" + n, "id", activity.getPackageName()));
    }

    /** Waits for the queued download tasks, then runs what they posted to the main thread. */
    private static void finishDownloads() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in the order they were queued. The latch opens
        // only after every earlier download has run, and it allows up to 20 s.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        // A millisecond on, so that the next download gets a file name of its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    }

    private static void clear(File dir) {
        // listFiles returns null when the folder does not exist, so a first run needs no folder.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

}
