/*
 * Runs level-by-level loading of an ordered list of ad items and picks the first loaded one once
 * no earlier level is still pending. A main-looper Handler drives it: enqueueLoader posts a load
 * result that, while not stopped, becomes a retry message that calls startLoading. startLoading
 * lets one loadInBackground run at a time and records further requests in pending. Each run takes
 * a level window from getLoadRange, and loadRange starts the unstarted loaders in it and schedules
 * their timeouts. A timeout calls loadAd, which enqueues the loader and runs dispatchLoad; a
 * winner sets the shared stopped flag and cancels the loader chain from config.head.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements the AdLoaderCallback methods by turning them into handler messages or direct calls
 * into the range and dispatch logic below.
 */
public class AdLoadManager implements AdLoaderCallback {

  /**
   * Carried in arg1 of MSG_LOAD_RESULT. Only TYPE_PRIORITY makes the handler pass the loader's
   * priority on as the ready index; TYPE_NORMAL passes NO_INDEX.
   */
  private static final int TYPE_NORMAL = 1;

  /**
   * Set by startLoading when a run is already in progress. loadInBackground clears it after its
   * run and posts one MSG_RETRY, so any number of requests made during a run collapse into a
   * single follow-up pass.
   */
  public final AtomicBoolean pending = new AtomicBoolean(false);

  private static final int MSG_LOAD_RESULT = 2;

  /**
   * Means no ready level. getLoadRange and findNextLoader test ready > 0, so a ready item at level
   * 0 is handled as if none were ready.
   */
  private static final int NO_INDEX = -1;

  private static final int MSG_RETRY = 3;

  private static final int MSG_TIMEOUT = 4;

  private static final int TYPE_PRIORITY = 2;

  /**
   * True while a loadInBackground pass is scheduled or running; startLoading sets it with
   * compareAndSet(false, true) and the finally block in loadInBackground resets it.
   */
  private final AtomicBoolean running;

  /**
   * Set by stop() and by dispatchLoad when it picks a winner. While set, load results go to
   * finishIfEmpty instead of a new pass, loadInBackground returns at once, and dispatchLoad
   * returns true without scanning.
   */
  private final AtomicBoolean stopped;
  /**
   * Cache keys of loaders already passed to enqueueLoader; a key found here makes later
   * enqueueLoader calls for it do nothing until clearAll or destroy empties the set.
   */
  public final Set<String> loadedKeys;
  /**
   * Supplies the AdLoaderPool for each loader; loadRange starts loads through it and enqueueLoader
   * removes finished loaders from it.
   */
  private final AdCacheManager2 channelFactory;
  /**
   * Bound to the main looper, so every message handled here runs one at a time on the main thread.
   */
  public final Handler handler;
  /**
   * The owning manager: supplies the timeout delay, the loader chain head, the placement key for
   * counting starts, and the trySwitchAd and loadNext steps.
   */
  private final AbstractAdManager config;
  /**
   * Items in the order the caller supplies them. getLoadRange treats the last item's level as the
   * highest, and dispatchLoad groups neighbouring items by level, so the list is read as sorted by
   * ascending level.
   */
  public List<AdItem> adLoaders;
  /**
   * Used only in the log line dispatchLoad writes when it picks a winner.
   */
  private String sourceName;
  /**
   * Set together by setTags and prefixed to every log line this class writes.
   */
  private String logPrefix;
  private String debugTag;
  private String logTag;

  public AdLoadManager(AbstractAdManager manager) {
    this.config = manager;
    running = new AtomicBoolean(false);
    stopped = new AtomicBoolean(false);
    loadedKeys = new HashSet<>();
    // Message flow: MSG_LOAD_RESULT becomes MSG_RETRY unless stopped; MSG_RETRY calls startLoading
    // unless the manager is destroyed; MSG_TIMEOUT hands the loader in obj to loadAd.
    handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(@NonNull Message msg) {
        long startTime = System.currentTimeMillis();
        int what = msg.what;
        if (what == MSG_LOAD_RESULT) {
          int type = msg.arg1;
          // For a priority result, arg2 holds the loader's priority and is passed on as the ready
          // index; for a normal result the index is NO_INDEX.
          boolean b = type == TYPE_PRIORITY;
          int index = b ? msg.arg2 : NO_INDEX;
          String sourceName = (String) msg.obj;
          // Once stopped, no further load pass is started; finishIfEmpty lets the manager continue
          // with its own next step if its chain check passes.
          if (stopped.get()) {
            String priorityAd = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + (b ? StringDecoder.decode(new byte[]{-41, -110, -99, -47, -76, -78, -48, -66, -88, -41, -71, -87}, new byte[]{}) : StringDecoder.decode(new byte[]{-41, -110, -99, -47, -76, -78, -45, -110, -119, -38, -121, -109}, new byte[]{}));
            AppLog.info(logTag, logPrefix + priorityAd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishIfEmpty();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372502L) {
              System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
          }
          // Re-posted rather than handled inline, so the load pass runs after the messages already
          // queued on the main looper.
          obtainMessage(MSG_RETRY, index, 0, sourceName).sendToTarget();
        } else if (what == MSG_RETRY) {
          Object obj = msg.obj;
          // obj is null when the retry comes from a pending follow-up in loadInBackground, which
          // posts NO_INDEX and no name.
          String name = obj == null ? null : (String) obj;
          int readyIndex = msg.arg1;
          // Checks the manager's destroyed flag so that a retry still queued after teardown starts
          // nothing.
          if (!manager.destroyed) {
            startLoading(name, readyIndex);
          }

        } else if (what == MSG_TIMEOUT) {
          // Posted by scheduleTimeout config.timeout ms after the loader was started, unless
          // cancelTimeout removed it first.
          AdLoader loader = (AdLoader) msg.obj;
          invokeLoad(AdLoadManager.this, loader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372502L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

      }
    };
    channelFactory = new AdCacheManager2();
  }

  /**
   * Static accessors let other classes read the private stop flag and log tags of a given manager.
   */
  public static AtomicBoolean getStopped(AdLoadManager manager) {
    long startTime = System.currentTimeMillis();
    AtomicBoolean stopped = manager.stopped;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return stopped;
  }

  public static String getLogTag(AdLoadManager manager) {
    long startTime = System.currentTimeMillis();
    String tag = manager.logTag;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  public static String getLogPrefix(AdLoadManager manager) {
    long startTime = System.currentTimeMillis();
    String prefix = manager.logPrefix;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return prefix;
  }

  /**
   * Handler.removeMessages matches obj by identity, so only this loader's pending MSG_TIMEOUT is
   * dropped and other loaders' timeouts stay queued.
   */
  private void cancelTimeout(AdLoader loader) {
    long startTime = System.currentTimeMillis();
    getHandler().removeMessages(MSG_TIMEOUT, loader);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Called for loader results and from the timeout path. Each cache key is handled once: the first
   * call records it, removes the loader from its pool and posts MSG_LOAD_RESULT; repeat calls
   * return at once.
   */
  public void enqueueLoader(AdLoader loader, boolean isPriority) {
    long startTime = System.currentTimeMillis();
    if (isLoaded(loader)) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731372503L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // The key is recorded before the message is posted, so a timeout and a result for the same
    // loader produce only one MSG_LOAD_RESULT.
    loadedKeys.add(loader.getCacheKey());
    getChannel(loader).remove(loader, isPriority);
    int type = isPriority ? TYPE_PRIORITY : TYPE_NORMAL;
    // The priority travels in arg2 and is only read on the handler side when type is
    // TYPE_PRIORITY.
    int priority = loader.priority;
    String obj = loader.getSourceName();
    handler.obtainMessage(MSG_LOAD_RESULT, type, priority, obj).sendToTarget();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Asks the manager to validate its chain and, when that passes, moves it to loadNext; otherwise
   * nothing happens.
   */
  public void finishIfEmpty() {
    long startTime = System.currentTimeMillis();
    if (config.validateChain()) {
      AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
      config.loadNext();
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Walks adLoaders in order and returns the level of the first item whose loader has finished,
   * loaded and is not yet used; NO_INDEX when none qualifies. Example: levels 1 (failed), 2
   * (loaded, unused), 3 (loaded) gives 2.
   */
  private int findReadyIndex() {
    long startTime = System.currentTimeMillis();
    for (AdItem item : adLoaders) {
      AdLoader loader = item.loader;
      if (loader.loadFinished) {
        if (loader.loaded) {
          if (!loader.isUsed()) {
            AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getAdInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.level + StringDecoder.decode(new byte[]{}, new byte[]{}));
            int i = item.level;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372503L) {
              System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            return i;
          }
        }
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return NO_INDEX;
  }

  private Handler getHandler() {
    long startTime = System.currentTimeMillis();
    Handler handler = this.handler;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return handler;
  }

  /**
   * One load pass. minScore only affects the log text; the window comes from getLoadRange. An
   * early return still resets running through finally, but the pending follow-up below is checked
   * only after a window was loaded.
   */
  private void loadInBackground(String sourceName, int minScore) {
    long startTime = System.currentTimeMillis();
    try {

      // After a winner or stop(), no new loaders are started.
      if (stopped.get()) {
        if (AppLog.isLoggingEnabled()) {
          String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + (minScore > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
          AppLog.info(logTag, logPrefix + info + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372503L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }

      // Null when nothing is left to start or wait for, which ends the pass.
      int[] loadRange = getLoadRange();
      if (loadRange == null) {
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372503L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }
      loadRange(loadRange[0], loadRange[1]);
      AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}));

    } finally {
      // Reset in finally so an exception in the pass cannot leave running set and block every
      // later startLoading call.
      running.compareAndSet(true, false);

    }

    // Consumes one pending request; it is dropped if loading stopped while the pass ran.
    if (pending.compareAndSet(true, false)) {
      if (stopped.get()) {
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372503L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return;
      }
      AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Goes through MSG_RETRY, which calls startLoading, so the follow-up passes the same running
      // check as any other request.
      handler.obtainMessage(MSG_RETRY, NO_INDEX, 0, null).sendToTarget();
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Static entry the handler uses to reach the private loadAd for a timed-out loader.
   */
  public static void invokeLoad(AdLoadManager manager, AdLoader loader) {
    long startTime = System.currentTimeMillis();
    manager.loadAd(loader);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Checks by cache key, so two loader objects with the same key count as one.
   */
  public boolean isLoaded(AdLoader loader) {
    long startTime = System.currentTimeMillis();
    boolean contains = loadedKeys.contains(loader.getCacheKey());
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    return contains;
  }

  private boolean isLogEnabled() {
    long startTime = System.currentTimeMillis();
    boolean loggingEnabled = AppLog.isLoggingEnabled();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return loggingEnabled;
  }

  /**
   * Timeout handling: the loader is told it timed out, is fed through enqueueLoader as a normal
   * result (ignored if its key was already handled), dispatchLoad checks whether an already loaded
   * item can now win, and the manager gets trySwitchAd.
   */
  private void loadAd(AdLoader loader) {
    long startTime = System.currentTimeMillis();
    AppLog.warnBlock(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

    loader.onTimeout();
    enqueueLoader(loader, false);

    // The timed-out loader no longer blocks its level in dispatchLoad only if onTimeout leaves it
    // marked finished and not loaded.
    dispatchLoad(loader);
    AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

    config.trySwitchAd(loader);

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Arms the timeout for one loader: MSG_TIMEOUT with the loader as obj, delayed by config.timeout
   * milliseconds; cancelTimeout removes it.
   */
  private void scheduleTimeout(AdLoader loader) {
    long startTime = System.currentTimeMillis();
    Handler handler = getHandler();
    handler.sendMessageDelayed(handler.obtainMessage(MSG_TIMEOUT, loader), config.timeout);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Returns {start, end} levels for the next pass, or null. With a ready level R > 0 the window
   * runs from the next pending level to R. Without one it is the next level plus the strategy's
   * sortOrder (3 when no config), capped at the last item's level. Example: next level 2,
   * sortOrder 3, last level 10 gives {2, 5}; last level 4 gives {2, 4}.
   */
  @WorkerThread
  public int[] getLoadRange() {
    long startTime = System.currentTimeMillis();
    int[] iArray = new int[2];
    int ready = findReadyIndex();
    AdItem next = findNextLoader(ready);
    // No item is unstarted or still loading before the cut-off, so there is nothing to start.
    if (next == null) {
      if (AppLog.isLoggingEnabled()) {
        //noinspection ConstantConditions
        int i = ready == NO_INDEX ? adLoaders.get(adLoaders.size() - 1).level : ready;
        String str = ready > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.warnBlock(logTag, logPrefix + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731372503L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }


    // If next.level is above the ready level the window has start > end and loadRange starts
    // nothing.
    if (ready > 0) {

      iArray[0] = next.level;
      iArray[1] = ready;

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731372503L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return iArray;

    } else {
      int j = next.level;
      AdStrategyConfig strategyConfig = AdConfigCache.loadShowLimit();
      int h = strategyConfig != null ? strategyConfig.sortOrder : 3;
      int i = j + h;
      //noinspection ConstantConditions
      int i1 = adLoaders.get(adLoaders.size() - 1).level;
      // Caps the window at the highest level; for example j = 8, h = 3 and last level 9 gives
      // min(9, 11) = 9.
      int min = Math.min(i1, i);
      if (AppLog.isLoggingEnabled()) {
        AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.loader.getAdInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + j + StringDecoder.decode(new byte[]{}, new byte[]{}) + h + StringDecoder.decode(new byte[]{}, new byte[]{}) + j + StringDecoder.decode(new byte[]{}, new byte[]{}) + min + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      iArray[0] = j;
      iArray[1] = min;

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731372503L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return iArray;

    }
  }

  /**
   * Starts every not yet started item whose level lies in [startIndex, endIndex], inclusive at
   * both ends, scanning the whole list rather than stopping at the first level outside the window.
   */
  public void loadRange(int startIndex, int endIndex) {
    long startTime = System.currentTimeMillis();
    for (AdItem item : adLoaders) {
      int i = item.level;
      if (i >= startIndex && i <= endIndex) {
        // Already started items are only logged, so running a window twice does not start a loader
        // twice.
        if (item.started.get()) {
          if (AppLog.isLoggingEnabled()) {
            AppLog.debugChunked(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.level + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderState(item.loader) + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        } else {
          AdLoaderPool channel = getChannel(item.loader);
          // Only a successful start marks the item started, counts it for the placement and arms
          // its timeout; a refused start leaves the item unstarted so a later window can try it
          // again.
          if (channel.startLoad(item.loader)) {
            config.getSourceConfig().incrementCount(config.placementKey);
            item.started.set(true);
            scheduleTimeout(item.loader);
            AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.level + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
          } else {
            AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.level + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Keeps the caller's list itself; later changes to that list are seen by every scan here.
   */
  @Override
  public void setAdLoaders(List<AdItem> list) {
    long startTime = System.currentTimeMillis();
    adLoaders = list;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Decides whether a winner can be picked now. The argument is only used for logging. Returns
   * true when the list is null or empty or loading has stopped, true when a winner is found, and
   * false while an earlier level is still pending.
   */
  @Override
  public boolean dispatchLoad(AdLoader loader) {
    long startTime = System.currentTimeMillis();
    String str = loader != null ? loader.getSourceName() : "";
    if (isLogEnabled()) {
      AppLog.debugChunked(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // Returns before scanning, so a manager that already has a winner is never asked to pick a
    // second one.
    if (adLoaders == null || adLoaders.size() == 0 || stopped.get()) {
      if (isLogEnabled()) {
        AppLog.debugChunked(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731372503L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
    }

    // Once an item that is not finished has been seen, only items of that same level are checked further
    int currentLevel = 0;
    AdItem found = null;
    boolean levelFixed = false;
    // Example: levels 1 (failed), 2 (loading), 2 (loaded), 3 (loaded) skip level 1, fix level 2 at
    // the loading item and pick the loaded level-2 item. With 1 (loading), 2 (loaded) the level is
    // fixed at 1, the level-2 item ends the scan and nothing is picked.
    for (AdItem item : adLoaders) {
      int level = item.level;
      if (levelFixed) {
        if (isLogEnabled()) {
          AppLog.debugChunked(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLevel + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (currentLevel != level) {
          if (isLogEnabled()) {
            AppLog.debugChunked(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLevel + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          break;
        }
      }
      // Finished and loaded wins at once; finished without a load is passed over without fixing
      // the level; started but unfinished, or not started at all, fixes the level.
      if (item.started.get()) {
        if (item.loader.loadFinished) {
          if (item.loader.loaded) {
            if (isLogEnabled()) {
              String loaderState = getLoaderState(item.loader);
              AppLog.debugChunked(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderState + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            found = item;
            break;
          }
          if (isLogEnabled()) {
            String loaderState2 = getLoaderState(item.loader);
            AppLog.debugChunked(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderState2);
          }
          // A failed item does not fix the level, so the scan moves on to the following items.
          currentLevel = level;
          continue;
        }
        if (isLogEnabled()) {
          AppLog.debugChunked(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      } else if (isLogEnabled()) {
        AppLog.debugChunked(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // The first item still pending fixes the level; after this only items of the same level are
      // checked, and the first item of another level ends the scan.
      currentLevel = level;
      levelFixed = true;
    }

    if (found != null) {
      AdLoader bestLoader = found.loader;
      // Marks loading as finished before cancelling, which turns later load results into
      // finishIfEmpty calls and makes further dispatchLoad calls return at once.
      stopped.set(true);
      AppLog.debugChunked(logTag, logPrefix + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
      AdLoader nextLoader;
      // Walks the loader chain from config.head and cancels each loader not already cancelled.
      for (AdLoader al = config.head; al != null; al = nextLoader) {
        // The next link is read before cancelLoad, so the walk does not depend on the link after
        // the cancel.
        nextLoader = al.getNext();
        if (!al.isCancelled()) {
          al.cancelLoad();
          if (isLogEnabled()) {
            AppLog.debugChunked(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + al.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + al.priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
      }

    }
    boolean result = false;
    if (found != null) {
      result = true;
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    return result;
  }

  /**
   * Only sets the flag; loaders already started keep running and their results then go to
   * finishIfEmpty.
   */
  @Override
  public void stop() {
    long startTime = System.currentTimeMillis();
    stopped.set(true);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Higher priority value wins. On equal priority the positions in adLoaders decide, counted from
   * 1, and loader1 wins only when it sits later than loader2. Example: positions 2 and 5 give
   * false, 5 and 2 give true. If loader2 is not in the list and loader1 is, the result is true; if
   * neither is, false.
   */
  @Override
  public boolean isHigherPriority(AdLoader loader1, AdLoader loader2) {
    long startTime = System.currentTimeMillis();
    if (loader1.priority == loader2.priority) {
      int position = 0;
      int firstPosition = 0;
      int secondPosition = 0;
      for (AdItem adLoader : adLoaders) {
        position++;
        final AdLoader itemLoader = adLoader.loader;
        if (itemLoader == loader1) {
          firstPosition = position;
        } else if (itemLoader == loader2) {
          secondPosition = position;
        }
        // Stops once both positions are known; if either loader is missing, the loop runs to the
        // end of the list.
        if (firstPosition > 0 && secondPosition > 0) {
          break;
        }
      }
      boolean result = firstPosition > secondPosition;

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731372503L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
    }
    boolean result = loader1.priority > loader2.priority;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  /**
   * 加载某一范围的广告位
   */
  public void startLoading(final String currentSourceName, final int readyIndex) {
    long startTime = System.currentTimeMillis();
    // Only one pass runs at a time: the call that flips running from false to true schedules
    // loadInBackground, and any call made while it is set just records pending.
    if (running.compareAndSet(false, true)) {
      if (AppLog.isLoggingEnabled()) {

        if (!TextUtils.isEmpty(currentSourceName)) {
          String priorityAd = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + (readyIndex > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + readyIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
          AppLog.info(logTag, logPrefix + priorityAd);
        }
      }
      // The pass is handed to ThreadHelper.runOnMain rather than run inline, so this method
      // returns before the window is computed.
      ThreadHelper.runOnMain(() -> loadInBackground(currentSourceName, readyIndex));

    } else {
      if (AppLog.isLoggingEnabled()) {
        if (!TextUtils.isEmpty(currentSourceName)) {
          String priorityAd = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + (readyIndex > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + readyIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
          AppLog.info(logTag, logPrefix + priorityAd);

        }
      }
      // The name and index of a call made here are not kept; the follow-up pass uses null and
      // NO_INDEX, and both only affect logging.
      pending.set(true);
    }

    long elapsed = System.currentTimeMillis() - startTime;

    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Cancels the loader's timeout before dispatching, so a loader that already reported back does
   * not go through loadAd later as well.
   */
  @Override
  public void retryLoad(AdLoader loader, boolean fromNewSource) {
    long startTime = System.currentTimeMillis();
    cancelTimeout(loader);
    dispatchLoad(loader);

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Requests a new pass with no source name and no ready index; while a pass runs this only sets
   * pending.
   */
  @Override
  public void retryLoading() {
    long startTime = System.currentTimeMillis();
    startLoading(null, NO_INDEX);

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Forgets all handled cache keys and drops every queued message and callback (a null token
   * matches all), including pending timeouts and retries.
   */
  @Override
  public void clearAll() {
    long startTime = System.currentTimeMillis();
    loadedKeys.clear();
    handler.removeCallbacksAndMessages(null);

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Clears the handler and the key set like clearAll and also drops the item list. dispatchLoad
   * treats the null list as empty, but findReadyIndex, findNextLoader, loadRange and
   * isHigherPriority iterate it directly, so they must not be reached afterwards.
   */
  @Override
  public void destroy() {
    long startTime = System.currentTimeMillis();
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    loadedKeys.clear();
    adLoaders = null;

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Returns the first item that is not started or is started but unfinished. Once a ready level R
   * > 0 is given, the first finished item above R ends the search with null, so nothing beyond the
   * ready level is chosen after it.
   */
  public AdItem findNextLoader(int readyIndex) {
    long startTime = System.currentTimeMillis();
    for (AdItem item : adLoaders) {
      if (!item.started.get()) {

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372503L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return item;
      } else if (!item.loader.loadFinished) {

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372503L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return item;
      } else if (readyIndex > 0 && item.level > readyIndex) {
        AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        break;
      }
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return null;
  }

  /**
   * Only logs; a failure neither restarts loading nor triggers dispatch here.
   */
  @Override
  public void onLoadFailed(AdLoader loader, int position) {
    long startTime = System.currentTimeMillis();
    boolean loadFinished = loader.loadFinished;
    AppLog.warnBlockLong(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Same path as a normal result: deduplicated by cache key, removed from its pool and posted as
   * MSG_LOAD_RESULT.
   */
  @Override
  public void requestLoad(AdLoader loader, boolean priority) {
    long startTime = System.currentTimeMillis();
    enqueueLoader(loader, priority);

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }


  /**
   * Looks up the pool for the loader through AdCacheManager2.getCache on each call; nothing is
   * kept here.
   */
  public AdLoaderPool getChannel(AdLoader loader) {
    long startTime = System.currentTimeMillis();
    AdLoaderPool cache = channelFactory.getCache(loader);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return cache;
  }

  /**
   * Builds a log label from two parts: a marker when the loader is used (empty otherwise), then
   * one of five labels for finished-loaded, finished-failed, finished otherwise,
   * unfinished-cancelled and unfinished otherwise.
   */
  @Override
  public String getLoaderState(AdLoader loader) {
    long startTime = System.currentTimeMillis();
    String p1 = loader.isUsed() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "";

    String p2 = loader.loadFinished ? (loader.loaded ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (loader.isFailed() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))) : (loader.isCancelled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

    String str = p1 + p2;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }


  /**
   * Only stored for the winner log line in dispatchLoad.
   */
  @Override
  public void setSourceName(String sourceName) {
    long startTime = System.currentTimeMillis();
    this.sourceName = sourceName;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * The argument order is logTag, logPrefix, debugTag; logTag serves most log lines and debugTag
   * the dispatch scan and the skipped-item log in loadRange.
   */
  @Override
  public void setTags(String logTag, String logPrefix, String debugTag) {
    long startTime = System.currentTimeMillis();
    this.logPrefix = logPrefix;
    this.debugTag = debugTag;
    this.logTag = logTag;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * True after stop() or after dispatchLoad picked a winner.
   */
  @Override
  public boolean isStopped() {
    long startTime = System.currentTimeMillis();
    boolean bRet = stopped.get();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372503L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return bRet;
  }

}
