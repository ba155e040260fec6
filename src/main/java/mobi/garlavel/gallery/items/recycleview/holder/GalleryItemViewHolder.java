package mobi.garlavel.gallery.items.recycleview.holder;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import mobi.garlavel.gallery.items.base.GalleryItemHolder;
import mobi.garlavel.gallery.items.base.GalleryViewItem;
import mobi.garlavel.view.sliding.ItemScrollableAreaDetector;

/**
 * RecyclerView holder of the older gallery that forwards every GalleryItemHolder call to the single GalleryViewItem it
 * was built with. It keeps no state of its own.
 */
public class GalleryItemViewHolder extends RecyclerView.ViewHolder implements GalleryItemHolder {

    private final GalleryViewItem galleryItem;

    public GalleryItemViewHolder(GalleryViewItem galleryItem, View view) {
        super(view);
        this.galleryItem = galleryItem;
    }

    private GalleryViewItem getGalleryItem() {
        return galleryItem;
    }

    /**
     * Args are set before attach so the item can already read them while it attaches to itemView.
     */
    public final void attach(@Nullable Bundle args) {
        getGalleryItem().setArgs(args);
        getGalleryItem().attach(itemView);
    }

    @Override
    public void changeVisibility(boolean visible) {
        getGalleryItem().changeVisibility(visible);
    }

    /**
     * Mirrors attach in reverse order. The item detaches first, then its args are reset to null,
     * so the next attach starts from whatever args it is given.
     */
    public final void detach() {
        getGalleryItem().detach();
        getGalleryItem().setArgs(null);
    }

    @Nullable
    @Override
    public Rect getContentLayoutRect() {
        return getGalleryItem().getContentLayoutRect();
    }

    @Override
    public long getGalleryItemId() {
        return getGalleryItem().getGalleryItemId();
    }

    @Nullable
    @Override
    public ItemScrollableAreaDetector getItemScrollableAreaDetector() {
        return getGalleryItem().getItemScrollableAreaDetector();
    }

    @Override
    public boolean isAppeared() {
        return getGalleryItem().isAppeared();
    }

    @Override
    public boolean isAttached() {
        return getGalleryItem().isAttached();
    }

    @Override
    public boolean isZoomed() {
        return getGalleryItem().isZoomed();
    }

    @Override
    public void onPageDeselected() {
        getGalleryItem().onPageDeselected();
    }

    @Override
    public void onPageSelected() {
        getGalleryItem().onPageSelected();
    }

    @Override
    public void requestFitUI(boolean needFitUi) {
        getGalleryItem().requestFitUI(needFitUi);
    }

    /**
     * State is saved and restored by the item itself. This holder only passes the Bundle through.
     */
    public final void restoreState(@Nullable Bundle savedInstanceState) {
        getGalleryItem().restoreState(savedInstanceState);
    }

    public final void saveState(Bundle outState) {
        getGalleryItem().saveState(outState);
    }

    @Override
    public void setFitUI(int statusBarHeight, int toolbarHeight) {
        getGalleryItem().setFitUI(statusBarHeight, toolbarHeight);
    }

    @Override
    public void setFrozen(boolean frozen) {
        getGalleryItem().setFrozen(frozen);
    }

    @Override
    public void setOverlayUI(int statusBarHeight, int toolbarHeight) {
        getGalleryItem().setOverlayUI(statusBarHeight, toolbarHeight);
    }

    @Override
    public void setZoom(boolean isZoom) {
        getGalleryItem().setZoom(isZoom);
    }
}
