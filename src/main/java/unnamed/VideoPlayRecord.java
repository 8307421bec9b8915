/*
 * Holds one video play's ecpm with its start and end times, with fastjson names pinned so
 * serialized keys stay fixed even if fields are renamed.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoPlayRecord {
    @JSONField(name = "ecpm")
    public String ecpm;
    @JSONField(name = "startVideoTimes")
    public long startVideoTimes;
    @JSONField(name = "endVideoTimes")
    public long endVideoTimes;

    @Override
    public String toString() {
        // Lists start time, end time, then ecpm followed by a quote and a closing brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                startVideoTimes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                endVideoTimes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + '\'' +
                '}';
    }
}
