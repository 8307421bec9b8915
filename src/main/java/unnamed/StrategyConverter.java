/*
 * Builds a new BookIndex from the proto response. Each inline strategy is converted by
 * AdAutoStrategyConverter into a chapter. Each listed file becomes an appendix chapter that
 * carries its strategy id, position type and file name. Both lists are always set, so a null
 * response gives an index with two empty lists.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;

/**
 * 自动策略文件的返回转成 BookIndex：直接下发的策略进 chapters，只给文件名的进 appendices（之后下载）
 */
public class StrategyConverter {

    public static BookIndex parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        BookIndex book = new BookIndex();
        ArrayList<BookIndex.Chapter> chapters = new ArrayList<>();
        ArrayList<BookIndex.Chapter> appendices = new ArrayList<>();
        if (response != null) {
            for (AdAutoStrategyProto.AdAutoStrategy strategy : response.getAutoStrategiesList()) {
                chapters.add(AdAutoStrategyConverter.convertStrategy(strategy));
            }
            for (AdAutoStrategyFileProto.AdAutoStrategyFile file : response.getAutoStrategyFilesList()) {
                BookIndex.Chapter chapter = new BookIndex.Chapter();
                chapter.setHeading(file.getAutoStrategyId());
                chapter.setIndex(file.getAdPositionType());
                // The file name is kept as the summary, since RangeLookup matches appendices by
                // heading and index only.
                chapter.setSummary(file.getFileName());
                appendices.add(chapter);
            }
        }
        book.setChapters(chapters);
        book.setAppendices(appendices);
        return book;
    }
}
