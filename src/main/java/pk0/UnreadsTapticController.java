package pk0;

/**
 * Gives a haptic tick as unread contents are reached, while bound.
 */
public interface UnreadsTapticController {
    void bind();
    void release();
}
