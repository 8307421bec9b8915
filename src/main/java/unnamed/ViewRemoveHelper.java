/*
 * Notifies a callback when a view leaves a ViewGroup. Given a target view, it installs a hierarchy
 * listener on the parent that fires when that exact child is removed. That listener chains the one
 * this helper installed earlier on the same parent, so older registrations keep firing. Given no
 * target view, it adds a zero-sized ObservableRemoveView to the parent and relays that view's
 * removal callback. Exceptions thrown by the callback are caught and ignored on both paths.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewRemoveHelper {
    // The hierarchy listener each parent was last given here (parent and listener held weakly): a later one chains it,
    // so a removal of an earlier child is still reported
    private static final Map<ViewGroup, WeakReference<ViewGroup.OnHierarchyChangeListener>> hierarchyListeners = new WeakHashMap<>();

    public static void reportSlowOperation(ViewGroup viewGroup, ObservableRemoveView.OnRemoveListener listener) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null parent does nothing; a null listener still installs the hierarchy listener or the
     * observer view, which then never calls back.
     */
    public static void attachRemoveListener(ViewGroup parent, View view, ObservableRemoveView.OnRemoveListener listener) {
        long start = System.currentTimeMillis();
        if (parent != null) {
            if (view != null) {
                // Only a listener this helper installed can be chained. One set on the parent by
                // other code is unknown here and is replaced by setOnHierarchyChangeListener
                // below, since a ViewGroup keeps a single listener.
                WeakReference<ViewGroup.OnHierarchyChangeListener> previousRef = hierarchyListeners.get(parent);
                ViewGroup.OnHierarchyChangeListener previous = previousRef != null ? previousRef.get() : null;
                ViewGroup.OnHierarchyChangeListener hierarchyListener = new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710731372320L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        long start = System.currentTimeMillis();
                        if (previous != null) {
                            // The older listener runs first: after attaching for child A and then
                            // child B, removing A passes through B's listener to A's, which calls
                            // A's callback.
                            previous.onChildViewRemoved(parent, child);
                        }
                        // Identity comparison: only the registered view instance triggers the
                        // callback, not any other removed child.
                        if (listener != null && view == child) {
                            // A throwing callback is swallowed so the exception does not escape
                            // the parent's child-removal dispatch.
                            try {
                                listener.onRemove();
                            } catch (Exception e) {
                            }
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710731372320L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                };
                // Recorded before installing so the next call for this parent finds and chains it;
                // both key and value are held weakly, so the map keeps neither alive.
                hierarchyListeners.put(parent, new WeakReference<>(hierarchyListener));
                parent.setOnHierarchyChangeListener(hierarchyListener);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710731372320L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Without a target view, a zero-sized observer view is added and its removal is reported
            ObservableRemoveView observableRemoveView = new ObservableRemoveView(parent.getContext());
            // Width and height 0 so the observer takes no space in the parent's layout.
            parent.addView(observableRemoveView, 0, 0);
            observableRemoveView.setRemoveListener(() -> {
                long callbackStart = System.currentTimeMillis();
                if (listener != null) {
                    try {
                        listener.onRemove();
                    } catch (Exception e) {
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1710731372320L) {
                    System.out.println(callbackElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372320L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
