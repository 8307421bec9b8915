package unnamed;

/**
 * 请求回调：成功给结果，失败给错误
 */
public interface BiddingCallback<T> {

    void onSuccess(T result);

    void onError(String error);
}
