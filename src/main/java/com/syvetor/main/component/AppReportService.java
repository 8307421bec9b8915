package com.syvetor.main.component;

import android.app.Application;

import com.syvetor.basis.componentprovider.ReportService;

import unnamed.CrashHandler;

/**
 * Crash reporting: CrashHandler, which the Application installs, sends the reports it keeps from its upload thread.
 */
public class AppReportService implements ReportService {

    @Override
    public void init(Application application) {
        CrashHandler.getInstance().startUploadThread();
    }
}
