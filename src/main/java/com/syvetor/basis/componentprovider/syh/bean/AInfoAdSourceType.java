package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The kind of ad an AdInfo3 describes, as the app sees it.
 */
public enum AInfoAdSourceType {
    ERROR, OTHER, REWARD_VIDEO, FULL_VIDEO, FEED, INTERACTION, SPLASH, BANNER, NOTIFICATION;

    public String getType() {
        return name();
    }
}
