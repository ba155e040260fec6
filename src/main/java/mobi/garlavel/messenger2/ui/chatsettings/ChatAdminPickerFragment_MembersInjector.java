/*
 * Sets the injectable fields of a ChatAdminPickerFragment that already exists. The injector keeps
 * three providers and asks each of them once per injectMembers call. The toolbar controller and
 * the view-states holder are handed to the static helpers of NewToolbarFragment_MembersInjector.
 * The presenter is set through injectPresenter. create() is the static way to build the injector
 * from its providers.
 */
package mobi.garlavel.messenger2.ui.chatsettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatAdminPickerFragment_MembersInjector implements MembersInjector<ChatAdminPickerFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider;

  private final Provider<ChatAdminPickerPresenter> presenterProvider;

  public ChatAdminPickerFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<ChatAdminPickerPresenter> presenterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.viewStatesHolderProvider = viewStatesHolderProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatAdminPickerFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<ChatAdminPickerPresenter> presenterProvider) {
    return new ChatAdminPickerFragment_MembersInjector(toolbarControllerProvider, viewStatesHolderProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChatAdminPickerFragment instance) {
    // The toolbar controller and the view-states holder are set before the presenter. If the
    // presenter provider throws, those two fields are already assigned and the presenter field
    // stays as it was.
    NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, viewStatesHolderProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.messenger2.ui.chatsettings.ChatAdminPickerFragment.presenter")
  public static void injectPresenter(ChatAdminPickerFragment instance,
      ChatAdminPickerPresenter presenter) {
    // This is a plain field write from a class in the same package, so presenter cannot be
    // private. The annotation records the field's full name. Calling this method on its own sets
    // only the presenter and leaves the other two fields alone.
    instance.presenter = presenter;
  }
}
