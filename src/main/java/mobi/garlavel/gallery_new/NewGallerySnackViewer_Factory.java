/*
 * Builds NewGallerySnackViewer objects for Dagger from two providers, one for the SnackHelper and
 * one for the gallery fragment. get() resolves both and passes them to newInstance. create wraps
 * the providers, and newInstance builds the viewer from values that are already resolved.
 */
package mobi.garlavel.gallery_new;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.util.SnackHelper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGallerySnackViewer_Factory implements Factory<NewGallerySnackViewer> {
  private final Provider<SnackHelper> snackHelperProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  public NewGallerySnackViewer_Factory(Provider<SnackHelper> snackHelperProvider,
      Provider<NewGalleryFragment> fragmentProvider) {
    this.snackHelperProvider = snackHelperProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NewGallerySnackViewer get() {
    // Resolves the two providers in the order the constructor expects them: snack helper first,
    // then fragment.
    return newInstance(snackHelperProvider.get(), fragmentProvider.get());
  }

  public static NewGallerySnackViewer_Factory create(Provider<SnackHelper> snackHelperProvider,
      Provider<NewGalleryFragment> fragmentProvider) {
    return new NewGallerySnackViewer_Factory(snackHelperProvider, fragmentProvider);
  }

  // Direct construction path used by get(), so both ways of building the viewer stay identical.
  public static NewGallerySnackViewer newInstance(SnackHelper snackHelper,
      NewGalleryFragment fragment) {
    return new NewGallerySnackViewer(snackHelper, fragment);
  }
}
