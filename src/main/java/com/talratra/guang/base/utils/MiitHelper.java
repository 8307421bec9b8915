/*
 * getDeviceIds starts the MSA SDK with this object as its listener. The answer comes either from
 * the init result code or through OnSupport. The answered flag keeps an init error from being
 * reported after OnSupport has already answered.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Reads the device's OAID through the MSA SDK and answers through its callback.
 */
public class MiitHelper implements IIdentifierListener {
    /**
     * The MSA SDK found no usable OAID.
     */
    public static final int ERROR_NOT_SUPPORTED = -1;

    private final Callback callback;

    /**
     * Reset at the start of each getDeviceIds and set by OnSupport, so an init failure is reported
     * only when no OnSupport answer came first.
     */
    private volatile boolean answered;

    public MiitHelper(Callback callback) {
        this.callback = callback;
    }

    public void getDeviceIds(Context context) {
        answered = false;
        int result = MdidSdkHelper.InitSdk(context, true, this);
        // Codes 0, INIT_INFO_RESULT_OK and INIT_ERROR_RESULT_DELAY are left to OnSupport; any
        // other code goes to onError carrying the SDK's own code.
        if (result != 0 && result != ErrorCode.INIT_INFO_RESULT_OK && result != ErrorCode.INIT_ERROR_RESULT_DELAY
                && !answered) {
            callback.onError(result);
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        answered = true;
        // A null supplier, or an empty OAID even with isSupport true, yields ERROR_NOT_SUPPORTED.
        String oaid = supplier == null ? null : supplier.getOAID();
        if (isSupport && !TextUtils.isEmpty(oaid)) {
            callback.onSuccess(oaid);
        } else {
            callback.onError(ERROR_NOT_SUPPORTED);
        }
    }

    public interface Callback {
        void onSuccess(@NonNull String oaid);

        void onError(int code);
    }
}
