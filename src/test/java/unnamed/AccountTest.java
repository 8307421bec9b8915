/*
 * Exercises the SDK's account module through the started SDK, with no account server reachable.
 * Before each test, the task and class registries are filled and then the facade is initialized
 * with debug enabled. Because the looper is PAUSED, posted main-thread work runs only when the
 * test idles it. Network answers come back from other threads, so each test idles, sleeps 20 ms
 * and repeats until its callback has fired or 10 seconds have passed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicReference;

/** The SDK's account module as the host reaches it through the started SDK; no account server answers here. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountTest {

    @Before
    public void startSdk() {
        Application app = ApplicationProvider.getApplicationContext();
        TaskRegistry.registerAll();
        ClassRegistry.registerAll();
        MainSdkFacade.initialize(app, AdConfig2.newBuilder().setDebugEnabled(true).setBannerLayout("").build());
    }

    @Test
    public void aCodeRequestWithoutTheAccountServerAnswersFailureAndStoresNoToken() throws Exception {
        // After startup, the module registry resolves AccountService to the SpringAccount
        // implementation.
        assertTrue(ModuleRegistry.getModule(AccountService.class) instanceof SpringAccount);
        AtomicReference<Boolean> success = new AtomicReference<>();
        AtomicReference<JSONObject> data = new AtomicReference<>();

        MainSdkFacade.performRequestWithCode("code-1", (ok, code, message, json) -> {
            success.set(ok);
            data.set(json);
        });
        // The answer comes from a background request, so the loop keeps idling the looper until
        // the callback sets a value or the deadline passes.
        long end = System.currentTimeMillis() + 10000;
        while (success.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertNotNull("no answer in time", success.get());
        assertFalse(success.get());
        // On failure, the callback still receives a JSONObject, and it is empty.
        assertEquals(0, data.get().length());
        // The failed request stores no token, so the facade reports no login.
        assertFalse(MainSdkFacade.isAccountLoggedIn());
    }

    @Test
    public void aFailedItemBoxRequestReachesAnErrorListenerGivenWithoutASuccessCallback() throws Exception {
        AtomicReference<VolleyError> failure = new AtomicReference<>();

        // The success callback is null, yet the Volley error must still reach the error listener
        // given beside it.
        new UserSessionManager(ApplicationProvider.getApplicationContext()).refreshUserInfo(null, failure::set);
        long end = System.currentTimeMillis() + 10000;
        while (failure.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertNotNull("no failure heard in time", failure.get());
    }
}
