/*
 * Builds a debug page with one edit row that starts empty; each entry is taken as an ARouter path
 * and navigated to from the given activity, and the row always answers true.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.DebugConstants;

/**
 * Debug page: opens the ARouter route the tester enters.
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, DebugConstants.PathStrings.first)
                .appendItem(DebugModelItemEditFac.createEditItem(
                        new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", DebugConstants.PathStrings.first,
                                DebugConstants.PathStrings.second, DebugConstants.PathStrings.third) {
                            @Override
                            public boolean onChangeValue(Context context, String path) {
                                // Navigation starts from the activity captured when the page was
                                // built, not from the context handed to this callback.
                                ARouter.getInstance().build(path).navigation(activity);
                                return true;
                            }
                        }));
    }
}
