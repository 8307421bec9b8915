/*
 * Callback contract for a load that ends in a result, an error reason or a cancellation.
 */
package unnamed;

public interface LoadCallback {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void onResult(ApiResult result);

    void onError(String reason);

    void onCancel();
}
