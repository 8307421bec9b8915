package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's device id is Android's id, and only once the user agreed; the group check value comes from it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {

    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // the SDK's start initialises utilcode with the application (MainSdkFacade.initialize)
        Utils.init(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    @Test
    public void noDeviceIdBeforeTheUserAgrees() {
        assertEquals("", DeviceInfoHelper.getImei(app));
        assertEquals(ChecksumUtils.INVALID_CHECK_VALUE, ChecksumUtils.getCheckValue());
    }

    @Test
    public void afterAgreementTheDeviceIdAndItsCheckValueComeFromAndroidId() {
        SettingsStore2.getInstance().markFlagTrue();
        shadowOf(Looper.getMainLooper()).idle(); // the store commits on the main thread

        assertEquals("9774d56d682e549c", DeviceInfoHelper.getImei(app));
        // last character 'c' → 12 → 1 + 12 % 8
        assertEquals(5, ChecksumUtils.getCheckValue());
    }
}
