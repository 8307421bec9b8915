/*
 * Keeps a capacity-limited set of AdLoader instances that several threads share, guarded by a
 * read-write lock. add compares the current count with maxSize, posts onAddedToPool to the main
 * thread, inserts the loader under the write lock and logs the outcome. remove deletes the exact
 * loader or, failing that, one that matches by source and position id. getChannelName supplies the
 * channel label for the log lines, and setLimit changes maxSize without evicting anything.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class BaseAdLoaderPool implements AdLoaderPool {
    /**
     * A HashSet, so adding a loader that is already present leaves the count unchanged, yet add
     * still returns true and posts onAddedToPool again; membership follows AdLoader's equals and
     * hashCode.
     */
    public Set<AdLoader> loaders = new HashSet<>();
    /**
     * Starts at 0, so add rejects every loader until setLimit raises it.
     */
    public int maxSize;
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Built from the first logged loader's tag and then reused for every later loader, even one
     * with a different tag.
     */
    public String logPrefix;

    /**
     * Reads the set size without taking the lock, unlike size(), which reads it under the read
     * lock.
     */
    public int currentSize() {
        long startTime = System.currentTimeMillis();
        final int size = this.loaders.size();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    public void logLoader(AdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.logPrefix)) {
            this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLogTag();
        }
        AppLog.debugChunked(this.logPrefix, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdLoaderPool
    public int size() {
        long startTime = System.currentTimeMillis();
        this.lock.readLock().lock();
        try {
            return this.loaders.size();
        } finally {
            this.lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372531L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override // unnamed.AdLoaderPool
    public boolean add(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The size is captured before insertion and reused in the log, so the log shows the count
        // without this loader. For example, 2 loaders with maxSize 3 admits the new one and logs
        // 2.
        final int size = currentSize();
        if (size < this.maxSize) {
            // Posted before the insert, so onAddedToPool may run on the main thread either before
            // or after the loader is in the set.
            ThreadHelper.postToMain(loader::onAddedToPool);
            this.lock.writeLock().lock();
            try {
                this.loaders.add(loader);
            } catch (Throwable th) {
                this.lock.writeLock().unlock();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372531L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
            this.lock.writeLock().unlock();
            logLoader(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1710731372531L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // At or above the limit the loader is only logged and false is returned; onAddedToPool is
        // not posted and the set is untouched.
        logLoader(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed3 = System.currentTimeMillis() - startTime;
        if (elapsed3 > 1710731372531L) {
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override // unnamed.AdLoaderPool
    public void remove(AdLoader loader, boolean flag) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            if (!this.loaders.remove(loader)) {
                removeSimilar(loader);
            }
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372531L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Removes the first pooled loader with the same source and position id.
    private void removeSimilar(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Iterator<AdLoader> it = this.loaders.iterator();
        while (it.hasNext()) {
            AdLoader next = it.next();
            // At most one loader is removed per call. If two pooled loaders share the same source
            // and position, only the one the HashSet iterator reaches first goes.
            if (next.getSourceId().equals(loader.getSourceId()) && next.getPositionId().equals(loader.getPositionId())) {
                it.remove();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372531L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1710731372531L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdLoaderPool
    public void setLimit(int limit) {
        long startTime = System.currentTimeMillis();
        this.maxSize = limit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
