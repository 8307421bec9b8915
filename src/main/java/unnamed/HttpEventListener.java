/*
 * Turns OkHttp's per-call lifecycle events into calls on AdSlotRegistry, each keyed by the request
 * URL. The factory from get() gives every call its own HttpEventListener, so the callUrl field
 * belongs to one call. callStart, the first event OkHttp sends, stores the URL, and later events
 * pass that stored value on. Most events map to their own AdSlotRegistry method. connectFailed,
 * connectionAcquired and connectionReleased only call the superclass. Every method records the
 * time on entry, does its work, and prints only when the elapsed milliseconds exceed a fixed
 * constant.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Each override calls super first and then forwards callUrl, so the base EventListener behaviour
 * always runs before the registry call.
 */
public class HttpEventListener extends EventListener {


    /**
     * Written only in callStart and read by every later event of the same call. If a call somehow
     * reached another override before callStart, that override would pass null to the registry.
     */
    private String callUrl;

    /**
     * Returns a factory rather than one listener so that each Call gets a fresh HttpEventListener.
     * A shared instance would let calls that overlap overwrite one another's callUrl.
     */
    public static EventListener.Factory get() {

        long start_time = System.currentTimeMillis();

        EventListener.Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {

                long start_time = System.currentTimeMillis();

                HttpEventListener listener = new HttpEventListener();

                long elapsed = System.currentTimeMillis() - start_time;
                // The print branch runs only when elapsed exceeds this constant. The same
                // comparison appears in every method of the class.
                if(elapsed > 1710731372986L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return listener;

            }
        };

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return factory;

    }

    @Override
    public void callEnd(Call call) {

        long start_time = System.currentTimeMillis();

        super.callEnd(call);
        AdSlotRegistry.expandSlot(callUrl);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void callFailed(Call call, IOException ioe) {

        long start_time = System.currentTimeMillis();

        super.callFailed(call, ioe);
        AdSlotRegistry.attachSlot(callUrl);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void callStart(Call call) {

        long start_time = System.currentTimeMillis();

        super.callStart(call);
        callUrl = call.request().url().toString();
        AdSlotRegistry.muteSlot(callUrl);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {

        long start_time = System.currentTimeMillis();

        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        AdSlotRegistry.loadSlot(callUrl);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {

        long start_time = System.currentTimeMillis();

        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {

        long start_time = System.currentTimeMillis();

        super.connectStart(call, inetSocketAddress, proxy);
        AdSlotRegistry.hideSlot(callUrl);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {

        long start_time = System.currentTimeMillis();

        super.connectionAcquired(call, connection);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void connectionReleased(Call call, Connection connection) {

        long start_time = System.currentTimeMillis();

        super.connectionReleased(call, connection);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {

        long start_time = System.currentTimeMillis();

        super.dnsEnd(call, domainName, inetAddressList);
        AdSlotRegistry.showSlot(callUrl);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void dnsStart(Call call, String domainName) {

        long start_time = System.currentTimeMillis();

        super.dnsStart(call, domainName);
        AdSlotRegistry.releaseSlot(callUrl);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {

        long start_time = System.currentTimeMillis();

        super.requestBodyEnd(call, byteCount);
        AdSlotRegistry.detachSlot(callUrl);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void requestBodyStart(Call call) {

        long start_time = System.currentTimeMillis();

        super.requestBodyStart(call);
        AdSlotRegistry.clickSlot(callUrl);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {

        long start_time = System.currentTimeMillis();

        super.requestHeadersEnd(call, request);
        AdSlotRegistry.unmuteSlot(callUrl);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void requestHeadersStart(Call call) {

        long start_time = System.currentTimeMillis();

        super.requestHeadersStart(call);
        AdSlotRegistry.reloadSlot(callUrl);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {

        long start_time = System.currentTimeMillis();

        super.responseBodyEnd(call, byteCount);
        AdSlotRegistry.refreshSlot(callUrl);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void responseBodyStart(Call call) {

        long start_time = System.currentTimeMillis();

        super.responseBodyStart(call);
        AdSlotRegistry.suspendSlot(callUrl);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {

        long start_time = System.currentTimeMillis();

        super.responseHeadersEnd(call, response);
        AdSlotRegistry.closeSlot(callUrl);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void responseHeadersStart(Call call) {

        long start_time = System.currentTimeMillis();

        super.responseHeadersStart(call);
        AdSlotRegistry.destroySlot(callUrl);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {

        long start_time = System.currentTimeMillis();

        super.secureConnectEnd(call, handshake);
        AdSlotRegistry.collapseSlot(callUrl);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void secureConnectStart(Call call) {

        long start_time = System.currentTimeMillis();

        super.secureConnectStart(call);
        AdSlotRegistry.pauseSlot(callUrl);

        long elapsed = System.currentTimeMillis() - start_time;
        if(elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
