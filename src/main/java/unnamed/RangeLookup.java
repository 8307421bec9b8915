/*
 * Strategies come from AdConfigCache.loadStats as a BookIndex, and findStrategy returns the first
 * entry whose heading equals the strategy id and whose index equals the position type.
 * resolveEntry then picks a price section for a platform and eCPM. findMatchingRange picks a
 * metrics band inside that section. When data along the way is missing, the lookups answer null or
 * false instead of throwing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动策略查表：按广告位类型与策略 id 找到策略，再按平台与价格找到所在区间及档位
 */
public class RangeLookup {

    /**
     * 查表结果：策略 id、平台、命中的价格区间及竞价参考值
     */
    public static class LookupResult {
        /** 策略 id */
        public String key;
        /** 平台 */
        public String name;
        /** 出价最高的平台 */
        public String alias;
        public String label;
        /** 最高出价 */
        public double scale;
        /** 命中区间时的价格 */
        public double offset;
        /** 平均出价 */
        public double threshold;
        /** 命中的区间 */
        public BookIndex.Section range;

        /**
         * Fills only the key and the bid figures; name, offset and range stay unset.
         */
        public static LookupResult create(String key, double scale, double threshold, String alias) {
            LookupResult result = new LookupResult();
            result.key = key;
            result.scale = scale;
            result.threshold = threshold;
            result.alias = alias;
            return result;
        }

        public String describe() {
            return "key=" + key + ", name=" + name + ", alias=" + alias + ", label=" + label + ", scale=" + scale
                    + ", offset=" + offset + ", threshold=" + threshold
                    + (range == null ? "" : ", level=" + range.getLevel() + ", range=[" + range.getRank() + "," + range.getCount() + "]");
        }
    }

    /**
     * Chapters are added before appendices, so when both hold the same id and type, the chapter is
     * returned.
     */
    private static BookIndex.Chapter findStrategy(int positionType, String strategyId) {
        BookIndex index = AdConfigCache.loadStats();
        if (index == null || strategyId == null) {
            return null;
        }
        List<BookIndex.Chapter> all = new ArrayList<>();
        if (index.getChapters() != null) {
            all.addAll(index.getChapters());
        }
        if (index.getAppendices() != null) {
            all.addAll(index.getAppendices());
        }
        for (BookIndex.Chapter chapter : all) {
            if (chapter != null && strategyId.equals(chapter.getHeading()) && chapter.getIndex() == positionType) {
                return chapter;
            }
        }
        return null;
    }

    /** 该广告位类型下有这条策略且有区间 */
    public static boolean hasEntry(int positionType, String strategyId, int level) {
        BookIndex.Chapter chapter = findStrategy(positionType, strategyId);
        return chapter != null && chapter.getSections() != null && !chapter.getSections().isEmpty();
    }

    /** 找平台在该价格下所在的区间；同一层级优先 */
    public static LookupResult resolveEntry(int positionType, String strategyId, int level, double ecpm, String platform) {
        BookIndex.Chapter chapter = findStrategy(positionType, strategyId);
        if (chapter == null || chapter.getSections() == null) {
            return null;
        }
        BookIndex.Section found = null;
        for (BookIndex.Section section : chapter.getSections()) {
            List<String> platforms = section.getTitles();
            // A section that lists no platforms matches every platform.
            boolean platformMatch = platforms == null || platforms.isEmpty() || platforms.contains(platform);
            // Both ends are inclusive, and a count of zero or less means no upper bound. Example:
            // rank 10 with count 0 matches any eCPM from 10 up, while rank 10 with count 20
            // matches 10 through 20.
            boolean priceMatch = ecpm >= section.getRank() && (section.getCount() <= 0 || ecpm <= section.getCount());
            if (platformMatch && priceMatch) {
                // The first match is kept unless a later match has the requested level, and among
                // same-level matches the last one wins. Example: matches at levels 1, 2, 2 with
                // level 2 yield the third.
                if (found == null || section.getLevel() == level) {
                    found = section;
                }
            }
        }
        if (found == null) {
            return null;
        }
        LookupResult result = new LookupResult();
        result.key = strategyId;
        result.name = platform;
        result.offset = ecpm;
        result.range = found;
        return result;
    }

    /** 区间里价格差落在哪一档 */
    public static BookIndex.Metrics findMatchingRange(double ecpm, LookupResult result) {
        if (result == null || result.range == null || result.range.getMetrics() == null) {
            return null;
        }
        // Bands are tried in list order with inclusive ends, so a value on an edge shared by two
        // bands goes to the earlier band.
        for (BookIndex.Metrics metrics : result.range.getMetrics()) {
            if (ecpm >= metrics.getWidth() && ecpm <= metrics.getHeight()) {
                return metrics;
            }
        }
        return null;
    }
}
