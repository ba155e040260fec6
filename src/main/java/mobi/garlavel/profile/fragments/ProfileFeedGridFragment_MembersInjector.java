/*
 * A Dagger members injector for the generic ProfileFeedGridFragment. The type parameters D and T
 * exist only to match the fragment's type and play no part at run time. injectMembers fills fields
 * in order: the toolbar fields first, then the common feed adapter fields, then this fragment's
 * three own fields. Its static per-field methods are public, and
 * ProfileGridFragment_MembersInjector calls them to fill the same fields on its subclass
 * instances.
 */
package mobi.garlavel.profile.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.profile.ProfileProvider;
import mobi.garlavel.rest.content.Feed;

@DaggerGenerated
public final class ProfileFeedGridFragment_MembersInjector<D, T extends Feed<D>> implements MembersInjector<ProfileFeedGridFragment<D, T>> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  /**
   * This provider and fragmentViewStatesHolderImplProvider supply the same type to two different
   * fields, one on the toolbar side and one on the common feed side. Whether both get the same
   * instance depends on the binding's scope.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<ReportHelper> reportHelperProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;

  /**
   * Despite its name, this holds a Provider of ProfileProvider, not a ProfileProvider itself.
   */
  private final Provider<ProfileProvider> mProfileProvider;

  private final Provider<MenuCacheRepository> mMenuCacheRepositoryProvider;

  private final Provider<NavigationControllerProxy> mNavigationControllerProxyProvider;

  public ProfileFeedGridFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<ProfileProvider> mProfileProvider,
      Provider<MenuCacheRepository> mMenuCacheRepositoryProvider,
      Provider<NavigationControllerProxy> mNavigationControllerProxyProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.fragmentViewStatesHolderImplProvider = fragmentViewStatesHolderImplProvider;
    this.mProfileProvider = mProfileProvider;
    this.mMenuCacheRepositoryProvider = mMenuCacheRepositoryProvider;
    this.mNavigationControllerProxyProvider = mNavigationControllerProxyProvider;
  }

  /**
   * A generic factory, so the caller fixes D and T from the fragment type it injects.
   */
  public static <D, T extends Feed<D>> MembersInjector<ProfileFeedGridFragment<D, T>> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<ProfileProvider> mProfileProvider,
      Provider<MenuCacheRepository> mMenuCacheRepositoryProvider,
      Provider<NavigationControllerProxy> mNavigationControllerProxyProvider) {
    return new ProfileFeedGridFragment_MembersInjector<>(
        toolbarControllerProvider,
        fragmentViewStatesHolderProvider,
        reportHelperProvider,
        fragmentViewStatesHolderImplProvider,
        mProfileProvider,
        mMenuCacheRepositoryProvider,
        mNavigationControllerProxyProvider);
  }

  /**
   * Each provider's get is called exactly once here, in the order shown, so any provider with side
   * effects runs in this order on every injection.
   */
  @Override
  public void injectMembers(ProfileFeedGridFragment<D, T> instance) {
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelperProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, fragmentViewStatesHolderImplProvider.get());
    injectMProfileProvider(instance, mProfileProvider.get());
    injectMMenuCacheRepository(instance, mMenuCacheRepositoryProvider.get());
    injectMNavigationControllerProxy(instance, mNavigationControllerProxyProvider.get());
  }

  /**
   * A static and generic method, so a subclass injector can pass its own fragment and write this
   * field.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.fragments.ProfileFeedGridFragment.mProfileProvider")
  public static <D, T extends Feed<D>> void injectMProfileProvider(ProfileFeedGridFragment<D, T> instance,
      ProfileProvider mProfileProvider) {
    // Direct field writes like this one require each target field to be visible within the
    // package.
    instance.mProfileProvider = mProfileProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.fragments.ProfileFeedGridFragment.mMenuCacheRepository")
  public static <D, T extends Feed<D>> void injectMMenuCacheRepository(ProfileFeedGridFragment<D, T> instance,
      MenuCacheRepository mMenuCacheRepository) {
    instance.mMenuCacheRepository = mMenuCacheRepository;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.fragments.ProfileFeedGridFragment.mNavigationControllerProxy")
  public static <D, T extends Feed<D>> void injectMNavigationControllerProxy(
      ProfileFeedGridFragment<D, T> instance, NavigationControllerProxy mNavigationControllerProxy) {
    instance.mNavigationControllerProxy = mNavigationControllerProxy;
  }
}
