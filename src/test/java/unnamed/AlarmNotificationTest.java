package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Alarm stores by name. Setting an alarm and posting a notification stop further on: AlarmScheduler and
 * NotificationHelper look AlarmManager and NotificationManager up by hidden service names (""), and get none.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmNotificationTest {

    @Test
    public void storesAreOpenedOncePerNameAndNeedACallback() {
        Application app = ApplicationProvider.getApplicationContext();
        StoreManager stores = StoreManager.getInstance(app);
        int receivers = shadowOf(app).getRegisteredReceivers().size();

        AlarmScheduler weekly = stores.getStore("weekly");
        assertSame(weekly, stores.getStore("weekly"));
        // one receiver per store, for the store's action: package name, hidden separator, store name
        assertEquals(receivers + 1, shadowOf(app).getRegisteredReceivers().size());
        assertTrue(shadowOf(app).getRegisteredReceivers().get(receivers).getIntentFilter()
                .hasAction(app.getPackageName() + "weekly"));
        assertNull(stores.getStore(""));

        assertThrows(IllegalArgumentException.class, () -> weekly.scheduleRepeating(2, 0, 1000, false, null));
        assertThrows(IllegalArgumentException.class, () -> weekly.scheduleOnce(2, 0, false, null));
    }
}
