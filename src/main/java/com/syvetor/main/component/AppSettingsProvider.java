package com.syvetor.main.component;

import com.syvetor.basis.componentprovider.PrimaryProvider;
import com.syvetor.basis.componentprovider.SecondaryProvider;

import unnamed.SettingsStore2;

/**
 * The app's stored values that the device-info request (RequestManager) carries beside SettingsStore2's others: the
 * stored text it adds, and the default value SettingsStore2 writes before its values are read.
 */
public class AppSettingsProvider implements PrimaryProvider, SecondaryProvider {

    @Override
    public String getInfo() {
        return SettingsStore2.getInstance().getRawText();
    }

    @Override
    public void prepare() {
        SettingsStore2.getInstance().ensureDefaultValue();
    }
}
