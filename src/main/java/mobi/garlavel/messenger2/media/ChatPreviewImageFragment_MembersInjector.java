/*
 * Dagger members injector that fills four fields of a ChatPreviewImageFragment from four
 * providers. create and the constructor only store the providers. injectMembers pulls one value
 * from each provider and writes it into the fragment. The toolbar controller and the view-states
 * holder go through NewToolbarFragment_MembersInjector's static helpers, and the root navigation
 * controller and the PreviewImagePresenter go through this class's own static helpers, which
 * assign the fields directly.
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
public final class ChatPreviewImageFragment_MembersInjector implements MembersInjector<ChatPreviewImageFragment> {
  // Providers are stored instead of values, so the values are fetched only when injectMembers
  // runs.
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<PreviewImagePresenter> presenterProvider;

  public ChatPreviewImageFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<PreviewImagePresenter> presenterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatPreviewImageFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<PreviewImagePresenter> presenterProvider) {
    return new ChatPreviewImageFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, rootNavigationControllerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChatPreviewImageFragment instance) {
    // These two fields are injected through NewToolbarFragment_MembersInjector, which handles
    // injection for them; the two fragment-specific fields follow.
    NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    injectRootNavigationController(instance, rootNavigationControllerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // The annotation names the exact target field. The helper is public and static, so it can be
  // called without an injector instance.
  @InjectedFieldSignature("mobi.garlavel.messenger2.media.ChatPreviewImageFragment.presenter")
  public static void injectPresenter(ChatPreviewImageFragment instance,
      PreviewImagePresenter presenter) {
    instance.presenter = presenter;
  }

  // This is a plain field write with no null check, so a null from the provider ends up in the
  // fragment unchanged.
  @InjectedFieldSignature("mobi.garlavel.messenger2.media.ChatPreviewImageFragment.rootNavigationController")
  public static void injectRootNavigationController(ChatPreviewImageFragment instance,
      RootNavigationController rootNavigationController) {
    instance.rootNavigationController = rootNavigationController;
  }
}
