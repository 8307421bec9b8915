/*
 * Declares the purchase operations a host calls. Apart from setUserId and getUserId, every method
 * answers through callbacks rather than return values. MemberInfo, PayParams and PayResult are
 * mutable beans carried by those arguments and callbacks.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONArray;

import unnamed.ErrorCallback;
import unnamed.ResultCallback3;

/**
 * The SDK's in-app purchase function the host gets from MainSdkFacade.getInnerBuyFunction(): products, membership,
 * orders and payment (WeChat/Alipay).
 */
public interface FunctionInnerBuy {

    /** The kind of commodity asked for in {@link #queryProducts}. */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    /**
     * The annotation has source retention only, so no check of type happens at runtime.
     */
    void queryProducts(@CommodityType String type, ResultCallback3<JSONArray> callback, ErrorCallback errorCallback);

    void queryAllProducts(ResultCallback3<JSONArray> callback, ErrorCallback errorCallback);

    void queryUserProducts(ResultCallback3<JSONArray> callback, ErrorCallback errorCallback);

    /**
     * Only a result callback is taken, so a failure has no separate error channel here.
     */
    void queryMemberInfo(ResultCallback3<MemberInfo> callback);

    /**
     * queryOrderStatus and verifyOrder both take the order id string; verifyOrder answers a
     * String, not an OrderStatus.
     */
    void queryOrderStatus(String orderId, ResultCallback3<OrderStatus> callback, ErrorCallback errorCallback);

    void verifyOrder(String orderId, ResultCallback3<String> callback, ErrorCallback errorCallback);

    /**
     * payType is a plain int chosen by the caller; no constants for it are declared in this
     * interface.
     */
    void pay(Activity activity, int payType, PayParams params, ResultCallback3<PayResult> callback, ErrorCallback errorCallback);

    void payWithTopActivity(PayParams params, ResultCallback3<PayResult> callback, ErrorCallback errorCallback);

    void contractPay(PayParams params, ResultCallback3<PayResult> callback, ErrorCallback errorCallback);

    void setUserId(String userId);

    String getUserId();

    /** Membership: its end time and the order that bought it. */
    class MemberInfo {
        /**
         * An unfilled instance holds 0 and null until the setters run.
         */
        private long endTime;
        private String orderId;

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** What the host pays for. */
    class PayParams {
        /**
         * Each field starts as null or 0 until it is set.
         */
        private String productId;
        private int productName;
        private String remark;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getProductName() {
            return productName;
        }

        public void setProductName(int productName) {
            this.productName = productName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /** A paid order. */
    class PayResult {
        /**
         * This order id has the same string form that queryOrderStatus and verifyOrder take.
         */
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** An order's state as the server answers it (parsed by fastjson). */
    class OrderStatus {
    }
}
