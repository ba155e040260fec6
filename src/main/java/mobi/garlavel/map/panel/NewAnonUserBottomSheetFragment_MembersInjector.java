/*
 * Gives a NewAnonUserBottomSheetFragment its two presenters when Dagger calls injectMembers. The
 * injector keeps one provider per field. Every injection pulls a value from each provider and
 * assigns it: the base-class presenter first, through BaseBottomSheetFragment_MembersInjector,
 * then the NewAnonUserPresenter into userPresenter.
 */
package mobi.garlavel.map.panel;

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
public final class NewAnonUserBottomSheetFragment_MembersInjector implements MembersInjector<NewAnonUserBottomSheetFragment> {
  private final Provider<BaseBottomSheetPresenter> basePresenterProvider;

  private final Provider<NewAnonUserPresenter> userPresenterProvider;

  public NewAnonUserBottomSheetFragment_MembersInjector(
      Provider<BaseBottomSheetPresenter> basePresenterProvider,
      Provider<NewAnonUserPresenter> userPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.userPresenterProvider = userPresenterProvider;
  }

  // Static factory that does the same as calling the constructor with the same two providers.
  public static MembersInjector<NewAnonUserBottomSheetFragment> create(
      Provider<BaseBottomSheetPresenter> basePresenterProvider,
      Provider<NewAnonUserPresenter> userPresenterProvider) {
    return new NewAnonUserBottomSheetFragment_MembersInjector(basePresenterProvider, userPresenterProvider);
  }

  @Override
  public void injectMembers(NewAnonUserBottomSheetFragment instance) {
    BaseBottomSheetFragment_MembersInjector.injectPresenter(instance, basePresenterProvider.get());
    injectUserPresenter(instance, userPresenterProvider.get());
  }

  // Static, so it can set userPresenter on its own, the way injectMembers reuses the base class's
  // static helper. It writes the field directly, so the field needs package or wider access.
  @InjectedFieldSignature("mobi.garlavel.map.panel.NewAnonUserBottomSheetFragment.userPresenter")
  public static void injectUserPresenter(NewAnonUserBottomSheetFragment instance,
      NewAnonUserPresenter userPresenter) {
    instance.userPresenter = userPresenter;
  }
}
