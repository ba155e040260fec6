/*
 * Declares the same methods as BottomPanelController: attach with a root and saved bundle, detach,
 * open-state queries and a state callback.
 */
package panels;

import android.os.Bundle;
import android.view.View;

/**
 * The secondary panel of the gallery.
 */
public interface SecondaryPanelController {
    void attach(View root, Bundle state);
    void detach();
    void restoreState();
    boolean isOpened();
    void close();
    void setEnabled(boolean enabled);
    void setStateCallback(PanelStateCallback callback);
}
