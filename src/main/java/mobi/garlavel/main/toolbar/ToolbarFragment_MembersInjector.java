/*
 * Sets a ToolbarFragment's toolbar controller and view-states holder from two Dagger providers.
 * injectMembers takes one value from each provider, in that order, and hands each to a static
 * setter that writes the fragment's field directly.
 */
package mobi.garlavel.main.toolbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;

@DaggerGenerated
public final class ToolbarFragment_MembersInjector implements MembersInjector<ToolbarFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  /**
   * Its value lands in the fragment field named mFragmentViewStatesHolder, not in a field matching
   * this provider's name.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  public ToolbarFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
  }

  public static MembersInjector<ToolbarFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider) {
    return new ToolbarFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider);
  }

  @Override
  public void injectMembers(ToolbarFragment instance) {
    // A provider that throws here stops injection, so the holder field stays unset as well.
    injectToolbarController(instance, toolbarControllerProvider.get());
    injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.main.toolbar.ToolbarFragment.toolbarController")
  public static void injectToolbarController(ToolbarFragment instance,
      ToolbarController toolbarController) {
    instance.toolbarController = toolbarController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.toolbar.ToolbarFragment.mFragmentViewStatesHolder")
  public static void injectMFragmentViewStatesHolder(ToolbarFragment instance,
      FragmentViewStatesHolderImpl mFragmentViewStatesHolder) {
    instance.mFragmentViewStatesHolder = mFragmentViewStatesHolder;
  }
}
