/*
 * Opens files bundled in the app's assets from image URLs. The shared instance needs init first,
 * since its Context backs every asset call. With indexing on, buildIndex walks the tree under
 * rootPath on a background thread, storing each file path relative to rootPath in a concurrent set
 * that open2 searches for a suffix match. With indexing off, open2 joins rootPath and the URL path
 * directly. cancel stops the walk and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetFileScanner {
    private Context context;
    /**
     * The walk thread fills this set while open2 iterates it, hence the copy-on-write set;
     * duplicate paths collapse into one entry.
     */
    private CopyOnWriteArraySet<String> foundPaths;
    private String rootPath = "";
    private boolean cancelled = false;
    private boolean indexEnabled = false;
    private static volatile AssetFileScanner instance;

    public static AssetFileScanner getInstance() {
        if (instance == null) {
            synchronized (AssetFileScanner.class) {
                if (instance == null) {
                    instance = new AssetFileScanner();
                }
            }
        }
        return instance;
    }

    // Breadth-first walk over the asset tree, collecting every leaf file path
    private AssetFileScanner walkAssets(String path) {
        try {
            LinkedList<String> queue = new LinkedList();
            // The top level is listed outside the loop, so it is processed even after cancel,
            // which is checked only between queued directories; an empty path means the asset
            // root, and names then get no separator.
            for (String name : context.getAssets().list(path)) {
                String myPath = TextUtils.isEmpty(path) ? name : path + File.separator + name;
                // An entry whose own listing is empty is treated as a file, so an empty directory
                // is recorded as a path too.
                if (context.getAssets().list(myPath).length == 0) {
                    addPath(myPath);
                } else {
                    queue.add(myPath);
                }
            }
            while (!queue.isEmpty() && !cancelled) {
                String str = queue.removeFirst();
                String[] array = context.getAssets().list(str);
                if (array.length == 0) {
                    addPath(str);
                } else {
                    for (String name : array) {
                        if (context.getAssets().list(str + File.separator + name).length == 0) {
                            addPath(str + File.separator + name);
                        } else {
                            queue.add(str + File.separator + name);
                        }
                    }

                }

            }



        } catch (IOException e){}
        // An IOException ends the walk early; paths already added stay in the set.
        return this;
    }

    private void addPath(String myPath) {
        String holder = rootPath + File.separator;
        if (!TextUtils.isEmpty(rootPath)) {
            // For example, with rootPath "web" and myPath "web/img/a.png", holder is "web/", found
            // at index 0, leaving "img/a.png"; a path without the holder is stored unchanged.
            int index = myPath.indexOf(holder);
            if (index >= 0) {
                myPath = myPath.substring(index + holder.length());
            }
        }
        foundPaths.add(myPath);
    }

    public AssetFileScanner init(Context context) {
        this.context = context;
        this.foundPaths = new CopyOnWriteArraySet();
        this.cancelled = false;

        return this;
    }

    /**
     * Returns at once, because the walk runs on a new thread, so open2 may see an empty or partial
     * set until it finishes. It is skipped while the set already holds entries, so later calls
     * reuse the existing index.
     */
    public AssetFileScanner buildIndex() {
        if (!indexEnabled) {
            return this;
        }
        if (foundPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AssetFileScanner.this.walkAssets(rootPath);
                }
            }).start();
        }

        return this;
    }

    public void cancel() {
        this.cancelled = true;
        if (this.foundPaths != null && this.foundPaths.size() > 0) {
            this.foundPaths.clear();
        }
    }

    public AssetFileScanner setIndexEnabled(boolean indexEnabled) {
        this.indexEnabled = indexEnabled;

        return this;
    }

    public AssetFileScanner setRootPath(String rootPath) {
        this.rootPath = rootPath;

        return this;
    }

    private String toAssetPath(String imgUrl) {
        String path = "";
        try {
            path = new URL(imgUrl).getPath();

            // When the URL path begins with the decoded prefix, one leading character is removed
            // unless it is the only character. A malformed URL yields an empty string, which makes
            // open2 return null.
            if (path.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                if (path.length() == 1) {
                    return path;
                }
                path = path.substring(1);
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    public InputStream open2(String imgUrl) {
        InputStream stream;
        stream = null;
        String assetPath = toAssetPath(imgUrl);
        if (TextUtils.isEmpty(assetPath)) {
            return stream;
        }
        if (!indexEnabled) {
            if (TextUtils.isEmpty(rootPath)) {
                stream = openRaw(assetPath);
            } else {
                stream = openRaw(rootPath + File.separator + assetPath);
            }
        } else if (foundPaths != null) {
            // Opens the first indexed path, in set insertion order, that is a suffix of the URL
            // path. For example, "static/img/a.png" matches "img/a.png", which is opened as
            // "web/img/a.png" when rootPath is "web". No match gives null.
            for (String foundPath : foundPaths) {
                if (assetPath.endsWith(foundPath)) {
                    if (TextUtils.isEmpty(rootPath)) {
                        stream = openRaw(foundPath);
                    } else {
                        stream = openRaw(rootPath + File.separator + foundPath);
                    }
                    return stream;
                }
            }
        }
        return stream;
    }

    /**
     * Opens the exact asset path; a missing asset gives null rather than an exception.
     */
    public InputStream openRaw(String path) {
        try {
            return context.getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }
}
