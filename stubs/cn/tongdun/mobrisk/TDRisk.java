// Stand-in for the Tongdun risk SDK cn.tongdun.mobrisk.TDRisk: the "black box" is a token computed from the device
// (Settings.Secure.ANDROID_ID, Build fields and the partner code given at init), SHA-256, Base64.
package cn.tongdun.mobrisk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class TDRisk {
    public static final int COUNTRY_CN = 1;

    private static volatile String blackBox;

    private TDRisk() {
    }

    public static void initWithOptions(Context context, Builder builder) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String source = builder.partnerCode + '|' + builder.appKey + '|' + builder.country + '|' + androidId + '|'
                + Build.BRAND + '|' + Build.MODEL + '|' + Build.FINGERPRINT;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8));
            blackBox = Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getBlackBox() {
        return blackBox;
    }

    public static void getBlackBox(final TDRiskCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onEvent(blackBox);
            }
        });
    }

    public static final class Builder {
        private String partnerCode;
        private String appKey;
        private int country;

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder country(int country) {
            this.country = country;
            return this;
        }

        /**
         * This and disableSensor are accepted and dropped here, leaving the token unchanged,
         * whereas the Tongdun SDK stops collecting the installed-package list or sensor data.
         */
        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }
}
