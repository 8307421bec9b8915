/*
 * The config reference is set once in the constructor, and getConfig returns that same reference
 * without any null check.
 */
package unnamed;

/**
 * 全局配置更新的事件（EventBus），带新的全局配置
 */
public class GlobalConfigEvent {
    private final AdStrategyConfig config;

    public GlobalConfigEvent(AdStrategyConfig config) {
        this.config = config;
    }

    public AdStrategyConfig getConfig() {
        return config;
    }
}
