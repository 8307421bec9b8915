/*
 * Plain data holder for a series record, mapped to and from JSON by fastjson through the JSONField
 * names on its public fields. The Java field finished maps to the JSON name isFinished and
 * detailParam to kSTubeDetailParam, so renaming the Java fields leaves the wire format unchanged,
 * while editing the annotations changes it. toString builds a readable dump of all eleven fields,
 * and copy makes a field-by-field duplicate that leaves out detailParam.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo {
    @JSONField(name = "authorId")
    public String authorId;

    @JSONField(name = "authorName")
    public String authorName;

    /**
     * Numeric id; a record without this key keeps the Java default of 0.
     */
    @JSONField(name = "tubeId")
    public long tubeId;

    @JSONField(name = "tubeName")
    public String tubeName;

    /**
     * 总集数
     */
    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;


    /**
     * 播放次数
     */
    @JSONField(name = "playCount")
    public long playCount;


    /**
     * 封面
     */
    @JSONField(name = "coverUrl")
    public String coverUrl;


    /**
     * 是否完结
     */
    @JSONField(name = "isFinished")
    public boolean finished;

    /**
     * 免费集数
     */
    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;


    /**
     * 已解锁集数
     */
    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    /**
     * Untyped, so fastjson fills it with whatever structure the JSON holds; copy does not carry it
     * over.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object detailParam;



    @Override
    public String toString() {
        // Puts a label before each field value, closes string values with an apostrophe and ends
        // with a brace; null fields appear as the text null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + authorId + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + finished +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + detailParam +
                '}';
    }

    /**
     * Copies every field except detailParam, which stays null in the new object; the strings are
     * shared rather than duplicated. Passing null throws NullPointerException on the first field
     * read.
     */
    public static TubeInfo copy(TubeInfo info) {
        TubeInfo tubeInfo = new TubeInfo();
        tubeInfo.authorId = info.authorId;
        tubeInfo.authorName = info.authorName;
        tubeInfo.tubeId = info.tubeId;
        tubeInfo.tubeName = info.tubeName;
        tubeInfo.totalEpisodeCount = info.totalEpisodeCount;
        tubeInfo.playCount = info.playCount;
        tubeInfo.coverUrl = info.coverUrl;
        tubeInfo.finished = info.finished;
        tubeInfo.freeEpisodeCount = info.freeEpisodeCount;
        tubeInfo.unlockEpisodeCount = info.unlockEpisodeCount;
        return tubeInfo;
    }
}
