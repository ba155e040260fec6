package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers for work off the main thread.
 */
public final class BackgroundSchedulers {

    private BackgroundSchedulers() {
    }

    /**
     * For blocking IO: network, disk.
     */
    public static Scheduler io() {
        return Schedulers.io();
    }
}
