/*
 * Gives the app's client id and its version name. The id is made on the first request and stored
 * in private shared preferences, so later calls and restarts return the same value until the app's
 * data is cleared.
 */
package com.syvetor.main.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.basis.componentprovider.AppInfoService;

import unnamed.AppUtils3;
import unnamed.IdGenerator;

/**
 * The app's client id (made once per install and kept) and its version.
 */
public class AppInfoServiceImpl implements AppInfoService {

    private static final String PREFS = "app_info";
    private static final String KEY_CLIENT_ID = "client_id";

    private final Context context;

    public AppInfoServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getClientId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = IdGenerator.generateUniqueId();
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the new id, so the next call reads it back.
            prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        return clientId;
    }

    @Override
    public String getSdkVersion() {
        // This is the version name of the app's own package, read from the package manager data.
        return AppUtils3.getVersionName(context, context.getPackageName());
    }
}
