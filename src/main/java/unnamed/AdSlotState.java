/*
 * Holds the mutable state of one ad slot: its placement and request ids, the ViewGroup it renders
 * into, a JSON object of extras, an int array of weights, an AdCallback5 and a set of lifecycle
 * flags. Most members are plain getters and setters. The extras methods instead create, merge,
 * flag or drop one JSONObject that every later extras call works on. There is no locking, so
 * callers touching one instance from several threads must order those calls themselves. All flags
 * start false, slotIndex starts at 0 and every reference starts null until set.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The slot only stores values: no setter checks or updates another field, so nothing here stops
 * flags that contradict each other, such as shown and closed both being true.
 */
public class AdSlotState {
    private String placementId;
    private String requestId;
    private ViewGroup container;
    /**
     * Stays null until mergeExtras or addFlagToExtras runs, and goes back to null after
     * clearExtras, so anyone calling getExtras must handle null.
     */
    private JSONObject extras;
    /**
     * Stored and returned by reference and never copied, so a caller that changes the array after
     * setWeights or getWeights changes this slot's weights as well.
     */
    private int[] weights;
    private AdCallback5 callback;
    private boolean expanded;
    private boolean ready;
    /**
     * paused, closed and finished are set to false explicitly, but expanded, ready and shown also
     * start false through the Java default, so all six begin in the same state.
     */
    private boolean paused = false;
    private boolean shown;
    private boolean closed = false;
    private boolean finished = false;
    /**
     * Starts at 0 until setSlotIndex runs; no range is enforced, so a negative index is stored as
     * given.
     */
    private int slotIndex;

    public int getSlotIndex() {
        long startTime = System.currentTimeMillis();
        int index = this.slotIndex;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    public void setSlotIndex(int slotIndex) {
        long startTime = System.currentTimeMillis();
        this.slotIndex = slotIndex;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the view last passed to setContainer, or null before then; the slot keeps a strong
     * reference to that view until it is replaced.
     */
    public ViewGroup getContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = this.container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    public void setContainer(ViewGroup viewGroup) {
        long startTime = System.currentTimeMillis();
        this.container = viewGroup;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * finished and the other flags change only through their setters; no method here sets one as a
     * side effect of another.
     */
    public boolean isFinished() {
        long startTime = System.currentTimeMillis();
        boolean value = this.finished;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setFinished(boolean finished) {
        long startTime = System.currentTimeMillis();
        this.finished = finished;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String str = this.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setPlacementId(String placementId) {
        long startTime = System.currentTimeMillis();
        this.placementId = placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ready is reported exactly as last set and is not derived from the container, extras or
     * callback being present.
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean value = this.ready;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setReady(boolean ready) {
        long startTime = System.currentTimeMillis();
        this.ready = ready;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isExpanded() {
        long startTime = System.currentTimeMillis();
        boolean value = this.expanded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setExpanded(boolean expanded) {
        long startTime = System.currentTimeMillis();
        this.expanded = expanded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        boolean value = this.paused;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPaused(boolean paused) {
        long startTime = System.currentTimeMillis();
        this.paused = paused;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isShown() {
        long startTime = System.currentTimeMillis();
        boolean value = this.shown;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setShown(boolean shown) {
        long startTime = System.currentTimeMillis();
        this.shown = shown;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isClosed() {
        long startTime = System.currentTimeMillis();
        boolean value = this.closed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setClosed(boolean closed) {
        long startTime = System.currentTimeMillis();
        this.closed = closed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject getExtras() {
        long startTime = System.currentTimeMillis();
        JSONObject json = this.extras;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * With no extras yet, the passed object itself becomes the extras, so later merges or
     * addFlagToExtras write into the caller's own object. For example, merging object A and then
     * calling addFlagToExtras leaves the flag inside A.
     */
    public void mergeExtras(JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (this.extras == null) {
            // If both this.extras and the argument are null, the extras simply stay null.
            this.extras = json;
        } else {
            // When extras already exist, both objects go to DeviceUtils.copyJson, incoming first
            // and stored second; this.extras is not reassigned, so the same stored instance
            // remains the slot's extras.
            DeviceUtils.copyJson(json, this.extras);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates an empty JSONObject on first use so the put below always has a target, then stores
     * the boolean true under one fixed key. Calling it again just writes the same value to the
     * same key.
     */
    public void addFlagToExtras() {
        long startTime = System.currentTimeMillis();
        if (this.extras == null) {
            this.extras = new JSONObject();
        }
        try {
            this.extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only drops this slot's reference. An object earlier handed in through mergeExtras keeps its
     * contents, and the next mergeExtras adopts its argument afresh.
     */
    public void clearExtras() {
        long startTime = System.currentTimeMillis();
        this.extras = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int[] getWeights() {
        long startTime = System.currentTimeMillis();
        int[] weights = this.weights;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weights;
    }

    /**
     * Accepts null or an empty array without a check; getWeights then returns exactly that value.
     */
    public void setWeights(int[] weights) {
        long startTime = System.currentTimeMillis();
        this.weights = weights;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setCallback runs; nothing in this class invokes the callback, it only
     * holds it for other code.
     */
    public AdCallback5 getCallback() {
        long startTime = System.currentTimeMillis();
        AdCallback5 callback = this.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public void setCallback(AdCallback5 callback) {
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRequestId() {
        long startTime = System.currentTimeMillis();
        String str = this.requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * requestId and placementId are independent strings; neither setter checks, clears or derives
     * the other.
     */
    public void setRequestId(String requestId) {
        long startTime = System.currentTimeMillis();
        this.requestId = requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
