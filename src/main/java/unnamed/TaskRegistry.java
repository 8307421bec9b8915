/*
 * Registers a fixed list of key classes with their implementation classes in ModuleRegistry, under
 * each key's canonical name. Each registration and the whole batch are timed, and the elapsed
 * milliseconds are printed when they exceed a fixed threshold.
 */
package unnamed;

public class TaskRegistry {

    private static void registerTimed(Class<?> k, Class<?> v) {
        long tStart = System.currentTimeMillis();
        String name = k.getCanonicalName();
        v.getCanonicalName();
        // The key is the canonical name of k, and v is passed as a Class object.
        ModuleRegistry.registerModule(name, v);
        long tEnd = System.currentTimeMillis();
        long tDelay = tEnd - tStart;
        if (tDelay > 1710731373047L) {
            System.out.println(
                    tDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public static void registerAll() {

        long tStart = System.currentTimeMillis();

        // Registrations run in this order on the calling thread, one key/implementation pair per
        // call.
        registerTimed(AlipayModule.class,
                AlipayHandler.class);
        registerTimed(AdConstants.class,
                PurchaseTimingProxy.class);
        registerTimed(ConsentService.class,
                ConsentServiceImpl.class);
        registerTimed(AdCallback4.class,
                InteractionAdManager.class);
        registerTimed(AlipayClient.class,
                WeChatPayAuthManager.class);

        long tEnd = System.currentTimeMillis();
        long tDelay = tEnd - tStart;

        if (tDelay > 1710731373047L) {
            System.out.println(
                    tDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }
}
