package app.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Presents the state views of a feed screen: the empty/error stub, the query text and the retry
 * action.
 */
public interface FeedPresenter {
    void bindView(@NonNull View view);

    void setRetryListener(@Nullable Runnable retryListener);

    void hideStub();

    void showStopWordState();

    void showErrorState(@Nullable String message);

    void showEmptyState();

    void setQuery(@Nullable String query, @Nullable String message);

    void notifySuccess();

    void onDestroy();
}
