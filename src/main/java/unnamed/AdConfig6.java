/*
 * Holds an ad slot's display settings (priority, weight, expiry, refresh, excluded channels)
 * together with a login session result (status, token, validity, level, membership); the two
 * methods only derive flags from these public fields.
 */
package unnamed;

import java.util.List;

public class AdConfig6 {
    /**
     * Values stored in status; success is 200 rather than 0, so a zero check would misread it.
     */
    public interface StatusCode {
        int SUCCESS = 200;
        int FAILED = -2;
        int UNKNOWN = -1;
        int SERVER_ERROR = 500;
    }

    public String adUnitId;
    public String label;
    public AdStrategy strategy;
    public boolean visible = true;
    /**
     * 优先级
     */
    public int sortOrder;
    /**
     * 优先级权重
     */
    public int weight = 1;
    /**
     * 是否开启自动轮询
     */
    public boolean loopEnabled;
    /**
     * 有效期
     */
    public long expireTime;
    /**
     * 元素是否可关闭
     */
    public boolean closeable;
    /**
     * 排除渠道列表
     */
    public List<String> excludedChannels;
    /**
     * 刷新间隔
     */
    public int refreshInterval;
    /**
     * 开关，未设置时取 visible
     */
    public Boolean enabledOverride;

    /**
     * 结果状态码, 见 {@link StatusCode}
     */
    public int status;

    /**
     * 登录令牌
     */
    public String token;

    /**
     * 令牌是否有效
     */
    public boolean valid;

    /**
     * 用户等级
     */
    public int level;

    /**
     * 是否会员
     */
    public boolean vip;

    /**
     * 会话附加信息
     */
    public String extras;

    /**
     * valid defaults to false, so a new object reports invalid until valid is set.
     */
    public boolean isInvalid() {
        return !valid;
    }

    public boolean isEnabled() {

        // The boxed override wins whenever set, even as false: override false with visible true
        // gives false; null falls back to visible, which defaults to true.
        return enabledOverride != null ? enabledOverride : visible;
    }
}
