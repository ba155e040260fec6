package toasts;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts.
 */
public final class Toaster {

    private static final Toaster INSTANCE = new Toaster();

    private Toaster() {
    }

    public static Toaster get() {
        return INSTANCE;
    }

    /**
     * Shows the text for the duration (Toast.LENGTH_SHORT or Toast.LENGTH_LONG).
     */
    public void show(Context context, int textResId, int duration) {
        Toast.makeText(context, textResId, duration).show();
    }
}
