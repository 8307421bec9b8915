/*
 * Adapts the base ad loader for one ad item: the constructor builds a log prefix from the item's
 * id, URL and type. The overridden queries return fixed answers: tryLoad and canShow return false,
 * and isPreloaded returns true. Loaders arrive through appendLoader, which logs and drops
 * non-appendable ones, and through notifyAdReady, which registers the first ready loader. When a
 * head already exists, notifyAdReady instead appends, registers and promotes the new loader before
 * notifying the base class. Each overridden method ends with the same elapsed-time print guard.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask extends BaseAdLoader {
    public AdLoadTask(ItemDetails adItem, PositionConfigBean positionConfigBean) {
        super(adItem, positionConfigBean);
        // adId and adType are inherited fields, so the prefix is built only after the super call
        // has run; decoded separators sit between the values.
        logPrefix = StringDecoder.decode(new byte[]{},
                new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.getUrl() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 尝试加载
     */
    @Override
    public boolean tryLoad(AdLoader adLoader) {
        // Returns false without starting a load; the two clock reads measure only the gap between
        // them.
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        // The cost is printed only when it exceeds the fixed millisecond threshold; the same guard
        // closes every method in this class.
        if (cost > 1710731372486L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 追加加载器，不可追加时只记录日志
     */
    @Override
    public void appendLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A non-appendable loader is logged with this task's prefix and left out; the early return
        // keeps it from reaching the base chain.
        if (!adLoader.isAppendable()) {
            AppLog.info(logTag, logPrefix + adLoader +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1710731372486L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only appendable loaders get here, and the base class does the actual append.
        super.appendLoader(adLoader);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372486L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否加载完成
     */
    @Override
    public boolean isPreloaded() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372486L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports preloaded unconditionally, independent of tryLoad, which never loads.
        return true;
    }

    /**
     * 广告是否可用
     */
    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372486L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity host, int type) {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372486L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知准备完毕
     */
    @Override
    public void notifyAdReady(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Logs the current ready flag with the prefix before the loader chain is changed.
        AppLog.infoLogged(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                ready);
        // With no head yet, the loader is only registered under adNetwork. Otherwise a marker goes
        // into the log, and the loader is appended with the flag false and registered. It is then
        // moved to the head so it comes first.
        if (head == null) {
            registerLoader(adNetwork, adLoader);
        } else {
            log.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            appendWithReport(adLoader, false);
            registerLoader(adNetwork, adLoader);
            moveToHead(adLoader);
        }
        // The base notification runs last, once registration and head order already include this
        // loader.
        super.notifyAdReady(adLoader);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372486L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
