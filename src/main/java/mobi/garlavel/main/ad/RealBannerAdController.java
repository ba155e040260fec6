/*
 * Wires a BannerAdManagerBase into an activity. attach binds the container, registers logging,
 * data-collection, watchdog and analytics listeners on the manager, and subscribes to both the
 * activity lifecycle and the BannerAdSemaphore; detach unbinds and destroys the manager and drops
 * those subscriptions. Lifecycle events and semaphore changes all end in setAdVisible or in start,
 * pause and resume calls on the manager. These calls are gated by the semaphore's two flags (ads
 * allowed, ad can be started) and by the current lifecycle state. Visibility has three outcomes:
 * VISIBLE, INVISIBLE when the current gallery item hides the banner, and GONE when ads are not
 * allowed.
 */
package mobi.garlavel.main.ad;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import co.milavia.bricks.ads.BannerAdManagerBase;
import co.milavia.bricks.ads.views.BannerAdData;
import co.milavia.bricks.ads.views.BannerAdDataCollector;

import java.util.Map;

import javax.inject.Named;

import mobi.garlavel.ads.LogsBannerLogger;
import mobi.garlavel.ads.WatchdogBannerAdManager;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.content.GalleryContentProvider;
import mobi.garlavel.gallery.content.GalleryItemContainer;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.util.LifecycleUtils;

public class RealBannerAdController implements BannerAdController {
    @NonNull
    private final BannerAdManagerBase bannerAdManager;
    @NonNull
    private final LogsBannerLogger logsBannerLogger;
    @NonNull
    private final WatchdogBannerAdManager watchdogBannerAdManager;
    @NonNull
    private final Lifecycle lifecycle;
    @NonNull
    private final BannerAdAnalytics bannerAdAnalytics;
    @NonNull
    private final BannerAdDataCollector bannerAdDataCollector;
    @NonNull
    private final BannerAdSemaphore bannerAdSemaphore;
    @NonNull
    private final GalleryContentProvider galleryContentProvider;
    @NonNull
    private final GarlaVelAppFeaturesHelper featuresHelper;
    @NonNull
    private final VerticalFeedCriterion verticalFeedCriterion;

    /**
     * Created with the instance but registered only in attach; it reads the semaphore on each
     * event, so a flag that changed while the activity was stopped is picked up on the next start
     * or resume.
     */
    private LifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            if (!bannerAdSemaphore.isBannerAdAllowed()) {
                // Even with ads disallowed, a hidden item gets INVISIBLE rather than GONE, so it
                // keeps its layout space; setAdVisible also pauses the ad for any non-VISIBLE
                // value.
                setAdVisible(isBannerHiddenForCurrentItem() ? View.INVISIBLE : View.GONE);
                return;
            }

            // Example: if the current item is an ad and vertical feed V2 is off, the check is
            // true, so the banner becomes INVISIBLE and paused, yet startAd below still runs if
            // the semaphore permits.
            int visibility = isBannerHiddenForCurrentItem() ? View.INVISIBLE : View.VISIBLE;
            setAdVisible(visibility);

            if (bannerAdSemaphore.isCanBeStarted()) {
                bannerAdManager.startAd();
            }
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            // If either flag is false the ad stays paused; otherwise the manager is told the app
            // resumed rather than resumeAd being called directly.
            if (!bannerAdSemaphore.isBannerAdAllowed() || !bannerAdSemaphore.isCanBeStarted()) {
                pauseAd();
            } else {
                appResumed();
            }
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            // Pausing is unconditional, whatever the semaphore says.
            appPaused();
        }

    };
    private BannerAdSemaphore.BannerAdSemaphoreListener semaphoreListener = new BannerAdSemaphore.BannerAdSemaphoreListener() {
        @Override
        public void onBannerAdAllowStateChanged(boolean enabled) {
            // Applies the same visibility as onStart only if the activity is at least STARTED.
            // Otherwise it hides the banner the same way onStart does.
            if (enabled && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                setAdVisible(isBannerHiddenForCurrentItem() ? View.INVISIBLE : View.VISIBLE);
            } else {
                setAdVisible(isBannerHiddenForCurrentItem() ? View.INVISIBLE : View.GONE);
            }
        }

        @Override
        public void onBannerAdCanBeStartedChanged(boolean enabled) {
            if (!enabled) {
                bannerAdManager.pauseAd(false);
            } else {
                // Starting needs the activity at least STARTED and resuming needs RESUMED, so a
                // RESUMED activity gets both calls, mirroring onStart followed by onResume.
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    bannerAdManager.startAd();
                }
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    bannerAdManager.resumeAd(false);
                }
            }
        }
    };

    public RealBannerAdController(
            @NonNull BannerAdManagerBase bannerAdManager,
            @NonNull @Named("activity") Lifecycle lifecycle,
            @NonNull LogsBannerLogger logsBannerLogger,
            @NonNull WatchdogBannerAdManager watchdogBannerAdManager,
            @NonNull BannerAdSemaphore bannerAdSemaphore,
            @NonNull BannerAdAnalytics bannerAdAnalytics,
            @NonNull GalleryContentProvider galleryContentProvider,
            @NonNull VerticalFeedCriterion verticalFeedCriterion,
            @NonNull GarlaVelAppFeaturesHelper featuresHelper
    ) {
        this.lifecycle = lifecycle;
        this.bannerAdManager = bannerAdManager;
        this.logsBannerLogger = logsBannerLogger;
        this.watchdogBannerAdManager = watchdogBannerAdManager;
        this.bannerAdAnalytics = bannerAdAnalytics;
        // The collector is owned here, not injected, and it only fills once attach makes it listen
        // to the manager.
        this.bannerAdDataCollector = new BannerAdDataCollector();
        this.bannerAdSemaphore = bannerAdSemaphore;
        this.galleryContentProvider = galleryContentProvider;
        this.featuresHelper = featuresHelper;
        this.verticalFeedCriterion = verticalFeedCriterion;
    }

    /**
     * Walks from the current content data to its gallery container and then to the adapter item; a
     * null at any step means the banner is not hidden.
     */
    private boolean isBannerHiddenForCurrentItem() {
        GalleryContentData contentData = galleryContentProvider.getCurrentData();
        if (contentData == null) {
            return false;
        }

        GalleryItemContainer galleryItemContainer = contentData.getGalleryContent().getValue();
        if (galleryItemContainer == null) {
            return false;
        }

        GalleryAdapterItem adapterItem = galleryItemContainer.getAdapterItem();
        if (adapterItem == null) {
            return false;
        }

        // An ad item is hidden only when vertical feed V2 is off, and a content item only when
        // banner safe mode is on and its content is not approved. Example: unapproved content
        // gives true with safe mode on and false with it off; any other type gives false.
        boolean isAd = TextUtils.equals(adapterItem.type, "TYPE_AD");
        if (isAd) {
            return !verticalFeedCriterion.isVerticalFeedV2Enabled();
        } else if (TextUtils.equals(adapterItem.type, "TYPE_CONTENT")) {
            GarlaVel garlaVel = galleryItemContainer.getContent();
            if (garlaVel == null) {
                return false;
            }
            return featuresHelper.getBannerSafeModeParams().isEnabled() && !garlaVel.isContentApproved();
        }
        return false;
    }

    @Override
    public void appPaused() {
        bannerAdManager.appPaused();
    }

    @Override
    public void appResumed() {
        bannerAdManager.appResumed();
    }

    /**
     * The lifecycle observer is registered here, so lifecycle events reach the banner only between
     * attach and detach.
     */
    public void attach(@NonNull ViewGroup bannerContainer) {
        bannerAdManager.bind(bannerContainer);

        LifecycleUtils.addObserver(lifecycle, lifecycleObserver);
        logsBannerLogger.listenFor(bannerAdManager);
        bannerAdDataCollector.listenFor(bannerAdManager);

        bannerAdManager.addLifecycleListener(watchdogBannerAdManager);
        bannerAdManager.addBannerAdListener(watchdogBannerAdManager);

        bannerAdManager.addBannerAdListener(bannerAdAnalytics);

        bannerAdSemaphore.init();
        bannerAdSemaphore.addListener(semaphoreListener);
    }

    public void detach() {
        bannerAdManager.unbind();
        bannerAdManager.destroy();
        LifecycleUtils.removeObserver(lifecycle, lifecycleObserver);
        logsBannerLogger.stopListenFor(bannerAdManager);
        bannerAdDataCollector.stopListenFor(bannerAdManager);

        bannerAdManager.removeLifecycleListener(watchdogBannerAdManager);

        bannerAdSemaphore.removeListener(semaphoreListener);
    }

    @NonNull
    public Map<View, BannerAdData> getBannersData() {
        // Holds whatever the collector gathered from manager events since attach.
        return bannerAdDataCollector.getBannersData();
    }

    public void pauseAd() {
        bannerAdManager.pauseAd(false);
    }

    public void resumeAd() {
        bannerAdManager.resumeAd(false);
    }

    /**
     * Any non-VISIBLE value goes to the manager and pauses the ad. VISIBLE shows the banner but
     * resumes it only if the activity is already RESUMED, leaving earlier states to onResume.
     */
    public void setAdVisible(int visibility) {
        if (visibility == View.VISIBLE) {
            // Show the banner only while the semaphore allows banner ads
            if (!bannerAdSemaphore.isBannerAdAllowed()) {
                return;
            }
        }

        bannerAdManager.setAdVisible(visibility);

        if (visibility != View.VISIBLE) {
            pauseAd();
        } else {
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                resumeAd();
            }
        }
    }
}
