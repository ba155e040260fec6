package mobi.garlavel.search.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import garlavel.backend.BackendServer;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.content.UserFeed;
import mobi.garlavel.rest.retrofit.RestResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching users: the first page replaces the list, the list's end loads the next page, a failure reaches the screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchControllerTest {
    private final List<String> nicks = new ArrayList<>();
    private final List<String> pageKeys = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();
    private BackendServer server;
    private SearchController<UserFeed> controller;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.start(0, 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new UsersAdapter());
        activity.setContentView(list);
        controller = new SearchController<>();
        controller.attach(list, () -> { }, () -> { }, errors::add, new SearchRepository<UserFeed>() {
            @Override
            public Observable<UserFeed> requestSearchResult(String query, String next) {
                return Observable.fromCallable(() -> searchUsers(query, next));
            }
        });
    }

    @After
    public void tearDown() {
        controller.detach();
        server.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aQueryShowsItsUsersPageByPage() {
        controller.doSearch("a");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("alice", "carol", "dave"), nicks);
        assertEquals(2, pageKeys.size());
        assertNull("the first page starts from the top", pageKeys.get(0));

        controller.doSearch("a");   // the same query with results shown asks nothing
        controller.doSearch("  ");  // a blank one neither
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pageKeys.size());
        assertEquals(List.of("alice", "carol", "dave"), nicks);
    }

    @Test
    public void aFailedSearchKeepsTheListAndReportsTheError() {
        controller.doSearch("bo");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("bob"), nicks);

        server.close();
        controller.doSearch("car");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, errors.size());
        assertEquals(List.of("bob"), nicks);
        assertFalse(controller.isLoading());
    }

    private UserFeed searchUsers(String query, String next) throws Exception {
        pageKeys.add(next);
        String url = server.baseUrl() + "search/users?limit=2&q=" + URLEncoder.encode(query, StandardCharsets.UTF_8)
                + (next == null ? "" : "&next=" + URLEncoder.encode(next, StandardCharsets.UTF_8));
        HttpResponse<String> response = HttpClient.newHttpClient()
                .send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
        RestResponse<UserFeed> envelope = new Gson().fromJson(response.body(), new TypeToken<RestResponse<UserFeed>>() { }.getType());
        return envelope.getData();
    }

    private class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SearchAdapter<UserFeed> {
        @Override
        public void updateData(UserFeed data) {
            nicks.clear();
            addData(data);
        }

        @Override
        public void addData(UserFeed data) {
            for (User user : data.getList()) {
                nicks.add(user.nick);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return nicks.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }
    }
}
