/*
 * Sets the two injectable fields of a NewToolbarFragment from Dagger providers. injectMembers
 * takes one value from each provider and passes it to a static setter that assigns the field
 * directly. The toolbar controller is always set before the view-states holder.
 */
package mobi.garlavel.main.toolbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;

@DaggerGenerated
public final class NewToolbarFragment_MembersInjector implements MembersInjector<NewToolbarFragment> {
  /**
   * The providers are kept, not their values, so each injectMembers call asks for values again.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  public NewToolbarFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
  }

  public static MembersInjector<NewToolbarFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider) {
    return new NewToolbarFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider);
  }

  @Override
  public void injectMembers(NewToolbarFragment instance) {
    // get() runs at injection time, once per provider and call. If the first provider throws,
    // neither field is assigned.
    injectToolbarController(instance, toolbarControllerProvider.get());
    injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
  }

  /**
   * Assigns the field directly, so toolbarController cannot be private in NewToolbarFragment. The
   * annotation names the field this setter fills.
   */
  @InjectedFieldSignature("mobi.garlavel.main.toolbar.NewToolbarFragment.toolbarController")
  public static void injectToolbarController(NewToolbarFragment instance,
      ToolbarController toolbarController) {
    instance.toolbarController = toolbarController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.toolbar.NewToolbarFragment.fragmentViewStatesHolder")
  public static void injectFragmentViewStatesHolder(NewToolbarFragment instance,
      FragmentViewStatesHolderImpl fragmentViewStatesHolder) {
    instance.fragmentViewStatesHolder = fragmentViewStatesHolder;
  }
}
