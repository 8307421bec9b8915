// Stand-in for the MSA OAID SDK com.bun.miitmdid.core.MdidSdkHelper: answers from what Android reports, the device's
// Settings.Secure.ANDROID_ID (no vendor OAID service here); supported when Android reports one. Returns 0 (started).
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        boolean supported = !TextUtils.isEmpty(id);
        listener.OnSupport(supported, new IdSupplier() {
            @Override
            public String getOAID() {
                return supported ? id : "";
            }
        });
        return 0;
    }
}
