package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import items.ItemsRepository;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;

/**
 * ItemsRepository of GalleryAdapterItem; CommentsRepositoryFactory supplies the Comment variant
 * from ApiModule.
 */
public final class GalleryItemsRepositoryFactory implements Factory<ItemsRepository<GalleryAdapterItem>> {
    public static ItemsRepository<GalleryAdapterItem> provideGalleryItemsRepository(GalleryModule module) {
        return Preconditions.d(module.createGalleryItemsRepository());
    }
}
