/*
 * Lazily created singleton around one single-thread executor. Tasks passed to execute run in the
 * order they are submitted and never run at the same time.
 */
package internal;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's tasks one after the other on its own thread.
 */
public final class TaskExecutor {
    private static volatile TaskExecutor instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "rentatia-tasks");
        // As a daemon, the thread never keeps the process from exiting, and queued tasks are not
        // waited for.
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(@NonNull Runnable task) {
        executor.execute(task);
    }
}
