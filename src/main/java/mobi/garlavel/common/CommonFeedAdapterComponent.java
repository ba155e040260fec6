/*
 * Base fragment for feed screens. It keeps the request, update and error flags and switches the
 * screen between progress, list, error, empty and stop-word states, using the progress bar, the
 * subclass's setListVisibility and the feed presenter. onAttach wires the state holder and a new
 * presenter through CommonFeedAdapterInjector, using the injected fields. onCreate restores saved
 * state, onViewCreated binds the views, and onDestroyView releases them. A load moves through
 * showProgress, then onContentLoaded or errorHappened, and updateViewState picks what is shown.
 */
package mobi.garlavel.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.util.GarlaVelUtils;

import com.gnext.x.R;

import app.holder.FeedPresenter;
import app.holder.FeedPresenterImpl;

import javax.inject.Inject;

import mobi.garlavel.main.toolbar.ToolbarFragment;
import mobi.garlavel.view.progress.DelayedProgressBar;

import state.StateHolder;

public abstract class CommonFeedAdapterComponent extends ToolbarFragment {
    /**
     * Set in onAttach; onCreate already uses it, so attaching must come first.
     */
    StateHolder stateHolder;

    protected abstract void requestFeed();

    private static final String STATE_WAS_UPDATED = "STATE_WAS_UPDATED";
    private String defaultQuery;
    private String pendingQuery;
    private String stopWordMessage;
    /**
     * A new presenter is built on each attach, with the injected report helper.
     */
    protected FeedPresenter feedPresenter;
    /**
     * Found in onViewCreated and nulled in onDestroyView. Every show method needs a live view in
     * between.
     */
    protected DelayedProgressBar progressView;
    @Inject
    FragmentViewStatesHolderImpl mFragmentViewStatesHolderImpl;
    @Inject
    ReportHelper mReportHelper;
    protected String noInternetString;
    String stopWordString;
    /**
     * Only this flag and the state holder's state go into the saved bundle. feedRequested and
     * errorHappened start false after recreation.
     */
    private boolean wasUpdated;
    private boolean feedRequested;
    private boolean errorHappened;
    private String errorText;

    protected abstract void setListVisibility(int visibility);

    protected void setDefaultQuery(String defaultQuery) {
        this.defaultQuery = defaultQuery;
    }

    protected void setPendingQuery(String pendingQuery) {
        this.pendingQuery = pendingQuery;
    }

    protected void setStopWordMessage(String stopWordMessage) {
        this.stopWordMessage = stopWordMessage;
    }

    /**
     * The flag is set first, so isFeedRequested already returns true while requestFeed runs.
     */
    protected void markAndRequestFeed() {
        feedRequested = true;
        requestFeed();
    }

    protected boolean isFeedRequested() {
        return feedRequested;
    }

    protected void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        setListVisibility(View.GONE);
        feedPresenter.hideStub();
    }

    /**
     * The query is cleared to null and the stop-word message is passed in its place. The list's
     * visibility is left as it was.
     */
    protected void showStopWord() {
        feedPresenter.setQuery(null, stopWordMessage);
        progressView.setVisibility(View.GONE);
        feedPresenter.showStopWordState();
    }

    protected void resetLoading() {
        progressView.setVisibility(View.GONE);
        setListVisibility(View.GONE);
        feedPresenter.hideStub();
    }

    public void hideProgressNow() {
        progressView.hide(0, 0L);
        setListVisibility(View.GONE);
        feedPresenter.hideStub();
    }

    protected void clearFeedRequested() {
        feedRequested = false;
    }

    protected void clearUpdated() {
        wasUpdated = false;
    }

    protected void markUpdated() {
        wasUpdated = true;
    }

    protected boolean isUpdated() {
        return wasUpdated;
    }

    /**
     * The injected fields are set at pre-attach, before this runs.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        CommonFeedAdapterInjector.setStateHolder(this, mFragmentViewStatesHolderImpl);
        CommonFeedAdapterInjector.setFeedPresenter(this, new FeedPresenterImpl(mReportHelper));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first creation the bundle is null and wasUpdated keeps its default false. The state
        // holder still gets the bundle, null or not.
        if (savedInstanceState != null) {
            wasUpdated = savedInstanceState.getBoolean(STATE_WAS_UPDATED);
        }
        stateHolder.restoreState(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // After this call progressView is null until the next onViewCreated, so no show method may
        // run in that gap.
        feedPresenter.onDestroy();
        progressView = null;

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_WAS_UPDATED, wasUpdated);
        stateHolder.saveState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressView = view.findViewById(R.id.progressView);

        // The default query is read again on each view creation.
        setDefaultQuery(GarlaVelUtils.getDefaultQuery());

        feedPresenter.bindView(view);
        // A retry from the presenter's stub runs onRetryClicked, which subclasses can extend.
        feedPresenter.setRetryListener(this::onRetryClicked);
    }

    protected void showContent() {
        // Showing content ends the request, so the requested flag is cleared here.
        clearFeedRequested();
        feedPresenter.hideStub();
        progressView.setVisibility(View.GONE);
        setListVisibility(View.VISIBLE);
    }

    protected void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    /**
     * Marks the error; updateViewState then picks the state to show.
     */
    protected void errorHappened() {
        errorHappened = true;
        updateViewState();
    }

    protected void resetErrorState() {
        errorHappened = false;
        errorText = null;
    }

    protected boolean hasError() {
        return errorHappened;
    }

    /**
     * New content arrived: the error is over and the screen counts as updated. The subclass shows
     * the content itself.
     */
    protected void onContentLoaded() {
        resetErrorState();
        markUpdated();
    }

    /**
     * Back to the first state: no error, not updated, nothing requested.
     */
    protected void resetState() {
        resetErrorState();
        clearUpdated();
        clearFeedRequested();
    }

    /**
     * Shows the error when there is one, the content otherwise. Screens that can be empty override
     * it.
     */
    protected void updateViewState() {
        if (hasError()) {
            showError();
        } else {
            showContent();
        }
    }

    protected void showError() {
        progressView.setVisibility(View.GONE);
        setListVisibility(View.GONE);
        // errorText is null unless setErrorText was called since the last reset, and then the
        // presenter gets null.
        feedPresenter.showErrorState(errorText);
    }

    protected void showEmpty() {
        progressView.setVisibility(View.GONE);
        setListVisibility(View.GONE);
        feedPresenter.showEmptyState();
    }

    /**
     * The presenter's retry action. The error is cleared before the subclass requests again.
     */
    public void onRetryClicked() {
        resetErrorState();
    }

    /**
     * Unlike showContent, the list is hidden as well. Both the default and the pending query go to
     * the presenter before it is told of success.
     */
    protected void showFeedSuccess() {
        feedPresenter.hideStub();
        progressView.setVisibility(View.GONE);
        setListVisibility(View.GONE);
        feedPresenter.setQuery(defaultQuery, pendingQuery);
        feedPresenter.notifySuccess();
    }
}
