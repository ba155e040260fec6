/*
 * Fetches the account on an IO thread and applies the answer on the main thread, where the
 * session's user info is replaced. A call made while signed out does nothing. A failed request is
 * handed to the shared debug error consumer, and the stored user stays as it was.
 */
package mobi.garlavel.messenger.backend.account;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import co.milavia.bricks.rx.LoggingConsumersKt;

import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * Reloads the signed-in user's account and stores it in the session, e.g. after the server
 * changed it (a new ban).
 */
@Singleton
public class AccountUpdater {

    private final AuthSessionManager authSessionManager;

    @Inject
    public AccountUpdater(AuthSessionManager authSessionManager) {
        this.authSessionManager = authSessionManager;
    }

    public void updateAccount() {
        // Without a signed-in user there is no session whose user could be replaced, so no request
        // is made.
        if (!authSessionManager.isUserLoggedIn()) {
            return;
        }
        GarlaVelRestRequestRx.Account.INSTANCE.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A response without data leaves the current user info untouched rather than
                    // clearing it.
                    if (response.data != null) {
                        authSessionManager.getAuthSession().setUserInfo(response.data);
                    }
                }, LoggingConsumersKt.getDEBUG_ERROR_CONSUMER());
    }
}
