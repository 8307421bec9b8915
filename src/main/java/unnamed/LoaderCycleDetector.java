/*
 * Walks the AdLoader next links with a slow pointer (one step) and a fast pointer (two steps) to
 * find where the list loops back on itself. It returns two loaders next to the meeting point, or
 * null when the list reaches an end. The pair returned depends on whether fast is just behind slow
 * or sitting on it when the loop stops.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 检测环形插入
 */
public class LoaderCycleDetector {
    public static AdLoader[] findLoopPair(AdLoader head) {
        long startTime = System.currentTimeMillis();
        // A list of fewer than two loaders cannot be checked this way and returns null.
        if (head == null || head.getNext() == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710731372683L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader previous = head;
        AdLoader slow = head.getNext();
        // Fast starts two links ahead of head and may already be null, which the loop condition
        // handles.
        AdLoader fast = head.getNext().getNext();

        while (fast != null && fast.getNext() != null) {
            // Both tests are needed because fast moves two steps at a time. It can land right
            // behind slow or on it, and checking only one case would let the pointers pass each
            // other for a while longer.
            if (fast.getNext() == slow || fast == slow) {
                break; // 检测到循环
            }
            // previous stays one node behind slow, so the second return branch can report slow's
            // predecessor.
            previous = slow;
            slow = slow.getNext();
            fast = fast.getNext().getNext();
        }

        // Trace: for A→B→C→B, slow is B and fast is C. C's next is B, so the loop breaks and the
        // method returns {C, B}, where C is the loader whose next link closes the loop.
        if (fast != null && fast.getNext() == slow) {
            AdLoader[] bmnt = {fast, slow}; // fast 的下一个即为 slow
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710731372683L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bmnt;
        } else if (fast != null && fast.getNext() != null) {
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
        // The loop ended because fast or its next was null, so the list has an end and no loop.
        return null;
    }
}
