/*
 * No-op banner controller: attach hides the container with GONE so it takes no layout space,
 * getBannersData returns a new empty map, and every other call does nothing.
 */
package mobi.garlavel.main.ad;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import co.milavia.bricks.ads.views.BannerAdData;

import java.util.Map;

public class FakeBannerAdController implements BannerAdController {

    @Override
    public void attach(@NonNull ViewGroup bannerContainer) {
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void detach() {

    }

    @NonNull
    @Override
    public Map<View, BannerAdData> getBannersData() {
        // Sized zero because no banner ever exists here.
        return new ArrayMap<>(0);
    }

    @Override
    public void setAdVisible(int visibility) {

    }

    @Override
    public void pauseAd() {

    }

    @Override
    public void resumeAd() {

    }

    @Override
    public void appPaused() {

    }

    @Override
    public void appResumed() {

    }
}
