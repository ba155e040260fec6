package chatshare;

import android.os.Bundle;
import android.view.View;

/**
 * The share-to-chat panel of the gallery.
 */
public interface ChatSharePresenter {
    void attach(View root, Bundle state);
    void detach();
    void onContentChanged();
    void onSharedToChat();
}
