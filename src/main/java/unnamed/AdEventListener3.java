/*
 * Interstitial view adding a countdown; getProgressTextView gives null unless an implementation
 * supplies a widget.
 */
package unnamed;

import android.widget.TextView;

/**
 * 插屏样式：在 AdView2 之上带倒计时
 */
public interface AdEventListener3 extends AdView2 {

    void onProgress(int progress);

    // 显示倒计时的控件
    default TextView getProgressTextView() {
        return null;
    }
}
