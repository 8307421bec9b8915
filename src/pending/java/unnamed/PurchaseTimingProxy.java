package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * Forwards every in-app purchase call to {@link InnerBuyManager} and prints calls that take too long.
 */
public final class PurchaseTimingProxy extends BaseApplicationHolder implements AdConstants {
    private InnerBuyManager delegate;

    @Override
    public void attachApplication(Application application) {
        long start = System.currentTimeMillis();
        super.attachApplication(application);
        delegate = new InnerBuyManager(application);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryAllProducts(ResultCallback3<FunctionInnerBuy.ProductInfo> callback) {
        long start = System.currentTimeMillis();
        delegate.queryAllProducts(callback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCommodityList(@FunctionInnerBuy.CommodityType String type, ResultCallback3<JSONArray> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.queryCommodityList(type, callback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long start = System.currentTimeMillis();
        String result = delegate.getUserId();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void queryUserInfo(String userId, ResultCallback3<String> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.queryUserInfo(userId, callback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryPurchasedItems(ResultCallback3<JSONArray> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.queryPurchasedItems(callback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPurchase(Activity activity, int sku, FunctionInnerBuy.OrderRequest request, ResultCallback3<FunctionInnerBuy.OrderResult> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.startPurchase(activity, sku, request, callback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void placeOrder(FunctionInnerBuy.OrderRequest request, ResultCallback3<FunctionInnerBuy.OrderResult> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.placeOrder(request, callback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void restorePurchases(FunctionInnerBuy.OrderRequest request, ResultCallback3<FunctionInnerBuy.OrderResult> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.restorePurchases(request, callback, errorCallback);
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
    public void queryOwnedProducts(ResultCallback3<JSONArray> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.queryOwnedProducts(callback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cancelSubscription(String sku) {
        long start = System.currentTimeMillis();
        delegate.cancelSubscription(sku);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710731373047L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
