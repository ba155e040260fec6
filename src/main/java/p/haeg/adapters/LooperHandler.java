package p.haeg.adapters;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts to one looper. A thread without a looper falls back to the main looper.
 */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper != null ? looper : Looper.getMainLooper());
    }
}
