/*
 * The native side of the quiz page as its bridge sees it: size and container queries, video setup
 * and updates, answer results, reset, visibility and activity changes, and the touch areas to
 * block.
 */
package unnamed;

import android.view.ViewGroup;

import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;

import java.util.List;

/**
 * The quiz page's native side as its JS API (VideoWebInterface) reaches it.
 */
public interface VideoWebCallback {

    ViewGroup getAnswerViewGroup();

    String getContainerSize();

    void onVideoInit(VideoInitBean bean);

    void onBeanUpdated(VideoInitBean bean);

    void onAnswerCallback(AnswerWebCallbackBean bean);

    void onAnswerShown(boolean execute);

    /**
     * A reset sent by the page with no data still reaches this method, as QuizPageTest checks.
     */
    void onReset();

    void onVisibilityChanged(Boolean isShown);

    void onActiveChanged(Boolean active);

    void setDisableTouchAreas(List<DisableTouchAreaBean> areas);

    List<DisableTouchAreaBean> getDisableTouchAreas();
}
