/*
 * Starts the SDK with debugging on and takes its in-app purchase function from MainSdkFacade, with
 * no server to answer it. One test uses waitFor to wait for the query callbacks that do arrive and
 * checks that the member info holds defaults. The other checks that pay with pay type 3 and
 * verifyOrder with an empty order both report error code -1 before any looper idle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicReference;

/** The SDK's in-app purchase function, as the host gets it from the started SDK; no server answers here. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InAppPurchaseTest {

    private FunctionInnerBuy purchase;

    @Before
    public void startSdk() {
        Application app = ApplicationProvider.getApplicationContext();
        // the SDK's module tables, registered before the start as the start requires
        TaskRegistry.registerAll();
        ClassRegistry.registerAll();
        MainSdkFacade.initialize(app, AdConfig2.newBuilder().setDebugEnabled(true).setBannerLayout("").build());
        purchase = MainSdkFacade.getInnerBuyFunction();
    }

    /**
     * Idles the paused main looper every 20 ms until the reference is set or ten seconds pass,
     * then fails if it is still empty.
     */
    private static void waitFor(AtomicReference<?> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no answer in time", result.get());
    }

    @Test
    public void withoutTheProductServerQueriesFailAndNoMembershipIsGranted() throws Exception {
        assertTrue(purchase instanceof PurchaseTimingProxy);
        AtomicReference<NetError> error = new AtomicReference<>();
        AtomicReference<Object> products = new AtomicReference<>();
        AtomicReference<FunctionInnerBuy.MemberInfo> member = new AtomicReference<>();

        // Only error and member are awaited; products is expected to stay null, so waiting on it
        // would only run out the time.
        purchase.queryAllProducts(products::set, error::set);
        purchase.queryMemberInfo(member::set);
        waitFor(error);
        waitFor(member);

        assertNull(products.get());
        assertEquals(0, member.get().getEndTime());
        assertEquals("", member.get().getOrderId());
    }

    @Test
    public void payWithAnUnknownPayTypeFailsAtOnceAndAnEmptyOrderIsNotVerified() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AtomicReference<NetError> payError = new AtomicReference<>();
        AtomicReference<NetError> verifyError = new AtomicReference<>();
        AtomicReference<Object> paid = new AtomicReference<>();

        purchase.pay(activity, 3, new FunctionInnerBuy.PayParams(), paid::set, payError::set);
        purchase.verifyOrder("", paid::set, verifyError::set);

        // No waiting here: both errors must already be set by the time the calls return.
        assertNull(paid.get());
        assertEquals(-1, payError.get().getCode());
        assertEquals(-1, verifyError.get().getCode());
    }
}
