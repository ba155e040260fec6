/*
 * Fetches the mention search for "o" from a BackendServer signed in as alice, closes the server,
 * and feeds the returned users to a MentionsAdapter bound to a RecyclerView in a bare
 * FragmentActivity. After an explicit 480×800 measure and layout the rows exist as view holders.
 * The test then reads each row's nick and relation text, the height the adapter reported, and the
 * nick a row click picks. Setting an empty list must leave no items.
 */
package mobi.garlavel.comments.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.R;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Typing "@o" in a comment: the matching users are offered with how they relate to you, and a tap picks one. */
@RunWith(RobolectricTestRunner.class)
public class MentionsAdapterTest {
    @Test
    public void theOfferedUsersShowTheirRelationAndATapPicksOne() throws Exception {
        List<User> found;
        // The server is needed only for this search; everything after it works on the fetched
        // list.
        try (BackendServer server = BackendServer.start(0, 0)) {
            new AppGraph(server).signIn("alice@example.com", "alice-password");
            // the request the comment box's mention list (CommentMentionsListController) sends for "@o"
            found = GarlaVelRestRequestRx.Search.INSTANCE.searchMentionUsers("o", 20, null, null).blockingFirst().getData().getList();
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // The fragment is added by tag alone, with no container or view, and the adapter is built
        // with it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "comments").commitNow();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        MentionsAdapter adapter = new MentionsAdapter(fragment, false);
        List<Integer> heights = new ArrayList<>();
        List<String> picked = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda must return Unit.INSTANCE;
        // each reported height is recorded.
        adapter.setOnHeightChangeListener(height -> {
            heights.add(height);
            return kotlin.Unit.INSTANCE;
        });
        adapter.setOnUserMentionClickListener(user -> picked.add(user.nick));
        list.setAdapter(adapter);

        adapter.setUsers(found);
        // Measuring and laying out by hand creates the view holders that text() and the click
        // below look up by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, adapter.getItemCount());
        assertEquals("bob", text(list, 0, R.id.nickname));
        assertEquals("Subscribed to each other", text(list, 0, R.id.subscribedInfo));
        assertEquals("carol", text(list, 1, R.id.nickname));
        assertEquals("Subscribed to you", text(list, 1, R.id.subscribedInfo));
        // Two rows lead to exactly one report of 2 × dp_56, so the height was sent once, for both
        // rows together.
        assertEquals(List.of(2 * activity.getResources().getDimensionPixelOffset(R.dimen.dp_56)), heights);

        // Clicking the second row, at position 1, must pick carol; the looper is idled before the
        // listener's list is read.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("carol"), picked);

        adapter.setUsers(List.of());
        assertEquals(0, adapter.getItemCount());
    }

    /**
     * Reads a child TextView of the view holder at the given position; a position that is not laid
     * out has no holder and fails here.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
