/*
 * Holds an immutable set of eight booleans describing how a screen treats the system bars, built
 * only through of and turned into View system UI visibility bits by toSystemUiFlags. The fields
 * are package-private and final, so other classes in the package read them directly. keepScreenOn
 * is carried along but is not turned into any flag here.
 */
package statusbar;

import android.view.View;

/**
 * How a screen shows the system bars: light or dark icons, whether it draws behind them, whether
 * they are hidden, immersive mode, and whether the screen stays on.
 */
public final class StatusBarStyle {

    final boolean lightStatusBar;
    final boolean lightNavigationBar;
    final boolean drawBehindStatusBar;
    final boolean drawBehindNavigationBar;
    final boolean hideStatusBar;
    final boolean hideNavigationBar;
    final boolean immersive;
    final boolean keepScreenOn;

    private StatusBarStyle(boolean lightStatusBar, boolean lightNavigationBar, boolean drawBehindStatusBar,
                           boolean drawBehindNavigationBar, boolean hideStatusBar, boolean hideNavigationBar,
                           boolean immersive, boolean keepScreenOn) {
        this.lightStatusBar = lightStatusBar;
        this.lightNavigationBar = lightNavigationBar;
        this.drawBehindStatusBar = drawBehindStatusBar;
        this.drawBehindNavigationBar = drawBehindNavigationBar;
        this.hideStatusBar = hideStatusBar;
        this.hideNavigationBar = hideNavigationBar;
        this.immersive = immersive;
        this.keepScreenOn = keepScreenOn;
    }

    /**
     * Only way to build an instance; arguments go in the same order as the fields.
     */
    public static StatusBarStyle of(boolean lightStatusBar, boolean lightNavigationBar, boolean drawBehindStatusBar,
                                    boolean drawBehindNavigationBar, boolean hideStatusBar, boolean hideNavigationBar,
                                    boolean immersive, boolean keepScreenOn) {
        return new StatusBarStyle(lightStatusBar, lightNavigationBar, drawBehindStatusBar, drawBehindNavigationBar,
                hideStatusBar, hideNavigationBar, immersive, keepScreenOn);
    }

    /**
     * The system UI visibility flags of this style.
     */
    int toSystemUiFlags() {
        // Starts from 0 and ORs in bits for each true field, each field independently; e.g. only
        // lightStatusBar and hideStatusBar gives SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
        // SYSTEM_UI_FLAG_FULLSCREEN.
        int flags = 0;
        if (lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (lightNavigationBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        // Both draw-behind branches add LAYOUT_STABLE; adding it twice changes nothing, since OR
        // is idempotent.
        if (drawBehindStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (drawBehindNavigationBar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (hideStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (hideNavigationBar) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        // Sticky immersive only takes effect together with a hide flag; with immersive alone the
        // bit is still set.
        if (immersive) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        return flags;
    }
}
