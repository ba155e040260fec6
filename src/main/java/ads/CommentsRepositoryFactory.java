/*
 * Supplies the comment ItemsRepository by calling ApiModule.createCommentsRepository on each
 * get(); the Comment type argument keeps it apart from the GalleryAdapterItem repository built by
 * GalleryItemsRepositoryFactory.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import items.ItemsRepository;
import mobi.garlavel.rest.content.Comment;

public final class CommentsRepositoryFactory implements Factory<ItemsRepository<Comment>> {
    private final ApiModule module;

    public CommentsRepositoryFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ItemsRepository<Comment> get() {
        return provideCommentsRepository(module);
    }

    public static CommentsRepositoryFactory create(ApiModule module) {
        return new CommentsRepositoryFactory(module);
    }

    /**
     * Throws NullPointerException if the module returns no repository.
     */
    public static ItemsRepository<Comment> provideCommentsRepository(ApiModule module) {
        return Preconditions.checkNotNullFromProvides(module.createCommentsRepository());
    }
}
