/*
 * Runs a JDK HttpServer on a free loopback port for each test. Its single handler records every
 * request body as ISO-8859-1 text and answers with the status and body the test set in the
 * volatile fields. Requests go out through the large Volley queue (gzip JSON and protobuf
 * requests), NetCallHelper's post and a queue from VolleyManager, and the tests check how each
 * answer maps onto a VolleyError or a result. Other tests need no peer: request builders,
 * AdReporter delivering a server error, and ResponseParams. waitFor drains the paused main looper
 * until a callback has set its reference.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.net.CommonServerError;
import com.sun.net.httpserver.HttpServer;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Requests to a local HTTP peer on 127.0.0.1: what goes out and the error paths the answers take. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NetworkRequestsTest {

    private HttpServer server;
    /**
     * Filled on the server's thread; the test reads its size only after waitFor has seen the
     * request's callback.
     */
    private final List<String> received = new ArrayList<>();
    /**
     * Volatile because it is set by the test thread and read by the server's thread when it
     * answers.
     */
    private volatile int status = 200;
    private volatile String answer = "";
    /**
     * When non-null, this is sent as is in place of answer; the protobuf test uses it for binary
     * bodies.
     */
    private volatile byte[] answerBytes;

    @Before
    public void startPeer() throws Exception {
        // the SDK's start initialises utilcode with the application (MainSdkFacade.initialize)
        Utils.init(ApplicationProvider.getApplicationContext());
        // Port 0 picks a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // ISO-8859-1 maps each byte to one character, so gzip or protobuf bodies are kept
                // without decoding errors.
                received.add(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
            }
            byte[] out = answerBytes != null ? answerBytes : answer.getBytes(StandardCharsets.UTF_8);
            // With the default empty answer the length is 0, which HttpServer takes as a chunked
            // body of any length, closed here with nothing written.
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    @After
    public void stopPeer() {
        server.stop(0);
    }

    /**
     * The context "/" matches every path, so /api reaches the handler.
     */
    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    private static void waitFor(AtomicReference<?> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no answer in time", result.get());
    }

    @Test
    public void gzipRequestIsSentAndAFailedAnswerBecomesAServerError() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // A 500 answer: the gzip JSON request must fail with a CommonServerError after exactly one
        // request has reached the peer.
        status = 500;
        answer = "{\"error\":1}";
        AtomicReference<VolleyError> error = new AtomicReference<>();
        JSONObject body = new JSONObject().put("uid", "u-1").put("n", 7);

        RequestQueueProvider.getLargeQueue(app).add(new GzipJsonRequest(url(), body, response -> { }, error::set));
        waitFor(error);

        assertEquals(1, received.size());
        assertTrue(error.get() instanceof CommonServerError);
    }

    @Test
    public void protobufAnswerWithAFailureCodeBecomesTheServersErrorAndCodeZeroDeliversItsData() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        NetProtobuf.Response payload = NetProtobuf.Response.newBuilder().setMsg("inner").build();
        AtomicReference<VolleyError> error = new AtomicReference<>();
        AtomicReference<NetProtobuf.Response> data = new AtomicReference<>();

        // The outer Response carries code 7 and message "denied"; it must become a YGServerError
        // with that code and message.
        answerBytes = NetProtobuf.Response.newBuilder().setCode(7).setMsg("denied").build().toByteArray();
        RequestQueueProvider.getLargeQueue(app).add(new ProtobufRequest.ResponseRequest<>(Request.Method.POST, url(), null,
                payload, NetProtobuf.Response.getDefaultInstance(), false, data::set, error::set));
        waitFor(error);
        assertTrue(error.get() instanceof YGServerError);
        assertEquals(7, ((YGServerError) error.get()).getErrorCode());
        assertEquals("denied", error.get().getMessage());

        // Code 0 with data holding payload's bytes delivers the inner message parsed as a
        // Response, so data gets msg "inner"; error is already set, which is why the test waits on
        // data.
        answerBytes = NetProtobuf.Response.newBuilder().setCode(0).setData(payload.toByteString()).build().toByteArray();
        RequestQueueProvider.getLargeQueue(app).add(new ProtobufRequest.ResponseRequest<>(Request.Method.POST, url(), null,
                payload, NetProtobuf.Response.getDefaultInstance(), false, data::set, error::set));
        waitFor(data);
        assertEquals("inner", data.get().getMsg());
    }

    @Test
    public void requestBuildersNeedAnAddress() {
        Context app = ApplicationProvider.getApplicationContext();

        assertThrows(IllegalArgumentException.class, () -> JsonRequester.newBuilder(app).build());
        assertNotNull(JsonRequester.newBuilder(app).setUrl(url()).setMethod(Request.Method.POST).build());
    }

    @Test
    public void okHttpPostDeliversTheServerStatusAsAnError() throws Exception {
        // The peer answers 200 here, yet the call ends in onError: the 3 nested in the answer
        // becomes the CommonServerError message.
        answer = "{\"\":{\"\":3}}";
        AtomicReference<VolleyError> error = new AtomicReference<>();
        JSONObject body = new JSONObject().put("k", "v");

        NetCallHelper.post(url(), body, response -> { }, error::set);
        waitFor(error);

        assertEquals(1, received.size());
        assertTrue(error.get() instanceof CommonServerError);
        assertEquals("3", error.get().getMessage());
    }

    @Test
    public void okHttpPostToAClosedPortFailsWithAServerError() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once leaves a port nothing listens on, so the
        // post must fail before any request reaches the peer.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        AtomicReference<VolleyError> error = new AtomicReference<>();

        NetCallHelper.post("http://127.0.0.1:" + closedPort + "/api", new JSONObject(), response -> { }, error::set);
        waitFor(error);

        assertTrue(error.get() instanceof CommonServerError);
        assertTrue(received.isEmpty());
    }

    @Test
    public void aModelRequestAnsweredWithAServerErrorAnswersItsListenerOnce() {
        // model requests go out from the started SDK
        TaskRegistry.registerAll();
        ClassRegistry.registerAll();
        MainSdkFacade.initialize(ApplicationProvider.getApplicationContext(), AdConfig2.newBuilder().setBannerLayout("").build());
        List<Request<?>> sent = new ArrayList<>();
        AdReporter client = new AdReporter(ApplicationProvider.getApplicationContext());
        // This queue is never started and add only records the request, so nothing is sent; the
        // test hands the captured request its answer itself.
        client.requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack())) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent.add(request);
                return request;
            }
        };
        List<ApiResponse<BaseModel>> answers = new ArrayList<>();
        client.getRequest(null, "model", BaseModel.class, null, answers::add);
        YGServerError serverError = new YGServerError();
        serverError.setErrorCode(5);

        // The error with code 5 is delivered on the test thread, straight to the request
        // getRequest built; the listener must be called exactly once.
        sent.get(0).deliverError(serverError);

        assertEquals(1, answers.size());
    }

    @Test
    public void extraParamsWithoutRawParamsKeepTheirName() {
        Map<String, String> extra = new HashMap<>();
        // the keys are hidden ("" here): this entry is taken as the name
        extra.put("", "quiz");

        ResponseParams params = new ResponseParams(extra, true);

        assertEquals("quiz", params.getName());
    }

    @Test
    public void aPostWithoutParamsThroughTheOkHttpQueueReachesThePeer() throws Exception {
        answer = "ok";
        AtomicReference<String> ok = new AtomicReference<>();

        // The error listener also sets ok, so waitFor ends on either path and the equality check
        // shows which one ran.
        VolleyManager.createQueue(ApplicationProvider.getApplicationContext(), 1)
                .add(new StringRequest(Request.Method.POST, url(), ok::set, error -> ok.set("error")));
        waitFor(ok);

        assertEquals("ok", ok.get());
        assertEquals(1, received.size());
    }
}
