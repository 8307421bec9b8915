/*
 * Runs WeChat pay through the started SDK and the app's WeChat entry Activity under Robolectric.
 * startSdk initializes the facade with debug on before each test. One test sends a JSON order
 * through the module registered under AlipayClient and expects only an error callback. The other
 * delivers a cancelled PayResp to the entry Activity and follows it to the host's AdListener3 and
 * to one PayResultEvent on the default EventBus. The fields collect the callbacks; JUnit builds a
 * new instance for each test, so they start empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.aldenex.hqzj.wxapi.WXEntryActivity;
import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** WeChat pay as the started SDK and the app's WeChat Activity run it; WeChat is not installed here. */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayTest {

    private final List<Integer> orderErrors = new ArrayList<>();
    private final List<BaseResp> hostAnswers = new ArrayList<>();
    private final List<PayResultEvent> payEvents = new ArrayList<>();
    private boolean paid;

    @Before
    public void startSdk() {
        Application app = ApplicationProvider.getApplicationContext();
        TaskRegistry.registerAll();
        ClassRegistry.registerAll();
        MainSdkFacade.initialize(app, AdConfig2.newBuilder().setDebugEnabled(true).setBannerLayout("").build());
    }

    /**
     * This subscriber receives events only while the test instance is registered on the default
     * EventBus.
     */
    @Subscribe
    public void onPayResult(PayResultEvent event) {
        payEvents.add(event);
    }

    @Test
    public void withoutWeChatAPayEndsUnpaid() {
        OrderListener listener = new OrderListener() {
            @Override
            public void onSuccess() {
                paid = true;
            }

            @Override
            public void onError(int errType, String errMessage) {
                orderErrors.add(errType);
            }
        };

        // The order's keys are appid, partnerId, prepayId and sign, and the listener collects the
        // outcome.
        ModuleRegistry.getModule(AlipayClient.class).pay(ApplicationProvider.getApplicationContext(),
                "{\"appid\":\"wx1\",\"partnerId\":\"p\",\"prepayId\":\"o1\",\"sign\":\"s\"}", listener);

        assertFalse(paid);
        // A single error of type 2 and no success. Nothing waits before these checks, so the error
        // is reported during the pay call.
        assertEquals(List.of(2), orderErrors);
    }

    @Test
    public void weChatsAnswerReachesTheHostListenerAndTheAppsPayResultEvent() {
        AdListener3 host = new AdListener3() {
            @Override
            public void onResp(BaseResp resp) {
                hostAnswers.add(resp);
            }

            @Override
            public void onResult(Settings2 loginResult) {
            }

            @Override
            public void onUserInfo(UserInfo userInfo) {
            }
        };
        MainSdkFacade.setListener(host);
        EventBus.getDefault().register(this);
        // A static field of the pack.activity WXEntryActivity, a class apart from the wxapi one
        // built next, is set to 2 before the response is delivered.
        com.talratra.guang.pack.activity.WXEntryActivity.tempFrom = 2;
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        // In the WeChat SDK, -2 is the user-cancel code.
        resp.errCode = -2;

        ((WXEntryActivity) entry).onResp(resp);
        // Unregistered before the checks so the instance does not stay subscribed if an assertion
        // fails.
        EventBus.getDefault().unregister(this);

        assertEquals(1, hostAnswers.size());
        assertSame(resp, hostAnswers.get(0));
        assertEquals(1, payEvents.size());
        assertEquals(1, payEvents.get(0).code); // cancelled by the user
    }
}
