/*
 * Links a backup loader after a current one, giving it the same controller, and starts it if idle.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 把后备加载器接到当前加载器后面并开始加载
 */
public class AdLoadChain {

    public static void loadAdChain(AdLoader current, AdLoader next) {
        // Null loaders or the same loader twice are ignored, so a loader never links to itself.
        if (current == null || next == null || current == next) {
            return;
        }
        next.setController(current.getController());
        current.setNext(next);
        next.setPrev(current);
        // A backup already loaded or loading is linked but not restarted.
        if (!next.isLoaded() && !next.isLoading()) {
            next.load();
        }
    }

    public static void loadAdWithFallback(AdLoader show, AdLoader current, AdLoader backup) {
        // The shown loader is the link point when present; current is used only when show is null.
        loadAdChain(show != null ? show : current, backup);
    }
}
