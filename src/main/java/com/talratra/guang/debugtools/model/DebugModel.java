/*
 * Builds a debug menu entry from a title, an optional action and a list of items added through
 * chained appendItem calls.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the debug menu: its title and what runs when it is picked.
 */
public class DebugModel {

    private final Context context;
    private final String title;
    private final Runnable action;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Context context, String title, Runnable action) {
        this.context = context;
        this.title = title;
        this.action = action;
    }

    /**
     * The two-argument factory leaves action null.
     */
    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, Runnable action) {
        return new DebugModel(context, title, action);
    }

    /**
     * Returns this so calls chain, e.g. newDebugModel(ctx, title).appendItem(a).appendItem(b).
     * Items keep insertion order, and duplicates are kept.
     */
    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }
}
