/*
 * Builds ScheduledThreadPoolExecutor instances for ads code through one shared
 * AdsExecutorsFactory. Each overload reads the current thread name from AdsThreadNameProvider and
 * passes it last. Whichever of thread factory and rejection handler the caller omits is replaced
 * by the factory's default.
 */
package mobi.garlavel.ads.threads;

import co.milavia.bricks.DontObfuscate;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

import adsexecutors.AdsExecutorsFactory;
import adsexecutors.AdsThreadNameProvider;

@DontObfuscate
public class BytecodeGarlaVelAdsScheduledThreadPoolExecutorConstructorProvider {

    /**
     * Created once when the class loads and reused by every overload.
     */
    private static final AdsExecutorsFactory sCustomGarlaVelAdsExecutorsProvider = new AdsExecutorsFactory();

    /**
     * Only the core size comes from the caller; both the thread factory and the handler are
     * defaults.
     */
    public static ScheduledThreadPoolExecutor getExecutor(int corePoolSize){
        String threadName = AdsThreadNameProvider.getThreadName();
        return sCustomGarlaVelAdsExecutorsProvider.createScheduledThreadPoolExecutor(corePoolSize,
                AdsExecutorsFactory.getDefaultThreadFactory(), AdsExecutorsFactory.getDefaultRejectedExecutionHandler(), threadName);
    }

    // The given handler is used together with the default thread factory.
    public static ScheduledThreadPoolExecutor getExecutor(int corePoolSize, RejectedExecutionHandler handler) {
        String threadName = AdsThreadNameProvider.getThreadName();
        return sCustomGarlaVelAdsExecutorsProvider.createScheduledThreadPoolExecutor(corePoolSize,
                AdsExecutorsFactory.getDefaultThreadFactory(), handler, threadName);
    }

    /**
     * The given thread factory is paired with the default rejection handler.
     */
    public static ScheduledThreadPoolExecutor getExecutor(int corePoolSize, ThreadFactory threadFactory) {
        String threadName = AdsThreadNameProvider.getThreadName();
        return sCustomGarlaVelAdsExecutorsProvider.createScheduledThreadPoolExecutor(corePoolSize,
                threadFactory, AdsExecutorsFactory.getDefaultRejectedExecutionHandler(), threadName);
    }

    /**
     * This overload takes the handler before the thread factory, but the factory call expects the
     * thread factory first; the arguments are reordered here, and mixing them up at a call site
     * fails to compile because their types differ.
     */
    public static ScheduledThreadPoolExecutor getExecutor(
            int corePoolSize, RejectedExecutionHandler handler,
            ThreadFactory threadFactory) {
        String threadName = AdsThreadNameProvider.getThreadName();
        return sCustomGarlaVelAdsExecutorsProvider.createScheduledThreadPoolExecutor(corePoolSize, threadFactory,
                handler, threadName);
    }

}
