package com.syvetor.answer.router;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;

import unnamed.CheckPermissionListener;

/**
 * Hands the answer of the permission screen on to the host's CheckPermissionListener: the app goes on whether the
 * permissions were allowed or not.
 */
public class PermissionCallback implements AnswerCheckPermissionActivity.AnswerPermissionCallback {

    private final CheckPermissionListener listener;

    public PermissionCallback(CheckPermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAllow() {
        if (listener != null) {
            listener.onPermissionGranted();
        }
    }

    @Override
    public void onReject() {
        if (listener != null) {
            listener.onPermissionGranted();
        }
    }
}
