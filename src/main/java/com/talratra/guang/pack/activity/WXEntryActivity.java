/*
 * Receives WeChat's callbacks. The IWXAPI built in onCreate parses the first intent and any later
 * one arriving through onNewIntent, then calls onResp. onResp passes the response, with the
 * current value of the static tempFrom, to the AlipayClient module if one is registered, and then
 * closes the screen.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AlipayClient;
import unnamed.MainSdkFacade;
import unnamed.ModuleRegistry;

/**
 * The Activity WeChat answers to (login and pay): hands the answer to the SDK's WeChat module with the source of the
 * request that {@link #tempFrom} remembers.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static, so it outlives each instance; onResp passes on whatever value was set last, or 0 if
     * it was never set.
     */
    public static int tempFrom;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MainSdkFacade.getConfig().getCrashReportPath(), false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest intent when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // If the module is absent, the response is dropped, but the screen still finishes.
        AlipayClient client = ModuleRegistry.getModule(AlipayClient.class);
        if (client != null) {
            client.onWxResponse(tempFrom, resp);
        }
        finish();
    }
}
