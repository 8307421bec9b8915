package unnamed;

/**
 * A {@link LoadCallback} that ignores every answer; callers override the ones they need.
 */
public class LoadCallbackAdapter implements LoadCallback {
    @Override
    public void onResult(ApiResult result) {
    }

    @Override
    public void onError(String reason) {
    }

    @Override
    public void onCancel() {
    }
}
