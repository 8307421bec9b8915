package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.syvetor.main.MainApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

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

    @Test
    public void fromTheAppStartTheDeviceInfoCarriesAndroidIdAndOaid() {
        assertEquals(MainApplication.class, app.getClass()); // the manifest's Application registered the services
        SettingsStore2.getInstance().markFlagTrue();
        shadowOf(Looper.getMainLooper()).idle();
        // a device on Wi-Fi (Robolectric's default network has no type name)
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        assertNotNull(DeviceInfoHelper.getDeviceInfo(app));
        assertEquals("9774d56d682e549c", DeviceInfoHelper.getImei(app));
        // the MSA stand-in answers the OAID from Android's id
        assertEquals("9774d56d682e549c", DeviceInfoHelper.getOaidValue(app));
    }
}
