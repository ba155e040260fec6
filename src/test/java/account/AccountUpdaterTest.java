/*
 * A Robolectric test that signs a user in against a local backend, runs AccountUpdater's reload
 * and checks that the reloaded session is the same user and has no premium flag, and that in-app
 * billing is not ready.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import mobi.garlavel.inapp.InAppManager;
import mobi.garlavel.model.UserInfo;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An unpaid user stays unpaid: the account the app reloads (with what it has paid for) carries no premium. */
@RunWith(RobolectricTestRunner.class)
public class AccountUpdaterTest {
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void anUnpaidUserStaysUnpaid() throws Exception {
        // The IO and main-thread schedulers both run work on the calling thread, so the blocking
        // reads below finish without background threads; tearDown resets these hooks for later
        // tests.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try (BackendServer server = BackendServer.start(0, 0)) {
            AppGraph graph = new AppGraph(server);
            graph.signIn("bob@example.com", "bob-password");
            // The id is read from the account endpoint before the reload, so the later check
            // compares the reloaded session with what the server reported.
            String bob = GarlaVelRestRequestRx.Account.INSTANCE.get().blockingFirst().getData().id;
            // the reload AfterExperimentsStartup runs when paid subscriptions are on
            AccountUpdater updater = new AccountUpdater(graph.component.getAuthSessionManager());
            // runBlocking waits on this thread for the suspending update to finish, passing its
            // continuation in as done.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> updater.update(done));

            UserInfo session = graph.component.getAuthSessionManager().getAuthSession().getUserInfo();
            assertEquals("the account was reloaded into the session", bob, session.uid);
            assertFalse("no entitlement, no premium", session.isPremium);
            // AppGraph.get reads the provider by its generated field name through reflection, so
            // renaming that Dagger provider breaks this lookup.
            InAppManager inApps = graph.get("inAppManagerProvider");   // Play Billing: no store to buy from here
            assertFalse("nothing can be bought", inApps.isReady());
        }
    }
}
