/*
 * Loader of a position's ad items: built from the position config, they can be sorted by a given
 * comparator, filtered and ranked, and loadAds delivers the list through a callback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.Comparator;
import java.util.List;

/**
 * AdPositionLoadable
 */
public interface AdPositionLoadable {

    void loadAds(FileCallback<List<AdItem>> callback);

    List<AdItem> createAdItems();

    List<AdItem> sortAds(List<AdItem> adItems, Comparator<AdItem> comparator);

    List<AdItem> filterAds(List<AdItem> adItems);

    List<AdItem> rankAds(List<AdItem> adItems);

    void setPositionConfig(PositionConfigBean positionConfig);

    void setTagAndPosition(String logTag, String positionId);
}
