/*
 * Supplies the device ids the app reports. encryptDeviceId runs a raw id through AES, and
 * getMdidInfo returns one shared bean whose OAID is filled in when MiitHelper answers.
 */
package com.syvetor.main.component;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.DeviceIdService;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.talratra.guang.base.utils.MiitHelper;

/**
 * The app's device ids: the id is sent encrypted, the OAID comes from the MSA SDK (MiitHelper).
 */
public class AppDeviceIdService implements DeviceIdService {

    private final Context context;
    private final MdidInfoBean mdidInfo = new MdidInfoBean();

    public AppDeviceIdService(Context context) {
        this.context = context;
    }

    @Override
    public String encryptDeviceId(String deviceId) {
        try {
            return AESUtils.encrypt(deviceId);
        } catch (Exception e) {
            // An encryption failure reaches callers as an unchecked exception wrapping the cause,
            // with no fallback value.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public MdidInfoBean getMdidInfo() {
        // While no OAID has arrived, each call starts a new lookup and returns the bean at once,
        // so early callers may read a null OAID. A failed lookup leaves it null, so the next call
        // tries again.
        if (mdidInfo.getOaid() == null) {
            new MiitHelper(new MiitHelper.Callback() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    mdidInfo.setOaid(oaid);
                }

                @Override
                public void onError(int code) {
                }
            }).getDeviceIds(context);
        }
        return mdidInfo;
    }
}
