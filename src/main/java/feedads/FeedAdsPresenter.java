package feedads;

import android.os.Bundle;
import android.view.View;

/**
 * The ads shown over the gallery feed.
 */
public interface FeedAdsPresenter {
    void attach(View root, Bundle state);
    void detach();
}
