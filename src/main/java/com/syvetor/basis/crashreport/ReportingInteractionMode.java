package com.syvetor.basis.crashreport;

/**
 * How the crash handler lets the user know about a crash.
 */
public enum ReportingInteractionMode {
    SILENT,
    TOAST,
    NOTIFICATION
}
