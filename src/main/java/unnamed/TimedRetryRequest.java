package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;

/**
 * 定时重试请求 - Timed retry request
 */
public class TimedRetryRequest extends DefaultRetryPolicy {
    /**
     * 构造函数 - 设置默认超时、最大重试和退避乘数
     * @param defaultTimeoutMs 默认超时时间（毫秒）
     * @param defaultMaxNumRetries 默认最大重试次数
     * @param defaultBackoffMult 默认退避乘数
     */
    public TimedRetryRequest(int defaultTimeoutMs, int defaultMaxNumRetries, float defaultBackoffMult) {
        super(defaultTimeoutMs, defaultMaxNumRetries, defaultBackoffMult);
    }

    /**
     * 传递错误 - 调用父类处理后输出日志
     * @param error VolleyError对象
     * @throws VolleyError 抛出异常
     */
    @Override
    public void retry(VolleyError error) throws VolleyError {
        long startTime = System.currentTimeMillis();
        super.retry(error);
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getCurrentRetryCount());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710731372327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
