package paneltracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import panels.PanelState;
import uxstate.GalleryUXStateController;

/**
 * Tracks the state of a gallery panel and runs its open and close actions on the playback controller.
 */
public interface PanelStateTracker {
    void onStateChanged(PanelState oldState, PanelState newState);
    void doOnOpen(Function1<GalleryUXStateController, Unit> action);
    void doOnClose(Function1<GalleryUXStateController, Unit> action);
}
