package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Makes an ad's view in its parent with the request's view factory (AdWrapper).
 */
public class AdViewCreator {

    private final Context context;
    private final ViewGroup parent;
    private final AdViewFactory2 factory;

    public AdViewCreator(Context context, ViewGroup parent, AdViewFactory2 factory) {
        this.context = context;
        this.parent = parent;
        this.factory = factory;
    }

    public AdView2 create() {
        return factory.createAdView(context, parent);
    }
}
