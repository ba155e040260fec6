package mobi.garlavel.messenger2;

import static org.junit.Assert.assertEquals;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import mobi.garlavel.messenger2.models.Chat;
import mobi.garlavel.messenger2.socket.ChatConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chats screen's list: loaded from the chat server for the signed-in user, then kept for the next opening. */
@RunWith(RobolectricTestRunner.class)
public class ChatListManagerTest {

    @Test
    public void theUsersChatsAreLoadedAndCached() throws Exception {
        try (BackendServer server = BackendServer.start(0, 0)) {
            AppGraph graph = new AppGraph(server);
            graph.signIn("dave@example.com", "dave-password");
            graph.component.getAppInstallationManager().fetchInstallation();   // as FetchedInstallationStartup does
            graph.<ChatConnectionManager>get("chatConnectionManagerProvider").addConnectionConsumer();   // as the chat list screen does
            ChatListManager chats = graph.get("chatListManagerProvider");

            List<Chat> loaded = chats.loadChatList(false).timeout(5, TimeUnit.SECONDS).blockingFirst().getChatList();
            assertEquals(1, loaded.size());
            assertEquals("Memes talk", loaded.get(0).getTitle());
            assertEquals("Welcome to the memes talk", loaded.get(0).getLastMessage().getText());

            // the list the screen shows first the next time it opens
            List<Chat> cached = chats.getChatListFromCache().timeout(5, TimeUnit.SECONDS).blockingFirst().getChatList();
            assertEquals(List.of("memes_talk"), cached.stream().map(Chat::getName).toList());

            // loaded again on the open socket while the caller's thread is held up (a busy machine) as the socket's
            // messages take its wait for the reply: the reply may come first, and is still taken
            RxJavaPlugins.setOnObservableSubscribe((source, observer) -> source instanceof PublishSubject ? heldUp(observer) : observer);
            try {
                assertEquals(1, chats.loadChatList(false).timeout(5, TimeUnit.SECONDS).blockingFirst().getChatList().size());
            } finally {
                RxJavaPlugins.setOnObservableSubscribe(null);
            }
        }
    }

    /** Passes all on to the observer; its onSubscribe returns 300 ms late. */
    private static <T> Observer<T> heldUp(Observer<T> observer) {
        return new Observer<T>() {
            @Override public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            @Override public void onNext(T t) { observer.onNext(t); }
            @Override public void onError(Throwable e) { observer.onError(e); }
            @Override public void onComplete() { observer.onComplete(); }
        };
    }
}
