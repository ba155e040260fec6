package mobi.garlavel.main.ad;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import mobi.garlavel.di.scope.ActivityScope;

/**
 * The two gates of the screen's banner: whether the banner may be shown ("allowed") and whether
 * its ad may run ("can be started"). Both are open after init(); whoever closes a gate opens it
 * again, and the listeners hear every change.
 */
@ActivityScope
public class BannerAdSemaphore {

    public interface BannerAdSemaphoreListener {
        void onBannerAdAllowStateChanged(boolean enabled);

        void onBannerAdCanBeStartedChanged(boolean enabled);
    }

    private final CopyOnWriteArrayList<BannerAdSemaphoreListener> listeners = new CopyOnWriteArrayList<>();
    private boolean bannerAdAllowed = true;
    private boolean canBeStarted = true;

    @Inject
    public BannerAdSemaphore() {
    }

    /**
     * Opens both gates, without telling the listeners.
     */
    public void init() {
        bannerAdAllowed = true;
        canBeStarted = true;
    }

    public void addListener(@NonNull BannerAdSemaphoreListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(@NonNull BannerAdSemaphoreListener listener) {
        listeners.remove(listener);
    }

    public boolean isBannerAdAllowed() {
        return bannerAdAllowed;
    }

    public boolean isCanBeStarted() {
        return canBeStarted;
    }

    public void setBannerAdAllowed(boolean allowed) {
        if (bannerAdAllowed != allowed) {
            bannerAdAllowed = allowed;
            for (BannerAdSemaphoreListener listener : listeners) {
                listener.onBannerAdAllowStateChanged(allowed);
            }
        }
    }

    public void setCanBeStarted(boolean canBeStarted) {
        if (this.canBeStarted != canBeStarted) {
            this.canBeStarted = canBeStarted;
            for (BannerAdSemaphoreListener listener : listeners) {
                listener.onBannerAdCanBeStartedChanged(canBeStarted);
            }
        }
    }
}
