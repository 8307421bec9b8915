/*
 * Wraps an AdLoader so loaders can be sorted by eCPM, highest first. compareTo casts its argument
 * and hands off to compareLoaders, which reads getEcpm from both wrapped loaders. toString joins
 * the loader's position id, source name, source id, rank and priority into one line ending in "}".
 * The timing check in each method does not change what it returns.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderRank implements Comparable {
   /**
    * The wrapped loader; every comparison and the text form read from it, so it must not be null.
    */
   public final AdLoader loader;

   public AdLoaderRank(AdLoader loader) {
      this.loader = loader;
   }

   public int compareTo(Object other) {
      long startTime = System.currentTimeMillis();
      // An argument that is not an AdLoaderRank makes this cast throw ClassCastException.
      int result = this.compareLoaders((AdLoaderRank)other);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731372522L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   // Higher eCPM sorts first; equal values never compare as 0 unless it is the same loader.
   public int compareLoaders(AdLoaderRank other) {
      long startTime = System.currentTimeMillis();
      AdLoader thisLoader = this.loader;
      AdLoader otherLoader = other.loader;
      // Identity, not equals: only the very same loader object gives 0.
      if (thisLoader == otherLoader) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1710731372522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return 0;
      } else {
         double thisEcpm = thisLoader.getEcpm();
         double otherEcpm = otherLoader.getEcpm();
         // Example: eCPM 2.5 against 1.0 returns -1, so an ascending sort puts the 2.5 loader
         // ahead.
         if (thisEcpm > otherEcpm) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372522L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -1;
         } else if (thisEcpm < otherEcpm) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372522L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 1;
         } else {
            // Ties give 1 from either side: with two loaders at 3.0, a.compareLoaders(b) and
            // b.compareLoaders(a) both return 1.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372522L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 1;
         }
      }
   }

   public String toString() {
      long startTime = System.currentTimeMillis();
      // Reads five loader fields in a fixed order; the separators between them come from
      // StringDecoder.
      String text = StringDecoder.decode(new byte[]{}, new byte[]{})
         + this.loader.getPositionId()
         + StringDecoder.decode(new byte[]{}, new byte[]{})
         + this.loader.getSourceName()
         + StringDecoder.decode(new byte[]{}, new byte[]{})
         + this.loader.getSourceId()
         + StringDecoder.decode(new byte[]{}, new byte[]{})
         + this.loader.rank
         + StringDecoder.decode(new byte[]{}, new byte[]{})
         + this.loader.getPriority()
         + "}";
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731372522L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return text;
   }
}
