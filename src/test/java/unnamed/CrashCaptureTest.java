/*
 * Checks the crash handler's chain. A recording handler becomes the default, and the crash handler
 * installs itself over it. A simulated crash must then write one new file under the app's data
 * directory, reach the recording handler, and leave that handler as the default again. The
 * JVM-wide default is saved first and restored in finally, so later tests see it unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class CrashCaptureTest {

    @Test
    public void installedHandlerCatchesACrashAndHandsItOnSilentlyToThePreviousHandler() throws IOException {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> reachedPrevious = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = (thread, error) -> reachedPrevious.add(error);
        Thread.setDefaultUncaughtExceptionHandler(previous);
        try {
            CrashHandler handler = CrashHandler.getInstance();
            Application app = RuntimeEnvironment.getApplication();
            handler.install(app);
            assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());

            RuntimeException crash = new RuntimeException("x");
            // Files are counted recursively before the crash, so the check below means exactly one
            // new file.
            long kept = filesIn(app.getDataDir());
            // Called directly rather than by throwing on a thread, so the test thread keeps
            // running.
            handler.uncaughtException(Thread.currentThread(), crash);

            // the report is written to the app's own storage, not to shared storage other apps can read
            assertEquals(kept + 1, filesIn(app.getDataDir()));

            assertEquals(List.of(crash), reachedPrevious);
            // After handling, the previous handler is the default again, so a further crash goes
            // straight to it.
            assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
            assertNotSame(handler, Thread.getDefaultUncaughtExceptionHandler());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    private static long filesIn(File dir) throws IOException {
        // Files.walk keeps directory handles open until closed, hence try-with-resources.
        try (Stream<Path> files = Files.walk(dir.toPath())) {
            return files.filter(Files::isRegularFile).count();
        }
    }
}
