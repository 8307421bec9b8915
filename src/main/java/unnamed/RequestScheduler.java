/*
 * Every background request shares RxJava's io scheduler, whose thread pool grows as needed.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Where background requests run.
 */
public class RequestScheduler {

    public static Scheduler getScheduler() {
        return Schedulers.io();
    }
}
