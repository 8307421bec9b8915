/*
 * Builds a debug page whose single row shows whether the main business service is on, as the text
 * "true" or "false", and writes entered text back through setEnable. The service is fetched once
 * when the page is built, and the row's callback keeps using that same reference.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.component.MainBusiness;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AppHelper;
import unnamed.DebugConstants;

/**
 * Debug page: turns the main business on or off (true/false).
 */
public class FunctionSwitch {

    public static DebugModel createDebugModel() {
        IMainBusinessService service = MainBusiness.get();
        return DebugModel.newDebugModel(AppHelper.getApplication(), DebugConstants.MessageStrings.text15)
                .appendItem(DebugModelItemEditFac.createEditItem(
                        new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                                String.valueOf(service != null && service.isEnabled()), DebugConstants.MessageStrings.text15,
                                DebugConstants.MessageStrings.text15, DebugConstants.MessageStrings.text15) {
                            @Override
                            public boolean onChangeValue(Context context, String value) {
                                // With no service at build time the row shows "false", and every
                                // entry returns false without changing anything.
                                if (service == null) {
                                    return false;
                                }
                                // parseBoolean gives true only for "true" in any letter case, so
                                // "TRUE" turns the business on while "yes" or "1" turn it off.
                                service.setEnable(Boolean.parseBoolean(value));
                                return true;
                            }
                        }));
    }
}
