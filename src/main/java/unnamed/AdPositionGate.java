/*
 * Gate that decides for each ad scene whether an ad may show, records shows by position type, and
 * returns position config holders.
 */
package unnamed;

import android.content.Context;

/**
 * AdPositionGate
 */
public interface AdPositionGate {

    void init(Context context);

    void markShown(String adScene, int positionType);

    boolean shouldShowAd(String adScene);

    PositionConfigHolder getAdResult(String adScene, int positionType);

    PositionConfigHolder checkAd(String adScene, boolean isOpen);
}
