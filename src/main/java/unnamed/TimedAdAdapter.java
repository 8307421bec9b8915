/*
 * Ad position adapter on PositionAdBase whose own hooks are fixed: tryLoad and canShow return
 * false, isPreloaded returns true, and showAd does nothing. Loaders arrive through appendLoader,
 * which passes on only those that report canAppend. They also arrive through notifyAdReady, which
 * registers the loader before calling the base notification. Each method times itself and prints
 * the duration only past a fixed limit.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdAdapter extends PositionAdBase {

   public TimedAdAdapter(ItemDetails item, PositionConfigBean config) {
      super(item, config);
      // Built after super returns, from the inherited adId and adPosition and the item's title,
      // joined by decoded separators.
      this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{})
            + item.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition
            + StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   @Override
   public boolean tryLoad(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      // No work runs between the two clock reads, so duration measures only the timing code
      // itself.
      long duration = System.currentTimeMillis() - startTime;
      if(duration > 1710731372487L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return false;
   }

   @Override
   public void appendLoader(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      // Loaders that refuse to append are only logged and dropped; the rest go to the base
      // appendLoader.
      if(!loader.canAppend()) {
         AppLog.info(this.logTag, this.logPrefix + loader + StringDecoder.decode(new byte[] {}, new byte[] {}));
         long duration = System.currentTimeMillis() - startTime;
         if(duration > 1710731372487L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      } else {
         super.appendLoader(loader);
         long duration = System.currentTimeMillis() - startTime;
         if(duration > 1710731372487L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
      }
   }

   @Override
   public boolean isPreloaded() {
      long startTime = System.currentTimeMillis();
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1710731372486L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return true;
   }

   @Override
   public boolean canShow() {
      long startTime = System.currentTimeMillis();
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1710731372487L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return false;
   }

   @Override
   public void showAd(Activity activity, int priority) {
      long startTime = System.currentTimeMillis();
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1710731372487L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
   }

   @Override
   public void notifyAdReady(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      AppLog.infoLogged(this.logTag, this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}), ready);
      // With no head yet, the loader is only registered under adNetwork. Otherwise it is logged,
      // appended, registered and moved to the head, so the newest ready loader comes first.
      if(this.head == null) {
         this.registerLoader(this.adNetwork, loader);
      } else {
         this.log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
         this.appendWithReport(loader, false);
         this.registerLoader(this.adNetwork, loader);
         this.moveToHead(loader);
      }

      // The base notification runs last, once the loader is already registered and in place.
      super.notifyAdReady(loader);
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1710731372487L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
   }
}
