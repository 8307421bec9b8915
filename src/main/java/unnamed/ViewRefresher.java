/*
 * Detaches a view from its parent ViewGroup; a null view or any other kind of parent is ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * View tree helpers.
 */
public class ViewRefresher {

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
