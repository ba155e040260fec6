// Stand-in for androidx.emoji's EmojiCompat, which the registry does not serve: there is no emoji
// font to load, so it counts as loaded from the start (a registered callback hears onInitialized at
// once, on the main thread) and process() hands the text back as it is; the platform draws the
// emoji its own font has.
package androidx.emoji.text;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmojiCompat {

    private static final EmojiCompat INSTANCE = new EmojiCompat();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EmojiCompat() {
    }

    @NonNull
    public static EmojiCompat get() {
        return INSTANCE;
    }

    @Nullable
    public CharSequence process(@Nullable CharSequence charSequence) {
        return charSequence;
    }

    public void registerInitCallback(@NonNull final InitCallback initCallback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            initCallback.onInitialized();
        } else {
            mainHandler.post(initCallback::onInitialized);
        }
    }

    public void unregisterInitCallback(@NonNull InitCallback initCallback) {
    }

    public abstract static class InitCallback {

        public void onInitialized() {
        }

        public void onFailed(@Nullable Throwable throwable) {
        }
    }
}
