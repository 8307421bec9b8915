/*
 * Drives the SDK's config requests against a local HTTP server that answers every request with
 * status 500, so only the failure paths run. Setup swaps the private static largeQueue field of
 * RequestQueueProvider for a Volley queue whose URL rewriter sends every request to that server.
 * It then registers tasks and classes and initializes the facade. Teardown puts the saved queue
 * back before stopping the queue and the server. Results arrive on the paused main looper, so
 * tests wait by idling it while Volley's network thread does the I/O.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.sun.net.httpserver.HttpServer;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The SDK's config requests go to its server (a peer on 127.0.0.1 here); failure paths and the stored fallback. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ConfigFetchTest {

    private HttpServer server;
    private RequestQueue queue;
    private Object sdkQueue;

    @Before
    public void startPeerAndSdk() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below; backlog 0 takes the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Length -1 means no body, so each fetch fails on the HTTP status alone.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        // the SDK's addresses are hidden strings: Volley's own URL rewriter sends every request to the peer
        String peer = "http://127.0.0.1:" + server.getAddress().getPort() + "/sdk";
        // HurlStack's URL rewriter ignores the requested address and always returns the peer,
        // NoCache serves no stored responses, and one network thread handles the queue.
        queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack(url -> peer)), 1);
        queue.start();
        // The field is static, hence the null receiver; the SDK's own queue is kept for stopPeer
        // and swapped out before initialize runs.
        sdkQueue = largeQueue().get(null);
        largeQueue().set(null, queue);
        Application app = ApplicationProvider.getApplicationContext();
        TaskRegistry.registerAll();
        ClassRegistry.registerAll();
        MainSdkFacade.initialize(app, AdConfig2.newBuilder().setBannerLayout("").build());
    }

    @After
    public void stopPeer() throws Exception {
        // Restored before the test queue stops, so later tests get the SDK's queue back.
        largeQueue().set(null, sdkQueue);
        queue.stop();
        server.stop(0);
    }

    private static Field largeQueue() throws NoSuchFieldException {
        // getDeclaredField reaches the private field, and setAccessible is needed before get or
        // set.
        Field large = RequestQueueProvider.class.getDeclaredField("largeQueue");
        large.setAccessible(true);
        return large;
    }

    private static void waitFor(AtomicReference<?> result) throws InterruptedException {
        // Ten seconds of wall-clock time; with the looper paused, posted callbacks run only when
        // idle() is called here.
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives Volley's network thread time to deliver before the next idle.
            Thread.sleep(20);
        }
        assertNotNull("no answer in time", result.get());
    }

    private static PositionConfigBean.PositionConfigItem item(String adId, int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdType(adType);
        return item;
    }

    /**
     * Title carries the position key and meta the callback; success stores the bean and failure
     * stores the message string, which is how the test tells the two outcomes apart.
     */
    private static ScoreRecord request(String position, AtomicReference<Object> result) {
        return ScoreRecord.builder().withTitle(position).withMeta(new PositionConfigCallback() {
            @Override
            public void onPositionLoaded(PositionConfigBean bean) {
                result.set(bean);
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                result.set(msg);
            }
        }).build();
    }

    @Test
    public void aFailedFetchFallsBackToTheStoredPositionConfigAndItsShowCapElseReportsTheError() throws Exception {
        PositionConfigBean stored = new PositionConfigBean();
        // Two items under "pos-stored": the second has ad type 5, with a show limit of 5 and an
        // eCPM limit of 7 on the position.
        stored.setAdConfig(new ArrayList<>(List.of(item("a-1", 2), item("a-2", 5))));
        stored.setShowLimit(5);
        stored.setEcpmLimit(7);
        AdConfigCache.saveCachedPosition("pos-stored", stored);
        AtomicReference<Object> withStore = new AtomicReference<>();
        AtomicReference<Object> withoutStore = new AtomicReference<>();

        PositionConfigManager manager = PositionConfigManager.getInstance(ApplicationProvider.getApplicationContext());
        // Both requests are issued before either wait, so they run against the failing server
        // together.
        manager.loadConfig(request("pos-stored", withStore));
        manager.loadConfig(request("pos-new", withoutStore));
        waitFor(withStore);
        waitFor(withoutStore);

        PositionConfigBean used = (PositionConfigBean) withStore.get();
        // The fallback is flagged as coming from the local cache.
        assertTrue(used.isLocalCacheConfig());
        assertEquals(2, used.getAdConfig().size());
        assertEquals(5, used.getAdConfig().get(1).getAdType());
        // The position's showLimit of 5 is expected to land on the item as its max show count.
        assertEquals(5, used.getAdConfig().get(1).getMaxShowCount());
        assertEquals(7, used.getEcpmLimit());
        // With nothing stored, the failure message reaches the callback.
        assertTrue(withoutStore.get() instanceof String);
    }

    @Test
    public void withoutNetworkTheAppConfigAnswersAtOnceWithStatusMinusOne() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the device counts as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        AtomicReference<AdConfig6> answer = new AtomicReference<>();

        MainSdkFacade.registerListener(answer::set);

        // No looper idle happens before this, so the listener must run synchronously inside
        // registerListener.
        assertEquals(-1, answer.get().status);
    }

    /** The strategy index the strategy fetch hands on (AdConfigManager logs it) is written out with its lists unset. */
    @Test
    public void strategyIndexWithoutChaptersOrAppendicesIsWrittenOutWithCountZero() {
        BookIndex index = new BookIndex();
        // A fresh index has its lists unset; the output must still carry a count of zero, and
        // again after chapters is an empty list.
        assertTrue(AdAutoStrategyConverter.serialize(index).contains("0"));
        index.setChapters(new ArrayList<>());
        assertTrue(AdAutoStrategyConverter.serialize(index).contains("0"));
    }

    /** A strategy answer (JSON) without strategy files hands on an empty list, which AdStrategyManager adds to its own. */
    @Test
    public void strategiesFromJsonWithoutFilesAreAnEmptyList() {
        List<List<BookIndex.Chapter>> results = new ArrayList<>();
        // An empty JSON array stands for an answer with no strategy files; the callback is
        // expected to fire exactly once, with an empty list.
        AdStrategyCache.getInstance().resolveFromJson(new JSONArray(), results::add);
        assertEquals(List.of(List.of()), results);
    }
}
