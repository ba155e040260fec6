package co.milavia.bricks.ads;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Lifecycle of a BannerAdManagerBase: bound to and unbound from its ad frame, started, resumed or
 * paused, shown or hidden, destroyed.
 */
public interface BannerAdManagerLifecycleListener {

    void onBannerAdManagerBound(@Nullable ViewGroup root, @NonNull BannerAdManagerBase adManager);

    void onBannerAdManagerUnbind(@Nullable ViewGroup root, @NonNull BannerAdManagerBase adManager);

    void onBannerAdManagerStarted(@NonNull BannerAdManagerBase adManager);

    void onBannerAdManagerResumedChanged(@NonNull BannerAdManagerBase adManager, boolean resumed);

    void onBannerAdManagerVisibilityChanged(@NonNull BannerAdManagerBase adManager, boolean visible);

    void onBannerAdManagerDestroyed(@NonNull BannerAdManagerBase adManager);
}
