/*
 * Builds the ad event interceptor chain: each call constructs a new EventInterceptorChain with a
 * null argument and returns it, so callers never share a chain instance.
 */
package unnamed;

/**
 * 广告监听链工厂
 */
public class AdListenerFactory {
    // 创建广告监听链
    public EventInterceptor createListener() {

        long startTime = System.currentTimeMillis();
        EventInterceptor chain = new EventInterceptorChain(null);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372878L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

}
