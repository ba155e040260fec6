package mobi.garlavel.gallery;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import mobi.garlavel.gallery.items.base.GalleryItemHolder;
import mobi.garlavel.gallery.ux.GalleryUXStateController;
import mobi.garlavel.main.toolbar.NewToolbarFragment;

/**
 * Base of the older gallery screens: a pager over the items of a feed. The gallery controllers
 * reach the screen through it: the page shown, paging to the next or previous item, whether the
 * user may delete own content shown here, and the screen's UX state.
 */
public abstract class GalleryFragment extends NewToolbarFragment {

    /**
     * How many items a gallery asks for with one feed request when the caller sets no limit.
     */
    public static final int GALLERY_FEED_LIMIT = 10;

    @Inject
    public GalleryUXStateController galleryUXStateController;

    /**
     * The holder of the page shown now; null while no page is shown.
     */
    @Nullable
    public abstract GalleryItemHolder getCurrentGalleryItem();

    public abstract boolean canDeleteOwnContent();

    public abstract void scrollToNextItem();

    public abstract void scrollToPreviousItem();
}
