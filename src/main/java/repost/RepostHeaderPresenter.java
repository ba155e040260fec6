package repost;

import android.os.Bundle;
import android.view.View;

/**
 * The repost header of the gallery.
 */
public interface RepostHeaderPresenter {
    void attach(View header, Bundle state);
    void detach();
}
