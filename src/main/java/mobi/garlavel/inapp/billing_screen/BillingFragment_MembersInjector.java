/*
 * Injects a BillingFragment's dependencies: a toolbar controller and a view-states holder set
 * through NewToolbarFragment_MembersInjector's static setters, plus the fragment's own presenter.
 * injectMembers resolves all three providers and applies them in order, the toolbar-related fields
 * first and the presenter last. Each provider's get() runs once per injectMembers call.
 */
package mobi.garlavel.inapp.billing_screen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;

@DaggerGenerated
public final class BillingFragment_MembersInjector implements MembersInjector<BillingFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider;

  private final Provider<BillingFragmentPresenter> presenterProvider;

  public BillingFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<BillingFragmentPresenter> presenterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.viewStatesHolderProvider = viewStatesHolderProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillingFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<BillingFragmentPresenter> presenterProvider) {
    return new BillingFragment_MembersInjector(toolbarControllerProvider, viewStatesHolderProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BillingFragment instance) {
    // Reuses NewToolbarFragment_MembersInjector's static setters rather than writing those fields
    // here, which needs BillingFragment to be accepted as the instance type those setters take.
    NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, viewStatesHolderProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.inapp.billing_screen.BillingFragment.presenter")
  public static void injectPresenter(BillingFragment instance,
      BillingFragmentPresenter presenter) {
    // Direct field write, so presenter must be visible to this package; any value already held is
    // replaced.
    instance.presenter = presenter;
  }
}
