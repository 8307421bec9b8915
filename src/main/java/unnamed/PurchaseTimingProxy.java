/*
 * Wraps an InnerBuyManager and forwards each purchase, product, order and user-id call to it
 * unchanged, timing every forwarded call with System.currentTimeMillis. attachApplication builds
 * the delegate from the Application after the base class is attached, so it must run first; any
 * other method called earlier dereferences a null delegate and throws NullPointerException. Each
 * method records a start time, makes the call, and prints the elapsed milliseconds followed by a
 * decoded suffix to standard output when they exceed one fixed threshold constant. Results and
 * callbacks pass through untouched.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * Forwards every in-app purchase call to {@link InnerBuyManager} and prints calls that take too long.
 */
public final class PurchaseTimingProxy extends BaseApplicationHolder implements AdConstants {
    /**
     * Set only in attachApplication and never replaced afterward; every override reads it without
     * a null check.
     */
    private InnerBuyManager delegate;

    @Override
    public void attachApplication(Application application) {
        // The measured span covers both the base-class attach and the delegate construction.
        long start = System.currentTimeMillis();
        // The base attach completes before the delegate is constructed from the same Application.
        super.attachApplication(application);
        delegate = new InnerBuyManager(application);
        long cost = System.currentTimeMillis() - start;
        // The threshold is the same literal in every method, so changing it means editing each
        // copy.
        if (cost > 1710731373047L) {
            // Elapsed milliseconds come first, followed by the decoded suffix, in one println
            // call.
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryMemberInfo(ResultCallback3<FunctionInnerBuy.MemberInfo> callback) {
        // Only the time until delegate.queryMemberInfo returns is counted; if the callback is
        // invoked later, that wait falls outside the measurement.
        long start = System.currentTimeMillis();
        delegate.queryMemberInfo(callback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryProducts(@FunctionInnerBuy.CommodityType String type, ResultCallback3<JSONArray> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.queryProducts(type, callback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long start = System.currentTimeMillis();
        // The value is captured first so the timing check can run before it is returned unchanged.
        String result = delegate.getUserId();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void verifyOrder(String userId, ResultCallback3<String> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.verifyOrder(userId, callback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryUserProducts(ResultCallback3<JSONArray> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.queryUserProducts(callback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pay(Activity activity, int sku, FunctionInnerBuy.PayParams request, ResultCallback3<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // sku and request go to the delegate as given with no validation here, and an exception
        // thrown by the delegate skips the timing print because there is no finally block.
        delegate.pay(activity, sku, request, callback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void payWithTopActivity(FunctionInnerBuy.PayParams request, ResultCallback3<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.payWithTopActivity(request, callback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void contractPay(FunctionInnerBuy.PayParams request, ResultCallback3<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.contractPay(request, callback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, ResultCallback3<FunctionInnerBuy.OrderStatus> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.queryOrderStatus(orderId, callback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryAllProducts(ResultCallback3<JSONArray> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.queryAllProducts(callback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserId(String sku) {
        long start = System.currentTimeMillis();
        // The argument, named sku here, is passed straight through as the user id to set.
        delegate.setUserId(sku);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
