/*
 * Sets a receiver's appIconInteractor field to a Dagger Lazy, so the interactor is created only
 * when first requested.
 */
package mobi.garlavel.app.icon.interactors;

import dagger.Lazy;

public final class AppIconInteractorMembersInjector {
    public static void injectInteractor(
            AppIconInteractor.AppIconResultReceiver instance,
            Lazy<AppIconInteractor> interactor) {
        instance.appIconInteractor = interactor;
    }
}
