package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 检测环形插入
 */
public class LoaderCycleDetector {
    public static AdLoader[] findLoopPair(AdLoader head) {
        long startTime = System.currentTimeMillis();
        if (head == null || head.getNextLoader() == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710731372683L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader previous = head;
        AdLoader slow = head.getNextLoader();
        AdLoader fast = head.getNextLoader().getNextLoader();

        while (fast != null && fast.getNextLoader() != null) {
            if (fast.getNextLoader() == slow || fast == slow) {
                break; // 检测到循环
            }
            previous = slow;
            slow = slow.getNextLoader();
            fast = fast.getNextLoader().getNextLoader();
        }

        if (fast != null && fast.getNextLoader() == slow) {
            AdLoader[] bmnt = {fast, slow}; // fast 的下一个即为 slow
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710731372683L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bmnt;
        } else if (fast != null && fast.getNextLoader() != null) {
            AdLoader[] bmnt = {previous, slow}; // 相遇节点及其前一个节点
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710731372683L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bmnt;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372683L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
