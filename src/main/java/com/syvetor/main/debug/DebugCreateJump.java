/*
 * Builds a debug-menu page with a single edit item. When the tester submits a class name, the
 * activity passed to getDebugModel starts the activity of that name within this app's package.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.DebugConstants;

/**
 * Debug page: opens the activity whose class name the tester enters.
 */
public class DebugCreateJump {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, DebugConstants.MessageStrings.text13)
                .appendItem(DebugModelItemEditFac.createEditItem(
                        new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", DebugConstants.MessageStrings.text13,
                                DebugConstants.MessageStrings.text13, DebugConstants.MessageStrings.text13) {
                            @Override
                            public boolean onChangeValue(Context context, String className) {
                                // The class name is paired with the package of the given activity.
                                // A name that matches no declared activity makes startActivity
                                // throw ActivityNotFoundException, and nothing here catches it.
                                activity.startActivity(new Intent().setClassName(activity, className));
                                return true;
                            }
                        }));
    }
}
