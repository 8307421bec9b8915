/*
 * Adds one ad platform entry to AdPlatformManager during App Startup initialization. create passes
 * through initAdSource, which takes a new config from newAdSourceInfo and registers it before
 * returning TRUE. The entry links GdtInitializer for SDK setup with DefaultAdLoaderFactory3 for
 * building loaders, under platform id 30002. Each method wraps its work in a timer that prints
 * only past a fixed threshold.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdPlatformManager;
import unnamed.AdPositionConfig;
import unnamed.DefaultAdLoaderFactory3;
import unnamed.GdtInitializer;
import unnamed.StringDecoder;

public class G implements Initializer<Boolean> {

    /**
     * Runs when App Startup calls it, and the result is always TRUE. Nothing here catches
     * exceptions, so one thrown by registerConfig propagates out of create.
     */
    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        Boolean result = initAdSource(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returning an empty list means nothing is ordered before this initializer.
     */
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public Boolean initAdSource(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        AdPlatformManager.registerConfig(newAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a new config on every call; its public fields are assigned directly, with both text
     * values produced by StringDecoder.
     */
    private AdPositionConfig newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = new AdPositionConfig();
        //广告平台名称键值对的key
        adPositionConfig.platformName = StringDecoder.decode(new byte[]{}, new byte[]{});
        //广告平台sdk初始化类
        adPositionConfig.initializerClass = GdtInitializer.class;
        //广告平台广告加载类构造工厂
        adPositionConfig.loaderFactoryClass = DefaultAdLoaderFactory3.class;
        //广告平台id信息
        adPositionConfig.platformId = 30002;
        //广告平台描述
        adPositionConfig.platformDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        // Output appears only when the elapsed milliseconds exceed this fixed constant; the config
        // is returned unchanged either way.
        if (elapsed > 1710731372760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }
}
