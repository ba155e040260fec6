/*
 * Runs SearchController against a local BackendServer with a real RecyclerView under Robolectric,
 * so paging follows the list's own layout instead of direct calls. A test adapter implements
 * SearchAdapter by recording user nicks. updateData replaces the recorded list and addData appends
 * to it, which lets the tests tell a first page from a following one. Rx work runs inline through
 * trampoline schedulers, and idling the main looper lets the layout pass run.
 */
package mobi.garlavel.search.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.milavia.auth.register.RegisterCredentials;
import co.milavia.auth.type.AuthSystem;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.rest.content.SearchUsersResponse;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.search.di.SearchModule;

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
    private final List<Throwable> errors = new ArrayList<>();
    private BackendServer server;
    private SearchController<SearchUsersResponse> controller;

    @Before
    public void setUp() throws Exception {
        // With trampoline, each request finishes inside doSearch, before the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.start(0, 0);
        new AppGraph(server).signIn("carol@example.com", "carol-password");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new UsersAdapter());
        activity.setContentView(list);
        // attach takes the list, two callbacks left empty here, the error sink and the repository;
        // errors collects each failure the controller reports.
        controller = new SearchController<>();
        // the user search screen's repository, as SearchModule provides it (pages of 50)
        controller.attach(list, () -> { }, () -> { }, errors::add, new SearchModule().provideUserSearchRepo());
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
        // Registers 50 accounts, ann10 to ann59, whose nicks contain "a". With the three existing
        // matches asserted below, the search yields 53 users, more than one page of 50.
        for (int i = 10; i < 60; i++) {   // more users with an "a" than a page holds
            GarlaVelRestRequestRx.Users.INSTANCE.register(AuthSystem.EMAIL, new RegisterCredentials("ann" + i, "ann" + i + "@example.com",
                    null, null, false, null, "ann-password")).blockingFirst();
        }
        controller.doSearch("a");
        shadowOf(Looper.getMainLooper()).idle();

        // 53 can only be reached if addData appended a second page after updateData stored the
        // first.
        assertEquals("the list's end loaded the second page", 53, nicks.size());
        assertTrue(nicks.containsAll(List.of("alice", "ann10", "ann59", "carol", "dave")));
    }

    @Test
    public void aFailedSearchKeepsTheListAndReportsTheError() {
        controller.doSearch("bo");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("bob"), nicks);

        // With the server closed the next search fails; the list must still show the earlier
        // result, and loading must be over.
        server.close();
        controller.doSearch("car");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, errors.size());
        assertEquals(List.of("bob"), nicks);
        assertFalse(controller.isLoading());
    }

    /**
     * Records into the test's nicks list, and getItemCount reads the same list, so the
     * RecyclerView shows exactly what the controller delivered.
     */
    private class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SearchAdapter<SearchUsersResponse> {
        @Override
        public void updateData(SearchUsersResponse data) {
            nicks.clear();
            addData(data);
        }

        @Override
        public void addData(SearchUsersResponse data) {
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
            // Rows are 1 pixel tall, so a whole page fits in the list and layout reaches its end
            // without any scrolling.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return new RecyclerView.ViewHolder(row) { };
        }

        /**
         * Binding does nothing because only the row count matters to these tests.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }
    }
}
