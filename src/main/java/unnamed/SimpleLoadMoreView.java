/*
 * Renders the load-more footer of a list: setNoMoreText and setFailText only store strings, and
 * convert applies them to the holder's text views before the base class runs. Each convert first
 * writes a decoded default and then overwrites it when the stored text is non-empty, so a setter
 * takes effect at the next convert.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

public class SimpleLoadMoreView extends BaseLoadMoreView {
    /**
     * Null until setNoMoreText is called; null or empty leaves the default text in place.
     */
    private String noMoreText2;
    private String failText2;

    @Override
    public void setNoMoreText(String text) {
        this.noMoreText2 = text;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder) {
        int noMoreDataId = R.id.tv_no_more_data;

        String defaultNoMoreText = StringDecoder.decode(new byte[]{}, new byte[]{});
        baseViewHolder.setText(noMoreDataId, defaultNoMoreText);
        if (!TextUtils.isEmpty(this.noMoreText2)) {
            String noMoreText = this.noMoreText2;
            baseViewHolder.setText(noMoreDataId, noMoreText);
        }
        int failPromptId = R.id.tv_fail_prompt;

        String defaultFailText = StringDecoder.decode(new byte[]{}, new byte[]{});
        baseViewHolder.setText(failPromptId, defaultFailText);
        if (!TextUtils.isEmpty(this.failText2)) {
            String failSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Custom fail text gets a decoded suffix appended, while the default fail text is
            // shown as is.
            String failText = this.failText2 + failSuffix;
            baseViewHolder.setText(failPromptId, failText);
        }
        int loadingTextId = R.id.loading_text;

        String loadingText = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Loading text has no setter and is always the decoded default.
        baseViewHolder.setText(loadingTextId, loadingText);

        // Called last so the base class works on a holder whose texts are already set.
        super.convert(baseViewHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more2;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public void setFailText(String text) {
        this.failText2 = text;
    }
}
