package com.syvetor.basis.componentprovider;

import android.app.Application;

/**
 * The app's data reports.
 */
public interface ReportService {

    void init(Application application);
}
