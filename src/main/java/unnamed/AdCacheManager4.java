package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdCacheManager4 extends AdBaseCache implements AdLoaderCache2 {

    public AdCacheManager4() {
        super();
        logTag += StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader createLoader(String str, String className, int sourceId) {
        long time1 = System.currentTimeMillis();
        com.talratra.guang.adcore.ad.loader.AdLoader obj = pollLoader(StringFog.decrypt(new byte[]{}, new byte[]{}) + str, className, sourceId);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public String describeGroup(String str) {
        long time1 = System.currentTimeMillis();
        String posId = StringFog.decrypt(new byte[]{}, new byte[]{}) + str;
        StringBuilder builder = new StringBuilder(StringFog.decrypt(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CachedAdLoader> loadersSet = this.loaderGroups.get(posId);
        if (loadersSet != null) {
            builder.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
            builder.append(posId);
            builder.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
            for (CachedAdLoader cachedAdLoader : loadersSet) {
                builder.append(cachedAdLoader.loader.describe());
                builder.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        String result = builder.toString();
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void clearCache(String str) {
        long time1 = System.currentTimeMillis();
        clearGroup(StringFog.decrypt(new byte[]{}, new byte[]{}) + str);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader2(String str, com.talratra.guang.adcore.ad.loader.AdLoader adLoader) {
        long time1 = System.currentTimeMillis();
        addLoader(str, adLoader);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putConfigRecords(String str, AdConfigProvider2 adConfig2) {
        long time1 = System.currentTimeMillis();
        addAllLoaders(StringFog.decrypt(new byte[]{}, new byte[]{}) + str, adConfig2.provideLoaders(str));
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public com.talratra.guang.adcore.ad.loader.AdLoader[] getLoaders(String str, @androidx.annotation.Nullable com.talratra.guang.adcore.ad.loader.AdLoader adLoader, boolean z) {
        long time1 = System.currentTimeMillis();
        com.talratra.guang.adcore.ad.loader.AdLoader[] aDLoaderArr = takeLoaderPair(AdRequest.AdRequestBuilder.create(StringFog.decrypt(new byte[]{}, new byte[]{}) + str).setTestMode(true).setSpaceId(null).setPosId(null).setLoader(adLoader).setAutoPlay(z).setDebugMode(true).build());
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return aDLoaderArr;
    }

    @Override
    public int count(String str, boolean z) {
        long time1 = System.currentTimeMillis();
        int countLoaders = countLoaders(StringFog.decrypt(new byte[]{}, new byte[]{}) + str, z);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return countLoaders;
    }

    @Override
    public void putLoader(String str, com.talratra.guang.adcore.ad.loader.AdLoader adLoader) {
        long time1 = System.currentTimeMillis();
        removeLoader(StringFog.decrypt(new byte[]{}, new byte[]{}) + str, adLoader);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoader(String str, com.talratra.guang.adcore.ad.loader.AdLoader adLoader) {
        long time1 = System.currentTimeMillis();
        adLoader.onAdded();
        addLoader3(StringFog.decrypt(new byte[]{}, new byte[]{}) + str, adLoader);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public com.talratra.guang.adcore.ad.loader.AdLoader getLoader(String str, boolean z) {
        long time1 = System.currentTimeMillis();
        com.talratra.guang.adcore.ad.loader.AdLoader takeLoader = takeLoader(AdRequest.AdRequestBuilder.create(StringFog.decrypt(new byte[]{}, new byte[]{}) + str).setTestMode(true).setLoader(null).setAutoPlay(false).setDebugMode(z).build());
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return takeLoader;
    }

    @Override
    public Set<CachedAdLoader> getRecords(String str, boolean z) {
        long time1 = System.currentTimeMillis();
        Set<CachedAdLoader> loaders = getCachedLoaders(StringFog.decrypt(new byte[]{}, new byte[]{}) + str, z);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public com.talratra.guang.adcore.ad.loader.AdLoader findLoader(String str) {
        long time1 = System.currentTimeMillis();
        com.talratra.guang.adcore.ad.loader.AdLoader takeLoader = takeLoader(AdRequest.AdRequestBuilder.create(StringFog.decrypt(new byte[]{}, new byte[]{}) + str).setTestMode(false).setLoader(null).setAutoPlay(false).build());
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return takeLoader;
    }

    @Override
    public void onGroupEmpty(int i) {
        long time1 = System.currentTimeMillis();
        if (i > 0) {
            AppLog.debugChunked(this.logTag, StringFog.decrypt(new byte[]{}, new byte[]{}) + i + StringFog.decrypt(new byte[]{}, new byte[]{}));
            AdPoolManager.getInstance().tryLoadPosition(String.valueOf(i), "");
        }
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<CachedAdLoader>> getAllRecords() {
        long time1 = System.currentTimeMillis();
        Collection allGroups = getAllGroups();
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return allGroups;
    }

    @Override
    public Set<CachedAdLoader> getRecordsByKey(String str) {
        long time1 = System.currentTimeMillis();
        Set<CachedAdLoader> loaderSet = getLoaderSet(StringFog.decrypt(new byte[]{}, new byte[]{}) + str);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    @Override
    public com.talratra.guang.adcore.ad.loader.AdLoader fetchLoader(String str, @androidx.annotation.Nullable com.talratra.guang.adcore.ad.loader.AdLoader adLoader, boolean z, boolean z2) {
        long time1 = System.currentTimeMillis();
        com.talratra.guang.adcore.ad.loader.AdLoader takeLoader = takeLoader(AdRequest.AdRequestBuilder.create(StringFog.decrypt(new byte[]{}, new byte[]{}) + str).setTestMode(true).setLoader(adLoader).setAutoPlay(z).setDebugMode(z2).build());
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return takeLoader;
    }

    @Override
    public boolean hasLoader(String str) {
        long time1 = System.currentTimeMillis();
        boolean hasUsableLoader = hasUsableLoader(StringFog.decrypt(new byte[]{}, new byte[]{}) + str);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372517L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return hasUsableLoader;
    }

    public AdCacheManager4(String str) {
        super(str);
    }
}
