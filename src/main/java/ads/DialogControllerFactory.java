/*
 * Builds the DialogController through PresentationModule from the gallery state controller and
 * holder plus deferred access to a FragmentManager and Preferences. Each get() resolves the two
 * gallery state objects in order, wraps the other two providers, and calls createDialogController
 * once. A wrapper calls its provider at most once, on its first get(), so the FragmentManager is
 * fetched when the controller first needs it rather than when the controller is built.
 */
package ads;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dialogs.DialogController;
import gallerystate.GalleryStateController;
import gallerystate.GalleryStateHolder;
import prefs.Preferences;
import dagger.Lazy;

/**
 * The gallery state controller and holder are passed resolved; FragmentManager and Preferences
 * stay Lazy wrappers and are not obtained here.
 */
public final class DialogControllerFactory implements Factory<DialogController> {
    private final PresentationModule module;
    private final javax.inject.Provider<GalleryStateController> galleryStateControllerProvider;
    private final javax.inject.Provider<GalleryStateHolder> galleryStateHolderProvider;
    /**
     * Kept raw because get() wraps it; the request is deferred until the created controller calls
     * get() on the wrapper.
     */
    private final javax.inject.Provider<FragmentManager> fragmentManagerProvider;
    private final javax.inject.Provider<Preferences> preferencesProvider;

    public DialogControllerFactory(PresentationModule module, javax.inject.Provider<GalleryStateController> galleryStateControllerProvider, javax.inject.Provider<GalleryStateHolder> galleryStateHolderProvider, javax.inject.Provider<FragmentManager> fragmentManagerProvider, javax.inject.Provider<Preferences> preferencesProvider) {
        this.module = module;
        this.galleryStateControllerProvider = galleryStateControllerProvider;
        this.galleryStateHolderProvider = galleryStateHolderProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public DialogController get() {
        // Evaluated left to right: the controller provider, then the holder provider, then the two
        // wrappers, which call nothing yet; if the holder provider throws, no controller is built.
        return provideDialogController(module, galleryStateControllerProvider.get(), galleryStateHolderProvider.get(), dagger.internal.DoubleCheck.lazy(fragmentManagerProvider), dagger.internal.DoubleCheck.lazy(preferencesProvider));
    }

    public static DialogControllerFactory create(PresentationModule module, javax.inject.Provider<GalleryStateController> galleryStateControllerProvider, javax.inject.Provider<GalleryStateHolder> galleryStateHolderProvider, javax.inject.Provider<FragmentManager> fragmentManagerProvider, javax.inject.Provider<Preferences> preferencesProvider) {
        return new DialogControllerFactory(module, galleryStateControllerProvider, galleryStateHolderProvider, fragmentManagerProvider, preferencesProvider);
    }

    public static DialogController provideDialogController(PresentationModule module, GalleryStateController galleryStateController, GalleryStateHolder galleryStateHolder, Lazy<FragmentManager> fragmentManagerProvider, Lazy<Preferences> preferencesProvider) {
        // A null controller from the module is turned into NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createDialogController(galleryStateController, galleryStateHolder, fragmentManagerProvider, preferencesProvider));
    }
}
