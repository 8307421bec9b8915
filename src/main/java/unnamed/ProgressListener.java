/*
 * All five methods default to doing nothing, so an implementation overrides only the callbacks it
 * needs.
 */
package unnamed;

import java.io.File;

/**
 * 进度回调：倒计时的秒数，或下载的进度、结果
 */
public interface ProgressListener {

    default void onProgress(int progress) {
    }

    default void onProgress(long currentLength, long totalLength) {
    }

    default void onSuccess(File file) {
    }

    default void onError(Throwable throwable) {
    }

    default void showNotification() {
    }
}
