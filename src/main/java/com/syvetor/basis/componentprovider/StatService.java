/*
 * Declares reports of app opening and login, and named events with JSON parameters.
 */
package com.syvetor.basis.componentprovider;

import org.json.JSONObject;

/**
 * The app's usage statistics.
 */
public interface StatService {

    void openApp();

    void reportLogin();

    void onEvent(String event, JSONObject params);
}
