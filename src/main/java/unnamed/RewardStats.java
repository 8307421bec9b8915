/*
 * Holds reward-video and splash statistics that fastjson maps by the given keys, and renders them
 * as one string in toString. The counts and dataTime are longs that default to 0. ARPU and eCPM
 * values are kept as strings.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class RewardStats {

    /**
     * 激励视频播放完成次数
     */
    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;

    /**
     * 实时ARPU
     */
    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;

    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;

    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;

    /**
     * 激励视频当天播放完成次数
     */
    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;

    /**
     * 开屏广告展示次数
     */
    @JSONField(name = "splashShowCount")
    public long splashShowCount;


    /**
     * 数据时间
     */
    @JSONField(name = "dataTime")
    public long dataTime;

    @Override
    public String toString() {
        // Joins the fields with decoded labels in between. The ARPU and both eCPM strings are each
        // followed by a single quote, and the last one closes with a quote and a brace.
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + dataTime + StringDecoder.decode(new byte[]{},
                new byte[]{}) + realtimeAllArpu + "'" + StringDecoder.decode(new byte[]{},
                new byte[]{}) + rewardVideoFinishCount + StringDecoder.decode(new byte[]{},
                new byte[]{}) + todayRewardVideoFinishCount + StringDecoder.decode(new byte[]{},
                new byte[]{}) + splashShowCount + StringDecoder.decode(new byte[]{},
                new byte[]{}) + firstRewardVideoEcpm + "'" + StringDecoder.decode(new byte[]{},
                new byte[]{}) + lastRewardVideoEcpms + "'}";
    }
}
