package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import items.ItemsRepository;
import mobi.garlavel.rest.content.Comment;

/**
 * ItemsRepository of Comment; GalleryItemsRepositoryFactory supplies the GalleryAdapterItem
 * variant from GalleryModule.
 */
public final class CommentsRepositoryFactory implements Factory<ItemsRepository<Comment>> {
    public static ItemsRepository<Comment> provideCommentsRepository(ApiModule module) {
        return Preconditions.d(module.createCommentsRepository());
    }
}
