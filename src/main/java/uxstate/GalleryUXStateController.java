package uxstate;

/**
 * The playback state of the gallery: allowed or not, covered by panels or not.
 */
public interface GalleryUXStateController {
    int getPlaybackMode();
    boolean isPlaybackAllowed();
    void pause();
    void resume();
    void onCovered();
    void onUncovered();
    void setBottomPanelOpened(boolean opened);
    void setSecondaryPanelOpened(boolean opened);
    void addListener(Listener listener);
    void removeListener(Listener listener);

    /** Told when the playback state changed. */
    interface Listener {
        void onStateChanged();
    }
}
