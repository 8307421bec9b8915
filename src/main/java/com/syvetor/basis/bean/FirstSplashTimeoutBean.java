package com.syvetor.basis.bean;

/**
 * The first splash's timeout (seconds) for a user group.
 */
public class FirstSplashTimeoutBean {

    public Integer userGroup;

    public Integer timeout;
}
