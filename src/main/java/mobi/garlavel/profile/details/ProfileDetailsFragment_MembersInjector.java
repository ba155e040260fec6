/*
 * Fills the injectable fields of a ProfileDetailsFragment from four providers. injectMembers first
 * hands the two inherited ToolbarFragment fields to ToolbarFragment_MembersInjector, then sets the
 * navigation controller and the bitmap pool through this class's static helpers. The constructor
 * and create only store the providers.
 */
package mobi.garlavel.profile.details;

import co.milavia.bricks.art.bitmap.recycle.BitmapPool;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileDetailsFragment_MembersInjector implements MembersInjector<ProfileDetailsFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<BitmapPool> bitmapPoolProvider;

  // The four providers are held but are not called until injectMembers runs.
  public ProfileDetailsFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<BitmapPool> bitmapPoolProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.viewStatesHolderProvider = viewStatesHolderProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.bitmapPoolProvider = bitmapPoolProvider;
  }

  public static MembersInjector<ProfileDetailsFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<BitmapPool> bitmapPoolProvider) {
    return new ProfileDetailsFragment_MembersInjector(toolbarControllerProvider, viewStatesHolderProvider, rootNavigationControllerProvider, bitmapPoolProvider);
  }

  // Superclass fields are injected before the fragment's own fields. Each provider is called once
  // per injection, so every fragment instance gets whatever its provider returns at that moment.
  @Override
  public void injectMembers(ProfileDetailsFragment instance) {
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, viewStatesHolderProvider.get());
    injectMRootNavigationController(instance, rootNavigationControllerProvider.get());
    injectMBitmapPool(instance, bitmapPoolProvider.get());
  }

  // Writes the package-visible rootNavigationController field directly. The helper is static, so
  // it can be called without an injector instance.
  @InjectedFieldSignature("mobi.garlavel.profile.details.ProfileDetailsFragment.mRootNavigationController")
  public static void injectMRootNavigationController(ProfileDetailsFragment instance,
      RootNavigationController mRootNavigationController) {
    instance.rootNavigationController = mRootNavigationController;
  }

  // Follows the same pattern for the bitmap pool field, which the fragment declares with @Inject.
  @InjectedFieldSignature("mobi.garlavel.profile.details.ProfileDetailsFragment.mBitmapPool")
  public static void injectMBitmapPool(ProfileDetailsFragment instance, BitmapPool mBitmapPool) {
    instance.bitmapPool = mBitmapPool;
  }
}
