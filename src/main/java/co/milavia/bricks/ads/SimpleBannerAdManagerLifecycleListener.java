/*
 * Being abstract, it is never used as a listener on its own; a subclass reacts to one or two
 * lifecycle events without writing stubs for the other five.
 */
package co.milavia.bricks.ads;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A lifecycle listener that ignores every event; subclasses override the ones they need.
 */
public abstract class SimpleBannerAdManagerLifecycleListener implements BannerAdManagerLifecycleListener {

    /**
     * root is nullable, so an override must handle a manager bound without an ad frame.
     */
    @Override
    public void onBannerAdManagerBound(@Nullable ViewGroup root, @NonNull BannerAdManagerBase adManager) {
    }

    @Override
    public void onBannerAdManagerUnbind(@Nullable ViewGroup root, @NonNull BannerAdManagerBase adManager) {
    }

    @Override
    public void onBannerAdManagerStarted(@NonNull BannerAdManagerBase adManager) {
    }

    /**
     * resumed carries the new state, so one override covers both resume and pause.
     */
    @Override
    public void onBannerAdManagerResumedChanged(@NonNull BannerAdManagerBase adManager, boolean resumed) {
    }

    /**
     * visible carries the new state, so one override covers both show and hide.
     */
    @Override
    public void onBannerAdManagerVisibilityChanged(@NonNull BannerAdManagerBase adManager, boolean visible) {
    }

    @Override
    public void onBannerAdManagerDestroyed(@NonNull BannerAdManagerBase adManager) {
    }
}
