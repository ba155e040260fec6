/*
 * Fills the injectable fields of a PromoteAccountBottomSheetFragment after the fragment has been
 * created. injectMembers first sets the base bottom-sheet presenter through the base class's
 * injector, resolved at once from its provider. It then stores two Lazy wrappers, one for the
 * promote-account presenter and one for the pending-promotion presenter. Because of
 * DoubleCheck.lazy, neither of those presenters is built until the fragment first calls get() on
 * its wrapper, and after that the wrapper keeps returning the same instance. The static inject
 * methods assign the fragment's fields directly, so those fields must stay accessible from this
 * package.
 */
package mobi.garlavel.inapp.promote.account.popup;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetFragment_MembersInjector;
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetPresenter;

@DaggerGenerated
public final class PromoteAccountBottomSheetFragment_MembersInjector implements MembersInjector<PromoteAccountBottomSheetFragment> {
  private final Provider<BaseBottomSheetPresenter> basePresenterProvider;

  private final Provider<PromoteAccountBottomSheetPresenter> promoteAccountPresenterProvider;

  private final Provider<PendingAccountPromotionBottomSheetPresenter> pendingAccountPromotionPresenterProvider;

  public PromoteAccountBottomSheetFragment_MembersInjector(
      Provider<BaseBottomSheetPresenter> basePresenterProvider,
      Provider<PromoteAccountBottomSheetPresenter> promoteAccountPresenterProvider,
      Provider<PendingAccountPromotionBottomSheetPresenter> pendingAccountPromotionPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.promoteAccountPresenterProvider = promoteAccountPresenterProvider;
    this.pendingAccountPromotionPresenterProvider = pendingAccountPromotionPresenterProvider;
  }

  @Override
  public void injectMembers(PromoteAccountBottomSheetFragment instance) {
    // Unlike the two presenters below, the base presenter is resolved now, at injection time. The
    // field declared in the base fragment is set through the base injector's own method.
    BaseBottomSheetFragment_MembersInjector.injectPresenter(instance, basePresenterProvider.get());
    // Each injection creates a separate Lazy, so a presenter is created on its first get() and
    // then reused only within this fragment.
    injectPromoteAccountBottomSheetPresenter(instance, DoubleCheck.lazy(promoteAccountPresenterProvider));
    injectPendingAccountPromotionBottomSheetPresenter(instance, DoubleCheck.lazy(pendingAccountPromotionPresenterProvider));
  }

  public static MembersInjector<PromoteAccountBottomSheetFragment> create(
      Provider<BaseBottomSheetPresenter> basePresenterProvider,
      Provider<PromoteAccountBottomSheetPresenter> promoteAccountPresenterProvider,
      Provider<PendingAccountPromotionBottomSheetPresenter> pendingAccountPromotionPresenterProvider) {
    return new PromoteAccountBottomSheetFragment_MembersInjector(basePresenterProvider, promoteAccountPresenterProvider, pendingAccountPromotionPresenterProvider);
  }

  /**
   * The field name in this signature must match the fragment's field that the method assigns.
   */
  @InjectedFieldSignature("mobi.garlavel.inapp.promote.account.popup.PromoteAccountBottomSheetFragment.pendingAccountPromotionBottomSheetPresenter")
  public static void injectPendingAccountPromotionBottomSheetPresenter(
      PromoteAccountBottomSheetFragment instance,
      Lazy<PendingAccountPromotionBottomSheetPresenter> pendingAccountPromotionBottomSheetPresenter) {
    instance.pendingAccountPromotionBottomSheetPresenter = pendingAccountPromotionBottomSheetPresenter;
  }

  @InjectedFieldSignature("mobi.garlavel.inapp.promote.account.popup.PromoteAccountBottomSheetFragment.promoteAccountBottomSheetPresenter")
  public static void injectPromoteAccountBottomSheetPresenter(
      PromoteAccountBottomSheetFragment instance,
      Lazy<PromoteAccountBottomSheetPresenter> promoteAccountBottomSheetPresenter) {
    instance.promoteAccountBottomSheetPresenter = promoteAccountBottomSheetPresenter;
  }
}
