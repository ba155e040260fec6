/*
 * Gives callers one shared AdTaskExecutor behind a lazily created singleton, with shortcuts that
 * choose where a task runs and which thread type its callback uses. Main-thread posts use
 * CallbackThread.MAIN, while the background and scheduled variants use BACKGROUND. Of the task
 * methods, only postWithCallback passes a result callback; the others pass null.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TaskRunner {


    public static TaskRunner instance = null;
    public static final Object lock = new Object();
    public final AdTaskExecutor dispatcher;

    public TaskRunner() {
        this.dispatcher = new AdTaskExecutor();
    }

    public static TaskRunner getInstance() {
        // Double-checked: the lock is taken only while no instance exists, and the second check
        // inside stops two threads from both creating one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new TaskRunner();
                }
            }
        }
        return instance;
    }

    public AdTaskExecutor getDispatcher() {
        return dispatcher;
    }

    public <T> void postToMain(@NonNull AdTask<T> task) {
        dispatcher.runOnMain(task, null, CallbackThread.MAIN);
    }

    /**
     * The returned future lets the caller cancel the scheduled task.
     */
    public <T> ScheduledFuture<?> schedule(@NonNull AdTask<T> task, long delayMillis, @NonNull TimeUnit timeUnit) {
        return dispatcher.scheduleOnce(task, null, delayMillis, timeUnit, CallbackThread.BACKGROUND);
    }

    public <T> void postBackground(AdTask<T> task) {
        // A null task is ignored here, while the other methods expect a non-null task.
        if (task == null) {
            return;
        }
        dispatcher.runInBackground(task, null, CallbackThread.BACKGROUND);
    }

    public void postRunnable(@NonNull Runnable task) {
        dispatcher.post(task);
    }

    public void postRunnableDelayed(@NonNull Runnable task, long delayTime) {
        dispatcher.postDelayed(task, delayTime);
    }


    public <T> void postWithCallback(@NonNull AdTask<T> task, AdResultCallback<T> callback) {
        dispatcher.runInBackground(task, callback, CallbackThread.BACKGROUND);
    }

    public <T> void postDelayed(@NonNull AdTask<T> task, long delayMillis, @NonNull TimeUnit timeUnit) {
        dispatcher.scheduleTask(task, null, delayMillis, timeUnit, false, CallbackThread.BACKGROUND);
    }

}
