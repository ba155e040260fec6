/*
 * Dagger injector for ChangeEmailFragment. injectMembers sets the two fields inherited from the
 * toolbar fragment through ToolbarFragment_MembersInjector, then the fragment's own
 * changeEmailPresenter. Providers are read only when injectMembers runs, with one get call per
 * field.
 */
package mobi.garlavel.social.auth.email.verification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.social.auth.email.verification.presenter.ChangeEmailPresenter;

@DaggerGenerated
public final class ChangeEmailFragment_MembersInjector implements MembersInjector<ChangeEmailFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<ChangeEmailPresenter> changeEmailPresenterProvider;

  /**
   * Keeps the providers in the same order injectMembers uses them; create is a static shortcut for
   * this constructor.
   */
  public ChangeEmailFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ChangeEmailPresenter> changeEmailPresenterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.changeEmailPresenterProvider = changeEmailPresenterProvider;
  }

  public static MembersInjector<ChangeEmailFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ChangeEmailPresenter> changeEmailPresenterProvider) {
    return new ChangeEmailFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, changeEmailPresenterProvider);
  }

  /**
   * Direct field write, so changeEmailPresenter must not be private. Being static, it lets an
   * injector for a subclass call it with its own provider's value.
   */
  @InjectedFieldSignature("mobi.garlavel.social.auth.email.verification.ChangeEmailFragment.changeEmailPresenter")
  public static void injectChangeEmailPresenter(ChangeEmailFragment instance,
      ChangeEmailPresenter changeEmailPresenter) {
    instance.changeEmailPresenter = changeEmailPresenter;
  }

  /**
   * Base-class fields come first, so the presenter is set last, after the toolbar controller and
   * the view-state holder.
   */
  @Override
  public void injectMembers(ChangeEmailFragment instance) {
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    injectChangeEmailPresenter(instance, changeEmailPresenterProvider.get());
  }
}
