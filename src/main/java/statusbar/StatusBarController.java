package statusbar;

import android.view.View;

/**
 * Applies a status bar style to a screen's view.
 */
public final class StatusBarController {

    private static final StatusBarController INSTANCE = new StatusBarController();

    private StatusBarController() {
    }

    public static StatusBarController get() {
        return INSTANCE;
    }

    /**
     * Prepares the style; applyTo sets it on a view. With requestInsets the view is asked to
     * apply the window insets again afterwards.
     */
    public Application apply(StatusBarStyle style, boolean requestInsets) {
        return new Application(style, requestInsets);
    }

    /**
     * A style ready to be set on a view.
     */
    public static final class Application {

        private final StatusBarStyle style;
        private final boolean requestInsets;

        Application(StatusBarStyle style, boolean requestInsets) {
            this.style = style;
            this.requestInsets = requestInsets;
        }

        public void applyTo(View view) {
            if (view == null) {
                return;
            }
            view.setSystemUiVisibility(style.toSystemUiFlags());
            view.setKeepScreenOn(style.keepScreenOn);
            if (requestInsets) {
                view.requestApplyInsets();
            }
        }
    }
}
