/*
 * Keeps a fixed list of AdRevenueReporter tasks in a lazily created singleton and hands each one
 * to TaskExecutor.postTask. startAll posts the plain fetchPrice variant and loadAll the variant
 * that takes a loader. In both cases the price passed to the callback is sent, with the task's
 * status code, to AppConfigManager.reportStatus. The list is filled once in the private
 * constructor and only iterated afterwards, so every call walks the same six entries. Each method
 * measures its own elapsed milliseconds and prints them only when they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdScheduler implements Scheduler {

    /**
     * Insertion order in the constructor is the order in which startAll and loadAll post the
     * tasks.
     */
    private final List<AdRevenueReporter> tasks = new ArrayList<>();

    /**
     * Delegates to InstanceHolder, whose class initialisation creates the single instance on first
     * access.
     */
    public static AdScheduler getInstance() {
        long st = System.currentTimeMillis();
        AdScheduler adScheduler = InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710731372568L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adScheduler;
    }

    private void runTask(AdRevenueReporter task) {
        long st = System.currentTimeMillis();
        // The elapsed time measured in this method covers only the fetchPrice call itself.
        // Reporting happens inside onPrice, whenever the task invokes it.
        task.fetchPrice(new AdRevenueReporter.PriceCallback() {
            @Override
            public void onPrice(String price) {
                long st = System.currentTimeMillis();
                AppConfigManager.getInstance().reportStatus(task.getStatusCode(), price);
                long cost = System.currentTimeMillis() - st;
                if (cost > 1710731372568L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710731372568L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as runTask, but the loader is passed through to the task's two-argument fetchPrice
     * overload.
     */
    private void runTaskWithLoader(final AdRevenueReporter task, AdLoader loader) {
        long st = System.currentTimeMillis();
        task.fetchPrice(loader, new AdRevenueReporter.PriceCallback() {
            @Override
            public void onPrice(String price) {
                long st = System.currentTimeMillis();
                AppConfigManager.getInstance().reportStatus(task.getStatusCode(), price);
                long cost = System.currentTimeMillis() - st;
                if (cost > 1710731372567L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710731372568L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAll(AdLoader loader) {
        long st = System.currentTimeMillis();
        // A null loader makes loadAll a no-op: no task is posted.
        if (loader == null) {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1710731372568L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdRevenueReporter task : tasks) {
            // Each task gets its own lambda, and every lambda captures the same loader.
            TaskExecutor.postTask(() -> runTaskWithLoader(task, loader));
        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710731372568L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startAll() {
        long st = System.currentTimeMillis();
        for (AdRevenueReporter task : tasks) {
            TaskExecutor.postTask(() -> runTask(task));
        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710731372568L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdScheduler() {
        // AdRevenueTracker is obtained from its own getInstance, so that object may be shared
        // elsewhere. The other five tasks are created fresh for this scheduler.
        this.tasks.add(AdRevenueTracker.getInstance());
        this.tasks.add(new RevenueTracker());
        this.tasks.add(new BidPriceFetcher());
        this.tasks.add(new AdEcpmLoader());
        this.tasks.add(new PersistentCounter());
        this.tasks.add(new LoadCounterListener());
    }

    public static class InstanceHolder {
        // 创建单例对象
        private static final AdScheduler INSTANCE = new AdScheduler();

        private InstanceHolder() {
        }

        public static AdScheduler getInstance() {
            long st = System.currentTimeMillis();
            AdScheduler instance = INSTANCE;
            long cost = System.currentTimeMillis() - st;
            if (cost > 1710731372568L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

}
