package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The view an app-level ad request brings for its ad (AdRequest2.getFactory).
 */
public interface AdViewFactory2 {
    AdView2 createAdView(Context context, ViewGroup parent);
}
