/*
 * Builds an ad loader for one page and logs each step under a tag that wraps the page name. The
 * data source's URL is checked against one expected value, ignoring case. When the check fails, an
 * error is logged and null is returned. Otherwise the work goes to
 * AdLoaderFactory2.createAdLoader, and the result is logged as the loader's class name, or as a
 * warning with the ad type when the delegate returns null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 默认的广告加载工厂
 */
public class DefaultAdLoaderFactory implements AdLoaderFactory6 {
    @Override
    public AdLoader createLoader(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdSlotState adSlotState, String pageName) {
        long startNs = System.currentTimeMillis();
        // A null data source gives an empty key and a null config item gives ad type -1, so the
        // log lines and the check below never dereference null.
        String key = (dataSource != null ? dataSource.getUrl() : "");
        int adType = (configItem != null ? configItem.getAdType() : -1);
        String tag = StringCipher.decode(new byte[]{
                        }, new byte[]{
        }) + pageName + StringCipher.decode(new byte[]{
        }, new byte[]{
        });
        AppLog.info(tag, StringCipher.decode(new byte[]{
        }, new byte[]{
        }) + key + StringCipher.decode(new byte[]{
        }, new byte[]{
        }) + adType);
        // Any key that does not match is rejected here, before the delegate is called, so this
        // method returns null without building anything.
        if (!key.equalsIgnoreCase(StringCipher.decode(new byte[]{
        }, new byte[]{
        }))) {
            AppLog.error(tag, StringCipher.decode(new byte[]{
            }, new byte[]{
            }) + key + StringCipher.decode(new byte[]{
            }, new byte[]{
            }));
            // 耗时统计,阈值极大
            long durationNs = System.currentTimeMillis() - startNs;
            if (durationNs > 1710731372894L) {
                System.out.println(durationNs + StringCipher.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return null;
        }
        // Every argument is passed through unchanged, so any null context, listener or config item
        // reaches the delegate as is.
        AdLoader adLoader = AdLoaderFactory2.createAdLoader(context, dataSource, configItem, listener, adSlotState, pageName);
        if (adLoader != null) {
            AppLog.info(tag, StringCipher.decode(new byte[]{
            }, new byte[]{
            }) + adLoader.getClass().getSimpleName());
        } else {
            AppLog.warnBlock(tag, StringCipher.decode(new byte[]{
            }, new byte[]{
            }) + adType + StringCipher.decode(new byte[]{
            }, new byte[]{
            }));
        }
        long durationNs2 = System.currentTimeMillis() - startNs;
        if (durationNs2 > 1710731372894L) {
            System.out.println(durationNs2 + StringCipher.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return adLoader;
    }
}
