/*
 * Deprecated banner loader, built on the shared loader base with the same context, source, slot
 * config, listener and state. `startLoad` never requests a Baidu banner. It records an error and
 * hands control to the next loader. `onShow` only reveals the container, and ads never report as
 * expired.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 已废弃
 *
 * 横幅广告加载器
 */
@Deprecated
public class BannerAdLoader extends AdLoader {

    private AdView adView;
    private final AtomicBoolean loaded = new AtomicBoolean(false);

    public BannerAdLoader(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdSlotState slotState, String positionId) {
        super(context, dataSource, configItem, listener, slotState, positionId);
    }

    /**
     * Adds the banner hidden and stretched to both dimensions (-1 is MATCH_PARENT), so nothing
     * shows until `onShow` sets the container visible.
     */
    private void addAdToContainer() {
        long b0 = System.currentTimeMillis();
        adParams.getContainer().setVisibility(View.GONE);
        adParams.getContainer().addView(adView, -1, -1);
        long b1 = System.currentTimeMillis();
        if(b1-b0>1710731372956L)
            System.out.println(b1-b0+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void startLoad() {
        long b0 = System.currentTimeMillis();
        // The error is set before `loadNext()` so the next loader, or the listener, sees why this
        // one gave up.
        setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long b1 = System.currentTimeMillis();
        if(b1-b0>1710731372956L)
            System.out.println(b1-b0+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDestroy() {
        long b0 = System.currentTimeMillis();
        super.onDestroy();
        long b1 = System.currentTimeMillis();
        if(b1-b0>1710731372956L)
            System.out.println(b1-b0+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onShow(Activity activity) {
        long b0 = System.currentTimeMillis();
        adParams.getContainer().setVisibility(View.VISIBLE);
        long b1 = System.currentTimeMillis();
        if(b1-b0>1710731372956L)
            System.out.println(b1-b0+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always false, so a cached banner is never treated as stale.
     */
    @Override
    public boolean isAdExpired() {
        long b0 = System.currentTimeMillis();
        long b1 = System.currentTimeMillis();
        if(b1-b0>1710731372956L)
            System.out.println(b1-b0+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }
}
