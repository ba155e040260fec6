/*
 * Fills the injectable fields of a ChatSettingsFragment after it has been created. injectMembers
 * asks each of the three providers once. It passes the toolbar controller and the view-states
 * holder to the static helpers of NewToolbarFragment_MembersInjector. It then assigns the
 * ChatSettingsPresenter through injectPresenter. create() is the static entry point that wraps the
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
public final class ChatSettingsFragment_MembersInjector implements MembersInjector<ChatSettingsFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider;

  private final Provider<ChatSettingsPresenter> presenterProvider;

  public ChatSettingsFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<ChatSettingsPresenter> presenterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.viewStatesHolderProvider = viewStatesHolderProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatSettingsFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<ChatSettingsPresenter> presenterProvider) {
    return new ChatSettingsFragment_MembersInjector(toolbarControllerProvider, viewStatesHolderProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChatSettingsFragment instance) {
    // Each get() runs on every injectMembers call. Injecting the same fragment twice therefore
    // replaces all three fields with whatever the providers return the second time.
    NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, viewStatesHolderProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.messenger2.ui.chatsettings.ChatSettingsFragment.presenter")
  public static void injectPresenter(ChatSettingsFragment instance,
      ChatSettingsPresenter presenter) {
    // This is a direct assignment, so presenter cannot be private. The annotation above names this
    // exact field with its full name.
    instance.presenter = presenter;
  }
}
