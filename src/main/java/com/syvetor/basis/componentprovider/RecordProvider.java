package com.syvetor.basis.componentprovider;

/**
 * How often an ad source was shown.
 */
public interface RecordProvider {

    int getCount(String source);
}
