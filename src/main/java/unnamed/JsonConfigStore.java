/*
 * Runs the inherited AbstractEventSink JSON loading and flushing unchanged, and answers
 * getEndpoint from the base class string store under one fixed key. Each method measures its own
 * body in milliseconds and prints that duration only when it exceeds a large constant.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class JsonConfigStore extends AbstractEventSink {

    /**
     * Decoded once at class load and shared by every instance as the only lookup key getEndpoint
     * uses.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonConfigStore(Context context) {
        super(context);
    }

    @Override
    public void loadFromJson(JSONObject json) {
        long thisFunctionEntryTime = System.currentTimeMillis();
        // All parsing is done by the base class; this override adds only the timing check around
        // it.
        super.loadFromJson(json);
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372874L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void flush() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        super.flush();
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372874L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getEndpoint() {
        long thisFunctionEntryTime = System.currentTimeMillis();
        // Whatever the base getString returns for this key, including for a key never stored, is
        // passed back unchanged.
        String xialaString = getString(cacheKey);
        long thisFunctionEndTime = System.currentTimeMillis();
        long thisFunctionDurationTime = thisFunctionEndTime - thisFunctionEntryTime;
        if (thisFunctionDurationTime > 1710731372874L) System.out.println(thisFunctionDurationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return xialaString;
    }
}
