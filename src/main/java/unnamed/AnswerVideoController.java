/*
 * Lists the calls a quiz web page makes on its video view: init and answer-callback beans, touch
 * and cover switches, forwarded touch events, the screen areas where touch is off, and pause and
 * resume. The five methods with empty default bodies are optional; every other method must be
 * implemented.
 */
package unnamed;

import android.view.MotionEvent;

import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;

import java.util.List;

/**
 * A quiz video view as the quiz page's web view (VideoQuanWebView) drives it.
 */
public interface AnswerVideoController {

    void onVideoInit(VideoInitBean bean);

    default void onBeanUpdated(VideoInitBean bean) {
    }

    void onAnswerCallback(AnswerWebCallbackBean bean);

    default void onAnswerShown(boolean show) {
    }

    default void onReset() {
    }

    default void onVisibilityChanged(boolean visible) {
    }

    default void onFocusChanged(boolean isCurrentPage) {
    }

    void setTouchEnabled(boolean enabled);

    void setCoverEnabled(boolean enabled);

    void dispatchTouch(MotionEvent event);

    List<DisableTouchAreaBean> getDisableTouchAreas();

    void onPause();

    void onResume();
}
