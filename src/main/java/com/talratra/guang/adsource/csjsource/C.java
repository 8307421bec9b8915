/*
 * Registers an ad platform configuration through the App Startup library: create calls
 * initAdSource, which builds the config inline and hands it to AdPlatformManager.registerConfig.
 * The config names AdSdkInitializer as the SDK setup class and SwitchAdLoaderFactory as the loader
 * factory, with platform id 30001. Timing checks around each method print only when elapsed time
 * exceeds a fixed threshold.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdPlatformManager;
import unnamed.AdPositionConfig;
import unnamed.AdSdkInitializer;
import unnamed.StringDecoder;
import unnamed.SwitchAdLoaderFactory;

public class C implements Initializer<Boolean> {

    /**
     * Ignores the context and always yields TRUE, since initAdSource has no other return path.
     */
    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        Boolean result = initAdSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * An empty list lets App Startup run this initializer without waiting on any other.
     */
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public Boolean initAdSource() {
        long startTime = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = new AdPositionConfig();
        adPositionConfig.platformName = StringDecoder.decode(new byte[]{}, new byte[]{});
        adPositionConfig.initializerClass = AdSdkInitializer.class;
        adPositionConfig.loaderFactoryClass = SwitchAdLoaderFactory.class;
        adPositionConfig.platformId = 30001;
        adPositionConfig.platformDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Registration happens after every field is set, so this method never hands the manager a
        // partly filled config.
        AdPlatformManager.registerConfig(adPositionConfig);

        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
