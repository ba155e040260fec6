/*
 * Dagger members injector that sets the presenter of a BaseBottomSheetFragment from a provider. It
 * asks the provider again on each injectMembers call.
 */
package mobi.garlavel.fragment.bottomsheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Fills the presenter of a BaseBottomSheetFragment; subclass injectors call injectPresenter.
 */
@DaggerGenerated
public final class BaseBottomSheetFragment_MembersInjector implements MembersInjector<BaseBottomSheetFragment> {
  private final Provider<BaseBottomSheetPresenter> presenterProvider;

  public BaseBottomSheetFragment_MembersInjector(Provider<BaseBottomSheetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseBottomSheetFragment> create(Provider<BaseBottomSheetPresenter> presenterProvider) {
    return new BaseBottomSheetFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetFragment instance) {
    // Whether this yields a new or a shared presenter depends on how the binding is scoped in the
    // component.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.fragment.bottomsheet.BaseBottomSheetFragment.presenter")
  public static void injectPresenter(BaseBottomSheetFragment instance, BaseBottomSheetPresenter presenter) {
    // Writes the field directly. A Kotlin lateinit property exposes its backing field with the
    // setter's visibility, so this works from Java.
    instance.presenter = presenter;
  }
}
