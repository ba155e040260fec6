package loading;

import io.reactivex.Observable;

/**
 * Whether content is loading, now and as it changes.
 */
public interface LoadingState {
    boolean isLoading();
    Observable<Boolean> observeLoading();
}
