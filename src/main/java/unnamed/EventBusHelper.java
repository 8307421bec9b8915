/*
 * Wraps the default EventBus: posting an EventMessage2 that carries an int code, and registering
 * or unregistering subscribers. Each call measures its own elapsed milliseconds and prints them
 * with a decoded suffix only above a fixed threshold. A subscriber registered here must be
 * unregistered through the same default bus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void postEvent(int code) {
        long ts = System.currentTimeMillis();
        // Every post builds a new EventMessage2, so subscribers receive only the int code.
        EventMessage2 event = new EventMessage2(code);
        EventBus.getDefault().post(event);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1710731372967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerToBus(Object subscriber) {
        long ts = System.currentTimeMillis();
        EventBus.getDefault().register(subscriber);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1710731372967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void unregisterFromBus(Object subscriber) {
        long ts = System.currentTimeMillis();
        // Pairs with registerToBus; both act on EventBus.getDefault(), not a private bus instance.
        EventBus.getDefault().unregister(subscriber);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1710731372967L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
