/*
 * Supplies the ItemsRepository of GalleryAdapterItem by calling
 * GalleryModule.createGalleryItemsRepository on every get(); the type argument separates this
 * binding from the Comment repository built by CommentsRepositoryFactory.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import items.ItemsRepository;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;

public final class GalleryItemsRepositoryFactory implements Factory<ItemsRepository<GalleryAdapterItem>> {
    private final GalleryModule module;

    public GalleryItemsRepositoryFactory(GalleryModule module) {
        this.module = module;
    }

    @Override
    public ItemsRepository<GalleryAdapterItem> get() {
        return provideGalleryItemsRepository(module);
    }

    public static GalleryItemsRepositoryFactory create(GalleryModule module) {
        return new GalleryItemsRepositoryFactory(module);
    }

    /**
     * Rejects a null repository with NullPointerException, so consumers always receive an
     * instance.
     */
    public static ItemsRepository<GalleryAdapterItem> provideGalleryItemsRepository(GalleryModule module) {
        return Preconditions.checkNotNullFromProvides(module.createGalleryItemsRepository());
    }
}
