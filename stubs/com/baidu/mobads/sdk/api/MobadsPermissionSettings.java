// Stand-in for Baidu Mobads SDK com.baidu.mobads.sdk.api.MobadsPermissionSettings: records the app's permission choices.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    static boolean readDeviceId;
    static boolean appList;
    static boolean location;
    static boolean storage;

    /**
     * Only stored here; the Baidu SDK acts on these choices.
     */
    public static void setPermissionReadDeviceID(boolean allow) {
        readDeviceId = allow;
    }

    public static void setPermissionAppList(boolean allow) {
        appList = allow;
    }

    public static void setPermissionLocation(boolean allow) {
        location = allow;
    }

    public static void setPermissionStorage(boolean allow) {
        storage = allow;
    }
}
