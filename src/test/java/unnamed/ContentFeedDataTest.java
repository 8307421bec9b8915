/*
 * Checks how a Baidu news item is wrapped for the content list. A dynamic proxy plays the SDK's
 * IBasicCPUData: it answers type, image URLs and title, and counts handleClick calls. The test
 * then reads layout, title, type and the click hand-off through BaiduInfoItem.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.talratra.guang.content.baidu.BaiduInfoData;
import com.talratra.guang.content.base.ContentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContentFeedDataTest {

    /**
     * A one-element array lets the proxy's lambda change the count; as an instance field, it
     * starts at 0 for each test.
     */
    private final int[] clicks = {0};

    /** The content union's data for one news item, as the Baidu SDK hands it over. */
    private IBasicCPUData newsItem(List<String> images) {
        return (IBasicCPUData) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IBasicCPUData.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getType": return "news";
                        case "getImageUrls": return images;
                        case "getTitle": return "t";
                        case "handleClick": clicks[0]++; return null;
                        // Every other method answers null.
                        default: return null;
                    }
                });
    }

    /** A Baidu news item picks its list layout from its pictures and hands its title and clicks to the SDK's data. */
    @Test
    public void baiduNewsItemPicksItsLayoutFromItsPictures() {
        BaiduInfoItem single = new BaiduInfoItem(new BaiduInfoData(newsItem(Collections.singletonList("http://i.test/1.jpg"))));
        // One image URL selects the single-image layout.
        assertEquals(BaiduInfoItem.ITEM_SINGLE_IMAGE, single.getItemType());
        assertEquals("t", single.getTitle());
        assertEquals(ContentType.BAIDU, single.getType());
        single.onItemClick(new View(RuntimeEnvironment.getApplication()));
        // The item's click is expected to be forwarded to the SDK's handleClick, so the count
        // reaches 1.
        assertEquals(1, clicks[0]);

        BaiduInfoItem gallery = new BaiduInfoItem(new BaiduInfoData(newsItem(Arrays.asList("a", "b", "c"))));
        // Three URLs select the three-image layout.
        assertEquals(BaiduInfoItem.ITEM_THREE_IMAGE, gallery.getItemType());
    }
}
