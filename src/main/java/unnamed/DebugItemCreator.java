/*
 * Templates the building of a debug item. createDebugItem delegates construction to the subclass's
 * buildDebugItem, then attaches the same setting to the returned item and times the whole step.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemCreator<T extends IDebugModelItemSetting> {
    public DebugModelItem createDebugItem(T setting) {
        long now = System.currentTimeMillis();
        DebugModelItem<T> item = buildDebugItem(setting);
        item.setIDebugModelItemSetting(setting);
        long cost = System.currentTimeMillis() - now;
        // Prints the elapsed milliseconds only above this fixed threshold.
        if (cost > 1710731373446L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    public abstract DebugModelItem<T> buildDebugItem(T setting);
}
