package mobi.garlavel.profile.myactivity;

import static org.junit.Assert.assertEquals;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import mobi.garlavel.data.cache.orm.NewsFeedOrmRepository;
import mobi.garlavel.domain.mappers.NewsEntityMapper;
import mobi.garlavel.domain.mappers.NewsFeedMapper;
import mobi.garlavel.messenger.backend.account.AccountUpdater;
import mobi.garlavel.rest.content.News;
import mobi.garlavel.rest.content.NewsFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.social.auth.AuthSessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import targets.RestTarget;

/** The activity page (MyActivityFragment) loads the user's news from the server and keeps them in the cache it shows first. */
@RunWith(RobolectricTestRunner.class)
public class MyNewsTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void othersSmilesAndCommentsOnMyPostAreMyNews() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try (BackendServer server = BackendServer.start(0, 0)) {
            AppGraph graph = new AppGraph(server);
            graph.signIn("alice@example.com", "alice-password");
            new AccountUpdater(graph.component.getAuthSessionManager()).updateAccount();   // the session's user, the page's feed key
            ShadowLooper.idleMainLooper();
            AtomicReference<NewsFeed> loaded = new AtomicReference<>();
            // the page's request (MyActivityFragment.requestFeed)
            GarlaVelRestRequest.Users.getMyNews(new RestTarget() {}, "news", 30, null, null, new GarlaVelRestCallback<NewsFeed, RestTarget>() {
                @Override
                public void onSuccessResponse(RestTarget target, int code, RestResponse<NewsFeed> response) {
                    super.onSuccessResponse(target, code, response);
                    loaded.set(response.data);
                }
            });
            for (int i = 0; i < 200 && loaded.get() == null; i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
            }
            // the seed: Bob and Carol subscribed to Alice, smiled at her "Monday mood", Bob commented on it, Carol replied
            List<String> expected = List.of("comment carol So true", "comment bob Same every week", "smile carol null",
                    "smile bob null", "subscribe carol null", "subscribe bob null");
            assertEquals(expected, lines(loaded.get()));
            assertEquals(loaded.get().getList().get(0).content.id, loaded.get().getList().get(3).content.id);

            // the page's cache, as the profile graph makes it
            NewsFeedOrmRepository cache = new NewsFeedOrmRepository(graph.get("provideNewsFeedEntityDaoProvider"),
                    new NewsFeedMapper(new NewsEntityMapper()), graph.get("provideNewsEntityDaoProvider"));
            String uid = AuthSessionManager.getSession().getUid();
            cache.saveAsync(loaded.get(), uid);   // as the page keeps a refreshed feed
            assertEquals(expected, lines(cache.fetch(uid).getResult()));
        }
    }

    private static List<String> lines(NewsFeed feed) {
        List<String> lines = new ArrayList<>();
        for (News news : feed.getList()) {
            lines.add(news.type + " " + news.getUsername() + " " + (news.comment == null ? null : news.comment.text));
        }
        return lines;
    }
}
