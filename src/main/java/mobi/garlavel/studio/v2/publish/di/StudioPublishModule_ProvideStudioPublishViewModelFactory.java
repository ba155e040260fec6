/*
 * Supplies a StudioPublishViewModel by asking StudioPublishModule to build one from a Fragment.
 * The Fragment is taken from the fragment provider on each get() call. The static create and
 * provide methods let callers build the factory or run the module method directly, and both paths
 * pass the module's result through a not-null check.
 */
package mobi.garlavel.studio.v2.publish.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel;

@DaggerGenerated
public final class StudioPublishModule_ProvideStudioPublishViewModelFactory implements Factory<StudioPublishViewModel> {
  private final StudioPublishModule module;

  private final Provider<Fragment> fragmentProvider;

  public StudioPublishModule_ProvideStudioPublishViewModelFactory(StudioPublishModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StudioPublishViewModel get() {
    return provideStudioPublishViewModel(module, fragmentProvider.get());
  }

  public static StudioPublishModule_ProvideStudioPublishViewModelFactory create(
      StudioPublishModule module, Provider<Fragment> fragmentProvider) {
    return new StudioPublishModule_ProvideStudioPublishViewModelFactory(module, fragmentProvider);
  }

  public static StudioPublishViewModel provideStudioPublishViewModel(StudioPublishModule instance,
      Fragment fragment) {
    // A null result from the module method stops here with a NullPointerException, so it never
    // reaches the code that asked for the view model.
    return Preconditions.checkNotNullFromProvides(instance.provideStudioPublishViewModel(fragment));
  }
}
