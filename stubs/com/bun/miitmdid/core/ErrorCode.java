// Stand-in for the MSA OAID SDK's com.bun.miitmdid.core.ErrorCode: the InitSdk results that MiitHelper reads.
package com.bun.miitmdid.core;

public class ErrorCode {
    /** The ids are ready; the listener is told of them. */
    public static final int INIT_INFO_RESULT_OK = 1008610;
    /** The ids come later, through the listener. */
    public static final int INIT_ERROR_RESULT_DELAY = 1008614;
}
