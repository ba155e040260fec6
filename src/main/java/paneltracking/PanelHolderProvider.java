package paneltracking;

import android.view.View;
import androidx.annotation.NonNull;
import panelholders.PanelHolder;

/**
 * Gives the panel holder of a gallery page view.
 */
public interface PanelHolderProvider {
    @NonNull
    PanelHolder getHolder(@NonNull View view);
}
