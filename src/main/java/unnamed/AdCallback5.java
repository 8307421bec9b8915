/*
 * Host factory that builds the render view of a native ad for a given style id and parent.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 宿主给广告槽位的样式工厂（AdSlotState 的回调）：按样式建原生广告的渲染视图，签名同 AdViewFactory.createAdView
 */
public interface AdCallback5 {
    AdView2 createAdView(int styleId, Context context, ViewGroup parent, AdBaseView<?> adView);
}
