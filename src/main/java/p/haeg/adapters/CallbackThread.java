package p.haeg.adapters;

/**
 * The looper a task result is posted to.
 */
public enum CallbackThread {
    MAIN,
    BACKGROUND
}
