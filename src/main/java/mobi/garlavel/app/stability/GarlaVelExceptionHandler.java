/*
 * Installs itself as the process-wide default uncaught-exception handler when setup() is called.
 * It records crash details for each uncaught throwable except AssertionError, then passes the
 * throwable on to whichever default handler was in place before. The report path runs Timber
 * logging, out-of-memory tracking when the throwable is an OutOfMemoryError, crash info collection
 * and event processing, and only then forwards.
 */
package mobi.garlavel.app.stability;

import android.util.Log;

import co.milavia.bricks.Assert;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.analytics.logs.crash.CrashInfoCollector;
import mobi.garlavel.analytics.logs.events.custom.CrashLogEvent;
import mobi.garlavel.analytics.logs.events.custom.CrashType;
import mobi.garlavel.analytics.system.memory.MemoryLogger;
import mobi.garlavel.jobs.work.status.sender.AppCrashedEventsProcessor;

import timber.log.Timber;

@Singleton
public class GarlaVelExceptionHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Static, so the guard covers every instance. After the first setup() on any instance, no
     * other instance installs itself, and its previousExceptionHandler stays null.
     */
    private static boolean initialized = false;

    private Thread.UncaughtExceptionHandler previousExceptionHandler;
    private final MemoryLogger memoryLogger;
    private final AppCrashedEventsProcessor appCrashedEventsProcessor;
    private final CrashInfoCollector crashInfoCollector;

    @Inject
    public GarlaVelExceptionHandler(MemoryLogger memoryLogger, CrashInfoCollector crashInfoCollector, AppCrashedEventsProcessor appCrashedEventsProcessor) {
        this.memoryLogger = memoryLogger;
        this.crashInfoCollector = crashInfoCollector;
        this.appCrashedEventsProcessor = appCrashedEventsProcessor;
    }

    public void setup() {
        if (!initialized) {
            previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);

            initialized = true;
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        //here we catch all non handled exceptions
        if (!(e instanceof AssertionError)) {
            if (e != null) {
                Timber.tag("Crash").e(e);
            }
            String oomInfo = null;
            if (e instanceof OutOfMemoryError) {
                memoryLogger.trackOutOfMemory();
                oomInfo = "out_of_memory";
            }
            String stacktrace = Log.getStackTraceString(e);
            CrashLogEvent event = crashInfoCollector.collectCrashInfo(stacktrace, CrashType.VM, oomInfo);
            appCrashedEventsProcessor.process(event);
        }
        // Forwarding comes after reporting because a previous handler may end the process.
        // Anything that handler throws goes to Assert.fail instead of escaping this method.
        try {
            Thread.UncaughtExceptionHandler previousHandler = previousExceptionHandler;
            if (previousHandler != null) {
                previousHandler.uncaughtException(t, e);
            }
        } catch (Exception e2) {
            Assert.fail(e2);
        }
    }
}
