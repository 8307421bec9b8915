/*
 * Declares the contract between the host main activity and a main business module. It covers
 * building the main tab, permission checks, forwarding of launch and lifecycle events, feature
 * switches, and handling of schemes, user data and config. Extending ARouter's IProvider lets an
 * implementation be located through ARouter.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.AdCallback;
import unnamed.CheckPermissionListener;
import unnamed.ConfigItem;
import unnamed.MainTabParams;
import unnamed.TabExtension;
import unnamed.TabStyle;

/**
 * The main business module as the host (MainActivity) sees it: it gives the main tab and takes the host's lifecycle.
 */
public interface IMainBusinessService extends IProvider {

    /**
     * Passed to createMainTab; its single method receives a LayoutBaseFragment.
     */
    interface TabFragmentCallback {
        void onFragmentCreated(LayoutBaseFragment fragment);
    }

    /**
     * The tab comes back through the callback rather than as a return value, unlike
     * createTabFragment, which returns its fragment directly.
     */
    void createMainTab(Activity activity, MainTabParams params, TabFragmentCallback callback);

    LayoutBaseFragment createTabFragment(MainTabParams params);

    void checkPermission(CheckPermissionListener listener);

    void requestPermissions(Activity activity, Runnable onRequestPermissionListener, Runnable onPermissionDenied);

    void beforeLaunch(Activity activity, Runnable runnable);

    void onLaunch(Activity activity);

    void onMainCreate(Activity activity, Bundle bundle);

    void onMainPause(Activity activity);

    void onMainStop(Activity activity);

    void onMainDestroy();

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onFragmentResult(int requestCode, int resultCode, Intent data);

    void onHomeShown();

    void onActive();

    void onInactive();

    void refreshData();

    void enterImmersive(Activity activity);

    void exitImmersive(Activity activity);

    boolean isChannelMatched();

    boolean isTaskTabEnabled();

    boolean isEnabled();

    void setEnable(boolean enable);

    boolean isLockScreenEnabled();

    boolean isGuideEnabled();

    boolean isPopupEnabled();

    boolean isAutoStartEnabled();

    /**
     * These two return a boxed Boolean, so unlike the boolean switches above an implementation may
     * return null, and unboxing a null result throws NullPointerException.
     */
    Boolean getGuideSwitch();

    Boolean getExtraSwitch();

    boolean handleScheme(String scheme);

    void handleUserInfo(JSONObject userInfo);

    void handleUserGroup(JSONObject userGroupData);

    void handleAbConfig(JSONObject abConfig);

    void updateConfig(ConfigItem config);

    AdCallback<Boolean> getAdCallback();

    TabExtension getTabExtension();

    TabStyle getTabStyle();

    DebugModel getDebugModel();

    String getExtraInfo();
}
