package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashCaptureTest {

    @Test
    public void installedHandlerCatchesACrashAndHandsItOnSilentlyToThePreviousHandler() {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> reachedPrevious = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = (thread, error) -> reachedPrevious.add(error);
        Thread.setDefaultUncaughtExceptionHandler(previous);
        try {
            CrashHandler handler = CrashHandler.getInstance();
            handler.install(RuntimeEnvironment.getApplication());
            assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());

            RuntimeException crash = new RuntimeException("x");
            handler.uncaughtException(Thread.currentThread(), crash);

            assertEquals(List.of(crash), reachedPrevious);
            assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
            assertNotSame(handler, Thread.getDefaultUncaughtExceptionHandler());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
