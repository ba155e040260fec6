/*
 * Injects the fields of an existing ChatMembersFragment. Three providers are kept, and each
 * injectMembers call asks every one of them once. The toolbar controller and the view-states
 * holder go through the static helpers of NewToolbarFragment_MembersInjector, and the
 * ChatMembersPresenter goes through injectPresenter. create() builds the injector from the
 * providers.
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
public final class ChatMembersFragment_MembersInjector implements MembersInjector<ChatMembersFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider;

  private final Provider<ChatMembersPresenter> presenterProvider;

  public ChatMembersFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<ChatMembersPresenter> presenterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.viewStatesHolderProvider = viewStatesHolderProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatMembersFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<ChatMembersPresenter> presenterProvider) {
    return new ChatMembersFragment_MembersInjector(toolbarControllerProvider, viewStatesHolderProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChatMembersFragment instance) {
    // The two fields from the toolbar helpers are set before the presenter. A presenter provider
    // that fails therefore leaves the fragment with those two already assigned.
    NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, viewStatesHolderProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.messenger2.ui.chatsettings.ChatMembersFragment.presenter")
  public static void injectPresenter(ChatMembersFragment instance, ChatMembersPresenter presenter) {
    // This method writes the field directly, so presenter must be visible to this package. It can
    // also be called alone to set only the presenter, without asking any provider.
    instance.presenter = presenter;
  }
}
