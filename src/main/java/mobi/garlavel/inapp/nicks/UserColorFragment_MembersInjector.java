/*
 * Injects a UserColorFragment with a toolbar controller, a view-states holder and a
 * UserColorPresenter, each taken from its own Provider at injection time. The first two go through
 * NewToolbarFragment_MembersInjector's static setters, and the presenter goes through this class's
 * own injectPresenter.
 */
package mobi.garlavel.inapp.nicks;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;

@DaggerGenerated
public final class UserColorFragment_MembersInjector implements MembersInjector<UserColorFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider;

  private final Provider<UserColorPresenter> presenterProvider;

  public UserColorFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<UserColorPresenter> presenterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.viewStatesHolderProvider = viewStatesHolderProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserColorFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<UserColorPresenter> presenterProvider) {
    return new UserColorFragment_MembersInjector(toolbarControllerProvider, viewStatesHolderProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserColorFragment instance) {
    // Order is fixed: the fields set by NewToolbarFragment_MembersInjector are assigned before the
    // presenter, and each provider's get() runs once per injectMembers call.
    NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, viewStatesHolderProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.inapp.nicks.UserColorFragment.presenter")
  public static void injectPresenter(UserColorFragment instance, UserColorPresenter presenter) {
    // Assigns the field directly without checks, so whatever value the provider returned is stored
    // as is.
    instance.presenter = presenter;
  }
}
