/*
 * Converts an ad auto-strategy protobuf response into a BookIndex tree, and can summarize a
 * BookIndex as text. Each strategy becomes a Chapter, with its id as heading and its position type
 * as index. Each strategy table becomes a Section, and each table detail becomes a Metrics entry.
 * convertResponse fills chapters from the plain strategy list and appendices from the V2 list,
 * using convertStrategy for the V2 entries. serialize reads those two lists back out. All methods
 * are static and share no state.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 策略配置的解析封装
 */
public class AdAutoStrategyConverter {

    /**
     * 将实际的响应结果转换为抽象的对象
     *
     * @param strategy 实际的响应结果
     * @return 抽象的对象
     */
    public static BookIndex.Chapter convertStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        long startTime = System.currentTimeMillis();
        BookIndex.Chapter chapter = new BookIndex.Chapter();
        chapter.setHeading(strategy.getAutoStrategyId());
        chapter.setIndex(strategy.getAdPositionType());
        // Sections stay null when the strategy has no tables, because convertTables returns null
        // rather than an empty list.
        chapter.setSections(convertTables(strategy.getAdAutoStrategyTablesList()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chapter;
    }

    /**
     * Maps each detail to a Metrics: the ecpm gap high and low values become height and width,
     * narrowed by an int cast, ordinate becomes depth, and probability becomes ratio. A null or
     * empty input returns null, not an empty list, so callers must check for null.
     */
    private static ArrayList<BookIndex.Metrics> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        long startTime = System.currentTimeMillis();
        ArrayList<BookIndex.Metrics> list = null;
        if (details != null && details.size() > 0) {
            list = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : details) {
                BookIndex.Metrics metrics = new BookIndex.Metrics();
                metrics.setHeight((int) detail.getEcpmGapHigh());
                metrics.setWidth((int) detail.getEcpmGapLow());
                metrics.setDepth(detail.getOrdinate());
                metrics.setRatio(detail.getProbability());
                list.add(metrics);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Builds a label, then the total count of chapters plus appendices, then a block of headings.
     * Only one list supplies the headings. With 2 chapters and 3 appendices the count is 5, but
     * when the chapter branch leaves a non-empty label, only the 2 chapter headings are written.
     */
    public static String serialize(BookIndex index) {
        long startTime = System.currentTimeMillis();
        String result = "";
        ArrayList<BookIndex.Chapter> chapters = index.getChapters();
        ArrayList<BookIndex.Chapter> appendices = index.getAppendices();
        StringBuilder builder = new StringBuilder();
        List<BookIndex.Chapter> list = new ArrayList<>();
        // size starts as the chapter count, with a null list counting as 0.
        int size = chapters != null ? chapters.size() : 0;
        if (size > 0) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            list.addAll(chapters);
        }
        // Appendices are always added to the count, even when their headings are not listed below.
        size = size + (appendices != null ? appendices.size() : 0);
        // The appendix label and headings are used only when the chapter branch left result empty
        // and the appendix list exists.
        if (TextUtils.isEmpty(result) && appendices != null) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            list.addAll(appendices);
        }
        builder.append(result);
        builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.append(size);
        builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // With a total of 0 the heading block is left out entirely; otherwise each heading is
        // followed by the same separator, including the last one.
        if (size > 0) {
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            for (BookIndex.Chapter cp : list) {
                builder.append(cp.getHeading());
                builder.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        String text = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Maps each table to a Section: abscissa becomes level, bid price high becomes count and bid
     * price low becomes rank (both int-cast), the details are converted into nested Metrics, and
     * the platform list becomes titles. A null or empty input returns null.
     */
    private static ArrayList<BookIndex.Section> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        long startTime = System.currentTimeMillis();
        ArrayList<BookIndex.Section> list = null;
        if (tables != null && tables.size() > 0) {
            list = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable table : tables) {
                BookIndex.Section section = new BookIndex.Section();
                section.setLevel(table.getAbscissa());
                section.setCount((int) table.getBidPriceHigh());
                section.setRank((int) table.getBidPriceLow());
                section.setMetrics(convertDetails(table.getAutoStrategyDetailsList()));
                section.setTitles(table.getAdPlatformsList());
                list.add(section);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Each list is attached to the index before it is filled, so the index holds the same list
     * objects that the loops populate. When a getter returns null, that property is never set on
     * the BookIndex. The plain list is converted inline with the same mapping that convertStrategy
     * applies to the V2 list.
     */
    public static BookIndex convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        BookIndex bookIndex = new BookIndex();
        List<AdAutoStrategyProto.AdAutoStrategy> strategies = response.getAutoStrategiesList();
        if (strategies != null) {
            ArrayList<BookIndex.Chapter> chapters = new ArrayList<>();
            bookIndex.setChapters(chapters);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : strategies) {
                BookIndex.Chapter chapter = new BookIndex.Chapter();
                chapter.setHeading(strategy.getAutoStrategyId());
                chapter.setIndex(strategy.getAdPositionType());
                chapter.setSections(convertTables(strategy.getAdAutoStrategyTablesList()));
                chapters.add(chapter);
            }
        }
        List<AdAutoStrategyProto.AdAutoStrategy> v2Strategies = response.getAutoV2StrategiesList();
        if (v2Strategies != null) {
            ArrayList<BookIndex.Chapter> appendices = new ArrayList<>();
            bookIndex.setAppendices(appendices);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : v2Strategies) {
                BookIndex.Chapter chapter = convertStrategy(strategy);
                appendices.add(chapter);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bookIndex;
    }
}
