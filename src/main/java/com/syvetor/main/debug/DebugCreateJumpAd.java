/*
 * Builds a debug page with one edit row that starts empty. Each value entered there is taken as an
 * ad position id: an AdLoader2 is created for it against the given activity and loaded, and its
 * listener shows the ad on that activity once onAdLoaded fires. Every entry is answered with true.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdListenerAdapter;
import unnamed.AdLoader2;
import unnamed.DebugConstants;

/**
 * Debug page: loads the ad of the position id the tester enters and shows it when it is loaded.
 */
public class DebugCreateJumpAd {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, DebugConstants.MessageStrings.text14)
                .appendItem(DebugModelItemEditFac.createEditItem(
                        new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", DebugConstants.MessageStrings.text14,
                                DebugConstants.MessageStrings.text14, DebugConstants.MessageStrings.text14) {
                            @Override
                            public boolean onChangeValue(Context context, String positionId) {
                                // A one-element array lets the listener call show on the loader it
                                // is being passed to. An anonymous class can only capture an
                                // effectively final local, and the loader does not exist yet when
                                // the listener is built.
                                AdLoader2[] loader = new AdLoader2[1];
                                loader[0] = new AdLoader2(activity, positionId, new AdListenerAdapter() {
                                    @Override
                                    public void onAdLoaded() {
                                        loader[0].show(activity);
                                    }
                                });
                                loader[0].load();
                                return true;
                            }
                        }));
    }
}
