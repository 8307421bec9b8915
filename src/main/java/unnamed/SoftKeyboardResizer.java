/*
 * Keeps an activity's root view above the soft keyboard by resizing it. The constructor takes the
 * first child of the content frame and registers a global layout listener on it. On each layout
 * pass it reads the visible window frame. When that height differs from the last pass, it sets the
 * child's height to fit the visible area, or back to full content height, and requests layout.
 * release unregisters the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 防止键盘遮挡布局
 */

public class SoftKeyboardResizer {

    // 用于获取状态栏的高度
    private final FrameLayout content;

    //UI根视图
    private View contentChild;
    /**
     * Set to null by release, so a second release call does nothing.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    //contentChild的布局参数
    private FrameLayout.LayoutParams contentParams;

    /**
     * Starts at zero, so the first layout pass always counts as a change and sets the height.
     */
    private int lastVisibleHeight;

    /**
     * The content frame must already have a child, so construct this after setContentView. That
     * child's params are cast to FrameLayout.LayoutParams, which matches its FrameLayout parent.
     */
    public SoftKeyboardResizer(Activity activity) {

        //获取根视图
        content = activity.findViewById(android.R.id.content);

        //UI根视图
        contentChild = content.getChildAt(0);

        //监听视图树的变化，键盘的弹出也会导致视图树变化，键盘弹出后高度要改为可视区域的高度
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long tm = System.currentTimeMillis();
                SoftKeyboardResizer.handleGlobalLayout(SoftKeyboardResizer.this);
                long elapsed = System.currentTimeMillis() - tm;
                if (elapsed > 1710731372584L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        //给UI根视图设置监听
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        //contentChild的布局参数，后面会修改高度，让可视区域收到键盘的挤压
        contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    /**
     * 计算可视高度
     */
    private int computeVisibleHeight() {
        // Example: a frame with top 80 and bottom 1200, where the keyboard covers the rest, gives
        // a height of 1120.
        long tm = System.currentTimeMillis();
        //可视区域
        Rect r = new Rect();

        //获取可视区域，可视区域指手机屏幕除去键盘的的区域
        contentChild.getWindowVisibleDisplayFrame(r);

        //可视区域高度,因为当键盘弹出时，手机会把当前的activity区域压缩，上面部分是可视区域，下面部分是键盘，所以高度是可视区域的高度
        int height = r.bottom - r.top;
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372584L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * 处理视图树变化事件
     */
    public static void handleGlobalLayout(SoftKeyboardResizer r) {
        long tm = System.currentTimeMillis();
        r.resizeContent();
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372584L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调整视图高度
     */
    private void resizeContent() {
        long tm = System.currentTimeMillis();

        //可视高度
        int visibleHeight = computeVisibleHeight();

        //如果高度不同，说明视图树发生了变化，要么键盘弹出，要么键盘收起，上面会提到这一原因，键盘的弹出会导致视图树变化
        //因为弹出后可视高度减小，这个时候要对原始手机高度进行压缩
        if (visibleHeight != lastVisibleHeight) {

            //获取当前视图的高度
            int usableHeightSansKeyboard = content.getMeasuredHeight();

            //减去键盘后剩余的高度，因为弹出时，键盘的高度视图树的高度相同，判断可视区域是否能够放下其他控件，键盘的高度大于1/4可要布局做调整
            int heightDifference = usableHeightSansKeyboard - visibleHeight;

            // Example: content height 2000 and visible height 1120 give a difference of 880, which
            // is more than 500, so the keyboard counts as shown. A difference of 100 counts as no
            // keyboard and restores the full 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                //contentParams.height代表Fragment的高度，保证键盘弹出来后，新的高度能够容下Fragment的控件
                if (Build.VERSION.SDK_INT >= 19)
                    contentParams.height = usableHeightSansKeyboard - heightDifference + StatusBarUtil2.getStatusBarHeight(content.getResources());
                else
                    contentParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                //保持原样
                contentParams.height = usableHeightSansKeyboard;
            }
            //更新界面
            contentChild.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372584L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        long tm = System.currentTimeMillis();
        // Guards against a second release, and against release when no listener was added.
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372584L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
