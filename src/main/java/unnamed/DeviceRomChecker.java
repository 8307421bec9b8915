/*
 * Classifies the device's ROM and hardware by matching build fields and two system properties
 * against fixed marker strings. A static initializer reads both properties once when the class
 * loads, first from a properties file (only below Android O) and then through a reflectively found
 * static getter, and stores them lowercased. The public checks compare those cached values, the
 * lowercased brand, the model and the board against markers, or parse a version out of the second
 * property. Screen size and an app-op permission are checked separately from a Context, and the
 * screen result is cached.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class DeviceRomChecker {

    private static final String ByteStringDecoder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandMarkerB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String propMarkerA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secondaryPropMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelMarkerA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelMarkerB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandMarkerC = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Boards matched exactly and case-sensitively by isBoardInList.
     */
    private static final String[] boardList = new String[]{
// Empty list
    };
    /**
     * The flag records that a screen check has run, and the cached value holds its result; the
     * first call's answer is reused for the life of the process.
     */
    private static boolean largeScreenChecked = false;
    private static boolean largeScreenCached = false;

    /**
     * Computed once at class load, so every brand check compares against the same lowercased
     * value.
     */
    private static final String brandLowerCase = Build.BRAND.toLowerCase();
    /**
     * Both properties are filled only by the static initializer, are lowercased, and stay null if
     * neither source supplies them.
     */
    private static String primaryProp = null;
    private static String secondaryProp = null;

    static {
        try {
            Properties properties = new Properties();
            // The file is loaded only on older releases; on newer ones the Properties object stays
            // empty, so readProperty falls through to the reflective getter.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                    properties.load(fileInputStream);
                } catch (Exception exception) {
                    LogUtil2.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), exception);
                } finally {
                    CommonUtils.closeQuietly(fileInputStream);
                }
            }
            // This block runs after the file load so that readProperty can prefer file values; if
            // the class or method lookup fails, both properties keep their null defaults.
            try {
                Class clazz = Class.forName(StringDecoder.decode(new byte[]{83, 93, 82, 70, 94, 94, 82, 24, 87, 65, 29, 101, 77, 66, 67, 83, 91, 104, 64, 92, 70, 81, 67, 67, 95, 83, 75}, new byte[]{}));
                Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                primaryProp = readProperty(properties, method, StringDecoder.decode(new byte[]{64, 92, 24, 89, 88, 66, 95, 24, 77, 91, 29, 64, 81, 67, 68, 95, 89, 86, 28, 93, 87, 89, 84}, new byte[]{}));
                secondaryProp = readProperty(properties, method, StringDecoder.decode(new byte[]{64, 92, 24, 86, 68, 94, 90, 82, 22, 86, 90, 69, 68, 93, 86, 79, 24, 81, 86}, new byte[]{}));
            } catch (Exception exception) {
                LogUtil2.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), exception);
            }
        } catch (Throwable t) {
            throw t;
        }
    }

    public static boolean isPrimaryPropMarkerA() {
        // primaryProp is passed as the argument of equals, so a null property simply compares
        // unequal.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(primaryProp);
    }

    public static boolean isPrimaryPropMarkerB() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(primaryProp);
    }

    @Nullable
    private static String readProperty(Properties properties, Method method, String str) {
        String propertyByteString = properties.getProperty(str);
        if (propertyByteString == null) {
            try {
                propertyByteString = (String) method.invoke(null, str);
            } catch (Exception exception) {}
        }
        return propertyByteString != null ? propertyByteString.toLowerCase() : propertyByteString;
    }

    public static boolean isPrimaryPropMarkerC() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(primaryProp);
    }

    public static boolean hasBrandKeyword() {
        return brandLowerCase.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brandLowerCase.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOpAllowed(Context context, int appOp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Method method = appOpsManager.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, int.class, String.class);
                return (int) method.invoke(appOpsManager, appOp, Binder.getCallingUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isPrimaryPropMarkerD() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(primaryProp);
    }

    public static boolean isLegacyVersionRom() {
        // The result needs both a board match and a parsed major version below 8; a null or empty
        // secondaryProp leaves the version test false.
        boolean matchedLegacyVersion = isBoardMatched();
        boolean secondaryPropBelow = false;

        if (secondaryProp != null && !secondaryProp.equals("")) {
            Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Matcher matcher = pattern.matcher(secondaryProp);

            if (matcher.find()) {
                String matchResult = matcher.group();
                if (matchResult == null || matchResult.equals("")) {
                    secondaryPropBelow = false;
                } else {
                    String[] matchResults = matchResult.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only the first piece of the split match is parsed; for example, a match
                    // splitting into "7" and "1" gives 7 < 8, so true.
                    secondaryPropBelow = matchResults.length >= 1 && Integer.parseInt(matchResults[0]) < 8;
                }
            } else {
                secondaryPropBelow = false;
            }
        }

        return matchedLegacyVersion && secondaryPropBelow;
    }

    public static boolean isManufacturerMatch() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isPrimaryPropMarkerE() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(primaryProp);
    }

    private static boolean isLargeScreen(Context context) {
        // Masking isolates the screen-size bits, and the >= test counts both large and xlarge
        // layouts.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isSpecialAppFlag(Context context) {
        boolean secondaryPropMark = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the answer comes from the app-op check; earlier releases test a
            // single bit in the application's flags instead.
            secondaryPropMark = checkAppOpAllowed(context, 24);
        } else {
            try {
                secondaryPropMark = ((context.getApplicationInfo().flags & 134217728) == 134217728);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return secondaryPropMark;
    }

    public static boolean hasSecondaryPropMarker() {
        // isEmpty guards against null before contains is called.
        return !TextUtils.isEmpty(secondaryProp) && secondaryProp.contains(secondaryPropMarker);
    }

    public static boolean isModelMatchA() {
        // A null model yields false rather than throwing.
        return (Build.MODEL != null && Build.MODEL.toLowerCase().contains(modelMarkerA));
    }

    public static boolean isBrandMatchB() {
        return (brandLowerCase.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brandLowerCase.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static boolean isBrandMatchC() {
        return brandLowerCase.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isModelMatchB() {
        return (Build.MODEL != null && Build.MODEL.toLowerCase().contains(modelMarkerB));
    }

    public static boolean isBoardMatched() {
        // Either an exact board-list hit or the marker found in the second property is enough.
        return isBoardInList(boardList) || hasSecondaryPropMarker();
    }

    public static boolean isVersionBelow5_2() {
        boolean isMatched = isBoardMatched();
        // Defaults to true, so an absent, empty or unmatched property leaves the result decided by
        // the board match alone.
        boolean isLess = true;

        if (secondaryProp != null && !secondaryProp.equals("")) {
            Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Matcher matcher = pattern.matcher(secondaryProp);

            if (matcher.find()) {
                // 获取第一个找到的匹配项
                String matchResult = matcher.group();
                if (matchResult == null || matchResult.equals("")) {
                    isLess = true;
                } else {
                    String[] matchResults = matchResult.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A version is judged only when the match splits into exactly three pieces;
                    // any other count keeps isLess true.
                    if (matchResults.length == 3) {
                        int mediumInt = Integer.parseInt(matchResults[0]);

                        if (mediumInt < 5) {
                            isLess = false;
                        } else if (mediumInt == 5) {
                            int minorInt = Integer.parseInt(matchResults[1]);
                            // Within major 5, this is true for minor above 2, or minor 2 with
                            // patch at least 4: "5.2.4" gives true, "5.2.3" false, "5.3.0" true.
                            // Major below 5 gives false and above 5 gives true.
                            isLess = minorInt > 2 || (minorInt == 2 && Integer.parseInt(matchResults[2]) >= 4);
                        } else {
                            isLess = true;
                        }
                    } else {
                        isLess = true;
                    }
                }

            } else {
                isLess = true;
            }
        }

        return isMatched && isLess;
    }

    public static boolean isLargeScreenCached(Context context) {
        // Later calls return the first result and ignore their context, so configuration changes
        // after the first call are not reflected.
        if (largeScreenChecked) {
            return largeScreenCached;
        }

        boolean largeScreen = isLargeScreen(context);

        largeScreenChecked = true;
        largeScreenCached = largeScreen;
        return largeScreen;
    }

    private static boolean isBoardInList(String[] list) {
        String board = Build.BOARD;

        // A null board matches nothing.
        if (board == null) {
            return false;
        } else {
            for (String item : list) {
                if (board.equals(item)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static boolean hasPrimaryProp() {
        // True only when the first property was found and is non-empty.
        return !TextUtils.isEmpty(primaryProp);
    }

    public static boolean isBrandMatchD() {
        return (brandLowerCase.contains(brandMarkerC));
    }
}
