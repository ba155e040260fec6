/*
 * Shows the explore channel grid inside the search screen and keeps its data across view
 * recreation. onCreateView builds the grid layout and adapter, and onViewCreated either restores
 * channels from the Room repository or requests them over REST. Loaded channels go through
 * setChannels and an ExploreDataHolder, which shows content only once both the item list and the
 * open chat flag are known. onDestroyView saves the RecyclerView state and, when restoration is
 * on, writes the channels to the repository before dropping them from memory.
 */
package mobi.garlavel.search.explore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.milavia.bricks.extras.utils.ThreadsUtils;
import co.milavia.bricks.nets.NetError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.ads.BannerAdHost;
import mobi.garlavel.app.ab.commoncriterions.StateRestorationCriterion;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder;
import mobi.garlavel.common.CommonFeedAdapterComponent;
import mobi.garlavel.data.orm.room.explore.ExploreChannelOrmRepository;
import mobi.garlavel.gallery.intro.LongIntroCriterion;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.messenger2.criterion.OpenChatAnnouncementExploreCriterion;
import mobi.garlavel.rest.content.Explore;
import mobi.garlavel.rest.content.ExploreItem;
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.search.SearchEventsListener;
import mobi.garlavel.search.SearchFragment;
import mobi.garlavel.view.GridMarginDecorator;

/**
 * Explore fragment, showing channels in grid, divided into columns
 */
public class ExploreFragment extends CommonFeedAdapterComponent implements SearchEventsListener, BannerAdHost {

    /**
     * Static, so it holds no fragment; every hook acts on the caller passed in, and the id given
     * to the failover base is the layout it works with.
     */
    private static final GarlaVelRestCallback<Explore, ExploreFragment> channelsCallback =
            new FailoverGarlaVelRestCallback<Explore, ExploreFragment>(R.id.explore_layout) {

                @Override
                public void onNetError(ExploreFragment caller, NetError error) {
                    super.onNetError(caller, error);
                    // A network failure is always shown with the no-internet text before the error
                    // state is set.
                    caller.setErrorText(caller.noInternetString);
                    caller.errorHappened();
                }

                @Override
                public void onStart(ExploreFragment caller) {
                    super.onStart(caller);
                    // Clears any earlier error before showing progress, so a retry begins from a
                    // clean state.
                    caller.resetErrorState();
                    caller.showProgress();
                }

                @Override
                public void onSuccessResponse(ExploreFragment caller, int responseCode, RestResponse<Explore> response) {
                    super.onSuccessResponse(caller, responseCode, response);
                    // response.data is handed on as a whole; the channel list is checked and
                    // trimmed in setChannels.
                    caller.setChannels(response.data);
                }
            };

    @Inject
    ExploreChannelOrmRepository mRepository;
    @Inject
    ExploreChannelsAdapterFactory mAdapterFactory;
    @Inject
    LongIntroCriterion mLongIntroCriterion;
    @Inject
    FragmentViewStateHolder mFragmentViewStateHolder;
    @Inject
    GeoCriterion mGeoCriterion;
    @Inject
    OpenChatAnnouncementExploreCriterion mOpenChatAnnouncementExploreCriterion;
    @Inject
    StateRestorationCriterion mStateRestorationCriterion;

    protected Unbinder unbinder;

    @BindView(R.id.explore)
    protected RecyclerView exploreRecyclerView;

    /**
     * Current channel set; it outlives the view when restoration is off and is the data that
     * onDestroyView saves.
     */
    protected Explore.ExploreChannels channels;
    @Nullable
    private ExploreChannelsAdapter adapter;
    @BindDimen(R.dimen.new_channel_spacing)
    int columnMargin;
    @BindInt(R.integer.new_channel_column_count)
    int columnsNumber;
    /**
     * Recreated in onViewCreated and nulled in onDestroyView, so it exists only while the view
     * does.
     */
    @Nullable
    private ExploreDataHolder dataHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);

        // The adapter is made here but attached to the RecyclerView only when there are items to
        // show.
        adapter = new ExploreChannelsAdapter(container.getContext(), mAdapterFactory);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columnsNumber);
        // With one column every item already fills the row, so no span lookup is needed.
        if (columnsNumber > 1) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // items of view type 3 take one column, all others span the whole row
                    if (adapter.getItemViewType(position) == 3) {
                        return 1;
                    } else {
                        return columnsNumber;
                    }
                }
            });
        }
        exploreRecyclerView.addItemDecoration(createItemDecorator(columnsNumber));
        exploreRecyclerView.setLayoutManager(layoutManager);

        return view;
    }

    private GridMarginDecorator createItemDecorator(int columnsNumber) {
        // Two columns with an 8 px columnMargin gives GridMarginDecorator(8, 8); a single column
        // gives GridMarginDecorator(8, 0).
        int bottomMargin = (columnsNumber == 1) ? 0 : columnMargin;
        return new GridMarginDecorator(columnMargin, bottomMargin);
    }

    @Override
    public void onDestroyView() {
        // Saved under a fixed tag before the adapter is removed, and read back in showContent.
        mFragmentViewStateHolder.saveState("mobi.garlavel.search.explore.ExploreFragment.VIEW_STATE_TAG", exploreRecyclerView);
        final String persistentId = Long.toString(getPersistentId());
        // With no channels, any cached copy for this persistent id is deleted. With restoration
        // on, they are saved on a worker thread and cleared on the main thread only after the save
        // completes, so the save still sees them, unless they were replaced in the meantime.
        // Otherwise channels stay in memory.
        if (channels == null) {
            ThreadsUtils.runOnWorkerThread(() -> removeSavedChannels(persistentId));
        } else if (mStateRestorationCriterion.isStateRestorationRequired()) {
            // Captures the instance being saved so the later check can tell whether channels was
            // replaced during the save.
            final Explore.ExploreChannels savedChannels = channels;
            ThreadsUtils.completeOnWorkerThread(() -> saveChannels(persistentId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        if (channels == savedChannels) {
                            clearChannels();
                        }
                    });
        }
        // The adapter is detached before unbinding, so the RecyclerView stops referencing it along
        // with the old view.
        exploreRecyclerView.setAdapter(null);
        unbinder.unbind();
        unbinder = null;
        dataHolder = null;
        super.onDestroyView();
    }

    @Override
    public void onRetryClicked() {
        super.onRetryClicked();
        // The parent retry handling runs first, then the same request used for the first load.
        requestChannels();
    }

    private void removeSavedChannels(String persistentId) {
        mRepository.deleteChannel(persistentId);
    }

    private void saveChannels(String persistentId) {
        mRepository.save(channels, persistentId);
    }

    private void clearChannels() throws Exception {
        channels = null;
    }

    @Override
    protected void requestFeed() {
        requestChannels();
    }

    private void requestChannels() {
        // The tag names the running request, so repeat calls from retry and feed refresh while one
        // is in flight are skipped.
        if (!isRunningTask("rest.explore")) {
            GarlaVelRestRequest.Channels.getChannels(this, "rest.explore", channelsCallback);
        }
    }

    protected void setChannels(Explore response) {
        // Called on every success, even when the response holds no channel items.
        onContentLoaded();
        if (response.channels != null && response.channels.items != null) {
            // A maximum of -1 means no cap. With a cap of 10, a response of 25 items is cut to the
            // first 10 by subList; a response of exactly 10 also takes the second branch and keeps
            // all 10.
            if (getMaxChannelsCount() == -1 || response.channels.items.size() < getMaxChannelsCount()) {
                channels = response.channels;
            } else if (response.channels.items.size() >= getMaxChannelsCount()) {
                response.channels.items = response.channels.items.subList(0, getMaxChannelsCount());
                channels = response.channels;
            }
        }

        // When the response had no items, the channels already in memory, if any, are shown again.
        if (channels != null) {
            dataHolder.setItems(channels.items);
            exploreRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        dataHolder = new ExploreDataHolder();
        // With restoration on, channels are read from the repository under this fragment's
        // persistent id, the same key onDestroyView writes to.
        if (mStateRestorationCriterion.isStateRestorationRequired()) {
            channels = mRepository.fetch(Long.toString(getPersistentId()));
        } else {
            resetState();
        }

        // Cached channels are used as they are unless their item list is empty; an empty list or
        // no channels at all leads to a fresh request.
        if (channels != null && (channels.items == null || !channels.items.isEmpty())) {
            dataHolder.setItems(channels.items);
            exploreRecyclerView.setAdapter(adapter);
        } else {
            requestChannels();
        }
        // Set after the items, so when cached channels exist this second call is the one that
        // shows content.
        dataHolder.setOpenChatEnabled(mOpenChatAnnouncementExploreCriterion.isOpenChatAnnouncementExploreEnabled());
    }

    @Override
    protected void updateViewState() {
        // Error takes precedence over empty, and empty over content.
        if (hasError()) {
            showError();
        } else if (exploreRecyclerView.getAdapter().getItemCount() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    protected void setListVisibility(int visibility) {
        exploreRecyclerView.setVisibility(visibility);
    }

    protected int getMaxChannelsCount() {
        // Returning -1 leaves the channel list uncapped; a subclass can return a positive cap,
        // which setChannels applies.
        return -1;
    }

    @Override
    protected void showContent() {
        super.showContent();
        // Restores the scroll state saved in onDestroyView each time content is shown.
        mFragmentViewStateHolder.restoreState("mobi.garlavel.search.explore.ExploreFragment.VIEW_STATE_TAG", exploreRecyclerView);
    }

    protected int getLayoutResId() {
        return R.layout.explore_fragment;
    }

    @Override
    public void onSearchComplete() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The child fragment is found by tag and removed with commitNow, so it is gone before this
        // method returns.
        SearchFragment searchFragment = (SearchFragment) childFragmentManager.findFragmentByTag("SEARCH_FRAGMENT");
        if (searchFragment != null) {
            childFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .remove(searchFragment)
                    .commitNow();
        }
    }

    /**
     * Holds the two inputs the adapter needs and calls it only when both are non-null; null fields
     * mean not yet known.
     */
    private class ExploreDataHolder {
        @Nullable
        private Boolean openChatEnabled;
        @Nullable
        private List<ExploreItem> items;

        ExploreDataHolder() {
            openChatEnabled = null;
            items = null;
        }

        private void notifyIfReady() {
            if (openChatEnabled != null && items != null) {
                // After both values are set, every later setItems or setOpenChatEnabled repeats
                // showContent and pushes the full data again.
                showContent();
                adapter.setData(items, openChatEnabled);
            }
        }

        void setItems(@NonNull List<ExploreItem> items) {
            this.items = items;
            notifyIfReady();
        }

        void setOpenChatEnabled(boolean openChatEnabled) {
            this.openChatEnabled = openChatEnabled;
            notifyIfReady();
        }
    }

    @Override
    public boolean isBannerAdAvailable() {
        // Uses the interface's default behaviour unchanged.
        return BannerAdHost.super.isBannerAdAvailable();
    }

    @Override
    public void setUpdateListener(BannerAdHost.OnHostStateUpdateListener listener) {
        BannerAdHost.super.setUpdateListener(listener);
    }
}
