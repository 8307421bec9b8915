package unnamed;

import java.util.List;
import java.util.function.Consumer;

/**
 * Fans each ad lifecycle callback out to an optional delegate first and then to each non-null
 * entry of a listener list, in list order. Callbacks that exist only on AdListener, such as
 * onAdEvent, onAdRequestSent, onAdRequestFinished and onAdPreloaded, reach only targets that are
 * AdListener instances; other AdListener2 targets skip them. onAdRequest does not forward
 * directly. It builds a DebugItem and routes it through onAdRequestFinished, so each target sees
 * the request-finished and request callbacks together. No call catches exceptions, so a target
 * that throws stops delivery to the targets after it.
 */
public class CompositeAdListener implements AdListener {
    /**
     * This may be null, and setDelegate can replace it. It is called before the list on every
     * callback.
     */
    private AdListener2 delegate;
    /**
     * The list is kept by reference as passed. It may be null, which means there are no extra
     * listeners, and individual null entries are skipped.
     */
    private final List<AdListener2> listeners;

    /**
     * With this constructor, only the list receives callbacks until setDelegate supplies a
     * delegate.
     */
    public CompositeAdListener(List<AdListener2> listeners) {
        this(null, listeners);
    }

    @Override
    public void onAdInit() {
        long start = System.currentTimeMillis();
        if (delegate != null) delegate.onAdInit();
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) listener.onAdInit();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdRequest() {
        long start = System.currentTimeMillis();
        // Trace: the item with code -500 and an empty label goes to onAdRequestFinished. For each
        // target, that method calls onAdRequestFinished(item) if the target is an AdListener, then
        // calls onAdRequest() on it.
        DebugItem debugItem = new DebugItem();
        debugItem.setCode(-500);
        debugItem.setLabel("");
        onAdRequestFinished(debugItem);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setDelegate(AdListener2 delegate) {
        long start = System.currentTimeMillis();
        // The new delegate takes effect for every later callback. Callbacks already delivered are
        // not replayed.
        this.delegate = delegate;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public CompositeAdListener(AdListener2 delegate, List<AdListener2> listeners) {
        this.delegate = delegate;
        this.listeners = listeners;
    }

    @Override
    public void onAdImpression() {
        long start = System.currentTimeMillis();
        if (delegate != null) delegate.onAdImpression();
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) listener.onAdImpression();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdStarted() {
        long start = System.currentTimeMillis();
        if (delegate != null) delegate.onAdStarted();
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) listener.onAdStarted();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdEvent(AdEvent event) {
        long start = System.currentTimeMillis();
        // The instanceof check keeps plain AdListener2 targets, which lack onAdEvent, from
        // receiving the event.
        if (delegate != null && delegate instanceof AdListener) ((AdListener)delegate).onAdEvent(event);
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null && listener instanceof AdListener) ((AdListener)listener).onAdEvent(event);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdRequestSent(DebugItem debugItem) {
        long start = System.currentTimeMillis();
        // As with onAdEvent, only AdListener targets see the debug item.
        if (delegate != null && delegate instanceof AdListener) ((AdListener)delegate).onAdRequestSent(debugItem);
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null && listener instanceof AdListener) ((AdListener)listener).onAdRequestSent(debugItem);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdRequestFinished(DebugItem debugItem) {
        long start = System.currentTimeMillis();
        // For each target, onAdRequestFinished comes first and onAdRequest second. The delegate
        // finishes both before any list entry starts.
        if (delegate != null) {
            if (delegate instanceof AdListener) ((AdListener)delegate).onAdRequestFinished(debugItem);
            if (delegate != null) delegate.onAdRequest();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    if (listener instanceof AdListener) ((AdListener)listener).onAdRequestFinished(debugItem);
                    // onAdRequest is declared on AdListener2, so every non-null listener gets it,
                    // even one that skipped onAdRequestFinished.
                    listener.onAdRequest();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdDestroyed() {
        long start = System.currentTimeMillis();
        if (delegate != null) delegate.onAdDestroyed();
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) listener.onAdDestroyed();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdClicked() {
        long start = System.currentTimeMillis();
        if (delegate != null) delegate.onAdClicked();
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) listener.onAdClicked();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdClosed() {
        long start = System.currentTimeMillis();
        if (delegate != null) delegate.onAdClosed();
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) listener.onAdClosed();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdFailed(String error) {
        long start = System.currentTimeMillis();
        if (delegate != null) delegate.onAdFailed(error);
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) listener.onAdFailed(error);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();
        if (delegate != null) delegate.onAdLoaded();
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) listener.onAdLoaded();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onSkippedVideo() {
        long start = System.currentTimeMillis();
        if (delegate != null) delegate.onSkippedVideo();
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) listener.onSkippedVideo();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onReward() {
        // forward applies the same order as the explicit loops: delegate first, then the non-null
        // list entries.
        forward(AdListener2::onReward);
    }

    @Override
    public void onAdCompleted() {
        forward(AdListener2::onAdCompleted);
    }

    @Override
    public void onAdPreloaded() {
        // onAdPreloaded exists only on AdListener, so targets of any other type receive nothing.
        forward(listener -> {
            if (listener instanceof AdListener) ((AdListener) listener).onAdPreloaded();
        });
    }

    /**
     * Calls the given action on the delegate and then on each non-null list entry. An exception
     * from any call propagates to the caller.
     */
    private void forward(Consumer<AdListener2> call) {
        if (delegate != null) call.accept(delegate);
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) call.accept(listener);
            }
        }
    }
}
