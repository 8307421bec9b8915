package unnamed;

/**
 * A file asked of a BaseFileProvider: its cache key and its file name.
 */
public class CacheRequest {

    private final String key;
    private final String fileName;

    public CacheRequest(String key, String fileName) {
        this.key = key;
        this.fileName = fileName;
    }

    public String getKey() {
        return key;
    }

    public String getFileName() {
        return fileName;
    }
}
