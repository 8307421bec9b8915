/*
 * Decides whether an ad's bid price clears a floor, using reward-video statistics from
 * `ConfigStore`. The method has two checks. The first is a fixed eCPM floor for the range
 * containing the current finished-video count. The second is a floor derived from the average of
 * the most recent recorded eCPMs. Passing either returns true. A missing store or failing both
 * returns false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class BidPriceChecker{

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Prices arrive as decimal strings and are compared as BigDecimal. A null or unparsable
     * `currentAdBidPrice` throws inside the try blocks, and those exceptions are swallowed, so it
     * simply fails that check.
     */
    public static boolean checkBidPrice(final List<VideoPlayRecord> bidFloorEcpmConfigs, final RecentTimesInfo bidPriceInfo, final String currentAdBidPrice)
    {
        if(DebugFlags.isDebug()){
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            if(bidFloorEcpmConfigs!=null){
                message += bidFloorEcpmConfigs.toString();
            }
            if(bidPriceInfo!=null){
                message += bidPriceInfo.toString();
            }
        }
        // Without reward statistics neither check can run, and the method returns false.
        RewardStats configStore= ConfigStore.getRewardStats();
        if( configStore!=null ) {
            String statsMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            statsMessage += configStore.toString();
            // The loop runs exactly once. It only groups the two checks so both stages share the
            // statistics.
            do {
                if (bidFloorEcpmConfigs != null) {
                    long videoFinishCount = configStore.rewardVideoFinishCount;
                    for (VideoPlayRecord bidFloorEcpmConfig : bidFloorEcpmConfigs) {
                        //匹配到具体的播放次数范围
                        if (bidFloorEcpmConfig.startVideoTimes <= videoFinishCount && videoFinishCount <= bidFloorEcpmConfig.endVideoTimes) {
                            if (DebugFlags.isDebug()) {
                                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                                message += bidFloorEcpmConfig.toString();
                            }
                            try {
                                //当前预估ecpm计算
                                final BigDecimal currentBidPrice = new BigDecimal(currentAdBidPrice);
                                BigDecimal bidFloorPrice = new BigDecimal(bidFloorEcpmConfig.ecpm);
                                // Example: finished count 7 with ranges [0..5 → 10] and [6..10 →
                                // 20]. Only the second range is used: "25" passes, while "15"
                                // breaks out and falls through to the average check. A parse
                                // failure also breaks out without trying later ranges.
                                if (currentBidPrice.compareTo(bidFloorPrice) >= 0) {
                                    if (DebugFlags.isDebug()) {
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                    }
                                    return true;
                                }
                            } catch (Exception e) {
                            }
                            // 只校验第一个匹配的范围
                            break;
                        }
                    }
                }
                if (DebugFlags.isDebug()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                //最近x次广告均价
                if (bidPriceInfo != null) {
                    String bidUnitEcpmList = configStore.lastRewardVideoEcpms;
                    if (bidUnitEcpmList != null) {
                        // Recorded eCPMs are one string joined by a separator. A null string skips
                        // the average check.
                        List<String> bidUnitEcpms = Arrays.asList(bidUnitEcpmList.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        int times = bidPriceInfo.recentTimes;
                        if(DebugFlags.isDebug()){
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            message += bidUnitEcpms.size();
                        }
                        // With fewer recorded values than `recentTimes` the average check is
                        // skipped and the result is false.
                        if (bidUnitEcpms.size() >= times) {
                            if(DebugFlags.isDebug()){
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            int cuttedSize = bidUnitEcpms.size();
                            if(cuttedSize>times){
                                // Keeps only the last `times` values. For example, "10,20,30,40"
                                // with `times` 3 keeps 20, 30, 40.
                                bidUnitEcpms=bidUnitEcpms.subList(cuttedSize-times, bidUnitEcpms.size());
                            }
                            BigDecimal ecpmCount=new BigDecimal(0);
                            for(String ec: bidUnitEcpms){
                                // Entries are parsed here, outside the try. A non-numeric entry's
                                // NumberFormatException therefore reaches the caller instead of
                                // returning false.
                                ecpmCount=ecpmCount.add(new BigDecimal(ec));
                            }
                            try {
                                // The quotient keeps the dividend's scale and rounds HALF_UP:
                                // 20+30+40 = 90 gives 30, and 10+11 = 21 over 2 gives 11. If
                                // `times` is 0 the kept list is empty, and the divide-by-zero
                                // ArithmeticException is caught.
                                BigDecimal aveEcpm = ecpmCount.divide(new BigDecimal(bidUnitEcpms.size()),RoundingMode.HALF_UP);
                                BigDecimal floorPrice=aveEcpm.multiply(new BigDecimal(bidPriceInfo.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                                if (DebugFlags.isDebug()) {
                                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    message += floorPrice.toString();
                                }
                                final BigDecimal currentBidPrice = new BigDecimal(currentAdBidPrice);
                                // The average is scaled by `beyondPercent` times a constant
                                // factor, and the bid must equal or exceed that product.
                                if (currentBidPrice.compareTo(floorPrice) >= 0) {
                                    if (DebugFlags.isDebug()) {
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                    }
                                    return true;
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            } while (false);
        }
        if(DebugFlags.isDebug()){
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return false;
    }
}
