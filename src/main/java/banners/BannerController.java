package banners;

import android.view.ViewGroup;

/**
 * Shows the banner ad inside the gallery's root view.
 */
public interface BannerController {
    void attach(ViewGroup root);
    void detach();
}
