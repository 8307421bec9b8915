/*
 * Shows, in a dialog over the given activity, the ad service's SDK version name followed by its
 * version code in parentheses.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.basis.componentprovider.ComponentManager;

import unnamed.DebugConstants;

/**
 * Shows the ad SDK's version in a dialog.
 */
public class SdkInformationDisplay {

    public static void display(Activity activity) {
        ComponentManager components = ComponentManager.getInstance();
        // A name N and a code C read as "N (C)".
        new AlertDialog.Builder(activity)
                .setTitle(DebugConstants.MessageStrings.text12)
                .setMessage(components.getAdService().getSDKVersionName() + " (" + components.getAdService().getSDKVersionCode() + ")")
                .show();
    }
}
