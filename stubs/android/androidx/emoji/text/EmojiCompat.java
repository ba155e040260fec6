// Stand-in for androidx.emoji's EmojiCompat, which the registry does not serve: no emoji font is
// loaded, the text is given back as it is and the platform's own font draws the emoji.
package androidx.emoji.text;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class EmojiCompat {

    private static volatile EmojiCompat instance;

    private final CopyOnWriteArrayList<InitCallback> callbacks = new CopyOnWriteArrayList<>();

    private volatile boolean initialized;

    private EmojiCompat() {
    }

    /**
     * Only the first call has effect. Callbacks registered later hear of the end right away.
     */
    public static EmojiCompat init(Config config) {
        if (instance == null) {
            synchronized (EmojiCompat.class) {
                if (instance == null) {
                    instance = new EmojiCompat();
                    instance.markInitialized();
                }
            }
        }
        return instance;
    }

    public static EmojiCompat get() {
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized. Please call EmojiCompat.init() first");
        }
        return instance;
    }

    public CharSequence process(CharSequence charSequence) {
        return charSequence;
    }

    /**
     * The callback is called on the main thread.
     */
    public void registerInitCallback(InitCallback initCallback) {
        callbacks.addIfAbsent(initCallback);
        if (initialized) {
            notifyInitialized(initCallback);
        }
    }

    public void unregisterInitCallback(InitCallback initCallback) {
        callbacks.remove(initCallback);
    }

    private void markInitialized() {
        initialized = true;
        for (InitCallback callback : callbacks) {
            notifyInitialized(callback);
        }
    }

    private void notifyInitialized(final InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callbacks.contains(callback)) {
                callback.onInitialized();
            }
        });
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }

    public abstract static class Config {
        protected Config() {
        }
    }
}
