package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Where the quiz videos are cached: a file per url (named by the NameGenerator) in the app's cache folder. A url
 * whose cache file is there plays from that file; others play from the network.
 */
public class FileCacheResolver {

    private final File cacheDirectory;
    private final NameGenerator nameGenerator;
    private final long maxCacheSize;

    private FileCacheResolver(Builder builder) {
        this.cacheDirectory = builder.cacheDirectory;
        this.nameGenerator = builder.nameGenerator;
        this.maxCacheSize = builder.maxCacheSize;
    }

    public File getCacheDirectory() {
        return cacheDirectory;
    }

    public File getCacheFile(String url) {
        return new File(cacheDirectory, nameGenerator.generate(url));
    }

    public File getTempCacheFile(String url) {
        return new File(cacheDirectory, nameGenerator.generate(url) + ".download");
    }

    public File getIndexFile(String url) {
        return new File(cacheDirectory, nameGenerator.generate(url) + ".index");
    }

    /** The url a download of this video reads from. */
    public String getLocalPath(String url) {
        return url;
    }

    /** What the player opens for url: its cache file when complete, else the url. */
    public String getProxyUrl(String url) {
        File file = getCacheFile(url);
        if (FileChecker.isFileComplete(file.getAbsolutePath())) {
            return Uri.fromFile(file).toString();
        }
        return url;
    }

    public static class Builder {

        private final File cacheDirectory;
        private NameGenerator nameGenerator = url -> String.valueOf(url.hashCode());
        private long maxCacheSize;

        public Builder(Context context) {
            cacheDirectory = new File(context.getCacheDir(), "video-cache");
        }

        public Builder fileNameGenerator(NameGenerator nameGenerator) {
            this.nameGenerator = nameGenerator;
            return this;
        }

        public Builder maxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public FileCacheResolver build() {
            return new FileCacheResolver(this);
        }
    }
}
