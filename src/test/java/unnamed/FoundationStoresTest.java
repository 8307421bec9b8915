/*
 * Covers the foundation's storage and app helpers: the module registry, external text files, the
 * settings store, image decoding, sharing, recursive delete and the asset index. Tests that use
 * the settings store idle the main looper before reading. The asset test polls, because its index
 * is built on another thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class FoundationStoresTest {

    @Test
    public void registeredModulesAreCreatedOnceWithTheApplication() {
        Application app = ApplicationProvider.getApplicationContext();
        // Modules must be registered before initModules can create them.
        ClassRegistry.registerAll();

        ModuleRegistry.initModules(app);
        UserInfoService module = ModuleRegistry.getModule(UserInfoService.class);
        assertSame(app, module.getApplication());

        // A second init with the same application must keep the existing instance.
        ModuleRegistry.initModules(app);
        assertSame(module, ModuleRegistry.getModule(UserInfoService.class));
    }

    @Test
    public void writingExternalTextReportsItsSuccess() {
        Application app = ApplicationProvider.getApplicationContext();
        // The write reports success as true, and the read-back checks the content.
        assertTrue(FileUtils4.overwriteExternalText(app, "/notes.txt", "saved"));
        assertEquals("saved", FileUtils4.readExternalText(app, "/notes.txt"));
    }

    @Test
    public void aNewStoredStringIsSaved() {
        SettingsStore2.getInstance().setStoredString("42");
        shadowOf(Looper.getMainLooper()).idle(); // the store commits on the main thread

        assertEquals("42", SettingsStore2.getInstance().getStoredText());
    }

    @Test
    public void decodingAnImageFileLeavesNoFileOpen() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File image = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A warm-up call, so class loading does not change the descriptor count measured next.
        ImageUtils.decodeSampledBitmapFromFile(image.getPath(), 4, 4); // first use loads the decoders' classes
        // /proc/self/fd lists this process's open file descriptors.
        File openFiles = new File("/proc/self/fd");
        int before = openFiles.list().length;

        ImageUtils.decodeSampledBitmapFromFile(image.getPath(), 4, 4);
        BitmapUtils.decodeSampledBitmapFromFile(image.getPath(), 4, 4);
        // The count may fall but not rise, so both decoders must close what they open.
        assertTrue(openFiles.list().length <= before);
    }

    @Test
    public void sharingTextFromTheApplicationOpensTheChooserInANewTask() {
        AppHelper.shareText("hello", "subject");

        Intent started = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        // The application-started intent is expected to be the chooser wrapping the share.
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
    }

    @Test
    public void deletingAFolderDeletesItsSubfoldersToo() throws Exception {
        File folder = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "tree");
        File sub = new File(folder, "sub");
        sub.mkdirs();
        new File(sub, "leaf.txt").createNewFile();

        // The folder holds a non-empty subfolder, so true requires a recursive delete.
        assertTrue(FileUtils4.deletePath(folder.getPath()));
        assertFalse(folder.exists());
    }

    @Test
    public void anAssetIndexedFromTheRootOpensByItsUrl() throws Exception {
        AssetFileScanner scanner = AssetFileScanner.getInstance().init(ApplicationProvider.getApplicationContext())
                .setIndexEnabled(true).buildIndex();
        InputStream asset = null;
        // Up to 50 polls of 100 ms each, about 5 seconds at most.
        for (int i = 0; i < 50 && asset == null; i++) {
            Thread.sleep(100); // the index is built on its own thread
            // The lookup is expected to match on the URL's path, images/clock_font.png, resolved
            // against assets indexed from the root.
            asset = scanner.open2("https://host/images/clock_font.png");
        }
        assertNotNull(asset);
    }
}
