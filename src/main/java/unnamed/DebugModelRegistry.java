/*
 * Keeps a process-wide list of DebugModel objects behind a lazily created singleton. Each method
 * wraps its work in the same timing step: it reads the clock before and after, then prints the
 * elapsed milliseconds plus a decoded suffix only when they exceed a fixed threshold constant.
 * addModel, removeModel and clearModels change the shared list, and getModels hands that same list
 * out.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelRegistry {
    /**
     * A plain ArrayList shared by all callers of the singleton, with no locking of its own.
     */
    private List<DebugModel> models = new ArrayList<>();
    private static volatile DebugModelRegistry instance;

    private DebugModelRegistry(Context context) {
    }

    public static DebugModelRegistry getInstance(Context context) {
        long curMs = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (DebugModelRegistry.class) {
                    if (instance == null) {
                        instance = new DebugModelRegistry(context);
                    }
                }
            } catch (Throwable e) {
                // A failure during creation is timed and printed the same way, then rethrown to
                // the caller.
                long elapsed = System.currentTimeMillis() - curMs;
                if (elapsed > 1710731373442L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw e;
            }
        }



        DebugModelRegistry instance1;
        instance1 = instance;

        // curMs is reused to hold the elapsed time rather than the start time.
        curMs = System.currentTimeMillis() - curMs;
        if (curMs > 1710731373442L) {
            System.out.println(curMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return instance1;
    }

    /**
     * Empties the list in place, so lists already returned by getModels become empty too.
     */
    public DebugModelRegistry clearModels() {
        long curMs = System.currentTimeMillis();
        models.clear();


        DebugModelRegistry this1;
        this1 = this;

        curMs = System.currentTimeMillis() - curMs;
        if (curMs > 1710731373442L) {
            System.out.println(curMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this1;
    }

    public DebugModelRegistry addModel(DebugModel model) {
        long curMs = System.currentTimeMillis();
        // Chainable; the same model can be added more than once, since the list keeps duplicates.
        models.add(model);


        DebugModelRegistry this1;
        this1 = this;

        curMs = System.currentTimeMillis() - curMs;
        if (curMs > 1710731373442L) {
            System.out.println(curMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this1;
    }

    public void refresh() {
        long curMs = System.currentTimeMillis();







        curMs = System.currentTimeMillis() - curMs;
        if (curMs > 1710731373442L) {
            System.out.println(curMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void removeModel(DebugModel model) {
        long curMs = System.currentTimeMillis();
        // Removes only the first equal entry; a model that is absent leaves the list unchanged.
        models.remove(model);







        curMs = System.currentTimeMillis() - curMs;
        if (curMs > 1710731373442L) {
            System.out.println(curMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public List<DebugModel> getModels() {
        long curMs = System.currentTimeMillis();

        List<DebugModel> list;
        // Returns the live list itself, so callers' changes affect the registry.
        list = models;
        curMs = System.currentTimeMillis() - curMs;
        if (curMs > 1710731373442L) {
            System.out.println(curMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return list;
    }

    public DebugModel findModel(long curMs) {
        long time = System.currentTimeMillis();







        DebugModel model;
        model = null;
        time = System.currentTimeMillis() - time;
        if (time > 1710731373442L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return model;
    }
}
