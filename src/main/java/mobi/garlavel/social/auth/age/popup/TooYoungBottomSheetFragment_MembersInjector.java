/*
 * Dagger injector that fills a TooYoungBottomSheetFragment's fields. injectMembers first sets the
 * base bottom-sheet presenter through BaseBottomSheetFragment_MembersInjector, then this class's
 * presenter and the features helper. Each provider is asked for a value only when injectMembers
 * runs, not when the injector is built.
 */
package mobi.garlavel.social.auth.age.popup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetFragment_MembersInjector;
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetPresenter;

@DaggerGenerated
public final class TooYoungBottomSheetFragment_MembersInjector implements MembersInjector<TooYoungBottomSheetFragment> {
  private final Provider<BaseBottomSheetPresenter> baseBottomSheetPresenterProvider;

  private final Provider<TooYoungBottomSheetPresenter> tooYoungBottomSheetPresenterProvider;

  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

  /**
   * Holds the three providers unchanged; create below is a static factory that calls this
   * constructor with them.
   */
  public TooYoungBottomSheetFragment_MembersInjector(
      Provider<BaseBottomSheetPresenter> baseBottomSheetPresenterProvider,
      Provider<TooYoungBottomSheetPresenter> tooYoungBottomSheetPresenterProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
    this.baseBottomSheetPresenterProvider = baseBottomSheetPresenterProvider;
    this.tooYoungBottomSheetPresenterProvider = tooYoungBottomSheetPresenterProvider;
    this.appFeaturesHelperProvider = appFeaturesHelperProvider;
  }

  public static MembersInjector<TooYoungBottomSheetFragment> create(
      Provider<BaseBottomSheetPresenter> baseBottomSheetPresenterProvider,
      Provider<TooYoungBottomSheetPresenter> tooYoungBottomSheetPresenterProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
    return new TooYoungBottomSheetFragment_MembersInjector(baseBottomSheetPresenterProvider, tooYoungBottomSheetPresenterProvider, appFeaturesHelperProvider);
  }

  /**
   * Writes the field directly, so it must stay visible to this package; the annotation records the
   * full name of the field it sets. The static form lets injectors of subclasses reuse it.
   */
  @InjectedFieldSignature("mobi.garlavel.social.auth.age.popup.TooYoungBottomSheetFragment.appFeaturesHelper")
  public static void injectAppFeaturesHelper(TooYoungBottomSheetFragment instance,
      GarlaVelAppFeaturesHelper appFeaturesHelper) {
    instance.appFeaturesHelper = appFeaturesHelper;
  }

  /**
   * Same pattern as the features-helper setter, for the fragment's own presenter field.
   */
  @InjectedFieldSignature("mobi.garlavel.social.auth.age.popup.TooYoungBottomSheetFragment.tooYoungBottomSheetPresenter")
  public static void injectTooYoungBottomSheetPresenter(TooYoungBottomSheetFragment instance,
      TooYoungBottomSheetPresenter tooYoungBottomSheetPresenter) {
    instance.tooYoungBottomSheetPresenter = tooYoungBottomSheetPresenter;
  }

  /**
   * Superclass field first, then the fragment's own fields, one get call per provider.
   */
  @Override
  public void injectMembers(TooYoungBottomSheetFragment instance) {
    BaseBottomSheetFragment_MembersInjector.injectPresenter(instance, baseBottomSheetPresenterProvider.get());
    injectTooYoungBottomSheetPresenter(instance, tooYoungBottomSheetPresenterProvider.get());
    injectAppFeaturesHelper(instance, appFeaturesHelperProvider.get());
  }
}
