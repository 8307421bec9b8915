/*
 * Reads device, network, locale, screen and identity details through Android system services,
 * resources and reflection, each as an independent static call. Service names, resource names,
 * class names and format strings come from StringDecoder.decode at each call site instead of
 * literals. Static fields keep results across calls: the reflected dimension is cached after a
 * successful lookup, and the device ID after permission allows it. Many getters catch failures and
 * fall back to an empty string, null, -1 or false, so callers must handle those defaults. ROM and
 * brand checks are handed to DeviceRomChecker, and the component ID comes from ComponentManager's
 * config.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

// 设备信息工具类
public class DeviceInfo2 {

    /**
     * Integer network categories numbered 1 to 6, separate from ConnectivityManager's own TYPE_
     * constants.
     */
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_ETHERNET = 3;
    public static final int TYPE_NONE = 4;
    public static final int TYPE_OTHER = 5;
    public static final int TYPE_UNKNOWN = 6;

    /**
     * -1 means getReflectedDimension has not yet stored a result; any other value, including 0, is
     * served from cache.
     */
    private static int cachedDimension = -1;
    /**
     * Stays null while the permission is missing, so getImei tries the telephony read again on
     * later calls.
     */
    private static String cachedDeviceId;
    private static String cachedValue = "";

    // 按资源标识获取尺寸像素值，找不到资源时返回 0
    public static int getIdentifierDimension(Context context) {
        // Stays 0 unless the first identifier lookup finds a resource.
        int result = 0;
        int resourceId = context.getResources().getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // getIdentifier returns 0 when nothing matches, and this guard keeps getDimensionPixelSize
        // from throwing Resources.NotFoundException on a missing id.
        if (resourceId != 0) {
            // A second lookup supplies the id that is actually read; its decoded arguments are
            // separate calls, so the guard above only protects it when both name the same
            // resource.
            int safeResourceId = context.getResources().getIdentifier(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            result = context.getResources().getDimensionPixelSize(safeResourceId);
        }
        return result;
    }

    // 获取SIM运营商代码
    public static String getSimOperator4(Context context) {
        // The decoded default is returned when context is null or the telephony read fails.
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context == null) return operator;
        // Catching Throwable means a null service (which throws NullPointerException on
        // getSimOperator) or a SecurityException leaves the default in place.
        try {
            TelephonyManager telephonyManager = (TelephonyManager)
                    context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            operator = telephonyManager.getSimOperator();
        } catch (Throwable ignored) {}
        return operator;
    }

    // 获取剪贴板文本
    public static CharSequence getClipboardText(Context context) {
        CharSequence text = null;
        // Any exception, including a null service lookup, leaves the result null; getText is the
        // older text-only clipboard call.
        try {
            ClipboardManager clipboardManager = (ClipboardManager)
                    context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            text = clipboardManager.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    // 获取网络类型名称
    public static String getNetworkTypeName(Context context) {
        // An empty string is returned when there is no active network or when any exception
        // occurs.
        String networkType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            if (activeNetworkInfo == null) {
                return networkType;
            }

            int type = activeNetworkInfo.getType();
            // Three-way split: Wi-Fi gets one label, mobile is refined by subtype, and every other
            // type such as Ethernet or Bluetooth shares one label.
            if (type == ConnectivityManager.TYPE_WIFI) {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                // Subtypes are grouped by generation, 2G-class first and 3G-class second; anything
                // else, including LTE (13) and unknown (0), takes the default label. For example
                // subtype 8 (HSDPA) takes the second label.
                switch (activeNetworkInfo.getSubtype()) {
                    case 1: // TelephonyManager.NETWORK_TYPE_GPRS
                    case 2: // TelephonyManager.NETWORK_TYPE_EDGE
                    case 4: // TelephonyManager.NETWORK_TYPE_CDMA
                    case 7: // TelephonyManager.NETWORK_TYPE_1xRTT
                    case 11: // TelephonyManager.NETWORK_TYPE_IDEN
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3: // TelephonyManager.NETWORK_TYPE_UMTS
                    case 5: // TelephonyManager.NETWORK_TYPE_EVDO_0
                    case 6: // TelephonyManager.NETWORK_TYPE_EVDO_A
                    case 8: // TelephonyManager.NETWORK_TYPE_HSDPA
                    case 9: // TelephonyManager.NETWORK_TYPE_HSUPA
                    case 10: // TelephonyManager.NETWORK_TYPE_HSPA
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkType;
    }

    // 请求权限
    public static void requestPermissionIfNeeded(Activity activity) {
        if (activity == null) return;

        // Runtime permissions exist only from API 23 (M), so older devices skip the check
        // entirely; the request uses request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (
                ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(activity, new String[]{
            }, 0);
        }
    }

    // 获取配置ID
    public static String getComponentId(Context context) {
        // The context argument is not used; the ID is read from the ComponentManager singleton's
        // current config.
        return ComponentManager.Companion.getInstance().getConfig().getComponentId();
    }

    // 通过反射读取资源 ID 并获取尺寸，结果会被缓存
    public static int getReflectedDimension(Context context) {
        // Once a lookup has stored anything other than -1, later calls return it without
        // reflection.
        if (cachedDimension != -1) {
            return cachedDimension;
        }
        try {
            // Loads a class by decoded name, creates it through its public no-argument
            // constructor, reads a public field and parses its string form as a resource id.
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj = cls.newInstance();
            Field field = cls.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int resId = Integer.parseInt(field.get(obj).toString());
            cachedDimension = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedDimension;
    }

    // 根据 ROM 检测结果返回类型
    public static int getNetworkLevel() {
        // A manufacturer match wins and gives 2; otherwise a brand match gives 3 and anything else
        // 1, so a device matching both still gets 2.
        if (DeviceRomChecker.isManufacturerMatch()) {
            return 2;
        }
        return DeviceRomChecker.isBrandMatchB() ? 3 : 1;
    }

    // 将反射获取的尺寸设置为视图高度
    public static void applyReflectedHeight(Context context, View view) {
        // Only acts on KITKAT (API 19) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int reflectedHeight = getReflectedDimension(context);
            // A view without layout params is left unchanged; if the reflected lookup failed, the
            // height becomes -1, the value of ViewGroup.LayoutParams.MATCH_PARENT.
            if (layoutParams != null) {
                layoutParams.height = reflectedHeight;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    // 获取区域标签
    public static String getLocaleTag(Context context) {
        // The SIM country is preferred, paired with the default locale's language; for example
        // language "en" and SIM ISO "GB" are formatted as "en" and "gb".
        Locale locale = Locale.getDefault();
        String countryIso = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager)
                    context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                countryIso = telephonyManager.getSimCountryIso();
                // An empty SIM ISO, such as with no SIM, is left empty and triggers the locale
                // fallback below.
                if (countryIso != null && !countryIso.equals("")) {
                    countryIso = String.format(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            locale.getLanguage().toLowerCase(),
                            countryIso.toLowerCase()
                    );
                }
            }
        } catch (Throwable ignored) {}

        // The fallback also runs when the telephony lookup threw, using the locale's own language
        // and country, both lowercased.
        if (countryIso == null || countryIso.equals("")) {
            countryIso = String.format(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    locale.getLanguage().toLowerCase(),
                    locale.getCountry().toLowerCase()
            );
        }
        return countryIso == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : countryIso;
    }

    // 复制到剪贴板
    public static void copyToClipboard(Context context, String text) {
        // Unlike getClipboardText, failures here are not caught and reach the caller.
        ClipboardManager clipboardManager = (ClipboardManager)
                context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        clipboardManager.setText(text);
    }

    // 获取时区名称
    public static String getTimeZoneName() {
        // Short display name without daylight-saving adjustment, in the default locale, such as
        // "CST".
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    // 获取时区ID
    public static String getTimeZoneId() {
        // Region ID form such as "Asia/Shanghai", unlike the short name from getTimeZoneName.
        return TimeZone.getDefault().getID();
    }

    // 获取屏幕尺寸字符串
    public static String getScreenSize(Context context) {
        // Reads the default display's metrics and joins width and height with a decoded separator,
        // width first, e.g. 1080, separator, 2340.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)
                context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
    }

    // 检查网络可用性
    public static boolean isNetworkAvailable(Context context) {
        boolean available = false;
        // A null context gives false.
        if (context != null) {
            // Only NoSuchFieldError is caught here, so other exceptions such as SecurityException
            // reach the caller.
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    // An active network that exists but is not connected still counts as
                    // unavailable.
                    available = ni != null && ni.isConnected();
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return available;
    }

    // 通过反射调用静态方法查询值，失败时返回默认值
    private static String lookupByReflection(String key, String defaultValue) {
        // Finds a class and a static method taking two Strings by decoded names and calls it with
        // key and defaultValue; the receiver argument is ignored for a static method.
        try {
            Class<?> targetClass = Class.forName(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            Method getMethod = targetClass.getMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.class,
                    String.class
            );
            return (String) getMethod.invoke(targetClass, key, defaultValue);
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    // 获取屏幕宽度
    public static int getScreenWidth(Context context) {
        // No null check or catch, so a failed service lookup throws to the caller.
        WindowManager windowManager = (WindowManager)
                context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        return display.getWidth();
    }

    // 检测可疑设备
    public static boolean isSuspiciousDevice() {
        // Returns true at the first matching check; checks run in this order and later ones are
        // skipped once one matches.
        return DeviceRomChecker.isBrandMatchC() ||
                DeviceRomChecker.hasBrandKeyword() ||
                DeviceRomChecker.isBoardMatched() ||
                DeviceRomChecker.isBrandMatchB() ||
                DeviceRomChecker.isModelMatchB() ||
                DeviceRomChecker.isModelMatchA() ||
                DeviceRomChecker.isManufacturerMatch();
    }

    // 检查WiFi连接状态
    public static boolean isWifiConnected(Context context) {
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager)
                        context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    // Needs both a connected active network and a Wi-Fi type, so a connected
                    // mobile network gives false.
                    if ((networkInfo != null && networkInfo.isConnected()) &&
                            networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        connected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return connected;
    }

    // 获取IMEI/MEID
    public static String getImei(Context context) {
        // From API 29 (Q) the device ID is not readable by ordinary apps, and a privacy
        // restriction also returns empty; both checks run before the cache, so a cached ID is not
        // returned in those cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || PrivacySettings.getInstance().isRestricted()) {
            return "";
        }
        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }
        TelephonyManager telephonyManager = (TelephonyManager)
                context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no telephony service the cache is returned, which is still null at this point.
        if (telephonyManager == null) return cachedDeviceId;
        // Without the decoded permission granted nothing is cached and null is returned, so a
        // later call can succeed after the grant.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED) {
            cachedDeviceId = telephonyManager.getDeviceId();
        }
        return cachedDeviceId;
    }

    // 获取SIM卡国家代码
    public static String getSimCountryCode(Context context) {
        String countryCode = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager)
                    context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                // A null ISO makes toLowerCase throw inside the try, leaving countryCode null for
                // the fallback.
                countryCode = telephonyManager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable ignored) {}

        // Falls back to the default locale's country, which can itself be empty.
        if (countryCode == null || countryCode.equals("")) {
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }
        return countryCode;
    }
}
