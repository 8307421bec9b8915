/*
 * Short drama record bound to JSON with fastjson; each field's @JSONField names its key. copyOf
 * builds a shallow copy that starts from episode 1, and toString joins the fields into one line of
 * text.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 短剧数据实体类
 */
public class DramaScript {
    /** 
     * 短剧 ID
     */
    @JSONField(name = "id")
    public long scriptId;
    /** 
     * 标题
     */
    @JSONField(name = "title")
    public String title;
    /** 
     * 封面图片地址
     */
    @JSONField(name = "coverImage")
    public String coverImage;
    /** 
     * 短剧状态
     */
    @JSONField(name = "status")
    public int status = STATUS_INACTIVE;
    /** 
     * 全剧共 x 集
     */
    @JSONField(name = "total")
    public int total;
    /** 
     * 第 current 集
     */
    @JSONField(name = "current")
    public int current = 1;
    /** 
     * 短剧类型
     */
    @JSONField(name = "type")
    public String type;
    /** 
     * 短剧简介
     */
    @JSONField(name = "desc")
    public String desc;
    /** 
     * 短剧名称
     */
    @JSONField(name = "scriptName")
    public String scriptName;
    /** 
     * 作者名
     */
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;
    /** 
     * 原始短剧数据
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDrama;

    /**
     * 拷贝构造
     */
    public static DramaScript copyOf(DramaScript orig) {
        // orig must not be null; reading its first field would throw NullPointerException.
        DramaScript newly = new DramaScript();
        newly.scriptId = orig.scriptId;
        newly.title = orig.title;
        newly.coverImage = orig.coverImage;
        newly.status = orig.status;
        // Example: copying a drama with total 40 and current 12 gives a copy with total 40 and
        // current 1.
        newly.total = orig.total;
        newly.current = 1;//重置到第一集
        newly.type = orig.type;
        newly.desc = orig.desc;
        newly.scriptName = orig.scriptName;
        newly.scriptAuthor = orig.scriptAuthor;
        // Only the reference is copied, so the copy and orig share the same csjDrama object.
        newly.csjDrama = orig.csjDrama;
        return newly;
    }

    /**
     * Values for status; a new instance starts at STATUS_INACTIVE unless the JSON sets it.
     */
    public static final int STATUS_INACTIVE = 0;
    public static final int STATUS_ACTIVE = 1;

    @Override
    public String toString() {
        // Leaves out csjDrama; text fields are wrapped in single quotes and the result ends with a
        // closing brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptId + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + total + StringDecoder.decode(new byte[]{}, new byte[]{}) + current + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + '\'' + '}';
    }
}
