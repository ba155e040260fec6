/*
 * Dagger members injector that fills four fields of a ChatViewVideoFragment. Its presenter type is
 * PreviewVideoPresenter, the same type used for ChatPreviewVideoFragment. create and the
 * constructor store the providers. injectMembers fetches one value from each, sets the toolbar
 * controller and view-states holder through NewToolbarFragment_MembersInjector's helpers, then
 * sets the root navigation controller and presenter through this class's static helpers.
 */
package mobi.garlavel.messenger2.media;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatViewVideoFragment_MembersInjector implements MembersInjector<ChatViewVideoFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  // The presenter provider is typed to PreviewVideoPresenter, so the fragment's presenter field
  // must accept that type.
  private final Provider<PreviewVideoPresenter> presenterProvider;

  public ChatViewVideoFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<PreviewVideoPresenter> presenterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatViewVideoFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<PreviewVideoPresenter> presenterProvider) {
    return new ChatViewVideoFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, rootNavigationControllerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChatViewVideoFragment instance) {
    // The two toolbar fields are handled by NewToolbarFragment_MembersInjector's helpers ahead of
    // the fragment's own fields.
    NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    injectRootNavigationController(instance, rootNavigationControllerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // The annotation holds the exact target field name; being public and static, the helper can be
  // called directly.
  @InjectedFieldSignature("mobi.garlavel.messenger2.media.ChatViewVideoFragment.presenter")
  public static void injectPresenter(ChatViewVideoFragment instance,
      PreviewVideoPresenter presenter) {
    instance.presenter = presenter;
  }

  // This direct assignment stores whatever the provider returned, null included.
  @InjectedFieldSignature("mobi.garlavel.messenger2.media.ChatViewVideoFragment.rootNavigationController")
  public static void injectRootNavigationController(ChatViewVideoFragment instance,
      RootNavigationController rootNavigationController) {
    instance.rootNavigationController = rootNavigationController;
  }
}
