package internal;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Holds the SDK's requests until the SDK has a server to send them to. No server is configured
 * in this app, so the oldest request is dropped, and told so, once 50 wait.
 */
public final class EventBus {
    private static final int MAX_PENDING = 50;
    private static volatile EventBus instance;
    private final Deque<ServerRequest<?>> pending = new ArrayDeque<>();

    private EventBus() {
    }

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public void send(@NonNull ServerRequest<?> request) {
        ServerRequest<?> dropped = null;
        synchronized (pending) {
            pending.addLast(request);
            if (pending.size() > MAX_PENDING) {
                dropped = pending.pollFirst();
            }
        }
        if (dropped != null) {
            dropped.fail(new IllegalStateException("No server to send the request to"));
        }
    }
}
