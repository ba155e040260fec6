/*
 * Creates PromoteAccountProfilePresenter from two inputs. The in-app criterion is taken from its
 * provider at once, and the bottom-sheet displayer is wrapped in a Lazy. The displayer is
 * therefore built only when the presenter first reads it, and that presenter keeps the same
 * instance afterwards. create stores the two providers, get() builds a new presenter on each call,
 * and newInstance accepts arguments that are already resolved.
 */
package mobi.garlavel.inapp.promote.account.profile;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.inapp.InAppCriterion;
import mobi.garlavel.inapp.promote.account.PromoteAccountBottomSheetDisplayer;

@DaggerGenerated
public final class PromoteAccountProfilePresenter_Factory implements Factory<PromoteAccountProfilePresenter> {
  private final Provider<InAppCriterion> inAppCriterionProvider;

  private final Provider<PromoteAccountBottomSheetDisplayer> displayerProvider;

  public PromoteAccountProfilePresenter_Factory(Provider<InAppCriterion> inAppCriterionProvider,
      Provider<PromoteAccountBottomSheetDisplayer> displayerProvider) {
    this.inAppCriterionProvider = inAppCriterionProvider;
    this.displayerProvider = displayerProvider;
  }

  @Override
  public PromoteAccountProfilePresenter get() {
    // Only the criterion is resolved here. The displayer provider is not touched until the Lazy is
    // first read.
    return newInstance(inAppCriterionProvider.get(), DoubleCheck.lazy(displayerProvider));
  }

  public static PromoteAccountProfilePresenter_Factory create(
      Provider<InAppCriterion> inAppCriterionProvider,
      Provider<PromoteAccountBottomSheetDisplayer> displayerProvider) {
    return new PromoteAccountProfilePresenter_Factory(inAppCriterionProvider, displayerProvider);
  }

  public static PromoteAccountProfilePresenter newInstance(InAppCriterion inAppCriterion,
      Lazy<PromoteAccountBottomSheetDisplayer> displayer) {
    return new PromoteAccountProfilePresenter(inAppCriterion, displayer);
  }
}
