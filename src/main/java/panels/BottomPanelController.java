/*
 * Declares the same methods as SecondaryPanelController: attach with a root and saved bundle,
 * detach, open-state queries and a state callback.
 */
package panels;

import android.os.Bundle;
import android.view.View;

/**
 * The bottom panel of the gallery.
 */
public interface BottomPanelController {
    void attach(View root, Bundle state);
    void detach();
    void restoreState();
    boolean isOpened();
    void close();
    void setEnabled(boolean enabled);
    void setStateCallback(PanelStateCallback callback);
}
