/*
 * Supplies the Presenter for the force-update fragment by calling
 * ForceUpdateFragmentModule.provideForceUpdatePopupPresenter with the fragment, the popup
 * criterion and three candidate presenters. get() resolves the fragment and criterion at once. The
 * ForceUpdatePopupPresenter, NewForceUpdatePopupPresenter and FakePresenter providers are instead
 * wrapped in Lazy, so the module method decides which presenter is actually built. The static
 * provide method then rejects a null result before returning it.
 */
package mobi.garlavel.forceupdate.di;

import androidx.fragment.app.Fragment;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.arch.view.Presenter;
import mobi.garlavel.arch.view.commons.FakePresenter;
import mobi.garlavel.forceupdate.ForceUpdatePopupCriterion;
import mobi.garlavel.forceupdate.ForceUpdatePopupPresenter;
import mobi.garlavel.forceupdate.NewForceUpdatePopupPresenter;

@DaggerGenerated
public final class ForceUpdateFragmentModule_ProvideForceUpdatePopupPresenterFactory implements Factory<Presenter> {
  /**
   * Module instance whose provide method gets invoked. It is held as an object rather than a
   * provider because the call is an instance method on it.
   */
  private final ForceUpdateFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<ForceUpdatePopupCriterion> forceUpdatePopupCriterionProvider;

  private final Provider<ForceUpdatePopupPresenter> forceUpdatePopupPresenterProvider;

  private final Provider<NewForceUpdatePopupPresenter> newForceUpdatePopupPresenterProvider;

  private final Provider<FakePresenter> fakePresenterProvider;

  public ForceUpdateFragmentModule_ProvideForceUpdatePopupPresenterFactory(
      ForceUpdateFragmentModule module, Provider<Fragment> fragmentProvider,
      Provider<ForceUpdatePopupCriterion> forceUpdatePopupCriterionProvider,
      Provider<ForceUpdatePopupPresenter> forceUpdatePopupPresenterProvider,
      Provider<NewForceUpdatePopupPresenter> newForceUpdatePopupPresenterProvider,
      Provider<FakePresenter> fakePresenterProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.forceUpdatePopupCriterionProvider = forceUpdatePopupCriterionProvider;
    this.forceUpdatePopupPresenterProvider = forceUpdatePopupPresenterProvider;
    this.newForceUpdatePopupPresenterProvider = newForceUpdatePopupPresenterProvider;
    this.fakePresenterProvider = fakePresenterProvider;
  }

  @Override
  public Presenter get() {
    // DoubleCheck.lazy wraps each provider so that its get() runs at most once per Lazy and the
    // value is cached. A presenter whose Lazy the module never reads is never constructed, so the
    // unused alternatives cost nothing. A fresh set of Lazy wrappers is made on each get() call.
    return provideForceUpdatePopupPresenter(module, fragmentProvider.get(), forceUpdatePopupCriterionProvider.get(), DoubleCheck.lazy(forceUpdatePopupPresenterProvider), DoubleCheck.lazy(newForceUpdatePopupPresenterProvider), DoubleCheck.lazy(fakePresenterProvider));
  }

  public static ForceUpdateFragmentModule_ProvideForceUpdatePopupPresenterFactory create(
      ForceUpdateFragmentModule module, Provider<Fragment> fragmentProvider,
      Provider<ForceUpdatePopupCriterion> forceUpdatePopupCriterionProvider,
      Provider<ForceUpdatePopupPresenter> forceUpdatePopupPresenterProvider,
      Provider<NewForceUpdatePopupPresenter> newForceUpdatePopupPresenterProvider,
      Provider<FakePresenter> fakePresenterProvider) {
    return new ForceUpdateFragmentModule_ProvideForceUpdatePopupPresenterFactory(module, fragmentProvider, forceUpdatePopupCriterionProvider, forceUpdatePopupPresenterProvider, newForceUpdatePopupPresenterProvider, fakePresenterProvider);
  }

  public static Presenter provideForceUpdatePopupPresenter(ForceUpdateFragmentModule instance,
      Fragment fragment, ForceUpdatePopupCriterion forceUpdatePopupCriterion,
      Lazy<ForceUpdatePopupPresenter> forceUpdatePopupPresenter,
      Lazy<NewForceUpdatePopupPresenter> newForceUpdatePopupPresenter,
      Lazy<FakePresenter> fakePresenter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive a null Presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideForceUpdatePopupPresenter(fragment, forceUpdatePopupCriterion, forceUpdatePopupPresenter, newForceUpdatePopupPresenter, fakePresenter));
  }
}
