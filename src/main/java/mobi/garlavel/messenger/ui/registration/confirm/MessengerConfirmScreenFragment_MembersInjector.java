/*
 * Fills the injectable fields of MessengerConfirmScreenFragment from five providers. injectMembers
 * first hands the two toolbar-related fields to ToolbarFragment_MembersInjector. It then sets the
 * confirm-phone controller, the ViewModel factory and the error controller through this class's
 * static inject methods. Each call to injectMembers asks every provider for a fresh value once, so
 * injecting the same fragment again overwrites all five fields. The static methods assign the
 * fields directly, so those fields must stay accessible from this package.
 */
package mobi.garlavel.messenger.ui.registration.confirm;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;

@DaggerGenerated
public final class MessengerConfirmScreenFragment_MembersInjector implements MembersInjector<MessengerConfirmScreenFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider;

  private final Provider<MessengerConfirmPhoneViewController> messengerConfirmViewControllerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConfirmErrorViewController> errorViewControllerProvider;

  /**
   * The providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public MessengerConfirmScreenFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<MessengerConfirmPhoneViewController> messengerConfirmViewControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfirmErrorViewController> errorViewControllerProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.viewStatesHolderProvider = viewStatesHolderProvider;
    this.messengerConfirmViewControllerProvider = messengerConfirmViewControllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorViewControllerProvider = errorViewControllerProvider;
  }

  /**
   * Returns the same object as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<MessengerConfirmScreenFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<MessengerConfirmPhoneViewController> messengerConfirmViewControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfirmErrorViewController> errorViewControllerProvider) {
    return new MessengerConfirmScreenFragment_MembersInjector(toolbarControllerProvider, viewStatesHolderProvider, messengerConfirmViewControllerProvider, viewModelFactoryProvider, errorViewControllerProvider);
  }

  @Override
  public void injectMembers(MessengerConfirmScreenFragment instance) {
    // The two fields handled by the toolbar injector are set first, followed by the three fields
    // declared for this screen.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, viewStatesHolderProvider.get());
    injectMMessengerConfirmViewController(instance, messengerConfirmViewControllerProvider.get());
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMErrorViewController(instance, errorViewControllerProvider.get());
  }

  /**
   * The annotation records, by fully qualified name, the field this method writes.
   */
  @InjectedFieldSignature("mobi.garlavel.messenger.ui.registration.confirm.MessengerConfirmScreenFragment.mErrorViewController")
  public static void injectMErrorViewController(MessengerConfirmScreenFragment instance,
      ConfirmErrorViewController errorViewController) {
    instance.mErrorViewController = errorViewController;
  }

  /**
   * Plain field assignment, so it can also be called by hand to supply a controller without a
   * provider.
   */
  @InjectedFieldSignature("mobi.garlavel.messenger.ui.registration.confirm.MessengerConfirmScreenFragment.mMessengerConfirmViewController")
  public static void injectMMessengerConfirmViewController(MessengerConfirmScreenFragment instance,
      MessengerConfirmPhoneViewController messengerConfirmViewController) {
    instance.mMessengerConfirmViewController = messengerConfirmViewController;
  }

  /**
   * Stores the factory used to obtain view models; no view model is created at this point.
   */
  @InjectedFieldSignature("mobi.garlavel.messenger.ui.registration.confirm.MessengerConfirmScreenFragment.mViewModelFactory")
  public static void injectMViewModelFactory(MessengerConfirmScreenFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.mViewModelFactory = viewModelFactory;
  }
}
