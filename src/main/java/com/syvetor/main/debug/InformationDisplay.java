/*
 * Builds a debug page of three rows, in this order: the device IMEI, the channel and the app's
 * version name for its own package. Each value is read once, when the page is built.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AppUtils3;
import unnamed.ChannelManager;
import unnamed.DebugConstants;
import unnamed.DeviceInfoHelper;

/**
 * Debug page showing the device and app: IMEI, channel and version (read only).
 */
public class InformationDisplay {

    public static DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, DebugConstants.MessageStrings.text08)
                .appendItem(display(DeviceInfoHelper.getImei(activity), DebugConstants.MessageStrings.text09))
                .appendItem(display(ChannelManager.getChannel(activity), DebugConstants.MessageStrings.text10))
                .appendItem(display(AppUtils3.getVersionName(activity, activity.getPackageName()),
                        DebugConstants.MessageStrings.text11));
    }

    /**
     * Wraps one value in an edit row whose title and both other labels are the same text. The
     * callback answers every entry with false and stores nothing.
     */
    private static DebugModelItem display(String value, String title) {
        return DebugModelItemEditFac.createEditItem(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(value, title, title, title) {
                    @Override
                    public boolean onChangeValue(Context context, String newValue) {
                        return false;
                    }
                });
    }
}
