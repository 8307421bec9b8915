/*
 * Decides whether an ad scene may show an ad, and builds the request holder for it. A position
 * config is either looked up per scene in AdConfigCache or found by scanning a preset strategy
 * loaded at init. init sets a freshly constructed AdConfig4 right away and posts the real load to
 * the main thread, so queries made before that load runs see the placeholder. shouldShowAd,
 * checkAd and getAdResult each turn a scene into a position type and then check that type against
 * the loaded positions. checkAd also requires type 5, a first launch and an unset shown flag, and
 * markShown sets that flag for type 5.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPositionManager implements AdPositionGate {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AdPositionGate instance;
    private final PresetStrategyLoader configLoader = new PresetStrategyLoader();
    /**
     * Declared volatile so the config replaced by loadConfig on the main thread is visible to
     * readers on other threads.
     */
    private volatile AdConfig4 positionConfig;
    public static final boolean ENABLED = true;
    private static final String SHOWN_FLAG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Runs on the main thread, posted by init. startTime is taken in init, so the logged duration
     * also includes the time the task waited in the main-thread queue.
     */
    private void loadConfig(Context context, long startTime) {
long start = System.currentTimeMillis();
positionConfig = configLoader.loadStrategy(context);
        AppLog.debugChunked(LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - startTime));

long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1710731372333L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

    /**
     * Checks a cached per-scene bean first. Otherwise it takes the first loaded position whose
     * sceneIds contain the scene, and returns 0 when nothing matches or the config is off.
     * Example: scene "a" is not cached and positions are [{type 3, sceneIds ["a"]}], so the result
     * is 3.
     */
    private int getAdPositionType(String adScene) {
long start = System.currentTimeMillis();
PositionConfigBean config = AdConfigCache.loadPositionConfig(adScene);
        if (config != null) {
int adPositionType = config.getAdPositionType();
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1710731372333L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
return adPositionType;
        }
        if (this.positionConfig != null && this.positionConfig.preloadEnabled) {
            for (AdConfig4.PositionConfig item : this.positionConfig.positions) {
                // Items without a scene list can never match, and skipping them avoids iterating a
                // null array.
                if (item.sceneIds == null) {
                    continue;
                }
                for (String sceneId : item.sceneIds) {
                    if (sceneId.equals(adScene)) {
int positionType = item.positionType;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1710731372333L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
                        return positionType;
                    }
                }
            }
        }
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1710731372333L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
return 0;
    }

    /**
     * adScene is not read: one stored key covers every scene. This returns true only during a
     * first launch and while that key has not yet been written as true.
     */
    private boolean hasShownFlag(String adScene) {
long start = System.currentTimeMillis();
boolean isShown = MmkvFactory.getStorage(
            StringDecoder.decode(new byte[]{}, new byte[]{})
        ).getBoolean(SHOWN_FLAG_KEY, false);
boolean result = SessionTracker.firstLaunch && !isShown;

long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1710731372333L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
return result;
    }

    /**
     * Returns the first position with the type. When there is no match, or the config is missing
     * or off, it returns a default PositionConfig instead of null, so callers can call toRequest
     * on the result directly.
     */
    private AdConfig4.PositionConfig findPositionItem(int positionType) {
long start = System.currentTimeMillis();
AdConfig4.PositionConfig matchedItem = null;
        if (this.positionConfig != null && this.positionConfig.preloadEnabled) {
            for (AdConfig4.PositionConfig item : this.positionConfig.positions) {
                if (positionType == item.positionType) {
                    matchedItem = item;
                    break;
                }
            }
        }
        if (matchedItem == null) {
            matchedItem = new AdConfig4.PositionConfig();
        }

long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1710731372333L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
return matchedItem;
    }

    /**
     * Its null and preloadEnabled tests repeat those already made inside containsPosition.
     */
    private boolean isPositionEnabled(int positionType) {
long start = System.currentTimeMillis();
boolean isEnabled = this.positionConfig != null && this.positionConfig.preloadEnabled && containsPosition(positionType);
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1710731372333L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
return isEnabled;
    }

    public static AdPositionGate getInstance() {
long start = System.currentTimeMillis();

        if (instance == null) {
            instance = new AdPositionManager();
        }
        AdPositionGate result = instance;

long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1710731372333L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
return result;
    }

    /**
     * False while the config is null or preloadEnabled is off. Type 0, which is the unresolved
     * result of getAdPositionType, matches only if a loaded position declares type 0.
     */
    private boolean containsPosition(int positionType) {
long start = System.currentTimeMillis();
if (this.positionConfig != null && this.positionConfig.preloadEnabled) {
            for (AdConfig4.PositionConfig item : this.positionConfig.positions) {
                if (positionType == item.positionType) {
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1710731372333L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
return true;
                }
            }
        }

long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1710731372333L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
return false;
    }

    @Override
    public void init(Context context) {
long start = System.currentTimeMillis();

long loadStart = System.currentTimeMillis();
// Assigned synchronously so readers see a non-null config as soon as init returns. The strategy
// replaces it only when the posted load runs.
positionConfig = new AdConfig4();
ThreadHelper.runOnMain(() -> AdPositionManager.this.loadConfig(context, loadStart));

long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1710731372333L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

    @Override
    public void markShown(String adScene, int positionType) {
long start = System.currentTimeMillis();
// Only type 5 writes the flag. Since the key is shared, after this call hasShownFlag returns false
// for every scene, and checkAd blocks them all.
if (positionType == 5) {
            MmkvFactory.getStorage(
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    )
                    .putBoolean(SHOWN_FLAG_KEY, true);
        }

long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1710731372333L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

    @Override
    public boolean shouldShowAd(String adScene) {
long start = System.currentTimeMillis();

int lastType = getAdPositionType(adScene);
boolean enabled = isPositionEnabled(lastType);

long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1710731372333L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
return enabled;

    }

    @Override
    @NonNull
    public PositionConfigHolder checkAd(String adScene, boolean isOpen) {
long start = System.currentTimeMillis();
// With presetCacheEnabled off, this default holder is what callers receive whenever the ad is not
// allowed.
PositionConfigHolder holder = new PositionConfigHolder();
holder.presetCacheEnabled = false;
// When isOpen is false, the method returns the default holder without resolving the scene.
if (!isOpen) {
AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + adScene + StringDecoder.decode(new byte[]{}, new byte[]{}));
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1710731372333L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
return holder;
        }

int positionType = getAdPositionType(adScene);
boolean isTargetType = positionType == 5;
boolean flagAllows = hasShownFlag(adScene);
boolean positionEnabled = isPositionEnabled(positionType);
// All three conditions must hold. Example: the scene resolves to 5, it is a first launch, the flag
// is unset and type 5 is loaded, so the holder comes from findPositionItem(5). After
// markShown(scene, 5), flagAllows is false and the default holder is returned.
boolean allowed = isTargetType && flagAllows && positionEnabled;
if (allowed) {
holder = findPositionItem(positionType).toRequest(true);
        }
AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + isTargetType + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagAllows + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionEnabled);
AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),(allowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));

long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1710731372333L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
return holder;
    }

    @NonNull
    @Override
    public PositionConfigHolder getAdResult(String adScene, int positionType) {
long start = System.currentTimeMillis();
// A type of 0 means the type is resolved from the scene. If resolution also yields 0, the lookup
// continues with 0.
if (positionType == 0) {
positionType = getAdPositionType(adScene);
        }

// Unlike checkAd, this does not test for type 5, isOpen or the shown flag; membership in the
// loaded positions is enough.
if (containsPosition(positionType)) {
PositionConfigHolder positionItem = findPositionItem(positionType).toRequest(true);

long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1710731372333L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
return positionItem;
        }
PositionConfigHolder holder = new PositionConfigHolder();
holder.presetCacheEnabled = false;

long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1710731372333L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
return holder;
    }
}
