/*
 * Declares an init and release pair around setters for the content, its item type, rating
 * availability and state, and panel expansion.
 */
package panels;

import mobi.garlavel.rest.content.GarlaVel;

/**
 * The overlay over the gallery content.
 */
public interface OverlayController {
    void init();
    void setItemType(String type);
    void setContent(GarlaVel content);
    void setRateAvailable(boolean available);
    void updateRateState(boolean notRated);
    void setPanelExpanded(boolean expanded);
    void release();
}
