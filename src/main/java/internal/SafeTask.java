package internal;

import androidx.annotation.NonNull;

/**
 * Runs a block and logs what it throws instead of passing it on.
 */
public class SafeTask<V> implements Runnable {

    public interface Block<V> {
        V call() throws Exception;
    }

    private final Block<V> block;

    public SafeTask(@NonNull Block<V> block) {
        this.block = block;
    }

    @Override
    public void run() {
        try {
            block.call();
        } catch (Exception e) {
            SdkLogger.error("Task failed: " + e);
        }
    }
}
