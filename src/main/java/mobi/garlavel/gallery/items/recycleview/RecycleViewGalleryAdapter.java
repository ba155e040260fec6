/*
 * Reuses NewRecycleViewGalleryAdapter for items, args and attaching, and changes only where
 * holders come from. onCreateViewHolder asks GalleryItemHolderFactory, which builds each holder
 * over one of the older gallery's view controllers.
 */
package mobi.garlavel.gallery.items.recycleview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.content.GalleryItemsProvider;
import mobi.garlavel.gallery.items.recycleview.factory.holder.GalleryItemHolderFactory;
import mobi.garlavel.gallery_new.items.recycleview.NewGalleryHoldersAttachController;
import mobi.garlavel.gallery_new.items.recycleview.NewGalleryViewHolderStore;
import mobi.garlavel.gallery_new.items.recycleview.NewRecycleViewGalleryAdapter;
import mobi.garlavel.gallery_new.items.recycleview.factory.args.NewGalleryItemArgsFactory;
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder;

/**
 * The older gallery's adapter: the same list, args and attach handling as the new gallery's adapter, with the
 * holders of the older gallery's factory (GalleryItemHolderFactory, over GalleryFragment's view controllers).
 */
public class RecycleViewGalleryAdapter extends NewRecycleViewGalleryAdapter {

    private final GalleryItemHolderFactory galleryHolderFactory;

    @Inject
    public RecycleViewGalleryAdapter(GalleryItemHolderFactory galleryHolderFactory,
                                     NewGalleryItemArgsFactory argsFactory,
                                     GalleryViewTypeProvider viewTypeProvider,
                                     AdapterItemDelegate itemDelegate,
                                     GalleryItemsProvider itemsProvider,
                                     NewGalleryViewHolderStore holderStore,
                                     NewGalleryHoldersAttachController attachController) {
        // The superclass gets null as its first argument, and holder creation goes through the
        // override below instead.
        super(null, argsFactory, viewTypeProvider, itemDelegate, itemsProvider, holderStore, attachController);
        this.galleryHolderFactory = galleryHolderFactory;
    }

    @NonNull
    @Override
    public NewGalleryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // GalleryItemViewHolder extends NewGalleryItemViewHolder, so the factory's result fits the
        // superclass's holder type. A view type the factory has no branch for falls back to an
        // empty holder after an assert.
        return galleryHolderFactory.createHolder(viewType, parent);
    }
}
