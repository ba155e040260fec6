/*
 * Wraps the caller's thread factory in NamingThreadFactory before building either executor, so
 * pool threads get numbered names while every other argument goes straight to the JDK
 * constructors. The static helpers supply the usual defaults: a fresh unbounded queue, the JDK
 * default thread factory and an aborting rejection handler.
 */
package adsexecutors;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds the executors used by the ad code. Their threads come from the given factory and are
 * renamed threadName-1, threadName-2, ...
 */
public class AdsExecutorsFactory {

    public ThreadPoolExecutor createThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                                       TimeUnit unit, BlockingQueue<Runnable> workQueue,
                                                       ThreadFactory threadFactory, RejectedExecutionHandler handler,
                                                       String threadName) {
        // With an unbounded queue from createWorkQueue, tasks wait in the queue once the core
        // threads are busy, so the pool does not grow past corePoolSize.
        return new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
                new NamingThreadFactory(threadFactory, threadName), handler);
    }

    public ScheduledThreadPoolExecutor createScheduledThreadPoolExecutor(int corePoolSize, ThreadFactory threadFactory,
                                                                         RejectedExecutionHandler handler, String threadName) {
        // A scheduled pool runs with corePoolSize threads and its own delay queue, so no maximum
        // size or work queue is taken.
        return new ScheduledThreadPoolExecutor(corePoolSize, new NamingThreadFactory(threadFactory, threadName), handler);
    }

    /**
     * A new unbounded queue on each call, so executors never share one.
     */
    public static BlockingQueue<Runnable> createWorkQueue() {
        return new LinkedBlockingQueue<>();
    }

    public static ThreadFactory getDefaultThreadFactory() {
        return Executors.defaultThreadFactory();
    }

    public static RejectedExecutionHandler getDefaultRejectedExecutionHandler() {
        // A new handler on each call; a rejected task makes execute throw
        // RejectedExecutionException.
        return new ThreadPoolExecutor.AbortPolicy();
    }

    private static class NamingThreadFactory implements ThreadFactory {
        private final ThreadFactory delegate;
        private final String threadName;
        /**
         * One counter per wrapper, so each executor numbers its threads from 1; the numbers of
         * threads that have ended are not reused.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        NamingThreadFactory(ThreadFactory delegate, String threadName) {
            this.delegate = delegate;
            this.threadName = threadName;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = delegate.newThread(runnable);
            // A null name keeps the delegate's thread name and leaves the counter untouched; with
            // threadName ads, threads become ads-1, ads-2 and so on.
            if (threadName != null) {
                thread.setName(threadName + "-" + threadNumber.getAndIncrement());
            }
            return thread;
        }
    }
}
