package unnamed;

import java.io.File;

/**
 * A file download: where from and where to.
 */
public class DownloadTask {

    public final String url;
    public final File file;

    public DownloadTask(String url, File file) {
        this.url = url;
        this.file = file;
    }
}
