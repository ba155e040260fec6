/*
 * Builds ThreadPoolExecutor instances for ads code through one shared AdsExecutorsFactory.
 * Overloads accept the full set of pool settings down to just sizes, keep-alive and queue. Each
 * reads the current thread name from AdsThreadNameProvider and passes it as the factory's last
 * argument. A missing thread factory or rejection handler is filled with the factory's default.
 */
package mobi.garlavel.ads.threads;

import co.milavia.bricks.DontObfuscate;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import adsexecutors.AdsExecutorsFactory;
import adsexecutors.AdsThreadNameProvider;

@DontObfuscate
public class BytecodeGarlaVelAdsThreadPoolExecutorConstructorProvider {

    /**
     * Created once when the class loads and shared by all four overloads.
     */
    private static final AdsExecutorsFactory sCustomGarlaVelAdsExecutorsProvider = new AdsExecutorsFactory();

    /**
     * All seven settings come from the caller and go to the factory in the same order, with the
     * thread name added at the end.
     */
    public static ThreadPoolExecutor getExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                   TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
                                   RejectedExecutionHandler handler) {
        String threadName = AdsThreadNameProvider.getThreadName();
        return sCustomGarlaVelAdsExecutorsProvider.createThreadPoolExecutor(corePoolSize, maximumPoolSize,
                keepAliveTime, unit, workQueue, threadFactory, handler, threadName);
    }

    /**
     * The caller supplies the handler; threads come from the default thread factory.
     */
    public static ThreadPoolExecutor getExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                   TimeUnit unit, BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler) {
        String threadName = AdsThreadNameProvider.getThreadName();
        return sCustomGarlaVelAdsExecutorsProvider.createThreadPoolExecutor(corePoolSize, maximumPoolSize,
                keepAliveTime, unit, workQueue, AdsExecutorsFactory.getDefaultThreadFactory(), handler, threadName);
    }

    /**
     * Sizes, keep-alive with its TimeUnit, and the queue come from the caller; both the thread
     * factory and the handler are defaults. The caller's workQueue is handed over directly, not
     * replaced by createWorkQueue.
     */
    public static ThreadPoolExecutor getExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                   TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        String threadName = AdsThreadNameProvider.getThreadName();
        return sCustomGarlaVelAdsExecutorsProvider.createThreadPoolExecutor(corePoolSize, maximumPoolSize,
                keepAliveTime, unit, workQueue, AdsExecutorsFactory.getDefaultThreadFactory(),
                AdsExecutorsFactory.getDefaultRejectedExecutionHandler(), threadName);
    }

    /**
     * The caller supplies the thread factory; rejected tasks go to the default handler.
     */
    public static ThreadPoolExecutor getExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                   TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        String threadName = AdsThreadNameProvider.getThreadName();
        return sCustomGarlaVelAdsExecutorsProvider.createThreadPoolExecutor(corePoolSize, maximumPoolSize,
                keepAliveTime, unit, workQueue, threadFactory, AdsExecutorsFactory.getDefaultRejectedExecutionHandler(), threadName);
    }

}
