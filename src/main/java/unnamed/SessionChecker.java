package unnamed;

/**
 * 全局配置更新的事件（EventBus），带新的全局配置
 */
public class SessionChecker {
    private final AdStrategyConfig session;

    public SessionChecker(AdStrategyConfig session) {
        this.session = session;
    }

    public AdStrategyConfig getSession() {
        return session;
    }
}
