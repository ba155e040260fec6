package mobi.garlavel.gallery;

import android.view.ViewGroup;

/**
 * Gives the tutorials of a gallery the view their notifications are added to.
 */
public interface TutorialViewParentProvider {

    ViewGroup getViewParentForNotification();
}
