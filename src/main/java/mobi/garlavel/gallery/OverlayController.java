/*
 * Tracks how far the toolbar and bottom panel overlay the gallery content, and reports changes
 * through OverlayListener. init binds the views with ButterKnife and puts a slide effect on the
 * glider, whose position updates become the action-bar overlay; the glider's shown and hidden
 * events set that overlay to full height or zero. After a layout has happened, content rectangles
 * passed to handleContentLayoutChange are compared with the bottom panel's position to toggle the
 * bottom-panel flag. That flag and the zoom flag feed a State, and onFitUI fires only when the
 * State's overlay value changes. init must run before the other methods; destroy shows the system
 * UI again and detaches the layout listener.
 */
package mobi.garlavel.gallery;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.milavia.bricks.extras.glider.Glider;
import co.milavia.bricks.extras.glider.effects.SlideEffect;
import co.milavia.bricks.extras.uihelper.SystemUiHelper;
import co.milavia.bricks.utils.view.OnLayoutChangeListenerAdapter;
import co.milavia.bricks.utils.view.OneShotLayoutChangeListenerWrapperKt;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.decorations.State;

import org.jetbrains.annotations.NotNull;

/**
 * One instance per gallery scope; after destroy it can be initialised again, since init clears the
 * destroyed mark.
 */
@GalleryScope
public class OverlayController {

    /**
     * These dimensions and views are filled by ButterKnife.bind in init and are unset before it.
     */
    @BindDimen(R.dimen.actionBarHeight)
    int mActionBarSize;

    @BindDimen(R.dimen.gallery_bottom_panel_height)
    int mBottomPanelSize;

    @BindInt(R.integer.animation_duration_300)
    int mAnimationDuration;

    @BindView(com.gnext.x.R.id.glider)
    Glider mGlider;

    @BindView(com.gnext.x.R.id.bottomPanel)
    View mBottomPanel;

    @BindView(com.gnext.x.R.id.bottomPanelLayout)
    View mBottomPanelLayout;

    @BindView(com.gnext.x.R.id.bottomPanelBackground)
    View mBottomPanelBackground;

    private final Activity activity;

    @Nullable
    private View rootView;

    @Nullable
    private Rect contentRect;

    /**
     * False until the root view lays out while attached; until then the bottom panel offset is not
     * used.
     */
    private boolean layoutReady;

    @Nullable
    private SystemUiHelper systemUiHelper;

    @Nullable
    private AnimatorSet animatorSet;

    @Nullable
    private OverlayListener listener;

    /**
     * Pixels of toolbar over the content, 0 when hidden; setOverlay keeps both overlays at or
     * above 0.
     */
    private int actionBarOverlay;

    private int bottomBarOverlay;

    /**
     * Set by destroy to stop onFitUI callbacks; cleared at the end of init.
     */
    private boolean destroyed;

    private final OverlayFlags overlayFlags = new OverlayFlags();

    private final View.OnLayoutChangeListener layoutChangeListener = OneShotLayoutChangeListenerWrapperKt.oneShot(new LayoutChangeListener());

    @Inject
    public OverlayController(Activity activity) {
        this.activity = activity;
    }

    private void cancelOverlayAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    /** this bottom panel offset ist unreliable if layout hasn't done yet. */
    private int getBottomPanelOffset() {
        return (int) (mBottomPanel.getY() + mBottomPanelLayout.getY());
    }

    /**
     * The overlay is top minus topOffset, e.g. top 100 with topOffset 40 gives 60; negative
     * results become 0 in setOverlay. The bottom overlay is passed through unchanged.
     */
    private void onSlideUpdate(float startTop, float topOffset, float top) {
        int actionBarOffset = (int) (top - topOffset);
        setOverlay(actionBarOffset, bottomBarOverlay);
    }

    private void updateBottomPanelOverlay(boolean contentBottomOffset) {
        // Only a change of the flag goes on, so the listener hears transitions, not repeats.
        if (overlayFlags.hasFlag(OverlayFlags.OVERLAY_BOTTOM_PANEL) == contentBottomOffset) {
            return;
        }
        overlayFlags.setFlag(contentBottomOffset, OverlayFlags.OVERLAY_BOTTOM_PANEL);
        if (listener != null) {
            listener.onBottomPanelOverlayed(contentBottomOffset);
        }
    }

    /**
     * The listener is called every time, even when the values did not change.
     */
    private void setOverlay(int actionBarOverlay, int bottomBarOverlay) {
        this.actionBarOverlay = clampOverlay(actionBarOverlay);
        this.bottomBarOverlay = Math.max(0, bottomBarOverlay);
        if (listener != null) {
            listener.onSetOverlay(this.actionBarOverlay, this.bottomBarOverlay);
        }
    }

    public void destroy() {
        // Marking it first stops any later updateState from calling onFitUI; the system UI is
        // shown again before its helper is destroyed. The listener itself is kept.
        destroyed = true;
        if (rootView != null) {
            rootView.removeOnLayoutChangeListener(layoutChangeListener);
        }
        cancelOverlayAnimation();
        if (systemUiHelper != null) {
            systemUiHelper.show();
            systemUiHelper.destroy();
            systemUiHelper = null;
        }
        rootView = null;
    }

    public int getActionBarOverlay() {
        return actionBarOverlay;
    }

    public int getActionBarSize() {
        return mActionBarSize;
    }

    public int getBottomBarOverlay() {
        return bottomBarOverlay;
    }

    public View getBottomPanelBackground() {
        return mBottomPanelBackground;
    }

    public int getBottomPanelSize() {
        return mBottomPanelSize;
    }

    /**
     * The rectangle is copied into one reused Rect; before the first layout it is only stored, and
     * the layout listener replays it. E.g. a bottom of 1900 against an offset of 1820 marks the
     * bottom panel as overlaid.
     */
    public void handleContentLayoutChange(@NonNull Rect rect) {
        if (contentRect == null) {
            contentRect = new Rect();
        }
        contentRect.set(rect);
        if (layoutReady) {
            boolean contentIsDisplayedAtTheBottom = rect.bottom > getBottomPanelOffset();
            updateBottomPanelOverlay(contentIsDisplayedAtTheBottom);
        }
    }

    /**
     * Protected hook for the lower bound on the action-bar overlay; here it is 0.
     */
    protected int clampOverlay(int overlay) {
        return Math.max(0, overlay);
    }

    public void init(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        systemUiHelper = new SystemUiHelper(activity, 0, 0);
        ButterKnife.bind(this, rootView);

        // The starting State must exist before any updateState call, which compares against it;
        // bind comes first because mGlider is used below.
        overlayFlags.state = new State(false);
        SlideEffect slideEffect = new SlideEffect(mGlider);
        slideEffect.setAnimationDuration(mAnimationDuration);
        slideEffect.setSlideEffectUpdateListener((startTop, topOffset, top) -> onSlideUpdate(startTop, topOffset, top));
        mGlider.setGlideEffect(slideEffect);

        mGlider.setVisibilityListener(new Glider.GliderVisibilityChangeListener() {
            @Override
            public void onGliderShown() {
                setOverlay(mActionBarSize, bottomBarOverlay);
            }

            @Override
            public void onGliderMoving() {
                // do nothing...
            }

            @Override
            public void onGliderHidden() {
                setOverlay(0, bottomBarOverlay);
            }
        });
        // Starts with the toolbar fully overlaying, before any glider event.
        setOverlay(mActionBarSize, bottomBarOverlay);
        rootView.addOnLayoutChangeListener(layoutChangeListener);
        destroyed = false;
    }

    /**
     * Whether the toolbar is shown over the content now (its glider is not hidden).
     */
    public boolean isOverlayVisible() {
        return actionBarOverlay > 0;
    }

    public boolean isBottomPanelOverlayed() {
        return overlayFlags.hasFlag(OverlayFlags.OVERLAY_BOTTOM_PANEL);
    }

    public boolean isContentCanVerticalScroll() {
        if (contentRect == null) {
            return false;
        }
        // False until a content rectangle has arrived; after that, content taller than the bottom
        // panel offset counts as scrollable.
        return  contentRect.height() > getBottomPanelOffset();
    }

    public boolean isZoomed() {
        return overlayFlags.hasFlag(OverlayFlags.ZOOMED);
    }

    public void setListener(@Nullable OverlayListener listener) {
        this.listener = listener;
    }

    public void setZoomed(GalleryAdapterItem content, boolean zoomed) {
        // Setting the same value is a no-op; the flag is set before updateState so the new State
        // sees it, and the change is always animated.
        if (overlayFlags.hasFlag(OverlayFlags.ZOOMED) == zoomed) {
            return;
        }
        overlayFlags.setFlag(zoomed, OverlayFlags.ZOOMED);
        overlayFlags.updateState(content, true);
        if (listener != null) {
            listener.onZoomedStateChanged(zoomed);
        }
    }

    public void updateDecorationsForItem(GalleryAdapterItem galleryAdapterItem, boolean animation) {
        overlayFlags.updateState(galleryAdapterItem, animation);
    }

    private class LayoutChangeListener extends OnLayoutChangeListenerAdapter {

        @Override
        public void onLayoutChange(@NotNull View rv) {
            // Ignores layouts after destroy, which nulls rootView, and layouts while the view is
            // detached.
            if (rootView != null
                    && rootView.isAttachedToWindow()) {
                layoutReady = true;
                if (contentRect != null) {
                    handleContentLayoutChange(contentRect);
                }
            }
        }
    }

    /**
     * Bit flags for the zoom and bottom-panel states, plus the last State built from them; flags 3
     * means both are on.
     */
    private class OverlayFlags {

        private static final int ZOOMED = 1;
        private static final int OVERLAY_BOTTOM_PANEL = 1 << 1;

        private State state;
        private int flags;

        OverlayFlags() {
            flags = 0;
        }

        private void notifyFitUIIfChanged(State oldState, State newState, boolean animation) {
            if (destroyed) {
                return;
            }
            boolean hasOverlayChanged = oldState.mHasOverlay != newState.mHasOverlay;
            if (hasOverlayChanged && listener != null) {
                listener.onFitUI(animation);
            }
        }

        /**
         * E.g. flags 3 with setFlag(false, ZOOMED) becomes 3 & ~1 = 2.
         */
        public void setFlag(boolean on, int flag) {
            if (on) {
                flags |= flag;
            } else {
                flags &= ~flag;
            }
        }

        public boolean hasFlag(int flag) {
            return (flags & flag) != 0;
        }

        /**
         * A State equal to the current one is dropped, so onFitUI can fire only when the State
         * changes and its overlay value differs.
         */
        public void updateState(@Nullable GalleryAdapterItem content, boolean animation) {
            State newState = State.Factory.create(content, flags);
            if (!state.equals(newState)) {
                State oldState = state;
                state = newState;
                notifyFitUIIfChanged(oldState, state, animation);
            }
        }
    }

    public interface OverlayListener {

        void onFitUI(boolean animation);

        /**
         * recommendedOverlay receives the bottom bar overlay.
         */
        void onSetOverlay(int actionBarOverlay, int recommendedOverlay);

        void onBottomPanelOverlayed(boolean overlapped);

        void onZoomedStateChanged(boolean isZoomed);
    }
}
