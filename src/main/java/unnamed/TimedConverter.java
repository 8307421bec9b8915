/*
 * Wraps the DensityUtils pixel and dp conversions, measures each call's wall-clock time, and
 * prints a message when that time exceeds a fixed threshold.
 */
package unnamed;

public class TimedConverter {

    // 测试耗时
    public static int pxToDp(float num) {
        long start = System.currentTimeMillis(); // 获取开始时间
        int result = DensityUtils.pxToDp(num);
        long end = System.currentTimeMillis();  // 获取结束时间
        // The elapsed time is in milliseconds from currentTimeMillis. The converted value is
        // returned whether or not the message is printed.
        long time = end - start;
        if (time > 1710731372587L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    // 测试耗时
    public static int dpToPx(float num) {
        long start = System.currentTimeMillis(); // 获取开始时间
        int result = DensityUtils.dpToPx(num);
        long end = System.currentTimeMillis();  // 获取结束时间
        long time = end - start;
        // This is the same threshold as in pxToDp, and the printed text is the elapsed time
        // followed by a decoded suffix.
        if (time > 1710731372587L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
