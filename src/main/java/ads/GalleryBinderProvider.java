/*
 * Produces GalleryBinder: get() resolves GalleryVote and passes the NewGalleryFragment as a
 * DoubleCheck Lazy to PresentationModule.provideGalleryBinder, returning the null-checked result.
 */
package ads;

import gallerybinding.GalleryBinder;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import voting.GalleryVote;

public final class GalleryBinderProvider implements dagger.internal.Factory<GalleryBinder> {
    private final PresentationModule module;
    private final javax.inject.Provider<GalleryVote> galleryVoteProvider;
    /**
     * Provider of the NewGalleryFragment. It is never called in get(), only wrapped, so the
     * fragment is fetched when the binder first opens the Lazy and reused afterwards.
     */
    private final javax.inject.Provider<NewGalleryFragment> providerProvider;

    public GalleryBinderProvider(PresentationModule module, javax.inject.Provider<GalleryVote> galleryVoteProvider, javax.inject.Provider<NewGalleryFragment> providerProvider) {
        this.module = module;
        this.galleryVoteProvider = galleryVoteProvider;
        this.providerProvider = providerProvider;
    }

    @Override
    public GalleryBinder get() {
        // GalleryVote is the only Provider called here, so it is the only input that can fail
        // during this call.
        return provideGalleryBinder(module, galleryVoteProvider.get(), dagger.internal.DoubleCheck.lazy(providerProvider));
    }

    public static GalleryBinderProvider create(PresentationModule module, javax.inject.Provider<GalleryVote> galleryVoteProvider, javax.inject.Provider<NewGalleryFragment> providerProvider) {
        return new GalleryBinderProvider(module, galleryVoteProvider, providerProvider);
    }


    public static GalleryBinder provideGalleryBinder(PresentationModule module, GalleryVote galleryVote, dagger.Lazy<NewGalleryFragment> provider) {
        // A null binder from the module raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGalleryBinder(galleryVote, provider));
    }
}
