package p.haeg.adapters;

import androidx.annotation.NonNull;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Singleton that forwards every task to one AdTaskExecutor, tagged with main or background thread
 * type.
 */
public class TaskRunner {


    public static TaskRunner instance = null;
    public static final Object lock = new Object();
    public final AdTaskExecutor dispatcher;

    public TaskRunner() {
        this.dispatcher = new AdTaskExecutor();
    }

    /**
     * Lazily creates the instance. The second null check inside the lock stops two threads that
     * both saw null from each creating one.
     */
    public static TaskRunner getInstance() {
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
        dispatcher.execute(task, null, ThreadType.MAIN);
    }

    public <T> ScheduledFuture<?> schedule(@NonNull AdTask<T> task, long delayMillis, @NonNull TimeUnit timeUnit) {
        return dispatcher.submit(task, null, delayMillis, timeUnit, ThreadType.BACKGROUND);
    }

    /**
     * A null task is dropped without error.
     */
    public <T> void postBackground(AdTask<T> task) {
        if (task == null) {
            return;
        }
        dispatcher.submit(task, null, ThreadType.BACKGROUND);
    }

    public void postRunnable(@NonNull Runnable task) {
        dispatcher.submit(task);
    }

    public void postRunnableDelayed(@NonNull Runnable task, long delayTime) {
        dispatcher.submit(task, delayTime);
    }


    public <T> void postWithCallback(@NonNull AdTask<T> task, AdResultCallback<T> callback) {
        dispatcher.submit(task, callback, ThreadType.BACKGROUND);
    }

    public <T> void postDelayed(@NonNull AdTask<T> task, long delayMillis, @NonNull TimeUnit timeUnit) {
        // Delays like schedule, but returns no future, so the task cannot be cancelled through
        // this call.
        dispatcher.submit(task, null, delayMillis, timeUnit, false, ThreadType.BACKGROUND);
    }

}
