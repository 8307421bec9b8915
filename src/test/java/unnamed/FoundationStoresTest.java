package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoundationStoresTest {

    @Test
    public void registeredModulesAreCreatedOnceWithTheApplication() {
        Application app = ApplicationProvider.getApplicationContext();
        ClassRegistry.registerAll();

        ModuleRegistry.initModules(app);
        UserInfoService module = ModuleRegistry.getModule(UserInfoService.class);
        assertSame(app, module.getApplication());

        ModuleRegistry.initModules(app);
        assertSame(module, ModuleRegistry.getModule(UserInfoService.class));
    }

    @Test
    public void writingExternalTextReportsItsSuccess() {
        Application app = ApplicationProvider.getApplicationContext();
        assertTrue(FileUtils4.overwriteExternalText(app, "/notes.txt", "saved"));
        assertEquals("saved", FileUtils4.readExternalText(app, "/notes.txt"));
    }
}
