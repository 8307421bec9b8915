/*
 * Holds a recent count and a beyond-percent value, mapped by fastjson from the JSON keys
 * recentTimes and beyondPercent, plus a toString that prints both fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @Description: 最近次数及超过百分比相关的参数
 */
public class RecentTimesInfo {

    // 最近次数
    @JSONField(name = "recentTimes")
    public int recentTimes;
    // 超过百分比
    @JSONField(name = "beyondPercent")
    public String beyondPercent;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + recentTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + beyondPercent + "'}";
    }

}
