package mobi.garlavel.app.icon.interactors;

import xz.a_2;

public final class AppIconInteractorMembersInjector {
    /**
     * Stores the holder itself on the receiver's field, not a resolved interactor.
     */
    public static void injectInteractor(
            AppIconInteractor.AppIconResultReceiver instance,
            a_2<AppIconInteractor> interactor) {
        instance.appIconInteractor = interactor;
    }
}
