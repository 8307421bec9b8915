/*
 * Makes editable debug menu items from a JumpTestISettingEdit through the DebugItemCreator base;
 * buildDebugItem is the override that supplies the item type.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemCreator;

/**
 * Makes the debug menu lines whose value the tester edits.
 */
public class DebugModelItemEditFac extends DebugItemCreator<DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit> {

    /**
     * A new factory is made on each call, so no factory state is shared between the items it
     * creates.
     */
    public static DebugModelItem createEditItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEditFac().createDebugItem(setting);
    }

    @Override
    public DebugModelItem<DebugModelItemEdit.JumpTestISettingEdit> buildDebugItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEdit();
    }

    /**
     * A line with an editable value.
     */
    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.JumpTestISettingEdit> {

        /**
         * The value, its title and hint; onChangeValue takes the value the tester entered.
         */
        public abstract static class JumpTestISettingEdit implements IDebugModelItemSetting {

            private final String value;
            private final String title;
            private final String hint;
            private final String description;

            /**
             * Stores the four strings as given; none is checked for null or empty.
             */
            public JumpTestISettingEdit(String value, String title, String hint, String description) {
                this.value = value;
                this.title = title;
                this.hint = hint;
                this.description = description;
            }

            /**
             * Each subclass defines what a change does. value is final, so the stored value stays
             * the one given to the constructor.
             */
            public abstract boolean onChangeValue(Context context, String value);
        }
    }
}
