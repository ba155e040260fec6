/*
 * Dagger-generated injector that fills an existing fragment's injected fields from three
 * providers. injectMembers sets the toolbar controller and the view-states holder through the
 * helper injector for NewToolbarFragment, then sets the presenter through this class's own static
 * method.
 */
package mobi.garlavel.interstitial;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;

@DaggerGenerated
public final class InterstitialLoaderFragment_MembersInjector implements MembersInjector<InterstitialLoaderFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<InterstitialLoaderPresenter> presenterProvider;

  public InterstitialLoaderFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<InterstitialLoaderPresenter> presenterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InterstitialLoaderFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<InterstitialLoaderPresenter> presenterProvider) {
    return new InterstitialLoaderFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InterstitialLoaderFragment instance) {
    // Each provider's get runs on every injection, so whether fragments share a controller, holder
    // or presenter depends on how those bindings are scoped; the presenter is assigned last.
    NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the presenter field directly, so that field must be visible from this package; the
   * annotation records the field's fully qualified name.
   */
  @InjectedFieldSignature("mobi.garlavel.interstitial.InterstitialLoaderFragment.presenter")
  public static void injectPresenter(InterstitialLoaderFragment instance,
      InterstitialLoaderPresenter presenter) {
    instance.presenter = presenter;
  }
}
