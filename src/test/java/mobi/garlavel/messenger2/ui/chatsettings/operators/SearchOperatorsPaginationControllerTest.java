/*
 * Makes a second member an operator of a chat through the chat facade, so the chat has two
 * operators. It then drives the operators paging controller with a typed query and checks that the
 * first page it emits holds only the operator whose nick matches. The controller is attached to a
 * real RecyclerView in a Robolectric activity. While it runs, the main thread scheduler is
 * replaced by a trampoline, so results are delivered on the calling thread. The handler is reset
 * in finally so later tests get the normal scheduler back.
 */
package mobi.garlavel.messenger2.ui.chatsettings.operators;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import mobi.garlavel.messenger2.backend.ChatBackendFacade;
import mobi.garlavel.messenger2.models.ChatOperatorsResponse;
import mobi.garlavel.messenger2.models.ChatUser;
import mobi.garlavel.messenger2.socket.ChatConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The add-operators screen's paging: the pages it loads hold the chat's operators matching the typed query. */
@RunWith(RobolectricTestRunner.class)
public class SearchOperatorsPaginationControllerTest {

    @Test
    public void aNewQueryLoadsOnlyTheMatchingOperators() throws Exception {
        try (BackendServer server = BackendServer.start(0, 0)) {
            AppGraph graph = new AppGraph(server);
            graph.signIn("carol@example.com", "carol-password");   // memes_talk's admin
            graph.component.getAppInstallationManager().fetchInstallation();   // as FetchedInstallationStartup does
            graph.<ChatConnectionManager>get("chatConnectionManagerProvider").addConnectionConsumer();   // as an open chat screen does
            ChatBackendFacade chats = graph.get("chatBackendFacadeProvider");
            // Looks the member up by nick among the first 50 members returned; get() throws if no
            // such member is listed, which fails the test before the controller is touched.
            String dave = chats.loadChatMembers("memes_talk", null, 50).timeout(5, TimeUnit.SECONDS).blockingFirst().getData()
                    .getMembers().stream().filter(u -> u.getNick().equals("dave")).findFirst().get().getId();
            // Blocking on the registration makes sure the backend holds both operators before the
            // controller queries.
            chats.registerOperators("memes_talk", List.of(dave)).timeout(5, TimeUnit.SECONDS).blockingFirst();   // operators: carol, dave

            RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
            try {
                Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
                RecyclerView list = new RecyclerView(activity);
                list.setLayoutManager(new LinearLayoutManager(activity));
                SearchOperatorsPaginationController controller = new SearchOperatorsPaginationController(chats);
                // Attached before subscribing and loading, so the controller already has the chat
                // name and the list when load runs.
                controller.attach("memes_talk", list);
                // Subscribing before load captures the first page the controller emits.
                TestObserver<ChatOperatorsResponse> pages = controller.getNewDataObservable().test();

                // The query is only a prefix of the operator's nick, so the match has to be
                // partial. The other operator must be left out.
                controller.setNewQuery("dav", true);
                controller.load();

                pages.awaitCount(1);
                // Exactly one nick is expected: the matching operator and not the other one,
                // although both are operators of the chat.
                assertEquals(List.of("dave"), pages.values().get(0).getOperators().stream().map(ChatUser::getNick).toList());
            } finally {
                RxAndroidPlugins.reset();
            }
        }
    }
}
