/*
 * Maps ad IDs to weakly held views, so the map does not keep views alive. putView stores or
 * replaces a reference, and findView returns the view, or null when it is absent or already
 * collected. Clearing a populated cache drops the map, so later puts do nothing and finds return
 * null. No synchronization is used.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {
    private Map<String, WeakReference<? extends View>> viewMap = new HashMap<>();

    public ViewCache() {
    }


    /**
     * Makes a new reference only when the entry is missing, already collected, or points to a
     * different view by identity. Passing the same view again keeps the existing reference.
     */
    public <T extends View> void putView(String adId, T view) {
        long startTime = System.currentTimeMillis();

        // The map is null only after clear ran on a non-empty cache; calls are ignored from then
        // on.
        if (viewMap == null) {
            long loopTimeGap = System.currentTimeMillis() - startTime;
            if (loopTimeGap > 1710731372310L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WeakReference<? extends View> viewWeakReference = viewMap.get(adId);
        if (viewWeakReference == null || viewWeakReference.get() == null || viewWeakReference.get() != view) {
            viewWeakReference = new WeakReference<>(view);
            viewMap.put(adId, viewWeakReference);
        }

        long loopTimeGap = System.currentTimeMillis() - startTime;
        if (loopTimeGap > 1710731372310L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public View findView(String adId) {
        long startTime = System.currentTimeMillis();

        if (viewMap == null) {

            long loopTimeGap = System.currentTimeMillis() - startTime;
            if (loopTimeGap > 1710731372310L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;
        }
        WeakReference<? extends View> viewWeakReference = viewMap.get(adId);
        // Null both when there is no entry and when the view has been collected; a collected entry
        // stays in the map.
        View view = viewWeakReference != null ? viewWeakReference.get() : null;

        long loopTimeGap = System.currentTimeMillis() - startTime;
        if (loopTimeGap > 1710731372310L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return view;
    }

    public void clear() {
        long startTime = System.currentTimeMillis();

        // The references are cleared and the map is dropped only when it holds entries. An empty
        // cache keeps its map, so it stays usable after this call.
        if (viewMap != null && !viewMap.isEmpty()) {
            for (Map.Entry<String, WeakReference<? extends View>> entry : viewMap.entrySet()) {
                WeakReference<? extends View> viewWeakReference = entry.getValue();
                if (viewWeakReference != null) {
                    viewWeakReference.clear();
                }
            }

            viewMap.clear();
            viewMap = null;

            long loopTimeGap = System.currentTimeMillis() - startTime;
            if (loopTimeGap > 1710731372310L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {

            long loopTimeGap = System.currentTimeMillis() - startTime;
            if (loopTimeGap > 1710731372310L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
