package com.syvetor.basis.componentprovider.account.alipay;

/**
 * The Alipay account an authorization gave.
 */
public class AlipayAuthBean {

    public String aliUserId;

    public String aliOpenId;
}
