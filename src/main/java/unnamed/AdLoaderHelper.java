/*
 * Starts a follow-on ad load from a parent loader, but only once that parent reports success. Both
 * static methods follow the same path: log the call, return early when the parent is null, pick
 * the loader to hand on, and call the parent's follow-on method only when isSuccess() is true.
 * When the parent has not succeeded they only log. Each method also measures its own elapsed time,
 * and the class keeps no state beyond its constant fields.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告通用加载工具类
 */
public class AdLoaderHelper {

    /**
     * Tag used by every AppLog call in this class.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 加载广告
     *
     * @param rootAdLoader 根广告加载器
     * @param subAdLoader 二级广告加载器
     * @param thirdAdLoader 不为空时替代 subAdLoader 使用
     */
    public static void loadAdWithFallback(AdLoader rootAdLoader, AdLoader subAdLoader, AdLoader thirdAdLoader) {
        long startTime = System.currentTimeMillis();
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no root loader there is nothing to chain from, so the method logs and returns
        // without looking at the sub or third loader.
        if (rootAdLoader == null) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long ms = endTime - startTime;
            if (ms > 1710731372500L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A non-null thirdAdLoader takes precedence for the rest of the call: (root, A, B) hands B
        // to loadNext, while (root, A, null) hands A.
        if (thirdAdLoader != null) {
            subAdLoader = thirdAdLoader;
        }
        // loadNext runs only on a successful root; a root that has not succeeded only produces a
        // log line and nothing further is loaded.
        if (rootAdLoader.isSuccess()) {
            //广告加载成功之后尝试加载子广告
            rootAdLoader.loadNext(subAdLoader);
            // The log includes the source type, position id and placement id, so getSource() must
            // be non-null on this path and on the failure path.
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rootAdLoader.getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rootAdLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rootAdLoader.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rootAdLoader.getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rootAdLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rootAdLoader.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1710731372500L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载
     *
     * @param parentLoader 父广告加载器，上一级广告加载器
     * @param childLoader  子广告加载器，下一级广告加载器，为空时使用 parentLoader
     */
    public static void loadAdChain(AdLoader parentLoader, AdLoader childLoader) {
        long startTime = System.currentTimeMillis();
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike loadAdWithFallback, a null parent returns without writing an extra log line.
        if (parentLoader == null) {
            long endTime = System.currentTimeMillis();
            long ms = endTime - startTime;
            if (ms > 1710731372500L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null child falls back to the parent itself, so loadChild is then called with the
        // parent as its own child.
        if (childLoader == null) {
            childLoader = parentLoader;
        }
        // loadChild runs only after parent success; otherwise the call just logs and finishes.
        if (parentLoader.isSuccess()) {
            //广告加载成功之后尝试加载子广告
            parentLoader.loadChild(childLoader);
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1710731372500L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
