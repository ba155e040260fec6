/*
 * Shows one feed in a vertical RecyclerView inflated from content_adapter_fragment. The subclass's
 * adapter is made anew in each onViewCreated and set on the list, and both list and adapter are
 * released in onDestroyView. setListVisibility overrides the base class's hook and does nothing
 * while no view exists.
 */
package mobi.garlavel.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import com.gnext.x.R;

import mobi.garlavel.common.CommonFeedAdapterComponent;
import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.rest.content.Feed;

/**
 * A screen showing one feed as a vertical list: the subclass makes the adapter, this class owns
 * the list view and switches between progress, list and stub through CommonFeedAdapterComponent.
 * Failed requests go to mRequestErrorConsumer.
 */
public abstract class ContentAdapterFragment<D, T extends Feed<D>> extends CommonFeedAdapterComponent {

    /**
     * Package-private so the generated injector in this package can assign it.
     */
    @Inject
    RequestErrorConsumer mRequestErrorConsumer;

    protected RecyclerView contentRecyclerView;

    private FeedAdapter<D, T> adapter;

    protected abstract FeedAdapter<D, T> createAdapter();

    protected FeedAdapter<D, T> getAdapter() {
        return adapter;
    }

    /**
     * The feed shown now, or null while nothing is shown.
     */
    @Nullable
    protected T getContent() {
        // Null before onViewCreated, after onDestroyView, and while the adapter has no items. For
        // example, an adapter holding an empty feed makes this return null rather than that feed.
        if (adapter == null || adapter.isEmpty()) {
            return null;
        }
        return adapter.getFeed();
    }

    protected RequestErrorConsumer getRequestErrorConsumer() {
        return mRequestErrorConsumer;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.content_adapter_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Not null-checked, so the layout must contain contentRecyclerView or the next line
        // throws.
        contentRecyclerView = view.findViewById(R.id.contentRecyclerView);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Each new view gets a fresh adapter from createAdapter, so the adapter's lifetime matches
        // the view's.
        adapter = createAdapter();
        contentRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        if (contentRecyclerView != null) {
            // Detaching the adapter first lets the list and adapter release each other before the
            // fields are cleared.
            contentRecyclerView.setAdapter(null);
        }
        contentRecyclerView = null;
        adapter = null;
        super.onDestroyView();
    }

    @Override
    protected void setListVisibility(int visibility) {
        if (contentRecyclerView != null) {
            contentRecyclerView.setVisibility(visibility);
        }
    }
}
