package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.test.core.app.ApplicationProvider;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Logout, the logout check and the login gate's notices. The SDK's requests go to a bare peer on 127.0.0.1.
 * The first test runs right after the SDK's first start in this JVM, whose session stamp shares the flags' hidden
 * preference key; later ones get fresh preferences from Robolectric while the started SDK stays, hence the fixed order.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LogoutTest {

    private static volatile String peer;
    private static RequestQueue queue;
    private ServerSocket server;
    private final List<String> received = new CopyOnWriteArrayList<>();
    private Application app;

    @Before
    public void startPeerAndSdk() throws Exception {
        server = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        Thread serving = new Thread(this::serve);
        serving.setDaemon(true);
        serving.start();
        peer = "http://127.0.0.1:" + server.getLocalPort() + "/sdk";
        // the SDK's addresses are hidden strings: Volley's own URL rewriter sends every request to the peer;
        // LogoutManager keeps the queue it was made with, so one queue serves the whole class
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack(url -> peer)), 1);
            queue.start();
        }
        Field large = RequestQueueProvider.class.getDeclaredField("largeQueue");
        large.setAccessible(true);
        large.set(null, queue);
        app = ApplicationProvider.getApplicationContext();
        TaskRegistry.registerAll();
        ClassRegistry.registerAll();
        boolean firstStart = !MainSdkFacade.isReady();
        MainSdkFacade.initialize(app, AdConfig2.newBuilder().setBannerLayout("").build());
        // the first start sends five requests (config, strategy, user info, black box and its report), the last ones
        // from pool threads and the main looper: all must have reached the peer before they are cleared
        long end = System.currentTimeMillis() + 10000;
        while (firstStart && received.size() < 5 && System.currentTimeMillis() < end) {
            settle(20);
        }
        settle(300);
        received.clear();
    }

    @After
    public void stopPeer() throws Exception {
        server.close();
    }

    /** A bare HTTP peer: the SDK's requests carry a header whose name is hidden (empty), which stricter servers refuse. */
    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String method = in.readLine().split(" ")[0];
                int length = 0;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                in.skip(length);
                received.add(method);
                // "logout required" under the hidden keys: {"": {"": true}}
                byte[] body = "{\"\":{\"\":true}}".getBytes(StandardCharsets.UTF_8);
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                out.write(body);
                out.flush();
            } catch (Exception e) {
                // the peer is closed at the end of each test
            }
        }
    }

    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void waitForRequests(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (received.size() < count && System.currentTimeMillis() < end) {
            settle(20);
        }
        settle(500);
        assertEquals(count, received.size());
    }

    @Test
    public void a_logoutPostsItsRequest() throws Exception {
        MainSdkFacade.logout(app);
        waitForRequests(1);
        assertEquals("POST", received.get(0));
    }

    @Test
    public void b_withNoFlagStoredTheCheckAsksTheServerAndItsUndecodableAnswerOpensNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(MainSdkFacade.isAgreed());

        MainSdkFacade.showLogoutTip(activity);
        waitForRequests(1);

        assertEquals("GET", received.get(0));
        // the answer is read with a charset named by a hidden string: it parses to nothing, the check never answers
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(MainSdkFacade.isAgreed());
    }

    @Test
    public void c_theLoginGateActsOnTheConfigAnswerItIsHandedAndHoldsFlowsBehindItsNotices() throws Exception {
        LoginGate gate = LoginGate.getInstance();
        List<String> answers = new ArrayList<>();
        LogoutListener flow = new LogoutListener() {
            @Override
            public void onResult(boolean needsReauth) {
                answers.add(String.valueOf(needsReauth));
            }

            @Override
            public void onDismiss() {
                answers.add("dismissed");
            }
        };
        // (a flow meeting an open gate reads AppConfigManager's stored-login flag, which shares the hidden key with
        // the start's session stamp; the branches below are the ones the answers open)

        // a failed config answer changes nothing; a successful one saying "signed out elsewhere" closes the gate
        AdInfoDetail failed = new AdInfoDetail();
        failed.status = AdConfig6.StatusCode.UNKNOWN;
        failed.kicked = true;
        gate.handleResponse(failed);
        assertFalse(gate.isBlocked());
        AdInfoDetail kicked = new AdInfoDetail();
        kicked.status = AdConfig6.StatusCode.SUCCESS;
        kicked.kicked = true;
        kicked.queueEnabled = true;
        gate.handleResponse(kicked);
        assertTrue(gate.isBlocked());

        // a flow then meets the logout tip and is told to sign in again; confirming the tip releases it
        MainSdkFacade.requireLoginThen(Robolectric.buildActivity(Activity.class).get(), flow);
        Intent tip = shadowOf(app).getNextStartedActivity();
        assertEquals(LogoutTipActivity.class.getName(), tip.getComponent().getClassName());
        assertTrue((tip.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(List.of("true"), answers);
        assertTrue(MainSdkFacade.isLoginDone());
        LogoutTipActivity shown = Robolectric.buildActivity(LogoutTipActivity.class, tip).setup().get();
        LinearLayout root = (LinearLayout) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) root.getChildAt(2)).performClick();
        assertEquals(List.of("true", "dismissed"), answers);
        // backing out of the tip releases the next flow the same way
        MainSdkFacade.requireLoginThen(Robolectric.buildActivity(Activity.class).get(), flow);
        Robolectric.buildActivity(LogoutTipActivity.class, shadowOf(app).getNextStartedActivity()).setup().get()
                .onBackPressed();
        assertEquals(List.of("true", "dismissed", "true", "dismissed"), answers);

        // the app made unusable: every later flow meets the unusable notice
        AdInfoDetail unusable = new AdInfoDetail();
        unusable.status = AdConfig6.StatusCode.SUCCESS;
        unusable.unusable = true;
        gate.handleResponse(unusable);
        MainSdkFacade.requireLoginThen(Robolectric.buildActivity(Activity.class).get(), flow);
        assertEquals(AppUnusableNoticeActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of("true", "dismissed", "true", "dismissed", "true"), answers);
    }
}
