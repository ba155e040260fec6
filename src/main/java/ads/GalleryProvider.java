/*
 * Builds GalleryStateController through PresentationModule.provideGallery from a state store and a
 * GalleryBinderHolder, both reaching the module unopened.
 */
package ads;

import gallerystate.GalleryStateController;
import gallerystate.GalleryStateStore;
import mobi.garlavel.gallery_new.GalleryBinderHolder;

public final class GalleryProvider implements dagger.internal.Factory<GalleryStateController> {
    private final PresentationModule module;
    private final javax.inject.Provider<GalleryStateStore> stateStoreProvider;
    private final javax.inject.Provider<GalleryBinderHolder> binderHolderProvider;

    public GalleryProvider(PresentationModule module, javax.inject.Provider<GalleryStateStore> stateStoreProvider, javax.inject.Provider<GalleryBinderHolder> binderHolderProvider) {
        this.module = module;
        this.stateStoreProvider = stateStoreProvider;
        this.binderHolderProvider = binderHolderProvider;
    }

    @Override
    public GalleryStateController get() {
        // Neither Provider is called, so this call cannot fail on them. Each Lazy resolves once,
        // on first use by the controller, and a new pair of Lazies is made for every controller
        // this factory produces.
        return provideGallery(module, dagger.internal.DoubleCheck.lazy(stateStoreProvider), dagger.internal.DoubleCheck.lazy(binderHolderProvider));
    }

    /**
     * Stores the module and both Providers only.
     */
    public static GalleryProvider create(PresentationModule module, javax.inject.Provider<GalleryStateStore> stateStoreProvider, javax.inject.Provider<GalleryBinderHolder> binderHolderProvider) {
        return new GalleryProvider(module, stateStoreProvider, binderHolderProvider);
    }


    /**
     * Both the store and the binder holder are passed as dagger.Lazy, and neither get() is called here.
     */
    public static GalleryStateController provideGallery(
            PresentationModule module,
            dagger.Lazy<GalleryStateStore> stateStore,
            dagger.Lazy<GalleryBinderHolder> binderHolder
    ) {
        // A null controller from the module raises NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGallery(stateStore, binderHolder));
    }
}
