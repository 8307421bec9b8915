/*
 * Mutable holder of three chain positions, each null until assigned.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 链上加载器的位置：头、第一个与下一个要加载的
 */
public class AdLoaderState {
    public AdLoader head;
    public AdLoader firstLoader;
    public AdLoader nextLoader;
}
