/*
 * Registers one ad platform configuration with AdPlatformManager when the App Startup library runs
 * this initializer. create delegates to initAdSource, which builds the config in buildSourceInfo,
 * passes it to AdPlatformManager.registerConfig, and then reports TRUE. The config pairs
 * AdSdkInitializer2 with DefaultAdLoaderFactory2 under platform id 30001. Each method times itself
 * and prints only when the elapsed time passes a fixed threshold.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdPlatformManager;
import unnamed.AdPositionConfig;
import unnamed.AdSdkInitializer2;
import unnamed.DefaultAdLoaderFactory2;
import unnamed.StringDecoder;

public class B implements Initializer<Boolean> {

    /**
     * App Startup calls this with the application context; the Boolean returned is always TRUE
     * because initAdSource has no other return value.
     */
    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        Boolean result = initAdSource(context);
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when elapsed milliseconds exceed this fixed constant; the result is
        // returned unchanged either way.
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * No other initializers need to run first, so App Startup can call create without ordering it
     * after anything.
     */
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public Boolean initAdSource(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        AdPlatformManager.registerConfig(buildSourceInfo());
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Fills a fresh config on each call; both text fields come from StringDecoder, and the two
     * classes are only referenced, not instantiated here.
     */
    private AdPositionConfig buildSourceInfo() {
        long startTime = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = new AdPositionConfig();
        adPositionConfig.platformName = StringDecoder.decode(new byte[]{}, new byte[]{});
        adPositionConfig.initializerClass = AdSdkInitializer2.class;
        adPositionConfig.loaderFactoryClass = DefaultAdLoaderFactory2.class;
        adPositionConfig.platformId = 30001;
        adPositionConfig.platformDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }
}
