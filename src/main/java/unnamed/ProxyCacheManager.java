/*
 * Keeps one FileCacheResolver for the process, built on first use with a 512 MB cache limit and a
 * name generator based on the URL path. isCached and isCacheDirUsable each make sure the resolver
 * exists and then ask FileChecker about its files or cache directory. FileNameGenerator takes the
 * base name and extension from the last path segment of a URL, with the query string removed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class ProxyCacheManager {
   /**
    * Set on the first getResolver call and reused, so only the first Context passed is used to
    * build it.
    */
   private static FileCacheResolver instance;

   private ProxyCacheManager() {
   }

   public static FileCacheResolver getResolver(Context context) {
      FileCacheResolver resolver = instance;
      if (resolver == null) {
         resolver = createResolver(context);
         instance = resolver;
      }

      return resolver;
   }

   public static boolean isCached(Context context, String url) {
      // Called for its side effect: it makes sure instance is set before the next line reads it.
      getResolver(context);
      File cacheFile = instance.getCacheFile(url);
      File indexFile = instance.getIndexFile(url);
      // A URL counts as cached only when both its data file and its index file pass the
      // completeness check.
      return FileChecker.isFileComplete(cacheFile.getAbsolutePath()) && FileChecker.isFileComplete(indexFile.getAbsolutePath());
   }

   public static boolean isCacheDirUsable(Context context) {
      getResolver(context);
      return FileChecker.isDirectoryUsable(instance.getCacheDirectory());
   }

   private static FileCacheResolver createResolver(Context context) {
      // 536870912 bytes is 512 MB.
      return new FileCacheResolver.Builder(context).fileNameGenerator(new ProxyCacheManager.FileNameGenerator()).maxCacheSize(536870912L).build();
   }

   public static class FileNameGenerator implements NameGenerator {
      private static final int MAX_EXTENSION_LENGTH = 4;

      // File name between the last '/' and the last '.', without the query string.
      private String getBaseName(String url) {
         // 46, 47 and 63 are the character codes of '.', '/' and '?'.
         int dotIndex = url.lastIndexOf(46);
         int slashIndex = url.lastIndexOf(47);
         int queryIndex = url.lastIndexOf(63);
         String baseName = "";

         try {
            // Cutting the query first keeps dots and slashes in it from moving the indexes; the
            // indexes are then found again.
            if (queryIndex != -1) {
               url = url.substring(0, queryIndex);
               dotIndex = url.lastIndexOf(46);
               slashIndex = url.lastIndexOf(47);
            }

            if (dotIndex != -1 && dotIndex > slashIndex) {
               baseName = url.substring(slashIndex + 1, dotIndex);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         return baseName;
      }

      // Text after the last '.', without the query string.
      private String getExtension(String url) {
         int dotIndex = url.lastIndexOf(46);
         int slashIndex = url.lastIndexOf(47);
         int queryIndex = url.lastIndexOf(63);
         String extension = "";

         try {
            if (queryIndex != -1) {
               url = url.substring(0, queryIndex);
               dotIndex = url.lastIndexOf(46);
               slashIndex = url.lastIndexOf(47);
            }

            if (dotIndex != -1 && dotIndex > slashIndex) {
               extension = url.substring(dotIndex + 1, url.length());
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         return extension;
      }

      public String generate(String url) {
         String extension = this.getExtension(url);
         String name = this.getBaseName(url);
         if (!TextUtils.isEmpty(extension)) {
            name = name + StringDecoder.decode(new byte[]{}, new byte[]{}) + extension;
         }

         return name;
      }
   }
}
