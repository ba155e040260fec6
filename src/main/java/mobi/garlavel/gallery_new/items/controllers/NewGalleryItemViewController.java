package mobi.garlavel.gallery_new.items.controllers;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import co.milavia.bricks.Assert;
import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.fragment.BaseFragment;
import co.milavia.bricks.extras.utils.ViewUtils;

import mobi.garlavel.gallery.items.base.GalleryViewItem;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.view.sliding.ItemScrollableAreaDetector;

/**
 * Base for gallery item controllers. Tracks attach and visibility state, and reports through
 * Assert when a lifecycle call arrives in the wrong state.
 */
public abstract class NewGalleryItemViewController implements GalleryViewItem {
    public static final String ARG_ID = "arg.id";
    private final FragmentActivity activity;
    private final NewGalleryFragment fragment;
    final NewGalleryViewItemEventListener eventListener;
    @Nullable
    private Bundle args;
    @Nullable
    private View attachedView;
    /**
     * -1 means no item. Detach restores it, so a detached controller reports -1.
     */
    private long galleryItemId = -1;
    @Nullable
    Exception attachStackTrace, visibilityStackTrace;
    private boolean frozen, attached, appeared;

    public NewGalleryItemViewController(NewGalleryViewItemEventListener eventListener, NewGalleryFragment fragment, FragmentActivity activity) {
        this.eventListener = eventListener;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    @Nullable
    public ItemScrollableAreaDetector getItemScrollableAreaDetector() {
        return null;
    }

    /**
     * The message carries the stack captured at the last attach or detach.
     */
    private void checkAttachState(boolean isAttached) {
        if (isAttached() != isAttached) {
            Assert.fail("item " + getGalleryItemId() + " has incorrect attach state", attachStackTrace);
            Assert.fail(String.format("item %s has incorrect attach state %s when isAttached %s and attached now %s", getGalleryItemId(),
                    Log.getStackTraceString(attachStackTrace), isAttached(), isAttached));
        }
    }

    private void checkState(boolean isAttached, boolean isVisible) {
        checkAttachState(isAttached);
        if (isAppeared() != isVisible) {
            Assert.fail(String.format("item %s has incorrect visibility state %s when isAppeared %s and visible now %s", getGalleryItemId(),
                    Log.getStackTraceString(visibilityStackTrace), isAppeared(), isVisible));
        }
    }

    @NonNull
    protected FragmentActivity getActivity() {
        return activity;
    }

    @Override
    @CallSuper
    public void attach(View v) {
        // Attaching is only expected while detached and not appeared.
        checkState(false, false);
        attached = true;
        attachStackTrace = new Exception();
        // Args must be set through setArgs before attach. A missing ARG_ID yields 0 from
        // Bundle.getLong.
        galleryItemId = getArgs().getLong(ARG_ID);
        attachedView = v;
        ViewUtils.disableSavedState(v);
    }

    @Override
    public boolean isZoomed() {
        return false;
    }

    @Override
    public void setZoom(boolean zoom) {
        //do nothing by default
    }

    @Override
    public void requestFitUI(boolean noOVerlay) {
        //do nothing by default
    }

    @Override
    public void setFitUI(int leftIndent, int rightIndent) {
        //do nothing by default
    }

    @Override
    public void setOverlayUI(int topIndent, int bottomIndent) {
        //do nothing by default
    }

    @Nullable
    protected Bundle getArgs() {
        return args;
    }

    @NonNull
    protected Context getContext() {
        return activity;
    }

    @Override
    public final void changeVisibility(boolean show) {
        // Expects the item to be attached and its appeared flag to be the opposite of show, so
        // each call should be a real toggle. A repeated value is reported and then dropped by the
        // early return.
        checkState(true, !show);
        SoftAssert.assertTrue("Call changeVisibility when the GalleryItemViewController is detached", isAttached());
        if (appeared == show) {
            return;
        }
        appeared = show;
        visibilityStackTrace = new Exception();
        // The listener hears of the change before the subclass hook runs.
        eventListener.onGalleryItemAppearedChanged(this, show);
        onAppearedChanged(show);
    }

    protected void onAppearedChanged(boolean appeared) {
        /*do nothing*/
    }

    @Deprecated
    @NonNull
    protected final NewGalleryFragment getFragment() {
        return fragment;
    }

    @CallSuper
    @Override
    public void detach() {
        // Detach is expected only after attach and after the item has disappeared.
        checkState(true, false);
        galleryItemId = -1;
        attachedView = null;
        attached = false;
        // Reset so the next attach starts unfrozen.
        frozen = false;
        attachStackTrace = new Exception();
    }

    protected boolean isFrozen() {
        return frozen;
    }

    @Override
    public void saveState(Bundle outState) {
        //do nothing by default
    }

    @CallSuper
    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {
        eventListener.onGalleryItemCreated(this);
    }

    @Override
    public void onPageSelected() {
        checkAttachState(true);
    }

    @Override
    public void onPageDeselected() {
        checkAttachState(true);
    }

    @Override
    public long getGalleryItemId() {
        return galleryItemId;
    }

    @Nullable
    public View getView() {
        return attachedView;
    }

    @Override
    public boolean isAppeared() {
        return appeared;
    }

    @Override
    public boolean isAttached() {
        return attached;
    }

    @Override
    public void setArgs(@Nullable Bundle args) {
        this.args = args;
    }

    @Override
    public void setFrozen(boolean b) {
        this.frozen = b;
    }

    @Override
    public void setHolder(@Nullable BaseFragment holder) {
        // Always fails, because holders are not accepted here.
        Assert.fail("deprecated");
    }

    @Nullable
    @Override
    public Rect getContentLayoutRect() {
        return null;
    }
}
