package unnamed;

import java.io.File;

/**
 * A check run on a downloaded file: verify() throws when the file does not pass; an optional task's failure does
 * not fail the download.
 */
public abstract class BaseTask {

    protected File file;

    public void setFile(File file) {
        this.file = file;
    }

    public abstract boolean isOptional() throws Exception;

    public abstract void verify() throws Exception;
}
