/*
 * Builds PendingAccountPromotionBottomSheetPresenter instances for Dagger by taking a repository,
 * a view model, a dialog controller and a bottom-sheet interactions object from four providers and
 * passing them to the presenter's constructor. create wraps the providers in a factory once, and
 * each get() call asks every provider again. Whether the presenter shares its dependencies with
 * other objects therefore depends on how those providers are scoped. newInstance is the
 * provider-free path that takes dependencies that are already resolved.
 */
package mobi.garlavel.inapp.promote.account.popup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetInteractions;
import mobi.garlavel.gallery.items.elements.users.top.users.ElementTopUserViewModel;
import mobi.garlavel.inapp.promote.account.PromoteAccountStatusDialogController;
import mobi.garlavel.inapp.promote.account.model.repository.PromoteAccountRepository;

@DaggerGenerated
public final class PendingAccountPromotionBottomSheetPresenter_Factory implements Factory<PendingAccountPromotionBottomSheetPresenter> {
  /**
   * The providers themselves are stored, not their values, so no dependency is resolved until
   * get() runs.
   */
  private final Provider<PromoteAccountRepository> repositoryProvider;

  private final Provider<ElementTopUserViewModel> modelProvider;

  private final Provider<PromoteAccountStatusDialogController> controllerProvider;

  private final Provider<BaseBottomSheetInteractions> interactionsProvider;

  public PendingAccountPromotionBottomSheetPresenter_Factory(
      Provider<PromoteAccountRepository> repositoryProvider,
      Provider<ElementTopUserViewModel> modelProvider,
      Provider<PromoteAccountStatusDialogController> controllerProvider,
      Provider<BaseBottomSheetInteractions> interactionsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.modelProvider = modelProvider;
    this.controllerProvider = controllerProvider;
    this.interactionsProvider = interactionsProvider;
  }

  @Override
  public PendingAccountPromotionBottomSheetPresenter get() {
    // Returns a new presenter on every call. The argument order must match newInstance and the
    // presenter constructor: repository, model, controller, interactions.
    return newInstance(repositoryProvider.get(), modelProvider.get(), controllerProvider.get(), interactionsProvider.get());
  }

  public static PendingAccountPromotionBottomSheetPresenter_Factory create(
      Provider<PromoteAccountRepository> repositoryProvider,
      Provider<ElementTopUserViewModel> modelProvider,
      Provider<PromoteAccountStatusDialogController> controllerProvider,
      Provider<BaseBottomSheetInteractions> interactionsProvider) {
    return new PendingAccountPromotionBottomSheetPresenter_Factory(repositoryProvider, modelProvider, controllerProvider, interactionsProvider);
  }

  public static PendingAccountPromotionBottomSheetPresenter newInstance(
      PromoteAccountRepository repository, ElementTopUserViewModel model,
      PromoteAccountStatusDialogController controller,
      BaseBottomSheetInteractions interactions) {
    return new PendingAccountPromotionBottomSheetPresenter(repository, model, controller, interactions);
  }
}
