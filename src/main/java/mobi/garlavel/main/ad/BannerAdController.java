/*
 * Contract for a banner ad shown in a container: attach and detach bracket its use, and the other
 * calls set visibility, pause, resume and report banner data.
 */
package mobi.garlavel.main.ad;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import co.milavia.bricks.ads.views.BannerAdData;

import java.util.Map;

public interface BannerAdController {
    void attach(@NonNull ViewGroup bannerContainer);

    void detach();

    @NonNull
    Map<View, BannerAdData> getBannersData();

    void setAdVisible(int visibility);

    void pauseAd();

    void resumeAd();

    void appPaused();

    void appResumed();
}
