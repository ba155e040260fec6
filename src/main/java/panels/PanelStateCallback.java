package panels;

import androidx.annotation.NonNull;

/**
 * Told when a panel changes its state.
 */
public interface PanelStateCallback {
    void onStateChanged(@NonNull PanelState oldState, @NonNull PanelState newState);
}
