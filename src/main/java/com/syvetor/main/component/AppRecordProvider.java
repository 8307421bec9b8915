package com.syvetor.main.component;

import com.syvetor.basis.componentprovider.RecordProvider;

import unnamed.ShowRecorder;

/**
 * How often an ad position was shown today, as ShowRecorder counts it.
 */
public class AppRecordProvider implements RecordProvider {

    @Override
    public int getCount(String source) {
        return ShowRecorder.getInstance().getCount(source);
    }
}
