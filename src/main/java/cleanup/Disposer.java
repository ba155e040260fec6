package cleanup;

import androidx.annotation.Nullable;

import io.reactivex.disposables.Disposable;

/**
 * Disposes a subscription that may be missing or already disposed.
 */
public final class Disposer {

    private Disposer() {
    }

    public static void dispose(@Nullable Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
