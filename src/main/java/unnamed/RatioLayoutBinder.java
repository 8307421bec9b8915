/*
 * Binds ad content into a RatioLayout container. Before the inherited image binding runs, it
 * applies the ratio field to the layout, so the container's proportions are set before content is
 * bound.
 */
package unnamed;

import android.view.ViewGroup;

import com.talratra.guang.pack.view.RatioLayout;

/**
 * 广告渲染
 */

public class RatioLayoutBinder extends ImageContainerView {

    public RatioLayoutBinder(RatioLayout container) {
        super(container);
    }

    @Override
    public void onBindData(AdBaseView<?> adView) {
        long tm = System.currentTimeMillis();
        // A ratio of zero or below is skipped and the layout keeps its current ratio. The
        // instanceof check guards a container field that is not a RatioLayout.
        if (ratio > 0 && container instanceof RatioLayout) {
            final RatioLayout layout = (RatioLayout) container;
            layout.setRatio(ratio);
        }
        super.onBindData(adView);
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372649L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
