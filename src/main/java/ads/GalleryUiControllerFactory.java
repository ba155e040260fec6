/*
 * Builds the GalleryUiController in ScreenModule from four visibility flags, read on each get(),
 * and deferred access to the UI binder, state and listener. The flags arrive as boxed Boolean
 * values and are unboxed on the way into provideGalleryUiController, while the three collaborators
 * are obtained only when the controller calls get() on their wrappers. ToolbarControllerFactory in
 * turn takes this controller behind a Lazy.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import galleryui.GalleryUiBinder;
import galleryui.GalleryUiController;
import galleryui.GalleryUiListener;
import galleryui.GalleryUiState;
import dagger.Lazy;

public final class GalleryUiControllerFactory implements Factory<GalleryUiController> {
    private final ScreenModule module;
    /**
     * The four flag providers are read in field order; a null Boolean from any of them throws
     * NullPointerException during unboxing, before the module is called.
     */
    private final javax.inject.Provider<Boolean> showToolbarProvider;
    private final javax.inject.Provider<Boolean> showTabsProvider;
    private final javax.inject.Provider<Boolean> showFabProvider;
    private final javax.inject.Provider<Boolean> showBottomBarProvider;
    /**
     * Stored raw and wrapped per get(), so memoization of binder, state and listener lives in the
     * wrappers handed to one controller, not in this factory.
     */
    private final javax.inject.Provider<GalleryUiBinder> galleryUiBinderProvider;
    private final javax.inject.Provider<GalleryUiState> galleryUiStateProvider;
    private final javax.inject.Provider<GalleryUiListener> galleryUiListenerProvider;

    public GalleryUiControllerFactory(ScreenModule module, javax.inject.Provider<Boolean> showToolbarProvider, javax.inject.Provider<Boolean> showTabsProvider, javax.inject.Provider<Boolean> showFabProvider, javax.inject.Provider<Boolean> showBottomBarProvider, javax.inject.Provider<GalleryUiBinder> galleryUiBinderProvider, javax.inject.Provider<GalleryUiState> galleryUiStateProvider, javax.inject.Provider<GalleryUiListener> galleryUiListenerProvider) {
        this.module = module;
        this.showToolbarProvider = showToolbarProvider;
        this.showTabsProvider = showTabsProvider;
        this.showFabProvider = showFabProvider;
        this.showBottomBarProvider = showBottomBarProvider;
        this.galleryUiBinderProvider = galleryUiBinderProvider;
        this.galleryUiStateProvider = galleryUiStateProvider;
        this.galleryUiListenerProvider = galleryUiListenerProvider;
    }

    @Override
    public GalleryUiController get() {
        // Left to right: showToolbar, showTabs, showFab and showBottomBar are read, then three
        // wrappers are made without calling their providers. If showFabProvider throws,
        // showBottomBarProvider is never read, and no controller is built.
        return provideGalleryUiController(module, showToolbarProvider.get(), showTabsProvider.get(), showFabProvider.get(), showBottomBarProvider.get(), dagger.internal.DoubleCheck.lazy(galleryUiBinderProvider), dagger.internal.DoubleCheck.lazy(galleryUiStateProvider), dagger.internal.DoubleCheck.lazy(galleryUiListenerProvider));
    }

    /**
     * Same eight arguments as the constructor; the four Boolean providers share a type, so
     * swapping two of them compiles and silently swaps the flags.
     */
    public static GalleryUiControllerFactory create(ScreenModule module, javax.inject.Provider<Boolean> showToolbarProvider, javax.inject.Provider<Boolean> showTabsProvider, javax.inject.Provider<Boolean> showFabProvider, javax.inject.Provider<Boolean> showBottomBarProvider, javax.inject.Provider<GalleryUiBinder> galleryUiBinderProvider, javax.inject.Provider<GalleryUiState> galleryUiStateProvider, javax.inject.Provider<GalleryUiListener> galleryUiListenerProvider) {
        return new GalleryUiControllerFactory(module, showToolbarProvider, showTabsProvider, showFabProvider, showBottomBarProvider, galleryUiBinderProvider, galleryUiStateProvider, galleryUiListenerProvider);
    }

    /**
     * Four adjacent booleans go positionally, and reordering them still compiles; binder, state
     * and listener stay Lazy wrappers.
     */
    public static GalleryUiController provideGalleryUiController(ScreenModule module, boolean showToolbar, boolean showTabs, boolean showFab, boolean showBottomBar, Lazy<GalleryUiBinder> galleryUiBinderProvider, Lazy<GalleryUiState> galleryUiStateProvider, Lazy<GalleryUiListener> galleryUiListenerProvider) {
        // A null from createGalleryUiController raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createGalleryUiController(showToolbar, showTabs, showFab, showBottomBar, galleryUiBinderProvider, galleryUiStateProvider, galleryUiListenerProvider));
    }
}
