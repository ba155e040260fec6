/*
 * Base of the older gallery's page controllers: it holds the activity, gallery fragment and event
 * listener, binds to a page view in attach, releases it in detach, and reports appeared changes to
 * the listener. The order is attach, then any changeVisibility, onPageSelected and
 * onPageDeselected calls, then changeVisibility(false) before detach. Each state check reports a
 * wrong order through Assert.fail with the stack trace captured at the last attach, detach or
 * visibility change, which points to the call that left the state. restoreState announces the
 * controller to the listener as created.
 */
package mobi.garlavel.gallery.items.controllers;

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

import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.gallery.GalleryViewItemEventListener;
import mobi.garlavel.gallery.items.base.GalleryViewItem;
import mobi.garlavel.view.sliding.ItemScrollableAreaDetector;

/**
 * Base of the page controllers of the older gallery. Tracks the attach, appeared and frozen state
 * of the page, and reports through Assert when a lifecycle call arrives in the wrong state.
 */
public abstract class GalleryItemViewController implements GalleryViewItem {
    /**
     * Key under which attach reads the item id from the bundle given to setArgs.
     */
    public static final String ARG_ID = "arg.id";

    private final FragmentActivity activity;
    private final GalleryFragment galleryFragment;
    private final GalleryViewItemEventListener eventListener;
    @Nullable
    private BaseFragment holder;
    @Nullable
    private Bundle args;
    @Nullable
    private View attachedView;
    /**
     * -1 means no item; a detached controller reports -1.
     */
    private long galleryItemId = -1;
    /**
     * Created only to record where the attach or appeared state last changed; this class prints
     * them into assertion messages and never throws them.
     */
    @Nullable
    private Exception attachStackTrace, visibilityStackTrace;
    /**
     * detach clears frozen but never appeared, so a page has to be hidden before it is detached or
     * the check in detach fails.
     */
    private boolean frozen, attached, appeared;

    public GalleryItemViewController(GalleryViewItemEventListener eventListener, GalleryFragment fragment, FragmentActivity activity) {
        this.eventListener = eventListener;
        this.galleryFragment = fragment;
        this.activity = activity;
    }

    /**
     * A mismatch between the expected and current attach flag is reported with the stack trace of
     * the last attach or detach.
     */
    private void checkAttachState(boolean isAttached) {
        if (isAttached() != isAttached) {
            Assert.fail(String.format("item %s has incorrect attach state %s when isAttached %s and attached now %s", getGalleryItemId(),
                    Log.getStackTraceString(attachStackTrace), isAttached(), isAttached));
        }
    }

    /**
     * The appeared flag must equal isVisible; its mismatch message carries the trace of the last
     * visibility change.
     */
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

    @NonNull
    protected Context getContext() {
        return activity;
    }

    /**
     * The arguments the holder set before attach; null while detached.
     */
    @Nullable
    protected Bundle getArguments() {
        return args;
    }

    @NonNull
    protected GalleryFragment getGalleryFragment() {
        return galleryFragment;
    }

    /**
     * The fragment that holds the page: the one set through setHolder, else the gallery itself.
     */
    @Nullable
    protected BaseFragment getFragment() {
        return holder != null ? holder : galleryFragment;
    }

    @Nullable
    public View getView() {
        return attachedView;
    }

    @Override
    @CallSuper
    public void attach(View view) {
        // Must be detached and not appeared: a second attach, or an attach while still shown,
        // fails here.
        checkState(false, false);
        attached = true;
        attachStackTrace = new Exception();
        // A missing ARG_ID yields 0.
        galleryItemId = args == null ? 0 : args.getLong(ARG_ID);
        attachedView = view;
        ViewUtils.disableSavedState(view);
    }

    @CallSuper
    @Override
    public void detach() {
        // Must be attached and already hidden, so changeVisibility(false) has to come before
        // detach.
        checkState(true, false);
        galleryItemId = -1;
        attachedView = null;
        attached = false;
        frozen = false;
        attachStackTrace = new Exception();
    }

    @Override
    public final void changeVisibility(boolean show) {
        checkState(true, !show);
        SoftAssert.assertTrue("Call changeVisibility when the GalleryItemViewController is detached", isAttached());
        if (appeared == show) {
            return;
        }
        appeared = show;
        // Recorded before the listener and the hook run, so a failure raised from them still shows
        // this change.
        visibilityStackTrace = new Exception();
        // The listener hears of the change before the subclass hook runs.
        eventListener.onGalleryItemAppearedChanged(this, show);
        onAppearedChanged(show);
    }

    protected void onAppearedChanged(boolean appeared) {
        /*do nothing*/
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
    public void requestFitUI(boolean needFitUi) {
        //do nothing by default
    }

    @Override
    public void setFitUI(int statusBarHeight, int toolbarHeight) {
        //do nothing by default
    }

    @Override
    public void setOverlayUI(int statusBarHeight, int toolbarHeight) {
        //do nothing by default
    }

    protected boolean isFrozen() {
        return frozen;
    }

    @Override
    public void setFrozen(boolean frozen) {
        // No attach check here; detach resets the flag to false.
        this.frozen = frozen;
    }

    @Override
    public void saveState(Bundle outState) {
        //do nothing by default
    }

    @CallSuper
    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {
        // Subclasses must call this, or the listener never learns the controller exists.
        eventListener.onGalleryItemCreated(this);
    }

    @Override
    public void onPageSelected() {
        // Only the attach state is checked; a page can be selected while not appeared.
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
    public void setHolder(@Nullable BaseFragment holder) {
        this.holder = holder;
    }

    @Nullable
    @Override
    public Rect getContentLayoutRect() {
        return null;
    }

    @Nullable
    @Override
    public ItemScrollableAreaDetector getItemScrollableAreaDetector() {
        return null;
    }
}
