/*
 * Dagger injector for EmailVerificationFragment. injectMembers sets the toolbar controller and the
 * fragment view-state holder through ToolbarFragment_MembersInjector, then the fragment's own
 * emailVerificationPresenter. Each field takes one get call on its provider, made only during
 * injectMembers.
 */
package mobi.garlavel.social.auth.email.verification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.social.auth.email.verification.presenter.EmailVerificationPresenter;

@DaggerGenerated
public final class EmailVerificationFragment_MembersInjector implements MembersInjector<EmailVerificationFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<EmailVerificationPresenter> emailVerificationPresenterProvider;

  /**
   * Stores the providers in the order injectMembers reads them; create just forwards to this
   * constructor.
   */
  public EmailVerificationFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<EmailVerificationPresenter> emailVerificationPresenterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.emailVerificationPresenterProvider = emailVerificationPresenterProvider;
  }

  public static MembersInjector<EmailVerificationFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<EmailVerificationPresenter> emailVerificationPresenterProvider) {
    return new EmailVerificationFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, emailVerificationPresenterProvider);
  }

  /**
   * Assigns the field directly, so emailVerificationPresenter must stay non-private. The
   * annotation names the exact field written, and being static lets injectors of subclasses reuse
   * it.
   */
  @InjectedFieldSignature("mobi.garlavel.social.auth.email.verification.EmailVerificationFragment.emailVerificationPresenter")
  public static void injectEmailVerificationPresenter(EmailVerificationFragment instance,
      EmailVerificationPresenter emailVerificationPresenter) {
    instance.emailVerificationPresenter = emailVerificationPresenter;
  }

  /**
   * Inherited toolbar fields are set before the presenter, the same base-class-first order as the
   * change-email fragment injector.
   */
  @Override
  public void injectMembers(EmailVerificationFragment instance) {
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    injectEmailVerificationPresenter(instance, emailVerificationPresenterProvider.get());
  }
}
