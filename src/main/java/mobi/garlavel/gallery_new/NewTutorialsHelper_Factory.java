/*
 * Builds NewTutorialsHelper objects for Dagger from three providers: the fragment, the
 * notification parent provider and the side tap controller. get() resolves all three in
 * constructor order and passes them to newInstance. create wraps a set of providers in a factory.
 * newInstance builds the helper from values that are already resolved.
 */
package mobi.garlavel.gallery_new;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.TutorialViewParentProvider;
import mobi.garlavel.gallery.sideTapController.SideTapController;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewTutorialsHelper_Factory implements Factory<NewTutorialsHelper> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<TutorialViewParentProvider> parentProviderProvider;

  private final Provider<SideTapController> sideTapControllerProvider;

  // Only stores the providers; nothing is resolved until get() is called.
  public NewTutorialsHelper_Factory(Provider<Fragment> fragmentProvider,
      Provider<TutorialViewParentProvider> parentProviderProvider,
      Provider<SideTapController> sideTapControllerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.parentProviderProvider = parentProviderProvider;
    this.sideTapControllerProvider = sideTapControllerProvider;
  }

  @Override
  public NewTutorialsHelper get() {
    // Each get() calls all three providers once and builds a new helper from their results.
    return newInstance(fragmentProvider.get(), parentProviderProvider.get(), sideTapControllerProvider.get());
  }

  public static NewTutorialsHelper_Factory create(Provider<Fragment> fragmentProvider,
      Provider<TutorialViewParentProvider> parentProviderProvider,
      Provider<SideTapController> sideTapControllerProvider) {
    return new NewTutorialsHelper_Factory(fragmentProvider, parentProviderProvider, sideTapControllerProvider);
  }

  // Parameter order matches the NewTutorialsHelper constructor, so swapping arguments here would
  // wire the wrong objects.
  public static NewTutorialsHelper newInstance(Fragment fragment,
      TutorialViewParentProvider parentProvider, SideTapController sideTapController) {
    return new NewTutorialsHelper(fragment, parentProvider, sideTapController);
  }
}
