package gestures;

/**
 * The system navigation mode and the back confirmation setting.
 */
public interface GestureNavigation {
    boolean isGestureNavigation();
    boolean isBackConfirmDisabled();
}
