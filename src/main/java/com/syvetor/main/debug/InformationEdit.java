/*
 * Builds a debug page with two rows: first the signed-in user's id, fetched from the account
 * service when the row is built, then a price row backed by MediaStorePrefs. The price row starts
 * with whatever was last saved under DEBUG_PRICE_KEY, and each edit overwrites that entry, so
 * getDebugPrice returns the newest entry.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.DebugConstants;
import unnamed.MediaStorePrefs;
import unnamed.StringDecoder;

/**
 * Debug page: the tester sets a local bubble price (PriceRequester uses it instead of asking the server) and sees
 * the signed-in user.
 */
public class InformationEdit {

    /**
     * Key shared by getDebugPrice and the price row's callback; both must use it for an edit to be
     * read back.
     */
    private static final String DEBUG_PRICE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getDebugPrice() {
        // Returns the empty string when nothing was ever saved under the key.
        return MediaStorePrefs.getInstance().get(DEBUG_PRICE_KEY, "");
    }

    public static DebugModelItem createDebugItem(Activity activity) {
        return DebugModelItemEditFac.createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                getDebugPrice(), DebugConstants.MessageStrings.text01, DebugConstants.MessageStrings.text02,
                DebugConstants.MessageStrings.text03) {
            @Override
            public boolean onChangeValue(Context context, String value) {
                // Stores the text exactly as typed, with no parsing; an empty entry reads back the
                // same as an unset one.
                MediaStorePrefs.getInstance().put(DEBUG_PRICE_KEY, value);
                return true;
            }
        });
    }

    public static DebugModelItem buildInfo(Activity activity) {
        return DebugModelItemEditFac.createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                ComponentManager.getInstance().getAccountService().getUserId(), DebugConstants.MessageStrings.text04,
                DebugConstants.MessageStrings.text05, DebugConstants.MessageStrings.text06) {
            @Override
            public boolean onChangeValue(Context context, String value) {
                return false;
            }
        });
    }

    public static DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, DebugConstants.MessageStrings.text07)
                .appendItem(buildInfo(activity))
                .appendItem(createDebugItem(activity));
    }
}
