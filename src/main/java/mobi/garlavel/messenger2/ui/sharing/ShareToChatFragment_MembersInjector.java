/*
 * Fills the injectable fields of a ShareToChatFragment after the fragment is constructed.
 * injectMembers takes one value from each of three providers stored at construction. It passes the
 * toolbar controller and view-states holder to the toolbar fragment's injector, then sets the
 * presenter field directly. Each injectMembers call invokes get() again, so whether instances are
 * shared depends on how the providers are scoped.
 */
package mobi.garlavel.messenger2.ui.sharing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;

@DaggerGenerated
public final class ShareToChatFragment_MembersInjector implements MembersInjector<ShareToChatFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<ShareToChatPresenter> presenterProvider;

  public ShareToChatFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ShareToChatPresenter> presenterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareToChatFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ShareToChatPresenter> presenterProvider) {
    return new ShareToChatFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShareToChatFragment instance) {
    // The toolbar fields are set first and the fragment's own presenter field last, so every field
    // is in place when injectMembers returns.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This setter is static so the component can assign the field without an injector instance, and
   * the annotation records the exact field it writes.
   */
  @InjectedFieldSignature("mobi.garlavel.messenger2.ui.sharing.ShareToChatFragment.presenter")
  public static void injectPresenter(ShareToChatFragment instance, ShareToChatPresenter presenter) {
    instance.presenter = presenter;
  }
}
