package gallery;

import pager.PageHolder;

/**
 * Drives the playback state of the gallery page holders.
 */
public interface HolderStateController {
    void setPlaybackMode(int playbackMode);
    void onHolderActivated(PageHolder holder);
    void release();
}
