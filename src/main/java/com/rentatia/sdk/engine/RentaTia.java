package com.rentatia.sdk.engine;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.annotation.Size;

import com.rentatia.sdk.configuration.GESdkConfiguration;
import com.rentatia.sdk.engine.adformat.banner.BannerDetails;
import com.rentatia.sdk.engine.listeners.GEEvents;
import com.rentatia.sdk.engine.listeners.OnRentaTiaInitializationCompleteListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

import internal.NativeAdChecker;
import internal.SdkLogger;
import internal.SafeTask;
import internal.TaskExecutor;
import internal.RewardedAdLoader;
import internal.SdkSettings;
import internal.EventType;
import internal.SessionManager;
import internal.EventBus;
import internal.EventPayload;
import internal.AdStateTracker;
import internal.ServerRequest;
import internal.AdController;
import internal.PimpEvent;
import internal.PermissionChecker;
import internal.PermissionStatus;
import internal.ActivationClient;
import internal.BannerAdLoader;
import internal.InterstitialAdLoader;
import internal.CrashHandler;
import internal.LoadException;
import crash.CrashReporter;

public class RentaTia {
    public static WeakReference<Context> contextRef;
    public static ActivationClient activationClient;
    public static GESdkConfiguration sdkConfiguration;
    /**
     * Becomes true only when stateCallback sees a SUCCESS state, not when initialize returns.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Keyed by the container object passed to addBannerView; removeBannerView looks entries up by
     * the same object.
     */
    public static final Map<Object, AdController> bannerAds = new HashMap<>();
    public static final List<AdController> pendingAds = new ArrayList<>();
    public static AdController interstitialAd = null;
    public static AdController rewardedAd = null;
    public static final AdStateTracker adStateTracker = new AdStateTracker();

    public static final CrashHandler.CrashCallback crashCallback = new CrashHandler.CrashCallback() {
        @Override
        public void onUncaughtException(@NonNull Throwable caughtException) {
            // Wraps the throwable so it is stored under a fixed key until onReady sends the
            // report.
            CrashReporter.INSTANCE.saveException(new Exception(caughtException), "saved_exception_crash");
        }

        @Override
        public void onReady() {
            // Called only after the first activation success, so crashes saved earlier are sent
            // once the SDK is active.
            CrashReporter.INSTANCE.sendReport(null);
        }
    };


    public static final SdkSettings.StateCallback stateCallback = state -> {
        switch (state) {
            // Only the first success tells the session, reports the event and sends saved crashes.
            // Periodic successes just re-enable and refresh the tracked ads.
            case SUCCESS:
                initialized.set(true);
                SessionManager.getInstance().onActivationSuccess();
                refreshAds();
                reportPimpEvent();
                crashCallback.onReady();
                break;
            case SUCCESS_PERIODIC:
                initialized.set(true);
                refreshAds();
                break;
            // After this, isInitialized() is false, so shouldBlockNativeAd answers UNKNOWN and
            // every tracked ad is destroyed.
            case FAILURE_AND_STOP:
                initialized.set(false);
                destroyAllAds();
                break;
        }
    };

    /**
     * Checks whether the supplied native ad should be blocked.
     * @param adSdk the ad sdk of the native ad
     * @param nativeAd the native ad to check
     *
     * @return {@link AdResult} unknown if the SDK is not initialized or the ad could not be handled,
     * verified if no monitoring was created for the ad
     */
    @NonNull
    public static AdResult shouldBlockNativeAd(AdSdk adSdk, Object nativeAd) {
        if (!isInitialized()) {
            return new AdResult(AdStateResult.UNKNOWN);
        } else {
            try {
                AdController adController = NativeAdChecker.check(adSdk, adStateTracker, nativeAd);
                // A null controller means nothing is monitoring this ad, so it is reported as
                // VERIFIED. Load failures give UNKNOWN.
                if (adController == null) {
                    return new AdResult(AdStateResult.VERIFIED);
                } else {
                    return adController.getAdResult();
                }
            } catch(LoadException e) {
                return new AdResult(AdStateResult.UNKNOWN);
            }
        }
    }

    /**
     * Stores the sdk config object and initializes the sdk with its api key
     * @param context Android context
     * @param sdkConfiguration Sdk configuration builtin object
     */
    @RequiresPermission(Manifest.permission.INTERNET)
    public static void initialize(@NonNull Context context,
                                  @NonNull GESdkConfiguration sdkConfiguration,
                                  @Nullable OnRentaTiaInitializationCompleteListener onInitialized) {
        // Stored before delegating, so the configuration is kept even when initialization then
        // fails.
        RentaTia.sdkConfiguration = sdkConfiguration;
        initialize(context, sdkConfiguration.getApiKey(), onInitialized);

    }

    /**
     * Initializes the sdk with the given api key and reports the result to the listener
     * @param context Android context
     * @param apiKey the Sdk api key
     */
    @RequiresPermission(Manifest.permission.INTERNET)
    public static void initialize(@NonNull Context context,
                                  @Size(36) @NonNull String apiKey,
                                  @Nullable OnRentaTiaInitializationCompleteListener onInitialized) {
        SdkLogger.info("----------------------- Initializing RentaTia SDK -----------------------");
        if (context == null) {
            SdkLogger.error("----------------------- RentaTia SDK Initialization Failed (Context) -----------------------");
            if (onInitialized != null) {
                onInitialized.onFailure(InitializationFailureReason.MISSING_CONTEXT);
            }
            return;
        } else if (TextUtils.isEmpty(apiKey)) {
            SdkLogger.error("----------------------- RentaTia SDK Initialization Failed (API_KEY) -----------------------");
            if (onInitialized != null) {
                onInitialized.onFailure(InitializationFailureReason.INVALID_API_KEY);
            }
            return;
        } else if (isInitialized() && apiKey.equals(SdkSettings.getInstance().getApiKey()) &&  contextRef != null && contextRef.get() != null) {
            SdkLogger.info("----------------------- RentaTia SDK Already Initialized Successfully -----------------------");
            if (onInitialized != null) {
                onInitialized.onSuccess();
            }
            return;
        }

        contextRef = new WeakReference<>(context);
        final PermissionChecker permissionChecker = PermissionChecker.INSTANCE;

        permissionChecker.init(contextRef.get());
        final PermissionStatus permissionStatus = permissionChecker.checkPermissions();
        switch (permissionStatus) {
            case MISSING_INTERNET_PERMISSION:
                SdkLogger.error("----------------------- RentaTia SDK Initialization Failed (Permissions) -----------------------");
                if (onInitialized != null) {
                    onInitialized.onFailure(InitializationFailureReason.MISSING_INTERNET_PERMISSION);
                }
                // Resetting the checker and dropping the context lets a later call start from
                // scratch.
                permissionChecker.reset();
                contextRef = null;
                return;
        }

        activationClient = ActivationClient.getInstance(contextRef.get());

        SafeTask.Block<Void> installUncaughtExceptionHandler = new SafeTask.Block<Void>() {
            @Override
            public Void call() throws Exception {
                // Queued on the executor before the activation check, so the handler is installed
                // even for an inactive client.
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(crashCallback));
                return null;
            }
        };


        TaskExecutor.getInstance().execute(new SafeTask<Void>(installUncaughtExceptionHandler));
        // With no stored value the client counts as active.
        if (!activationClient.getBoolean("client_active", true)) {
            SdkLogger.error("----------------------- RentaTia SDK Initialization Failed (Activation) -----------------------");
            if (onInitialized != null) {
                onInitialized.onFailure(InitializationFailureReason.INVALID_ACTIVATION);
            }
            // Even after reporting failure, the key is stored and the state callback registered,
            // the same as on success.
            SdkSettings.getInstance().setApiKey(apiKey);
            registerStateCallback();
            return;
        }

        SdkLogger.info("----------------------- RentaTia SDK Initialization done! -----------------------");

        // The listener hears success before the key reaches SdkSettings. isInitialized() stays
        // false until stateCallback receives SUCCESS.
        if (onInitialized != null) {
            onInitialized.onSuccess();
        }

        SdkSettings.getInstance().setApiKey(apiKey);
        registerStateCallback();
    }

    /**
     * Monitor banner ads by adding banner views
     * @param adSdk Ad sdk type
     * @param adContainer The banner container that will be added
     */
    public static void addBannerView(AdSdk adSdk, @NonNull Object adContainer, @Nullable GEEvents.GEBannerEvents events) {
        addBannerView(adSdk, adContainer,null, events);
    }

    /**
     * add multiple banner ads
     * @param bannerDetailsList array of banner details
     * @param events banner events listener
     */
    @NonNull
    public static List<Object> addBannerViews(@NonNull List<BannerDetails> bannerDetailsList, @Nullable GEEvents.GEBannerEvents events) {
        List<Object> adLoaders = new ArrayList<>();
        for (BannerDetails details : bannerDetailsList) {
            // Returns one entry per details item, in the same order. An entry is null where
            // loading failed.
            adLoaders.add(addBannerView(details.getSdkAdNetwork(), details.getAdViews(), details.getAdListeners(), events));
        }
        return adLoaders;
    }

    /**
     * Monitor interstitial ads by adding interstitial view
     * @param adSdk Type of sdk that defines the ad view
     */
    public static void addInterstitial(AdSdk adSdk, @Nullable GEEvents.GEInterstitialEvents events) {
        addInterstitial(adSdk,null, null, events);
    }

    /**
     * Monitor rewarded ads by adding rewarded view
     * @param adSdk Type of sdk that defines the ad view
     * @param rewardedAdEvent GEEvents.GERewardedAdEvents object
     */
    @Nullable
    public static Object addRewardedAd(AdSdk adSdk, @Nullable GEEvents.GERewardedAdEvents rewardedAdEvent) {
        return addRewardedAd(adSdk, null, null, rewardedAdEvent);
    }


    /**
     * Stop monitoring all ads
     */
    public static void destroyAllAds() {
        // Banners and pending controllers are cleared under the class lock. The interstitial and
        // rewarded ads are removed after the lock is released.
        synchronized (RentaTia.class) {
            for (Map.Entry<Object, AdController> entry : bannerAds.entrySet()) {
                entry.getValue().destroy();
            }
            bannerAds.clear();
            pendingAds.clear();
        }
        removeInterstitial();
        removeRewardedAd();
    }

    /**
     * Monitor banner ads by adding a banner view
     * @param adSdk Type of sdk that defines the ad view
     * @param adContainer reference to ad root view
     * @param adLoader ad loader object (if relevant)
     */
    @Nullable
    public static Object addBannerView(AdSdk adSdk, @NonNull Object adContainer, @Nullable Object adLoader, @Nullable GEEvents.GEBannerEvents events) {
        synchronized(RentaTia.class) {
            try {
                // The class lock is held so the map is not changed while refreshAds or
                // destroyAllAds iterate it.
                AdController adController = BannerAdLoader.load(adSdk, adStateTracker, adContainer, adLoader, events);
                if (adController == null) {
                    // When the loader returns no controller, nothing is tracked and the caller
                    // gets null. A LoadException is logged and also gives null.
                    return null;
                } else {
                    bannerAds.put(adContainer, adController);
                    return adController.getProxy();
                }
            } catch(LoadException e) {
                SdkLogger.error(e.getMessage());
                return null;
            }
        }
    }

    /**
     * Monitor interstitial ads by adding interstitial views container
     * @param adSdk Type of sdk that defines the ad view
     * @param adContainer reference to ad root view
     */
    public static void addInterstitial(AdSdk adSdk, @Nullable Object adContainer, @Nullable GEEvents.GEInterstitialEvents events) {
        addInterstitial(adSdk, adContainer, null, events);
    }

    /**
     * Monitor rewarded ads by adding rewarded ad objects
     * @param adSdk Type of sdk that defines the ad view
     * @param adContainer reference to ad root loader
     */
    @Nullable
    public static Object addRewardedAd(AdSdk adSdk, @Nullable Object adContainer, @Nullable GEEvents.GERewardedAdEvents rewardedAdEvent) {
        return addRewardedAd(adSdk, adContainer, null, rewardedAdEvent);
    }

    /**
     * Monitor interstitial ads by adding interstitial views container
     * @param adSdk Type of sdk that defines the ad view
     * @param adContainer reference to ad root view
     * @param adLoader ad loader object (if relevant)
     */
    @Nullable
    public static Object addInterstitial(AdSdk adSdk, @NonNull Object adContainer, @NonNull Object adLoader, @Nullable GEEvents.GEInterstitialEvents events) {
        // Only one interstitial is tracked. The previous one is destroyed first, even if the new
        // load then fails.
        removeInterstitial();
        Object loader = null;
        try {
            AdController adController;
            adController = InterstitialAdLoader.load(adSdk, adStateTracker, adContainer, adLoader, events);
            // A null result clears the slot, so refreshAds skips it.
            interstitialAd = adController;
            if (interstitialAd != null)
                loader = adController.getProxy();
        } catch(LoadException e) {
            //No action
        }
        return loader;
    }

    /**
     * Monitor rewarded ads by adding rewarded views container
     * @param adSdk Type of sdk that defines the ad view
     * @param adContainer reference to ad root view
     * @param adLoader ad loader object (if relevant)
     */
    @Nullable
    public static Object addRewardedAd(AdSdk adSdk, @Nullable Object adContainer, @Nullable Object adLoader, @Nullable GEEvents.GERewardedAdEvents rewardedAdEvent) {
        // Only one rewarded ad is tracked. The previous one is destroyed before loading, even if
        // the load fails.
        removeRewardedAd();
        Object loader = null;
        try {
            AdController adController;
            adController = RewardedAdLoader.load(adSdk, adStateTracker, adContainer, adLoader, rewardedAdEvent);
            rewardedAd = adController;
            if (rewardedAd != null)
                loader = adController.getProxy();
        } catch(LoadException e) {
            //No action
        }
        return loader;
    }

    /**
     * Remove the banner view reference from the sdk
     */
    public static void removeBannerView(@NonNull Object adContainer) {
        // Containers that were never added, or were already removed, are ignored.
        if (adContainer != null) {
            synchronized (RentaTia.class) {
                AdController adController = bannerAds.get(adContainer);
                if (adController != null) {
                    // Destroyed before removal, so the controller stops monitoring before the map
                    // drops it.
                    adController.destroy();
                    bannerAds.remove(adContainer);
                }
            }
        }
    }

    /**
     * Remove the given banner views references from the sdk
     */
    public static void removeBannerViews(@NonNull List<ViewGroup> adViews) {
        // Each view is removed on its own, so untracked views in the list are skipped.
        for (int i = 0; i< adViews.size(); i++) {
            removeBannerView(adViews.get(i));
        }
    }

    /**
     * Remove interstitial reference from the sdk
     */
    public static void removeInterstitial() {
        // The tracker state is cleared even when no interstitial controller exists.
        adStateTracker.clearInterstitial();
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    /**
     * Remove rewarded ad reference from the sdk
     */
    public static void removeRewardedAd() {
        // The tracker state is cleared even when no rewarded controller exists.
        adStateTracker.clearRewarded();
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
    }


    public static @Nullable Context getContext() {
        // Returns null before initialization or once the context has been garbage collected.
        return contextRef != null ? contextRef.get() : null;
    }

    public static @Nullable GESdkConfiguration getGeSdkConfiguration() {
        return sdkConfiguration;
    }


    public static boolean isInitialized() {
        return initialized.get();
    }

    public static AdStateResult getInterstitialState() {
        return adStateTracker.getInterstitialState();
    }

    public static AdStateResult getRewardedState() {
        return adStateTracker.getRewardedState();
    }

    public static void refreshAds() {
        synchronized (RentaTia.class) {
            for (Map.Entry<Object, AdController> entry : bannerAds.entrySet()) {
                AdController adController = entry.getValue();
                // Activation comes before monitoring for every controller. The class lock keeps
                // banner add and remove calls from changing the map mid-loop.
                adController.activate();
                adController.startMonitoring();
            }

            AdController interstitial = interstitialAd;
            if (interstitial != null) {
                interstitial.activate();
                interstitial.startMonitoring();
            }

            AdController rewarded = rewardedAd;
            if (rewarded != null) {
                rewarded.activate();
                rewarded.startMonitoring();
            }

            for (AdController opAdController : pendingAds) {
                opAdController.activate();
                opAdController.startMonitoring();
            }
        }
    }

    public static void registerStateCallback() {
        SdkSettings.getInstance().setStateCallback(stateCallback);
    }

    public static void reportPimpEvent() {
        try {
            // The event is sent without waiting for a result. The response is ignored, and a
            // JSONException while building the payload drops the event silently.
            final EventPayload payload = new EventPayload(null, null);
            payload.setName("pimp");
            payload.setType(EventType.PIMP);
            ServerRequest request = new ServerRequest<PimpEvent>(
                    payload.toJson(),
                    PimpEvent.class,
                    (sender, response, error) -> {
                        //Do nothing
                    }
            );
            EventBus.getInstance().send(request);
        } catch (JSONException e) {
        }
    }
}
