package feed;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import mobi.garlavel.rest.content.GarlaVel;

/**
 * Follows the sliding panel of the content on screen.
 */
public interface ContentPanelSlideListener extends SlidingUpPanelLayout.PanelSlideListener {
    void setContent(GarlaVel content);
}
