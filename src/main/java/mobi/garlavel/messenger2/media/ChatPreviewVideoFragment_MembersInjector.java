/*
 * Dagger members injector that fills four fields of a ChatPreviewVideoFragment. The constructor
 * and create only store the four providers. injectMembers fetches one value from each and writes
 * it in a fixed order: first the toolbar controller and the view-states holder through
 * NewToolbarFragment_MembersInjector's static helpers, then the root navigation controller and the
 * PreviewVideoPresenter through this class's own static helpers, which assign the fragment's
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
public final class ChatPreviewVideoFragment_MembersInjector implements MembersInjector<ChatPreviewVideoFragment> {
  // Each provider is queried once per injectMembers call, not at construction time.
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<PreviewVideoPresenter> presenterProvider;

  public ChatPreviewVideoFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<PreviewVideoPresenter> presenterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatPreviewVideoFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<PreviewVideoPresenter> presenterProvider) {
    return new ChatPreviewVideoFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, rootNavigationControllerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChatPreviewVideoFragment instance) {
    // These two fields are handled by NewToolbarFragment_MembersInjector's helpers; the
    // fragment-specific fields are set after them.
    NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    injectRootNavigationController(instance, rootNavigationControllerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // The annotation records the fully qualified target field. Being public and static, the helper
  // works without an injector instance.
  @InjectedFieldSignature("mobi.garlavel.messenger2.media.ChatPreviewVideoFragment.presenter")
  public static void injectPresenter(ChatPreviewVideoFragment instance,
      PreviewVideoPresenter presenter) {
    instance.presenter = presenter;
  }

  // This is a direct field assignment with no validation, so whatever the provider returned, null
  // included, is stored as is.
  @InjectedFieldSignature("mobi.garlavel.messenger2.media.ChatPreviewVideoFragment.rootNavigationController")
  public static void injectRootNavigationController(ChatPreviewVideoFragment instance,
      RootNavigationController rootNavigationController) {
    instance.rootNavigationController = rootNavigationController;
  }
}
