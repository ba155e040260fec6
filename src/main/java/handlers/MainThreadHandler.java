package handlers;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Handler bound to the given looper, normally the main one.
 */
public class MainThreadHandler extends Handler {

    public MainThreadHandler() {
        this(Looper.getMainLooper());
    }

    public MainThreadHandler(@NonNull Looper looper) {
        super(looper);
    }
}
