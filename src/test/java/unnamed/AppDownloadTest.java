package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The ad-click download and the install tracking. DownloadHelper looks DownloadManager up by a hidden service
 * name (""), gets none, and stops there with its failure toast: the request, the completion receiver's install
 * intent and the package-added launch are never reached. PendingAppTracker keeps each clicked app's ad in MMKV and
 * reports it once the app is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDownloadTest {

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    @Test
    public void adClickDownloadWatchesItsBroadcastsAndToastsAFailedRequest() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        int receivers = shadowOf(app).getRegisteredReceivers().size();

        DownloadHelper.getInstance(app).enqueueAsync("a", "http://x.test/a.apk", "com.a", false);
        // download-complete and package-added receivers
        assertEquals(receivers + 2, shadowOf(app).getRegisteredReceivers().size());
        waitFor("failure toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("a", ShadowToast.getTextOfLatestToast());

        DownloadHelper.releaseInstance();
        assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());
    }

    @Test
    public void clickedAppIsKeptUntilInstalledAndExpiredOnesDropped() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // what the SDK's start sets up (MainSdkFacade.initialize): the config, utilcode, MMKV and the modules
        MainSdkFacade.setConfig(AdConfig2.newBuilder().setInterstitialEnabled(true).build());
        Utils.init(app);
        MMKV.initialize(app);
        ClassRegistry.registerAll();
        ModuleRegistry.initModules(app);
        List<String> reports = new CopyOnWriteArrayList<>();
        AnalyticsManager.getInstance(app).setFilter((event, properties) -> reports.add(properties.toString()));
        MMKV store = MmkvProvider.getMmkv("");
        long now = System.currentTimeMillis();
        store.encode("", "{\"com.old\":{\"clickTime\":" + (now - 4 * 86400000L) + ",\"adAppPackageName\":\"com.old\"}}");
        RequestConfig ad = new RequestConfig();
        ad.setTag("com.wait");
        ad.setToken("t1");

        PendingAppTracker.getInstance().register(AdSession.create(ad));
        // the click of three days ago is dropped, the new one is kept with its ad until its install
        waitFor("expired entry dropped", () -> !store.decodeString("", "com.old").contains("com.old"));
        assertTrue(store.decodeString("").contains("com.wait"));
        assertTrue(store.decodeString("").contains("t1"));

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.wait";
        shadowOf(app.getPackageManager()).installPackage(installed);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
        waitFor("installed entry dropped at the next minute's check", () -> "{}".equals(store.decodeString("")));
        // the install is reported with the click's ad
        waitFor("install reported", () -> reports.stream().anyMatch(r -> r.contains("t1")));
    }

    @Test
    public void deepLinksOpenAndMissingTargetsAnswerFalse() {
        Application app = ApplicationProvider.getApplicationContext();

        assertTrue(IntentLauncher.openUri(app, "https://h.test/app"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("https://h.test/app"), started.getData());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        assertFalse(IntentLauncher.openUri(app, ""));
        assertFalse(IntentLauncher.openSchemeUri(null, "x"));
        assertFalse(IntentLauncher.launchPackage(app, "com.not.installed"));
    }
}
