/*
 * Holds eCPM settings read by fastjson, with each JSON key mapped onto the public field of the
 * same name. Two nested entry types each carry an execution time and an eCPM string, and each
 * defines a natural order so lists of them can be sorted. One type is keyed by ad type, the other
 * by ad platform and code id. Both orders group entries with equal keys together and put the
 * larger execTime first within each group.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmConfig {

    /**
     * Per-ad-type entries; no default is assigned, so the field stays null when the JSON omits
     * this key.
     */
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    /**
     * 指定AdId可用的ecpm
     */
    @JSONField(name = "adIdEcpmList")
    public List<AdEcpm> adIdEcpmList;



    /**
     * One eCPM value for an ad type, sorted by adType ascending and then by execTime descending.
     */
    public static class SeriesEcpm implements Comparable {

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "execTime")
        public long execTime;

        @JSONField(name = "ecpm")
        public String ecpm;

        @Override
        public int compareTo(Object other_) {
            long startTime = System.currentTimeMillis();
            SeriesEcpm other = (SeriesEcpm) other_;
            int result = compareSeries(other);
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1710731372336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns 0 for the same instance, and also for two entries with equal adType and execTime
         * whatever their ecpm strings, so a sorted set keeps only one of them.
         */
        public int compareSeries(SeriesEcpm other){
            long startTime = System.currentTimeMillis();
            if(this == other)
            {
                long elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1710731372336L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // Example: adType 1 against adType 3 gives Integer.compare(1, 3) = -1, so the type 1
            // entry sorts first.
            if(adType != other.adType){
                long elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1710731372336L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return Integer.compare(adType, other.adType);
            }

            // The operands are swapped to make the order descending: this.execTime 100 against
            // other.execTime 200 gives Long.compare(200, 100) = 1, so the entry with 200 comes
            // first.
            int result = Long.compare(other.execTime, execTime);
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1710731372336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * One eCPM value for a platform and code id, sorted by adPlatform and then codeId, both in
     * String natural order, and then by execTime descending.
     */
    public static class AdEcpm implements Comparable {
        /**
         *  广告平台
         */
        @JSONField(name = "adPlatform")
        public String adPlatform;

        @JSONField(name = "codeId")
        public String codeId;


        @JSONField(name = "execTime")
        public long execTime;

        @JSONField(name = "ecpm")
        public String ecpm;

        @Override
        public int compareTo(Object other_) {
            long startTime = System.currentTimeMillis();
            AdEcpm other = (AdEcpm) other_;
            int result = compareAd(other);
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1710731372336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int compareAd(AdEcpm other){
            long startTime = System.currentTimeMillis();
            if(this == other)
            {
                long elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1710731372336L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // adPlatform and codeId must be non-null on both sides. A null in this object throws
            // NullPointerException from equals, and a null in other throws from compareTo after
            // equals returns false.
            if(!adPlatform.equals(other.adPlatform)){
                long elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1710731372336L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adPlatform.compareTo(other.adPlatform);
            }
            if(!codeId.equals(other.codeId)){
                long elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1710731372336L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return codeId.compareTo(other.codeId);
            }

            // Reached only when both platform and code id match; the swapped operands put the
            // larger execTime first, as in SeriesEcpm.
            int result = Long.compare(other.execTime, execTime);
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1710731372336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
