/*
 * Dagger members injector that fills four fields of a ChatViewImageFragment. The constructor and
 * create keep the four providers. On injectMembers each provider is asked for one value: the
 * toolbar controller and the view-states holder are set through
 * NewToolbarFragment_MembersInjector's static helpers, and the root navigation controller and the
 * ChatViewImagePresenter through this class's static helpers. Those helpers write the fragment's
 * fields directly.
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
public final class ChatViewImageFragment_MembersInjector implements MembersInjector<ChatViewImageFragment> {
  // The providers are kept so that values are resolved at injection time rather than when the
  // injector is built.
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<ChatViewImagePresenter> presenterProvider;

  public ChatViewImageFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<ChatViewImagePresenter> presenterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatViewImageFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<ChatViewImagePresenter> presenterProvider) {
    return new ChatViewImageFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, rootNavigationControllerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChatViewImageFragment instance) {
    // The toolbar fields are set through NewToolbarFragment_MembersInjector's helpers before this
    // class's own two fields.
    NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    injectRootNavigationController(instance, rootNavigationControllerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // The annotation ties the helper to the exact field it sets; the helper is public and static, so
  // it can be called without an injector.
  @InjectedFieldSignature("mobi.garlavel.messenger2.media.ChatViewImageFragment.presenter")
  public static void injectPresenter(ChatViewImageFragment instance,
      ChatViewImagePresenter presenter) {
    instance.presenter = presenter;
  }

  // This plain assignment passes the provider's result straight through, with no null check.
  @InjectedFieldSignature("mobi.garlavel.messenger2.media.ChatViewImageFragment.rootNavigationController")
  public static void injectRootNavigationController(ChatViewImageFragment instance,
      RootNavigationController rootNavigationController) {
    instance.rootNavigationController = rootNavigationController;
  }
}
