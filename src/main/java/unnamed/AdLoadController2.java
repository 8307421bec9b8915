/*
 * Drives one ad position by pairing the inherited AbstractAdManager loading chain with an
 * AdLoadManager that decides dispatch, priority and retry. finishLoading resets and retags that
 * manager, then, unless a subclass reports ads still loading, asks the requester for a loader
 * list. The list comes back through a callback into applyLoaders, which stores it, hands it to the
 * manager and calls startLoading. Each single load is wrapped so that the manager is told before
 * and after the superclass performs it. requester must be set before finishLoading, and destroy
 * drops the list so that isEmpty then reports true.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AdLoadController2 extends AbstractAdManager {

   /**
    * Class-wide tag returned by getTag and passed to both the manager and the requester in
    * finishLoading2.
    */
   public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Used only in log text here; nothing in this class assigns it.
    */
   public String placeId;
   /**
    * The last list delivered through applyLoaders; it is null before the first delivery and after
    * destroy, and either case makes isEmpty true.
    */
   public List<AdItem> loaderList;
   /**
    * Dereferenced without a null check in finishLoading2 and finishLoading, so it must be assigned
    * before those run.
    */
   public AdPositionLoadable requester;

   /**
    * Built with this controller as its owner, so most loading decisions below are delegated to it.
    */
   public final AdLoadManager loaderStrategy;

   /**
    * The bean argument is accepted but not read in this constructor.
    */
   public AdLoadController2(ItemDetails config, PositionConfigBean bean) {
      super(config);

      active = true;
      loaderStrategy = new AdLoadManager(this);
   }

   private void applyLoaders(List list) {
      // Timing trace: prints only when the elapsed time exceeds the threshold
      long currentTimeMillis = System.currentTimeMillis();
      // The order matters: the list must be stored before startLoading, because the isEmpty check
      // in startLoading reads loaderList.
      loaderList = list;
      loaderStrategy.setAdLoaders(list);
      startLoading();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372474L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public String getTag() {
      long currentTimeMillis = System.currentTimeMillis();

      String tag = LOG_TAG;

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372473L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return tag;
   }

   @Override
   public void releaseHead(boolean flag) {
      long currentTimeMillis = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372473L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void loadNext() {
      long currentTimeMillis = System.currentTimeMillis();
      // isConnected returns the logging flag, so this block only dumps each loader's state and the
      // current ad's price when logs are enabled.
      if (isConnected()) {
         AppLog.debugChunked(getTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
         // Walks the linked chain from head through getNext until it reaches null.
         for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
            final String state = loaderStrategy.getLoaderState(loader);
            AppLog.debugChunked(getTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
         }

         if (currentAd != null) {
            AppLog.info(getTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         AppLog.debugChunked(getTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      // Runs whether or not logging is on; the dump above does not affect loading.
      super.loadNext();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372473L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public boolean hasPendingLoad() {
      long currentTimeMillis = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372473L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      // Always false, so finishLoading never takes its early return on this check.
      return false;
   }

   @Override
   public void scheduleLoad() {
      long currentTimeMillis = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372473L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public void notifyNoAds() {
      long currentTimeMillis = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372474L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public boolean isEmpty() {
      long currentTimeMillis = System.currentTimeMillis();

      boolean empty;
      // Empty unless the superclass has content and the delivered list has at least one entry; for
      // example, a null list or a list of size 0 gives true even when the superclass is not empty.
      if (!super.isEmpty() && loaderList != null && loaderList.size() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372473L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return empty;
   }

   public void startLoading() {
      long currentTimeMillis = System.currentTimeMillis();

      // A destroyed controller ignores the start request and leaves pending and the manager
      // untouched.
      if (destroyed) {
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1710731372474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return;
      }

      // pending is cleared before the empty check, so even a start with nothing to load discards
      // earlier entries.
      pending.clear();
      if (isEmpty()) {
         AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
         // With nothing to load, finishing at once keeps callers from waiting on loads that never
         // start.
         onFinish();
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1710731372474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return;
      }

      log.append(placeId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      loaderStrategy.retryLoading();
      // head is copied after the manager has started its pass, so loaderState holds the chain as
      // it stands at that point.
      loaderState.head = head;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372474L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public boolean canInsert(AdLoader loader) {
      long currentTimeMillis = System.currentTimeMillis();

      boolean result;
      // Whether a loader may be inserted is decided entirely by the manager.
      result = loaderStrategy.dispatchLoad(loader);

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372473L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public void finishLoading2() {
      long currentTimeMillis = System.currentTimeMillis();

      // Clears the manager first, then refreshes the tags on the manager and the requester before
      // any new list is requested.
      loaderStrategy.clearAll();
      loaderStrategy.setTags(logTag, logPrefix, getTag());
      requester.setTagAndPosition(getTag(), logPrefix);
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372473L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public boolean isConnected() {
      long currentTimeMillis = System.currentTimeMillis();

      boolean result;
      result = AppLog.isLoggingEnabled();

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372473L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   @Override
   public boolean hasBetterAd() {
      long currentTimeMillis = System.currentTimeMillis();

      // True only when the manager has stopped and more than one load has happened; with
      // timesLoaded 1 it gives false.
      final boolean result = loaderStrategy.isStopped() && timesLoaded > 1;

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372474L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   @Override
   public boolean isLoaderReady(AdLoader loader) {
      long currentTimeMillis = System.currentTimeMillis();

      // A loader with a cached ad counts as ready even when the superclass check fails.
      boolean result = super.isLoaderReady(loader) || loader.isCached();

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372473L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   @Override
   public void checkLoadRetry(AdLoader loader) {
      long currentTimeMillis = System.currentTimeMillis();

      // The three cases exclude each other, and each needs the manager to be stopped. If hits are
      // fewer than loads, the manager gets the failure with the hit count: hits 2 and timesLoaded
      // 3 call onLoadFailed(loader, 2). The other two cases only log. If the manager has not
      // stopped, nothing happens.
      if (settings.getHits() < timesLoaded && loaderStrategy.isStopped()) {
         AppLog.infoBlock(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getHits() + StringDecoder.decode(new byte[]{}, new byte[]{}) + timesLoaded + StringDecoder.decode(new byte[]{}, new byte[]{}));
         loaderStrategy.onLoadFailed(loader, settings.getHits());
      } else if (loaderStrategy.isStopped() && timesLoaded > 1 && settings.getHits() >= timesLoaded) {
         AppLog.infoBlock(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getHits() + StringDecoder.decode(new byte[]{}, new byte[]{}) + timesLoaded + StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else if (loaderStrategy.isStopped() && timesLoaded <= 1) {
         AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372474L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void loadWithReport(AdLoader loader) {
      long currentTimeMillis = System.currentTimeMillis();

      // The manager is told before and after the superclass load; true marks this reported path,
      // and doLoadAd follows the same pattern with false.
      loaderStrategy.retryLoad(loader, true);

      super.loadWithReport(loader);

      loaderStrategy.requestLoad(loader, true);

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372473L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void destroy() {
      long currentTimeMillis = System.currentTimeMillis();

      // Teardown runs on the superclass first, then on the manager, and the list is dropped last.
      super.destroy();
      loaderStrategy.destroy();
      loaderList = null;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372474L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void logTimingEnd() {
      long currentTimeMillis = System.currentTimeMillis();

      // Stopping the manager here is what hasBetterAd and checkLoadRetry later test through
      // isStopped.
      loaderStrategy.stop();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372473L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void doLoadAd(AdLoader loader) {
      long currentTimeMillis = System.currentTimeMillis();

      loaderStrategy.retryLoad(loader, false);

      super.doLoadAd(loader);

      loaderStrategy.requestLoad(loader, false);

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372473L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public boolean isHigherPriced(AdLoader loader, AdLoader loader1) {
      long currentTimeMillis = System.currentTimeMillis();

      // The price comparison is delegated to the manager's priority ordering.
      boolean result = loaderStrategy.isHigherPriority(loader, loader1);

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372473L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   @Override
   public void finishLoading() {
      long currentTimeMillis = System.currentTimeMillis();

      AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      // The reset and retag run before the checks below, so even the early exits leave the manager
      // cleared.
      finishLoading2();
      if (hasPendingLoad()) {
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1710731372473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }

      // If a subclass reports ads still loading, no new list is requested; notifyNoAds, whose body
      // only times itself, is called and then onFinish.
      if (isLoadingAds()) {
         AppLog.warnBlock(logTag, placeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
         notifyNoAds();
         onFinish();
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1710731372474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return;
      }

      // The list arrives through this callback, possibly later; applyLoaders then stores it and
      // starts loading.
      requester.loadAds(list -> applyLoaders(list));

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372474L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Left to subclasses; nothing in this class calls it.
    */
   public abstract boolean isPreloaded();

   public abstract boolean isLoadingAds();
}
