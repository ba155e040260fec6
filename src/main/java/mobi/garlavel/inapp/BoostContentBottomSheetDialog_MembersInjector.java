/*
 * Sets the presenter field of a BoostContentBottomSheetDialog from a Provider. injectMembers
 * resolves the provider on each call and assigns the result directly, so the presenter field has
 * to be reachable from this package.
 */
package mobi.garlavel.inapp;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BoostContentBottomSheetDialog_MembersInjector implements MembersInjector<BoostContentBottomSheetDialog> {
  private final Provider<BoostContentDialogPresenter> presenterProvider;

  public BoostContentBottomSheetDialog_MembersInjector(
      Provider<BoostContentDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoostContentBottomSheetDialog> create(
      Provider<BoostContentDialogPresenter> presenterProvider) {
    return new BoostContentBottomSheetDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BoostContentBottomSheetDialog instance) {
    // A fresh get() per injection means each dialog receives whatever the provider returns at that
    // moment, which may be a distinct presenter for each dialog.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.inapp.BoostContentBottomSheetDialog.presenter")
  public static void injectPresenter(BoostContentBottomSheetDialog instance,
      BoostContentDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
