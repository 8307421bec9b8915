/*
 * Debug-panel entry and stored settings for the answering feature, kept in MediaStorePrefs.
 * createDebugModel builds one editable item, prefilled from getAnswerWebUrl, and the item's change
 * callback writes the new text through setAnswerWebUrl. A separate flag is stored as a string by
 * saveFlag and read back by isAnswerFlagOn, which parses it as a boolean.
 */
package com.syvetor.answer.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AppHelper;
import unnamed.MediaStorePrefs;
import unnamed.StringDecoder;

public class AnswerDebug {

    private static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String webUrlKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String titleKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static DebugModel createDebugModel() {
        // The prefill is read once, when the model is built, so a value changed elsewhere later
        // does not show until createDebugModel runs again.
        DebugModelItem webUrl = DebugModelItemEditFac.createEditItem(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                        getAnswerWebUrl(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public boolean onChangeValue(Context context, String str) {
                        // The text is saved immediately, with no check of its format; returning
                        // true reports the change as accepted.
                        setAnswerWebUrl(str);
                        return true;
                    }
                }
        );
        // The model is built from the application context rather than from a caller's context.
        return DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(webUrl);
    }

    private static void saveFlag(String flagValue) {
        MediaStorePrefs.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), flagValue);
    }

    private static void saveAnswerWebUrl(String url) {
        MediaStorePrefs.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
    }

    public static String getAnswerWebUrl() {
        // Passes "" to the preferences lookup as its fallback value.
        return MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static void setAnswerWebUrl(String url) {
        saveAnswerWebUrl(url);
    }

    public static boolean isAnswerFlagOn() {
        // Boolean.parseBoolean returns true only for "true" in any letter case. Any other stored
        // text, or null, gives false.
        return Boolean.parseBoolean(MediaStorePrefs.getInstance().get(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

}
