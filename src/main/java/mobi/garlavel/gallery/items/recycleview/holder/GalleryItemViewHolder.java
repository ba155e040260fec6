package mobi.garlavel.gallery.items.recycleview.holder;

import android.view.View;

import mobi.garlavel.gallery.items.base.GalleryViewItem;
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder;

/**
 * RecyclerView holder of the older gallery: the same forwarding holder as
 * {@link NewGalleryItemViewHolder}, under the type the older gallery's factories and pools use.
 */
public class GalleryItemViewHolder extends NewGalleryItemViewHolder {

    public GalleryItemViewHolder(GalleryViewItem galleryItem, View view) {
        super(galleryItem, view);
    }
}
