/*
 * Exercises FeedPresenterImpl bound to the inflated explore_fragment layout, with a
 * FragmentViewStatesHolderImpl beside it and no fragment around them. It checks the empty state of
 * the report layout and the error state with its try-again button. It also checks that pressing
 * try-again calls the retry listener, hides the report and shows the explore content again.
 */
package mobi.garlavel.search.explore;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.holder.FeedPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.R;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.helpers.ReportHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import state.StateHolder;

/**
 * The members the feed base gets in onAttach (FeedPresenterImpl over ReportHelper, the view-state
 * holder as StateHolder) on the explore layout: empty and error states, and try-again as retry.
 * ExploreFragment itself needs the DI graph, which is not in the build yet.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreFeedStateTest {
    @Test
    public void exploreLayoutShowsEmptyAndErrorStatesAndRetries() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The view is inflated with no parent and is never attached to the activity, so the checks
        // read each view's own visibility flag.
        View view = LayoutInflater.from(activity).inflate(R.layout.explore_fragment, null);
        StateHolder stateHolder = new FragmentViewStatesHolderImpl();
        // A null bundle here means a first start with nothing saved, before the holder is used.
        stateHolder.restoreState(null);
        FeedPresenterImpl presenter = new FeedPresenterImpl(new ReportHelper());
        List<String> retries = new ArrayList<>();
        presenter.bindView(view);
        presenter.setRetryListener(() -> retries.add("retry"));

        presenter.showEmptyState();
        assertEquals(View.VISIBLE, view.findViewById(R.id.reportLayout).getVisibility());
        assertEquals("Nothing here yet", ((TextView) view.findViewById(R.id.reportText)).getText().toString());
        // The empty state has no try-again button; only the error state shows it.
        assertEquals(View.GONE, view.findViewById(R.id.tryAgain).getVisibility());

        presenter.showErrorState(activity.getString(R.string.feed_no_internet_error));
        assertEquals(View.VISIBLE, view.findViewById(R.id.tryAgain).getVisibility());
        view.findViewById(R.id.tryAgain).performClick();
        assertEquals(List.of("retry"), retries);
        assertEquals(View.GONE, view.findViewById(R.id.reportLayout).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.explore).getVisibility());

        // Saving state and destroying the presenter close the lifecycle after the checks, the way
        // a fragment would.
        stateHolder.saveState(new Bundle());
        presenter.onDestroy();
    }
}
