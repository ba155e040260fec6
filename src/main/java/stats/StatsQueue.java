package stats;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * A named in-memory queue of stat events. Events offered to it are kept until the queue is started
 * and a batch is due; each event is enriched once (through the {@link Enricher}) right before its
 * batch goes to the {@link Callback}. In {@link Mode#COLLECT} events are gathered and handed over
 * when the batch is full, when a strict event arrives, or when the owner's lifecycle stops; in
 * {@link Mode#IMMEDIATE} every offered event is handed over at once.
 */
public class StatsQueue<T> {

    public enum Mode {
        COLLECT,
        IMMEDIATE
    }

    /** Attaches context to an event before it leaves the queue. */
    public interface Enricher<T> {
        boolean isEnriched(T stats);

        void enrich(T stats);
    }

    /** Receives the batches that leave the queue. */
    public interface Callback<T> {
        void send(@NonNull List<? extends T> batch, boolean allowPush, boolean strictMode);
    }

    /** How one offered event is to be sent. */
    public static final class SendOptions {
        private final long timestamp;
        private final long sessionId;
        private final boolean immediately;
        private final boolean networkTransferAllowed;

        public SendOptions(long timestamp, long sessionId, boolean immediately, boolean networkTransferAllowed) {
            this.timestamp = timestamp;
            this.sessionId = sessionId;
            this.immediately = immediately;
            this.networkTransferAllowed = networkTransferAllowed;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public long getSessionId() {
            return sessionId;
        }

        public boolean isImmediately() {
            return immediately;
        }

        public boolean isNetworkTransferAllowed() {
            return networkTransferAllowed;
        }
    }

    static final int BATCH_SIZE = 20;

    private final Callback<? super T> callback;
    private final Enricher<T> enricher;
    private final String name;
    private final List<T> pending = new ArrayList<>();
    private Mode mode = Mode.COLLECT;
    private boolean started;
    private boolean pendingAllowPush = true;

    public StatsQueue(@NonNull LifecycleOwner lifecycleOwner,
                      @NonNull Callback<? super T> callback,
                      @NonNull Enricher<T> enricher,
                      @NonNull String name) {
        this.callback = callback;
        this.enricher = enricher;
        this.name = name;
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                flush(false);
            }
        });
    }

    @NonNull
    public String getName() {
        return name;
    }

    public synchronized Mode getMode() {
        return mode;
    }

    public synchronized void setMode(@NonNull Mode mode) {
        this.mode = mode;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    /** Lets events leave the queue; what was collected before is sent when due. */
    public void start() {
        synchronized (this) {
            started = true;
        }
        if (shouldFlush(false)) {
            flush(false);
        }
    }

    /**
     * Takes one event. Returns false when the event is refused (null), true when it is queued.
     */
    public boolean offer(T event, boolean strict, @NonNull SendOptions options) {
        if (event == null) {
            return false;
        }
        synchronized (this) {
            pending.add(event);
            if (!options.isNetworkTransferAllowed()) {
                pendingAllowPush = false;
            }
        }
        boolean due = strict || options.isImmediately();
        if (shouldFlush(due)) {
            flush(strict);
        }
        return true;
    }

    public synchronized int size() {
        return pending.size();
    }

    private synchronized boolean shouldFlush(boolean due) {
        if (!started || pending.isEmpty()) {
            return false;
        }
        return due || mode == Mode.IMMEDIATE || pending.size() >= BATCH_SIZE;
    }

    /** Hands everything collected so far to the callback, enriched. */
    public void flush(boolean strictMode) {
        List<T> batch;
        boolean allowPush;
        synchronized (this) {
            if (!started || pending.isEmpty()) {
                return;
            }
            batch = new ArrayList<>(pending);
            pending.clear();
            allowPush = pendingAllowPush;
            pendingAllowPush = true;
        }
        for (T event : batch) {
            if (!enricher.isEnriched(event)) {
                enricher.enrich(event);
            }
        }
        callback.send(batch, allowPush, strictMode);
    }
}
