/*
 * Tracks two gallery overlay flags, zoomed and bottom panel covered, and reports changes to one
 * OverlayListener. init binds the bottom panel views, resets the decoration state, sends the
 * action bar offset to the listener, and adds a layout listener to the content view. After the
 * first layout while the content view is attached, handleContentLayoutChange compares the content
 * bottom with the bottom panel's Y and publishes changes on a subject. OverlayStateHolder keeps
 * the flags as bits, rebuilds a State from the current item and the flags, and calls onFitUI when
 * the overlay part of State changes. Set the listener before init if it should receive the first
 * onSetOverlay call.
 */
package mobi.garlavel.gallery_new;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.milavia.bricks.utils.view.OnLayoutChangeListenerAdapter;
import co.milavia.bricks.utils.view.OneShotLayoutChangeListenerWrapperKt;

import com.gnext.x.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.decorations.State;

@GalleryScope
public class NewOverlayController {

    /**
     * A PublishSubject only delivers values emitted after subscription. Use isBottomPanelOverlayed
     * for the current value.
     */
    private final Subject<Boolean> bottomPanelOverlayedSubject;
    @BindView(R.id.bottomPanel)
    View mBottomPanel;
    @BindView(R.id.bottomPanelLayout)
    View mBottomPanelLayout;
    @BindDimen(mobi.garlavel.R.dimen.gallery_bottom_panel_height)
    int mBottomPanelSize;
    private int actionBarOverlay;
    @Nullable
    private View contentView;
    @Nullable
    private Rect contentRect;
    private boolean contentLaidOut;
    @Nullable
    private OverlayListener listener;
    /**
     * The same wrapped instance is added in init and removed in destroy, so this reference must
     * stay the same object.
     */
    private final View.OnLayoutChangeListener layoutChangeListener = OneShotLayoutChangeListenerWrapperKt.oneShot(new LayoutChangeListener());
    private boolean destroyed;

    private final OverlayStateHolder overlayState = new OverlayStateHolder();

    @Inject
    public NewOverlayController() {
        bottomPanelOverlayedSubject = PublishSubject.create();
    }

    /**
     * The panel's on-screen line is the panel's Y plus the inner layout's Y. For example, 1000 +
     * 20 gives 1020. getY includes any translation.
     */
    private int computeBottomPanelY() {
        return (int) (mBottomPanel.getY() + mBottomPanelLayout.getY());
    }

    @NonNull
    public Observable<Boolean> getBottomPanelOverlayedState() {
        return bottomPanelOverlayedSubject;
    }

    protected int getDefaultOverlayOffset() {
        return 0;
    }

    /**
     * The rect is copied into a reused field, so the caller's Rect is never kept. Until the first
     * layout, the rect is only stored and not evaluated.
     */
    public void handleContentLayoutChange(@NonNull Rect contentRect) {
        if (this.contentRect == null) {
            this.contentRect = new Rect();
        }

        this.contentRect.set(contentRect);
        if (contentLaidOut) {
            // Example: content bottom 1100 with panel Y 1020 gives true, and content bottom 1000
            // gives false.
            setBottomPanelOverlayed(contentRect.bottom > computeBottomPanelY());
        }
    }

    private void setBottomPanelOverlayed(boolean bottomPanelOverlayed) {
        // Returns early when the value is unchanged, so the subject emits only real changes.
        if (overlayState.hasFlag(OverlayStateHolder.FLAG_BOTTOM_PANEL_OVERLAYED) == bottomPanelOverlayed) {
            return;
        }

        overlayState.setFlag(bottomPanelOverlayed, OverlayStateHolder.FLAG_BOTTOM_PANEL_OVERLAYED);
        bottomPanelOverlayedSubject.onNext(bottomPanelOverlayed);
    }

    private void updateActionBarOverlay() {
        // The offset is 0 here. Subclasses can override getDefaultOverlayOffset to change it.
        int actionBarOverlay = getDefaultOverlayOffset();
        this.actionBarOverlay = actionBarOverlay;
        if (listener != null) {
            listener.onSetOverlay(actionBarOverlay);
        }
    }

    public void destroy() {
        destroyed = true;
        if (contentView != null) {
            contentView.removeOnLayoutChangeListener(layoutChangeListener);
            contentView = null;
        }
    }

    public int getActionBarOverlay() {
        return actionBarOverlay;
    }

    public int getBottomPanelSize() {
        return mBottomPanelSize;
    }

    public void init(ViewGroup contentView) {
        this.contentView = contentView;
        ButterKnife.bind(this, contentView);
        // Replaces the decoration state without notifying, so init itself never triggers onFitUI.
        overlayState.state = new State(false);
        updateActionBarOverlay();
        contentView.addOnLayoutChangeListener(layoutChangeListener);
        // Cleared after the listener is added, so overlay changes can reach onFitUI again after a
        // destroy/init cycle.
        destroyed = false;
    }

    public boolean isBottomPanelOverlayed() {
        return overlayState.hasFlag(OverlayStateHolder.FLAG_BOTTOM_PANEL_OVERLAYED);
    }

    public boolean isContentCanVerticalScroll() {
        Rect contentRect = this.contentRect;
        if (contentRect != null) {
            // Compares the content height, not its bottom, with the panel's Y. Before any content
            // rect has arrived it returns false.
            return contentRect.height() > computeBottomPanelY();
        }

        return false;
    }

    public boolean isZoomed() {
        return overlayState.hasFlag(OverlayStateHolder.FLAG_ZOOMED);
    }
    public void setListener(OverlayListener listener) {
        this.listener = listener;
    }

    public void setZoomed(GalleryAdapterItem item, boolean zoomed) {
        // Repeated calls with the same value do nothing. A real change always rebuilds decorations
        // with animation.
        if (overlayState.hasFlag(OverlayStateHolder.FLAG_ZOOMED) == zoomed) {
            return;
        }

        overlayState.setFlag(zoomed, OverlayStateHolder.FLAG_ZOOMED);
        overlayState.updateDecorations(item, true);
        if (listener != null) {
            listener.onZoomedStateChanged(zoomed);
        }
    }

    public void updateDecorationsForItem(GalleryAdapterItem item, boolean animate) {
        overlayState.updateDecorations(item, animate);
    }

    public interface OverlayListener {
        void onZoomedStateChanged(boolean zoomed);

        void onSetOverlay(int actionBarMargin);

        void onFitUI(boolean animate);
    }

    private class OverlayStateHolder {

        /**
         * Bit values 1 and 2 let both flags be set together. The combined int is passed to
         * State.Factory.create.
         */
        private static final int FLAG_ZOOMED = 1;
        private static final int FLAG_BOTTOM_PANEL_OVERLAYED = 1 << 1;

        private int flags = 0;
        private State state = new State(false);

        private OverlayStateHolder() {

        }

        private void notifyOverlayChanged(State oldState, State state, boolean animate) {
            // After destroy, the new state is still stored by updateDecorations, but the listener
            // is not called.
            if (destroyed) {
                return;
            }

            boolean overlayChanged = oldState.mHasOverlay != state.mHasOverlay;
            if (overlayChanged && listener != null) {
                listener.onFitUI(animate);
            }
        }

        public void setFlag(boolean set, int flag) {
            if (set) {
                flags |= flag;
            } else {
                flags &= ~flag;
            }
        }

        public boolean hasFlag(int flag) {
            return (flags & flag) != 0;
        }

        public void updateDecorations(@Nullable GalleryAdapterItem item, boolean animate) {
            State state = State.Factory.create(item, flags);
            // Only a State that differs by equals is stored. Among those changes, only a
            // difference in mHasOverlay reaches onFitUI.
            if (!this.state.equals(state)) {
                State old = this.state;
                this.state = state;
                notifyOverlayChanged(old, state, animate);
            }
        }
    }

    private class LayoutChangeListener extends OnLayoutChangeListenerAdapter {
        @Override
        public void onLayoutChange(@NonNull View view) {
            // Ignores layouts that arrive before init, after destroy, or while the view is
            // detached.
            if (contentView == null || !contentView.isAttachedToWindow()) {
                return;
            }

            // Nothing shown clears this flag, including destroy, so it stays true after the first
            // accepted layout.
            contentLaidOut = true;
            if (contentRect != null) {
                // Re-runs the comparison with the stored rect now that panel positions are valid.
                handleContentLayoutChange(contentRect);
            }
        }
    }
}
