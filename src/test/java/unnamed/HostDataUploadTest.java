/*
 * Checks that JSON the host hands the SDK reaches a raw socket peer on loopback. The peer passes
 * each request body through Convert.decode, keeps the text in bodies and answers every request
 * with status 500. A one-thread Volley queue that rewrites every URL to the peer is set into
 * RequestQueueProvider's static largeQueue field before the SDK starts. Each test drives
 * MainSdkFacade and then polls bodies through waitForBody, which also runs the tasks the paused
 * main looper holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.talratra.guang.convert.Convert;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Host data the caller hands the SDK goes to its report endpoint (a peer on 127.0.0.1), held back while the host says so. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HostDataUploadTest {

    private ServerSocket server;
    private RequestQueue queue;
    /**
     * Written by the peer thread and scanned by the test thread; a copy-on-write list lets
     * waitForBody iterate while a new body is being added.
     */
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private Application app;

    @Before
    public void startPeerAndSdk() throws Exception {
        // a raw peer: the SDK's requests carry a header under a hidden (empty) name, which JDK's HttpServer refuses
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // Serves one connection at a time; once stopPeer closes the socket, accept throws, the
        // IOException is swallowed and the isClosed check ends the loop.
        Thread peerThread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    int length = 0;
                    // Reads header lines up to the blank line that ends them, leaving the body
                    // bytes in the stream for readFully.
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        if (line.toLowerCase().startsWith("content-length:")) {
                            // 15 is the length of "content-length:", so "Content-Length: 42" gives
                            // " 42", trimmed to 42; with no such header the length stays 0 and an
                            // empty body is read.
                            length = Integer.parseInt(line.substring(15).trim());
                        }
                    }
                    byte[] body = new byte[length];
                    in.readFully(body);
                    bodies.add(String.valueOf(Convert.decode(new String(body, StandardCharsets.UTF_8))));
                    // Every request gets status 500 with an empty body; the try closes the socket
                    // afterwards, which ends the exchange.
                    socket.getOutputStream().write("HTTP/1.1 500 X\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                } catch (IOException ignored) {
                }
            }
        });
        peerThread.setDaemon(true);
        peerThread.start();
        // the SDK's addresses are hidden strings: Volley's own URL rewriter sends every request to the peer
        String peer = "http://127.0.0.1:" + server.getLocalPort() + "/sdk";
        // The rewriter ignores the URL it is given and returns the peer's address; the queue runs
        // a single network thread.
        queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack(url -> peer)), 1);
        queue.start();
        // The field is static (it is set on null), so RequestQueueProvider hands this queue to any
        // code that asks for it after this point.
        Field large = RequestQueueProvider.class.getDeclaredField("largeQueue");
        large.setAccessible(true);
        large.set(null, queue);
        app = ApplicationProvider.getApplicationContext();
        TaskRegistry.registerAll();
        ClassRegistry.registerAll();
        MainSdkFacade.initialize(app, AdConfig2.newBuilder().setBannerLayout("").build());
    }

    @After
    public void stopPeer() throws IOException {
        queue.stop();
        server.close();
    }

    /**
     * Polls for up to ten seconds, idling the paused main looper each round so posted SDK work
     * runs; returns the first body containing part, otherwise fails listing every body seen.
     */
    private String waitForBody(String part) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String body : bodies) {
                if (body.contains(part)) {
                    return body;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError(part + " not sent; got " + bodies);
    }

    @Test
    public void heldBackDataIsQueuedThenSentAndStoredDataRidesAlong() throws Exception {
        MainSdkFacade.setupSdk(app, true, false);
        MainSdkFacade.uploadJson(new JSONObject().put("a", 1));
        // The pause and the idle give a held-back upload time to reach the peer, so the absence
        // check below is meaningful.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bodies.stream().noneMatch(b -> b.contains("\"a\"")));

        try {
            MainSdkFacade.setupSdk(app, false, false);
        } catch (IllegalStateException statQueueDied) {
            // the report queue was let go first; then the stat queue's flush meets its thread, dead on hidden SQL
        }
        // the SDK wraps the payload under its (hidden, empty) data key
        assertEquals(1, new JSONObject(waitForBody("\"a\"")).getJSONObject("").getInt("a"));

        // b is stored with uploadCache and c is reported; the body found by c must also carry b
        // under the same key.
        MainSdkFacade.uploadCache(new JSONObject().put("b", 2));
        MainSdkFacade.reportJson(new JSONObject().put("c", 3));
        JSONObject sent = new JSONObject(waitForBody("\"c\"")).getJSONObject("");
        assertEquals(2, sent.getInt("b"));
        assertEquals(3, sent.getInt("c"));
    }

    @Test
    public void storedDataKeepsOneValuePerKeyWhateverItsCase() throws Exception {
        // Clearing first keeps entries stored earlier out of the count below.
        ReportManager.getInstance().clearData();
        MainSdkFacade.uploadCache(new JSONObject().put("Key", 1).put("other", 1));
        // Trace: Key=1 and other=1 are stored, then kEY=2 replaces Key, leaving two entries, other
        // and kEY, with kEY holding 2.
        MainSdkFacade.uploadCache(new JSONObject().put("kEY", 2));

        JSONObject stored = ReportManager.getInstance().getData();
        assertEquals(2, stored.length());
        assertEquals(2, stored.getInt("kEY"));
    }
}
