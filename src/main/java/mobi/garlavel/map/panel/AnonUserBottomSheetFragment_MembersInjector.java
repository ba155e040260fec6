/*
 * Fills the injectable fields of an AnonUserBottomSheetFragment from two Dagger providers. Dagger
 * builds the injector through create. Each injectMembers call then asks both providers for a value
 * and writes them into the fragment: first the presenter field that BaseBottomSheetFragment
 * declares, through that class's own injector, then this fragment's userPresenter.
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
public final class AnonUserBottomSheetFragment_MembersInjector implements MembersInjector<AnonUserBottomSheetFragment> {
  private final Provider<BaseBottomSheetPresenter> basePresenterProvider;

  private final Provider<AnonUserPresenter> userPresenterProvider;

  public AnonUserBottomSheetFragment_MembersInjector(
      Provider<BaseBottomSheetPresenter> basePresenterProvider,
      Provider<AnonUserPresenter> userPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.userPresenterProvider = userPresenterProvider;
  }

  public static MembersInjector<AnonUserBottomSheetFragment> create(
      Provider<BaseBottomSheetPresenter> basePresenterProvider,
      Provider<AnonUserPresenter> userPresenterProvider) {
    return new AnonUserBottomSheetFragment_MembersInjector(basePresenterProvider, userPresenterProvider);
  }

  @Override
  public void injectMembers(AnonUserBottomSheetFragment instance) {
    // The superclass field goes first. Each call takes a new get() from its provider, so whether
    // fragments share one presenter depends on how that binding is scoped.
    BaseBottomSheetFragment_MembersInjector.injectPresenter(instance, basePresenterProvider.get());
    injectUserPresenter(instance, userPresenterProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.map.panel.AnonUserBottomSheetFragment.userPresenter")
  public static void injectUserPresenter(AnonUserBottomSheetFragment instance,
      AnonUserPresenter userPresenter) {
    // This is a direct field write, so userPresenter must not be private in the fragment.
    instance.userPresenter = userPresenter;
  }
}
