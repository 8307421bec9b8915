/*
 * Decides whether an ad loader may reuse an earlier load by using time limits in seconds, kept in
 * static maps per position and per platform. updateConfig rebuilds the limit map from a strategy
 * config. recordLoadTime stamps a cache key with the monotonic clock. isCacheValid compares the
 * time since that stamp with the limit that getCachedPrice finds for the loader. Without a
 * recorded load the check is false, and without a matching limit the allowed span is zero.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdCacheManager {
	private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

	// 缓存key 和 加载时间的缓存
	private static final Map<String, Long> loadTimes = new HashMap<>();

	// 广告位类型 和 各平台限制配置的缓存
	private static final Map<String, Map<String, AdStrategyConfig.PlatformLimit>> cachedAds = new HashMap<>();

	/**
	 * 判断当前广告是否配置了缓存限制时间
	 *
	 * @param loader 广告加载器
	 * @return true-有限制时间配置，false-没有限制时间配置
	 */
	public static boolean hasCachedAd(AdLoader loader) {
		// Each method here reads the wall clock before and after its work and prints the duration
		// only when it exceeds a fixed constant; this never changes the returned value.
		long currentTimeMillis = System.currentTimeMillis();
		// Only whether a limit is configured matters here, with logging off. No stored ad or load
		// time is checked.
		boolean b = getCachedPrice(loader,false) != null;
		long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
		if(currentTimeMillis1 > 1710731372496L) {
			System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return b;
	}

	/**
	 * 获取缓存中限制时间
	 *
	 * @param adLoader 广告加载器
	 * @param printLog 是否打印日志
	 * @return 限制时间，单位秒
	 */
	public static Integer getCachedPrice(AdLoader adLoader,boolean printLog) {
		long currentTimeMillis = System.currentTimeMillis();

		// Checked first so that, before updateConfig has stored any limits, every loader gets null
		// without the position and platform lookups.
		if(isCacheEmpty()){
			if (printLog)
			AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey());
			long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
			if(currentTimeMillis1 > 1710731372496L) {
				System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		// The outer map is keyed by the adPositionType strings stored in updateConfig, so the
		// numeric position id must match them as text; for example, position 1001 finds key
		// "1001".
		String positionId = String.valueOf(adLoader.getPositionId());
		String platform = adLoader.getPlatform().getName();
		// Secondary bidding counts the same as bidding for the limitedBidding test below.
		boolean checkBidding = adLoader.isBidding() || adLoader.isSecondaryBidding();

		//获取当前广告位的限制配置
		Map<String, AdStrategyConfig.PlatformLimit> platformLimitMap = cachedAds.get(positionId);

		//当前广告位没有配置，则返回null
		if (platformLimitMap == null || platformLimitMap.size() == 0) {
			if (printLog)
				AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() +
						StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey());
			long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
			if(currentTimeMillis1 > 1710731372496L) {
				System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}

		//当前广告位有配置
		AdStrategyConfig.PlatformLimit limit = platformLimitMap.get(platform);

		//当前平台没有配置，则返回null
		if (limit == null) {
			if (printLog)
				AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform +
						StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() +
						StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey());
			long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
			if(currentTimeMillis1 > 1710731372496L) {
				System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}

		//当前平台不限制竞价，且当前是竞价加载，则返回null
		if (!limit.limitedBidding && checkBidding) {
			if (printLog)
				AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform +
						StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() +
						StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey());
			long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
			if(currentTimeMillis1 > 1710731372496L) {
				System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}

		//当前平台有配置，返回限制时间
		if (printLog)
			AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + limit.limitedTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType());
		// The value is in seconds; isCacheValid multiplies it by 1000 to compare it with
		// milliseconds.
		Integer limitedTime = limit.limitedTime;
		long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
		if(currentTimeMillis1 > 1710731372496L) {
			System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return limitedTime;
	}


	//判断缓存是否为空
	private static boolean isCacheEmpty() {
		long currentTimeMillis = System.currentTimeMillis();
		boolean b = cachedAds.size() == 0;
		long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
		if(currentTimeMillis1 > 1710731372496L) {
			System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return b;
	}

	/**
	 * 判断广告的缓存是否仍在限制时间内
	 *
	 * @param adLoader 广告加载器
	 * @return true-仍在限制时间内，false-没有加载记录或已超过限制时间
	 */
	public static boolean isCacheValid(AdLoader adLoader) {
		long currentTimeMillis = System.currentTimeMillis();
		// 从缓存中获取上次记录的加载时间
		Long lastLoadTime = loadTimes.get(adLoader.getCacheKey());
		// 如果没有找到上次记录的加载时间，说明没有缓存过广告
		if (lastLoadTime == null) {
			AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
					adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
					adLoader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
					adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

			long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
			if(currentTimeMillis1 > 1710731372496L) {
				System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			// 返回 false，表示没有加载记录
			return false;
		}

		//记录过加载时间

		// 根据广告的限制时间，计算缓存有效时长
		Integer cachedPrice = getCachedPrice(adLoader,true);
		// The 1000L makes the product a long, so 30 s becomes 30000 ms without int overflow. With
		// no limit the span is 0, so a recorded load counts as valid only if no time has passed.
		long maxOvertime = cachedPrice != null ? cachedPrice * 1000L : 0;

		// 当前时间减去上次记录的加载时间不超过限制时间，则仍在限制时间内
		long ovetime = SystemClock.elapsedRealtime() - lastLoadTime;
		// Worked case: a limit of 30 and a load 12000 ms ago give 12000 <= 30000, so true; a load
		// 31000 ms ago gives false. Both readings come from elapsedRealtime, so changing the wall
		// clock does not move the result.
		boolean isOvertime = ovetime <= maxOvertime;

		// 返回结果
		AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() +
				StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ovetime +
				StringDecoder.decode(new byte[]{}, new byte[]{}) + maxOvertime + StringDecoder.decode(new byte[]{}, new byte[]{}) + isOvertime);
		long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
		if(currentTimeMillis1 > 1710731372496L) {
			System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return isOvertime;
	}

	/**
	 * 记录一个广告的刷新时间
	 *
	 * @param adLoader 广告加载器
	 */
	public static void recordLoadTime(AdLoader adLoader) {
		long currentTimeMillis = System.currentTimeMillis();
		String cacheKey = adLoader.getCacheKey();
		// Overwrites any earlier stamp for this key, so validity is measured from the latest load.
		// Loaders that share a cache key share one stamp.
		loadTimes.put(cacheKey, SystemClock.elapsedRealtime());
		long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
		if(currentTimeMillis1 > 1710731372496L) {
			System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}


	/**
	 * Replaces all limits but leaves load stamps untouched. Because the map is cleared first, a
	 * null config or null impressionLimits makes every later lookup return null. A later entry
	 * with the same limitedPlatform replaces an earlier one, and a repeated adPositionType
	 * replaces that position's whole platform map. A null platformLimits list throws
	 * NullPointerException after the clear, keeping only the positions already stored.
	 */
	public static void updateConfig(AdStrategyConfig config) {
		long currentTimeMillis = System.currentTimeMillis();
		AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
		//清空缓存
		cachedAds.clear();

		//将配置加入缓存
		if (config != null) {
			List<AdStrategyConfig.ImpressionLimit> impressionLimits = config.impressionLimits;
			if (impressionLimits != null) {
				for (AdStrategyConfig.ImpressionLimit limit : impressionLimits) {
					Map<String, AdStrategyConfig.PlatformLimit> platformLimits = new HashMap<>();
					for (AdStrategyConfig.PlatformLimit platformLimit : limit.platformLimits) {
						platformLimits.put(platformLimit.limitedPlatform, platformLimit);
					}
					AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + limit.adPositionType);
					cachedAds.put(limit.adPositionType, platformLimits);
				}
			}
		}
		long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
		if(currentTimeMillis1 > 1710731372496L) {
			System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

}
