package com.syvetor.basis.componentprovider;

/**
 * The app's notices.
 */
public interface NoticeProvider {

    void refresh();
}
