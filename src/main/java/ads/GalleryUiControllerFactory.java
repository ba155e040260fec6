package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import galleryui.GalleryUiBinder;
import galleryui.GalleryUiController;
import galleryui.GalleryUiListener;
import galleryui.GalleryUiState;
import xz.a_2;

/**
 * Builds the gallery UI controller from four flags and three wrapped collaborators.
 */
public final class GalleryUiControllerFactory implements Factory<GalleryUiController> {
    /**
     * Four adjacent booleans go positionally, and reordering them still compiles; binder, state
     * and listener stay a_2 wrappers.
     */
    public static GalleryUiController provideGalleryUiController(ScreenModule module, boolean showToolbar, boolean showTabs, boolean showFab, boolean showBottomBar, a_2<GalleryUiBinder> galleryUiBinderProvider, a_2<GalleryUiState> galleryUiStateProvider, a_2<GalleryUiListener> galleryUiListenerProvider) {
        return Preconditions.d(module.createGalleryUiController(showToolbar, showTabs, showFab, showBottomBar, galleryUiBinderProvider, galleryUiStateProvider, galleryUiListenerProvider));
    }
}
