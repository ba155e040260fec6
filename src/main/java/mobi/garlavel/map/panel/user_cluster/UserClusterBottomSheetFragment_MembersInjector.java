/*
 * Injects a UserClusterBottomSheetFragment. The BaseBottomSheetPresenter goes into the base-class
 * field and a UserClusterPanelPresenter goes into userPresenter. Both values come from providers
 * captured at construction, with a fresh get() for each fragment instance passed to injectMembers.
 */
package mobi.garlavel.map.panel.user_cluster;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetFragment_MembersInjector;
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetPresenter;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserClusterBottomSheetFragment_MembersInjector implements MembersInjector<UserClusterBottomSheetFragment> {
  private final Provider<BaseBottomSheetPresenter> basePresenterProvider;

  private final Provider<UserClusterPanelPresenter> userPresenterProvider;

  public UserClusterBottomSheetFragment_MembersInjector(
      Provider<BaseBottomSheetPresenter> basePresenterProvider,
      Provider<UserClusterPanelPresenter> userPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.userPresenterProvider = userPresenterProvider;
  }

  public static MembersInjector<UserClusterBottomSheetFragment> create(
      Provider<BaseBottomSheetPresenter> basePresenterProvider,
      Provider<UserClusterPanelPresenter> userPresenterProvider) {
    return new UserClusterBottomSheetFragment_MembersInjector(basePresenterProvider, userPresenterProvider);
  }

  @Override
  public void injectMembers(UserClusterBottomSheetFragment instance) {
    // The base field is set first. If the second provider throws, the base presenter is already
    // set and userPresenter is left as it was.
    BaseBottomSheetFragment_MembersInjector.injectPresenter(instance, basePresenterProvider.get());
    injectUserPresenter(instance, userPresenterProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.map.panel.user_cluster.UserClusterBottomSheetFragment.userPresenter")
  public static void injectUserPresenter(UserClusterBottomSheetFragment instance,
      UserClusterPanelPresenter userPresenter) {
    // A plain assignment with no null check: whatever the provider returned is stored as is.
    instance.userPresenter = userPresenter;
  }
}
