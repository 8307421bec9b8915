package com.talratra.guang.adsource;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.startup.AppInitializer;
import androidx.test.core.app.ApplicationProvider;

import com.talratra.guang.adsource.baidusource.B;
import com.talratra.guang.adsource.csjsource.C;
import com.talratra.guang.adsource.gdtsource.G;
import com.talratra.guang.adsource.kuaishousource.k;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The four ad networks register at process start, through androidx.startup's InitializationProvider in the
 * manifest (Robolectric creates content providers lazily, so the test acquires the startup provider as the process
 * start does on a device).
 */
@RunWith(RobolectricTestRunner.class)
public class AdNetworkRegistrationTest {

    @Test
    public void theFourNetworksRegisterAtProcessStart() {
        Application app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();

        AppInitializer initializer = AppInitializer.getInstance(app);
        assertTrue(initializer.isEagerlyInitialized(B.class));
        assertTrue(initializer.isEagerlyInitialized(C.class));
        assertTrue(initializer.isEagerlyInitialized(G.class));
        assertTrue(initializer.isEagerlyInitialized(k.class));
    }
}
