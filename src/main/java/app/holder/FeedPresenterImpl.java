package app.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gnext.x.R;

import mobi.garlavel.helpers.ReportHelper;

/**
 * The feed screens' FeedPresenter: the stub is the screen's report views (reportLayout, reportText,
 * tryAgain), shown and hidden through ReportHelper; a tap on try-again runs the retry listener.
 */
public class FeedPresenterImpl implements FeedPresenter {
    private final ReportHelper reportHelper;
    /**
     * The message of the last setQuery, shown by the stop-word state.
     */
    @Nullable
    private String message;

    public FeedPresenterImpl(@NonNull ReportHelper reportHelper) {
        this.reportHelper = reportHelper;
    }

    @Override
    public void bindView(@NonNull View view) {
        reportHelper.bind(view);
    }

    @Override
    public void setRetryListener(@Nullable Runnable retryListener) {
        reportHelper.setRetryListener(retryListener == null ? null : retryListener::run);
    }

    @Override
    public void hideStub() {
        reportHelper.hideReport();
    }

    @Override
    public void showStopWordState() {
        reportHelper.setReportText(null, message);
        reportHelper.showReport();
    }

    @Override
    public void showErrorState(@Nullable String message) {
        reportHelper.setReportText(null, message);
        reportHelper.showError();
    }

    @Override
    public void showEmptyState() {
        reportHelper.setReportText(null, R.string.feed_empty);
        reportHelper.showReport();
    }

    @Override
    public void setQuery(@Nullable String query, @Nullable String message) {
        this.message = message;
    }

    /**
     * The caller has already hidden the stub and shows the content itself; nothing is left to show.
     */
    @Override
    public void notifySuccess() {
    }

    @Override
    public void onDestroy() {
        reportHelper.unbind();
    }
}
