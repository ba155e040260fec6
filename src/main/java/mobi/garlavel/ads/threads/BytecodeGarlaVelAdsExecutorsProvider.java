/*
 * Hands out executors for ads code, and each one is built new by a single shared
 * AdsExecutorsFactory. Every overload reads a thread name from AdsThreadNameProvider at call time
 * and passes it as the factory's last argument. Whatever the caller leaves out is filled with
 * defaults: a size of one, a work queue from createWorkQueue, and the default thread factory and
 * rejection handler. The plain executors ask for equal core and maximum sizes with a zero
 * keep-alive, while the scheduled ones take only a core size.
 */
package mobi.garlavel.ads.threads;

import co.milavia.bricks.DontObfuscate;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import adsexecutors.AdsExecutorsFactory;
import adsexecutors.AdsThreadNameProvider;

@DontObfuscate
public class BytecodeGarlaVelAdsExecutorsProvider {

    /**
     * Built once in the static initializer and shared by all eight overloads.
     */
    private static final AdsExecutorsFactory mProvider;
    /**
     * Pool size used by every overload that takes no size argument.
     */
    private static final int DEFAULT_THREADS_NUMBER = 1;

    static {
        mProvider = new AdsExecutorsFactory();
    }

    /**
     * Asks for core and maximum size both 1 and a 0 ms keep-alive, with a new queue from
     * createWorkQueue.
     */
    public static ExecutorService getAdsExecutorService() {
        String threadName = AdsThreadNameProvider.getThreadName();
        return mProvider.createThreadPoolExecutor(DEFAULT_THREADS_NUMBER, DEFAULT_THREADS_NUMBER, 0L,
                TimeUnit.MILLISECONDS, AdsExecutorsFactory.createWorkQueue(), AdsExecutorsFactory.getDefaultThreadFactory(),
                AdsExecutorsFactory.getDefaultRejectedExecutionHandler(), threadName);
    }

    /**
     * Scheduled variant with a core size of 1 and the default thread factory and rejection
     * handler.
     */
    public static ScheduledExecutorService getAdsScheduledExecutorService() {
        String threadName = AdsThreadNameProvider.getThreadName();
        return mProvider.createScheduledThreadPoolExecutor(DEFAULT_THREADS_NUMBER, AdsExecutorsFactory.getDefaultThreadFactory(),
                AdsExecutorsFactory.getDefaultRejectedExecutionHandler(), threadName);
    }

    /**
     * The caller picks the core size; for example, corePoolSize 3 asks for three core threads.
     */
    public static ScheduledExecutorService getAdsScheduledExecutorService(int corePoolSize) {
        String threadName = AdsThreadNameProvider.getThreadName();
        return mProvider.createScheduledThreadPoolExecutor(corePoolSize, AdsExecutorsFactory.getDefaultThreadFactory(),
                AdsExecutorsFactory.getDefaultRejectedExecutionHandler(), threadName);
    }

    /**
     * threadsNumber is used for both core and maximum size; for example, 4 asks for a pool of
     * exactly four threads.
     */
    public static ExecutorService getAdsExecutorService(int threadsNumber) {
        String threadName = AdsThreadNameProvider.getThreadName();
        return mProvider.createThreadPoolExecutor(threadsNumber, threadsNumber, 0L,
                TimeUnit.MILLISECONDS, AdsExecutorsFactory.createWorkQueue(), AdsExecutorsFactory.getDefaultThreadFactory(),
                AdsExecutorsFactory.getDefaultRejectedExecutionHandler(), threadName);
    }

    /**
     * Only the thread factory comes from the caller; the size stays at DEFAULT_THREADS_NUMBER.
     */
    public static ScheduledExecutorService getAdsScheduledExecutorService(final ThreadFactory threadFactory) {
        String threadName = AdsThreadNameProvider.getThreadName();
        return mProvider.createScheduledThreadPoolExecutor(DEFAULT_THREADS_NUMBER, threadFactory, AdsExecutorsFactory.getDefaultRejectedExecutionHandler(), threadName);
    }

    public static ScheduledExecutorService getAdsScheduledExecutorService(int corePoolSize, ThreadFactory threadFactory) {
        String threadName = AdsThreadNameProvider.getThreadName();
        return mProvider.createScheduledThreadPoolExecutor(corePoolSize, threadFactory, AdsExecutorsFactory.getDefaultRejectedExecutionHandler(), threadName);
    }

    /**
     * Same single-thread setup as the no-argument overload, but new threads come from the given
     * factory.
     */
    public static ExecutorService getAdsExecutorService(ThreadFactory threadFactory) {
        String threadName = AdsThreadNameProvider.getThreadName();
        return mProvider.createThreadPoolExecutor(DEFAULT_THREADS_NUMBER, DEFAULT_THREADS_NUMBER, 0L,
                TimeUnit.MILLISECONDS, AdsExecutorsFactory.createWorkQueue(), threadFactory,
                AdsExecutorsFactory.getDefaultRejectedExecutionHandler(), threadName);
    }

    /**
     * The caller supplies both size and thread factory, while the queue and rejection handler stay
     * the defaults, so how overflow is handled is still set by createWorkQueue and the default
     * handler.
     */
    public static ExecutorService getAdsExecutorService(int threadsNumber, ThreadFactory threadFactory) {
        String threadName = AdsThreadNameProvider.getThreadName();
        return mProvider.createThreadPoolExecutor(threadsNumber, threadsNumber, 0L,
                TimeUnit.MILLISECONDS, AdsExecutorsFactory.createWorkQueue(), threadFactory,
                AdsExecutorsFactory.getDefaultRejectedExecutionHandler(), threadName);
    }

}
