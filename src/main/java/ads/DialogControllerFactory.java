package ads;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dialogs.DialogController;
import gallerystate.GalleryStateController;
import gallerystate.GalleryStateHolder;
import prefs.Preferences;
import xz.a_2;

/**
 * The gallery state controller and holder are passed resolved; FragmentManager and Preferences
 * stay a_2 wrappers and are not obtained here.
 */
public final class DialogControllerFactory implements Factory<DialogController> {
    public static DialogController provideDialogController(PresentationModule module, GalleryStateController galleryStateController, GalleryStateHolder galleryStateHolder, a_2<FragmentManager> fragmentManagerProvider, a_2<Preferences> preferencesProvider) {
        return Preconditions.d(module.createDialogController(galleryStateController, galleryStateHolder, fragmentManagerProvider, preferencesProvider));
    }
}
