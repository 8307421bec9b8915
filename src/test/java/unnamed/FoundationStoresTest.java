package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoundationStoresTest {

    @Test
    public void mmkvStoresKeepValuesUntilTheAppDataIsCleared() {
        MMKVManager manager = MMKVManager.getInstance();
        MMKV store = manager.getMmkv("show_count");
        store.encode("count", 3);
        store.encode("day", "2026-12-15");

        assertSame(store, manager.getMmkv("show_count"));
        assertEquals(3, manager.getMmkv("show_count").decodeInt("count"));
        assertEquals("2026-12-15", store.decodeString("day"));

        SharedPrefs.clearAll(ApplicationProvider.getApplicationContext());
        assertFalse(store.containsKey("count"));
        assertNull(store.decodeString("day"));
    }

    @Test
    public void registeredModulesAreCreatedOnceWithTheApplication() {
        Application app = ApplicationProvider.getApplicationContext();
        ModuleRegistry.registerModule(SampleModule.class.getCanonicalName(), SampleModule.class);

        ModuleRegistry.initModules(app);
        SampleModule module = ModuleRegistry.getModule(SampleModule.class);
        assertSame(app, module.getApplication());

        ModuleRegistry.initModules(app);
        assertSame(module, ModuleRegistry.getModule(SampleModule.class));
    }

    public static class SampleModule implements AppModule {
        private Application application;

        @Override
        public void attachApplication(Application application) {
            this.application = application;
        }

        @Override
        public Application getApplication() {
            return application;
        }

        @Override
        public Context getContext() {
            return application;
        }
    }
}
