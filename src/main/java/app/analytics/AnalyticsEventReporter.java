/*
 * Turns app analytics calls into event objects and hands every one of them to one
 * InnerAnalyticsSender. Many methods forward their arguments unchanged. The others build a nested
 * model, then a properties object, then an event, and send it with trackEvent under a fixed
 * display name. Some methods first turn raw values into labels, through EventPropertyResolver for
 * content types, size classes and channel nicks, or through ContentSourceResolver for a channel
 * and tag. Several content methods clean inputs before sending: a negative content index becomes
 * null, and a zero or null startup timing becomes null. The only state is the two collaborators
 * set in the constructor, so calls are independent and need no order.
 */
package app.analytics;

import resolvers.EventPropertyResolver;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.List;

import co.milavia.auth.type.AuthSystem;
import deeplink.UrlSourceParser;
import assertions.Assertions;
import app.settings.helper.RawAppSettingExtensionsKt;
import inappupdate.InAppUpdateSkippedEvent;
import inappupdate.InAppUpdateTappedEvent;
import inappupdate.InAppUpdateViewedEvent;
import mobi.garlavel.analytics.system.memory.MemoryInfo;
import menu.MenuBackType;
import mobi.garlavel.analytics.inner.PushAnalyticsData;
import mobi.garlavel.analytics.inner.json.AdFilteredEvent;
import mobi.garlavel.analytics.inner.json.AgeRestrictionErrorEvent;
import mobi.garlavel.analytics.inner.json.AppCrashedEvent;
import mobi.garlavel.analytics.inner.json.AppCrashedProperties;
import mobi.garlavel.analytics.inner.json.BatteryEvent;
import mobi.garlavel.analytics.inner.json.BatteryOverheatEvent;
import mobi.garlavel.analytics.inner.json.CommentViewedEvent;
import mobi.garlavel.analytics.inner.json.ContentBoostViewedEvent;
import mobi.garlavel.analytics.inner.json.ContentMakeMemeTappedEvent;
import mobi.garlavel.analytics.inner.json.ContentMarkedAsReadEvent;
import mobi.garlavel.analytics.inner.json.ContentScrolledEvent;
import mobi.garlavel.analytics.inner.json.ContentSharedEvent;
import mobi.garlavel.analytics.inner.json.ContentSharingPopupViewedEvent;
import mobi.garlavel.analytics.inner.json.ContentVideoScrolled;
import mobi.garlavel.analytics.inner.json.ContentViewCompleted;
import mobi.garlavel.analytics.inner.json.ContentViewedEvent;
import mobi.garlavel.analytics.inner.json.ContentZoomedEvent;
import mobi.garlavel.analytics.inner.json.DoubleNativeAdScreenViewedEvent;
import mobi.garlavel.analytics.inner.json.ErrorViewedEvent;
import mobi.garlavel.analytics.inner.json.ExperimentDeactivated;
import mobi.garlavel.analytics.inner.json.FrameRateEvent;
import mobi.garlavel.analytics.inner.json.HttpResponseEvent;
import mobi.garlavel.analytics.inner.json.InnerStatEvent;
import mobi.garlavel.analytics.inner.json.MapOnboardingViewed;
import mobi.garlavel.analytics.inner.json.MapUserTapped;
import mobi.garlavel.analytics.inner.json.NetErrorEvent;
import mobi.garlavel.analytics.inner.json.PasswordResetEvent;
import mobi.garlavel.analytics.inner.json.PlayerEvent;
import mobi.garlavel.analytics.inner.json.PushNotificationClosedEvent;
import mobi.garlavel.analytics.inner.json.SplashScreenLeftEvent;
import mobi.garlavel.analytics.inner.json.StorageLogEvent;
import mobi.garlavel.analytics.inner.json.TimeToStartEvent;
import mobi.garlavel.analytics.inner.json.TransactionStartedEvent;
import mobi.garlavel.analytics.inner.json.TriggerNum;
import mobi.garlavel.analytics.inner.json.TrimMemoryEvent;
import mobi.garlavel.analytics.inner.json.UnreadsZeroEvent;
import mobi.garlavel.analytics.inner.json.UserOpenCommentsEvent;
import mobi.garlavel.analytics.inner.json.models.Battery;
import mobi.garlavel.analytics.inner.json.models.Feed;
import mobi.garlavel.analytics.inner.json.models.Frame;
import mobi.garlavel.analytics.inner.json.models.Memory;
import mobi.garlavel.analytics.inner.json.models.Player;
import mobi.garlavel.analytics.inner.json.models.Storage;
import mobi.garlavel.analytics.inner.json.properties.AdScreenViewedProperties;
import mobi.garlavel.analytics.inner.json.properties.AppCrashedProperty;
import mobi.garlavel.analytics.inner.json.properties.AppsFlyerInviteErrorEvent;
import mobi.garlavel.analytics.inner.json.properties.BatteryProperties;
import mobi.garlavel.analytics.inner.json.properties.ChannelProperty;
import mobi.garlavel.analytics.inner.json.properties.ContentProperty;
import mobi.garlavel.analytics.inner.json.properties.ContextProperties;
import mobi.garlavel.analytics.inner.json.properties.CustomProperties;
import mobi.garlavel.analytics.inner.json.properties.ErrorProperty;
import mobi.garlavel.analytics.inner.json.properties.ExploreTwoCompilationEvent;
import mobi.garlavel.analytics.inner.json.properties.ExploreTwoCompilationShareEvent;
import mobi.garlavel.analytics.inner.json.properties.ExploreTwoScreenEvent;
import mobi.garlavel.analytics.inner.json.properties.FeedProperty;
import mobi.garlavel.analytics.inner.json.properties.FrameRateProperties;
import mobi.garlavel.analytics.inner.json.properties.MemoryProperties;
import mobi.garlavel.analytics.inner.json.properties.PlayerProperties;
import mobi.garlavel.analytics.inner.json.properties.SplashScreenLeftProperties;
import mobi.garlavel.analytics.inner.json.properties.StorageProperties;
import mobi.garlavel.analytics.inner.json.properties.TagProperty;
import mobi.garlavel.analytics.logs.events.custom.CrashLogEvent;
import mobi.garlavel.orm.model.FeedFeaturedModel;
import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.GarlaVel;
import poll.PollIdProperty;
import poll.PollStateProperty;
import poll.PollViewedEvent;
import referrer.ReferrerExtras;
import referrer.ReferrerPayload;
import referrer.ReferrerValue;
import app.settings.raw.RawAppSetting;
import source.ContentSourceResolver;
import util.timer.TimeToStartProperties;
import mobi.garlavel.analytics.logs.storage.StorageInfo;
import mobi.garlavel.analytics.inner.messenger.properties.User;

/**
 * Implements three sink interfaces, so a caller holding any one of them reaches the same sender.
 * The overriding methods include trackAdFiltered, trackGenericEvent, trackTypedEvent,
 * trackFullContentEvent and trackLegacyContentEvent.
 */
public class AnalyticsEventReporter implements events.GenericEventSink, analytics.AnalyticsTracker, adevents.AdEventSink {
    /**
     * The one outlet for every event this class emits. It is assigned once in the constructor and
     * never replaced, so all events reach the same sender instance.
     */
    private final InnerAnalyticsSender tracker;
    /**
     * Used only where a raw value must become a reported label. It resolves content types for
     * downloads and type tracking, size classes for size and upload events, and the channel nick
     * for app opens.
     */
    private final EventPropertyResolver propertyResolver;

    /**
     * Stores both collaborators without null checks. A null argument is not rejected here; it
     * shows up as a NullPointerException at the first method that uses that collaborator.
     */
    public AnalyticsEventReporter(InnerAnalyticsSender analyticsTracker,
                                  EventPropertyResolver propertyResolver) {
        tracker = analyticsTracker;
        this.propertyResolver = propertyResolver;
    }

    /**
     * The JSON text goes to the sender as given; this class does not parse or check it.
     */
    public void logUserProperty(final String jsonProperty) {
        tracker.logUserProperty(jsonProperty);
    }

    /**
     * The three lists are wrapped as Battery, then BatteryProperties, then BatteryEvent, and sent
     * as "Battery". The lists are passed as they are, with no check that their lengths match.
     * trackBatteryOverheat builds the same nesting and differs only in event class and name.
     */
    public void trackBattery(final List<Integer> levels,
                             final List<Integer> times,
                             final List<Integer> positives) {
        final Battery battery = new Battery(levels, times, positives);
        final BatteryProperties properties = new BatteryProperties(battery);
        final BatteryEvent batteryEvent = new BatteryEvent(properties);
        tracker.trackEvent(batteryEvent, "Battery");
    }

    /**
     * Builds the same event as trackAppCrashedReport through buildAppCrashedEvent. The two differ
     * only in which sender method receives the event, so any change to the crash payload affects
     * both.
     */
    public void trackAppCrashed(CrashLogEvent crashData) {
        AppCrashedEvent event = buildAppCrashedEvent(crashData);
        tracker.trackAppCrashed(event);
    }

    /**
     * Wraps the raw integer samples in Player, then PlayerProperties, then PlayerEvent, and sends
     * them as "Player".
     */
    public void trackPlayer(final List<Integer> list) {
        final Player player = new Player(list);
        final PlayerProperties properties = new PlayerProperties(player);
        final PlayerEvent playerEvent = new PlayerEvent(properties);
        tracker.trackEvent(playerEvent, "Player");
    }

    /**
     * The same wrapping pattern as trackPlayer, but the samples go through Frame and
     * FrameRateProperties and are sent as "Frame Dropped".
     */
    public void trackFrameDropped(final List<Integer> list) {
        final Frame frame = new Frame(list);
        final FrameRateProperties properties = new FrameRateProperties(frame);
        final FrameRateEvent event = new FrameRateEvent(properties);
        tracker.trackEvent(event, "Frame Dropped");
    }

    public void trackAppCrashedReport(final CrashLogEvent crashData) {
        AppCrashedEvent event = buildAppCrashedEvent(crashData);
        tracker.trackAppCrashedReport(event);
    }

    /**
     * Every phase timing except timeToStart passes through nonZeroLong, so the total is sent as
     * given while an unmeasured phase drops out. For example, appOnCreate 0L becomes null and 120L
     * stays 120. The ninth constructor slot is null for every call made from this method.
     */
    public void trackTimeToStart(Long timeToStart,
                                 Long alreadyProcessed,
                                 Long appOnCreate,
                                 Long initActivity,
                                 Long loadActivity,
                                 Long appResume,
                                 Long loadingData,
                                 Long dataLoaded,
                                 final @NonNull String navigationTarget,
                                 Long whitelabelLoad,
                                 Long uiLoad,
                                 Long apiLoad) {
        TimeToStartProperties properties = new TimeToStartProperties(
                timeToStart,
                nonZeroLong(alreadyProcessed),
                nonZeroLong(appOnCreate),
                nonZeroLong(initActivity),
                nonZeroLong(loadActivity),
                nonZeroLong(appResume),
                nonZeroLong(loadingData),
                nonZeroLong(dataLoaded),
                null,
                navigationTarget,
                nonZeroLong(whitelabelLoad),
                nonZeroLong(uiLoad),
                nonZeroLong(apiLoad));

        // The util.timer properties are wrapped again in the event's own nested
        // TimeToStartProperties type, which has the same simple name but is a different class,
        // before being sent as "Time To Start".
        TimeToStartEvent event = new TimeToStartEvent(new TimeToStartEvent.TimeToStartProperties(properties));
        tracker.trackEvent(event, "Time To Start");
    }

    /**
     * Builds the same timing object as trackTimeToStart, but deeplinkHandled takes the slot that
     * dataLoaded fills there. navigationTarget is sent twice: once inside the timings and once at
     * the top level of the splash properties.
     */
    public void trackSplashScreenLeft(Long timeToStart,
                                      Long alreadyProcessed,
                                      Long appOnCreate,
                                      Long initActivity,
                                      Long loadActivity,
                                      Long appResume,
                                      Long loadingData,
                                      Long deeplinkHandled,
                                      final @NonNull String navigationTarget,
                                      Long whitelabelLoad,
                                      Long uiLoad,
                                      Long apiLoad) {
        TimeToStartProperties timeToStartProperties = new TimeToStartProperties(
                timeToStart,
                nonZeroLong(alreadyProcessed),
                nonZeroLong(appOnCreate),
                nonZeroLong(initActivity),
                nonZeroLong(loadActivity),
                nonZeroLong(appResume),
                nonZeroLong(loadingData),
                nonZeroLong(deeplinkHandled),
                null,
                navigationTarget,
                nonZeroLong(whitelabelLoad),
                nonZeroLong(uiLoad),
                nonZeroLong(apiLoad));
        SplashScreenLeftProperties properties = new SplashScreenLeftProperties(timeToStartProperties, navigationTarget);
        SplashScreenLeftEvent event = new SplashScreenLeftEvent(properties);
        // Goes through the sender's dedicated splash method rather than trackEvent, so no display
        // name is given here.
        tracker.trackSplashScreenLeft(event);
    }

    @Override
    public void trackAdFiltered(@NonNull String advertiser, @NonNull String postId, @NonNull String preloadId) {
        // The event is built through its static invoke factory from the three non-null identifiers
        // and sent as "Ad Filtered".
        final AdFilteredEvent adFilteredEvent = AdFilteredEvent.invoke(advertiser, postId, preloadId);

        tracker.trackEvent(adFilteredEvent, "Ad Filtered");
    }

    /**
     * The whole advertiser list goes into one event, so blocking several advertisers produces a
     * single "Ad Blocked" event, not one event per advertiser.
     */
    public void trackAdBlocked(@NonNull List<String> advertisers) {
        final adblock.AdBlockedEvent adBlockedEvent = new adblock.AdBlockedEvent(new adblock.AdBlockedProperties(advertisers));
        tracker.trackEvent(adBlockedEvent, "Ad Blocked");
    }

    /**
     * This method, trackForegroundStart and trackEnd forward with no arguments. This class adds no
     * ordering checks between lifecycle calls.
     */
    public void trackBackground() {
        tracker.trackBackground();
    }

    public void trackForegroundStart() {
        tracker.trackForegroundStart();
    }

    /**
     * The targeting string is forwarded as is; the sender decides how it is recorded.
     */
    public void trackAdsTargetingSet(@NonNull final String adsTargeting) {
        tracker.trackAdsTargetingSet(adsTargeting);
    }

    /**
     * The event name and value go to the sender's pair-event method; no event object is built
     * here.
     */
    public void trackPairEvent(@NonNull String eventName, @NonNull String value) {
        tracker.trackPairEvent(eventName, value);
    }

    public void trackTaggedEvent(@NonNull String eventName, @NonNull String tag) {
        // The payload carries the tag as its value and null extras. It is sent through
        // trackGenericEvent, so eventName becomes the display name.
        ReferrerPayload payload = new ReferrerPayload(new ReferrerValue(tag), null);
        trackGenericEvent(eventName, payload);
    }

    public void trackNamedTaggedEvent(@NonNull String eventName, @NonNull String tag, @NonNull String name) {
        // Like trackTaggedEvent, but the name is placed in ReferrerExtras, so the payload has both
        // a value and extras.
        ReferrerExtras extras = new ReferrerExtras(name);
        ReferrerPayload payload = new ReferrerPayload(new ReferrerValue(tag), extras);
        trackGenericEvent(eventName, payload);
    }

    @Override
    public <T> void trackGenericEvent(@NonNull String eventName, T data) {
        // Any data type is accepted and wrapped in PayloadEvent without a null check. A null data
        // argument is still sent, under eventName.
        PayloadEvent<T> event = new PayloadEvent<T>(data);
        tracker.trackEvent(event, eventName);
    }

    @Override
    public <T> void trackTypedEvent(@NonNull analytics.TypedEvent<T> event) {
        // Reads the name and data from the TypedEvent and takes the same PayloadEvent path as
        // trackGenericEvent.
        tracker.trackEvent(new PayloadEvent<>(event.getData()), event.getName());
    }

    public void trackScreenOpenedOrLog(@NonNull final String screenName) {
        // Screen name forwarding; whether it is tracked or only logged is the sender's choice.
        tracker.trackScreenOpenedOrLog(screenName);
    }

    public void trackTrimThreads(InnerStatEvent event) {
        // The caller builds the InnerStatEvent; this method only assigns the "Trim Threads" name.
        tracker.trackEvent(event, "Trim Threads");
    }

    public void trackFeatureEvent(@NonNull String eventName) {
        tracker.trackFeatureEvent(eventName);
    }

    public void trackTrimmedEvent() {
        tracker.trackTrimmedEvent();
    }

    public void trackLowMemory(MemoryInfo memoryInfo) {
        // Copies the three megabyte figures from MemoryInfo into Memory in the order total,
        // available, used by the process. A null memoryInfo throws before anything is sent.
        Memory memory = new Memory(
                memoryInfo.getTotalMemoryInMb(),
                memoryInfo.getAvailableMemoryInMb(),
                memoryInfo.getUsedProcessMemoryInMb()
        );
        TrimMemoryEvent trimMemoryEvent = new TrimMemoryEvent(new MemoryProperties(memory));
        // The payload is a TrimMemoryEvent but is sent as "Low Memory", so the class name and the
        // display name differ.
        tracker.trackEvent(trimMemoryEvent, "Low Memory");
    }

    public void trackEnd() {
        tracker.trackEnd();
    }

    public void trackContentDownload(String id, String category, String type, long size) {
        // The raw type is mapped to a label by the resolver. Unlike trackContentTypeTrack, the
        // label is forwarded without a null check, so an unknown type still sends a download.
        String contentType = propertyResolver.resolveContentType(type);
        tracker.trackContentDownload(id, category, contentType, size);
    }

    public void trackCleanup() {
        tracker.trackCleanup();
    }

    public void trackInAppUpdateTapped() {
        // Tap and skip use shared INSTANCE events with no per-call data; only the display name
        // separates them.
        tracker.trackEvent(InAppUpdateTappedEvent.INSTANCE, "In App Update Tapped");
    }

    public void trackInAppUpdateSkipped() {
        tracker.trackEvent(InAppUpdateSkippedEvent.INSTANCE, "In App Update Skipped");
    }

    public void trackInAppUpdateViewed(String updateType) {
        // Unlike the tap and skip events, this one is created per call so it can carry updateType.
        tracker.trackEvent(InAppUpdateViewedEvent.create(updateType), "In App Update Viewed");

    }

    public void trackTransactionStarted(int quantity,
                                        String packId,
                                        String screenBackType,
                                        String network,
                                        String productId,
                                        String price) {
        TransactionStartedEvent event = new TransactionStartedEvent();
        // packId is lowercased with String.toLowerCase() and the default locale, so "Pack_A" is
        // sent as "pack_a". A null packId throws NullPointerException here, before anything is
        // sent.
        event.setProperties(quantity, packId.toLowerCase(), screenBackType, network, productId, price);
        tracker.trackEvent(event, "Transaction Started");
    }

    public void trackNetError(String message) {
        // Network errors use the sender's dedicated method, not trackEvent, so no display name is
        // given here.
        NetErrorEvent event = new NetErrorEvent(message);
        tracker.trackNetError(event);
    }

    public void trackSizeEvent(String network,
                               String id,
                               long size,
                               boolean isMobile,
                               long execution_time) {
        // size and isMobile are turned into a size-class label. The label is forwarded even when
        // it is null, which differs from trackUploadSize.
        String sizeType = this.propertyResolver.resolveSizeType(size, isMobile);
        tracker.trackSizeEvent(network, id, sizeType, execution_time);
    }

    public void trackFeatureToggle(final boolean isEnabled) {
        // The flag is passed as a boolean; this method does not split it into two event names the
        // way trackGeoEnabled does.
        tracker.trackFeatureToggle(isEnabled);
    }

    public void trackPushOpened(@NonNull String pushId) {
        // The push id is forwarded unchanged to the sender's push-opened method.
        tracker.trackPushOpened(pushId);
    }

    public void trackPushData(PushAnalyticsData pushAnalyticsData) {
        // This method and the next two receive the same PushAnalyticsData type but go to three
        // different sender methods. This class does not remove duplicates between them.
        tracker.trackPushData(pushAnalyticsData);
    }

    public void trackPushAnalyticsData(PushAnalyticsData pushAnalyticsData) {
        tracker.trackPushAnalyticsData(pushAnalyticsData);
    }

    public void trackPushAnalyticsReceived(PushAnalyticsData pushAnalyticsData) {
        tracker.trackPushAnalyticsReceived(pushAnalyticsData);
    }

    public void trackAppSessionStart() {
        // Session start, event codes and purchases are forwarded with their arguments unchanged.
        tracker.trackAppSessionStart();
    }

    public void trackEventCode(@NonNull String eventCode) {
        tracker.trackEventCode(eventCode);
    }

    public void trackPurchaseEvent(@NonNull String packId) {
        tracker.trackPurchaseEvent(packId);
    }

    public void trackIeMapViewed() {
        // trackSimpleEvent methods such as this one send only a fixed name with no properties, so
        // renaming the literal changes the reported event.
        tracker.trackSimpleEvent("IE Map Viewed");
    }

    public void trackIeMapTapped() {
        tracker.trackSimpleEvent("IE Map Tapped");
    }

    public void trackIeGarlavelXDownloadingViewed() {
        tracker.trackSimpleEvent("IE garlaVelX Downloading Viewed");
    }

    public void trackIeGarlavelXDownloadingTapped() {
        tracker.trackSimpleEvent("IE garlaVelX Downloading Tapped");
    }

    public void trackGeoPermissionViewed() {
        tracker.trackSimpleEvent("Geo Permission Viewed");
    }

    public void trackGeoPermissionGranted() {
        tracker.trackSimpleEvent("Geo Permission Granted");
    }

    public void trackGeoPermissionFailed() {
        tracker.trackSimpleEvent("Geo Permission Failed");
    }

    public void trackGeoEnabled(final boolean isEnabled) {
        // The boolean chooses between two event names instead of being sent as a property, so
        // enabled and disabled appear as separate events.
        if (isEnabled) {
            tracker.trackSimpleEvent("Geo Enabled");
        } else {
            tracker.trackSimpleEvent("Geo Disabled");
        }
    }

    public void trackPopupCollectiveViewed() {
        // The collective popup, IX popup, map and update prompts each send a fixed name through
        // trackSimpleEvent.
        tracker.trackSimpleEvent("Popup Collective Viewed");
    }

    public void trackPopupCollectiveTapped() {
        tracker.trackSimpleEvent("Popup Collective Tapped");
    }

    public void trackIxPopupViewed() {
        tracker.trackSimpleEvent("IX Popup Viewed");
    }

    public void trackIxPopupClosed() {
        tracker.trackSimpleEvent("IX Popup Closed");
    }

    public void trackIxPopupTapped() {
        tracker.trackSimpleEvent("IX Popup Tapped");
    }

    public void trackMapOnboardingViewed(String componentId) {
        // The component id is set through setProperties after the event is built and before it is
        // sent.
        MapOnboardingViewed event = new MapOnboardingViewed();
        event.setProperties(componentId);
        tracker.trackEvent(event, "Onboarding Map Viewed");
    }

    public void trackMapOpened() {
        tracker.trackSimpleEvent("Map Opened");
    }

    public void trackMapUserTapped(String authorId) {
        // Both branches use the same "Map User Tapped" name. With an author id the event carries a
        // User property; with null it goes out as a simple event with no properties.
        if (authorId != null) {
            MapUserTapped event = new MapUserTapped();
            event.setProperties(new User(authorId));
            tracker.trackEvent(event, "Map User Tapped");
        } else {
            tracker.trackSimpleEvent("Map User Tapped");
        }
    }

    public void trackUpdateGarlavelViewed() {
        tracker.trackSimpleEvent("Update garlaVel Viewed");
    }

    public void trackUpdateGarlavelTapped() {
        tracker.trackSimpleEvent("Update garlaVel Tapped");
    }

    public void trackTabSelected(MenuBackType menuTab) {
        // The early return is needed because switching on a null enum throws NullPointerException.
        // A null tab sends nothing.
        if (menuTab == null) {
            return;
        }
        // Each listed tab maps to its own sender method. GAMES and SHUFFLE pass "menu" as their
        // source; for example, GAMES calls trackGamesOpened("menu"). Any other constant reaches
        // default and sends nothing.
        switch (menuTab) {
            case COLLECTIVE:
                tracker.trackCollectiveMenuOpened();
                break;
            case EXPLORE:
                tracker.trackExploreMenuOpened();
                break;
            case GAMES:
                tracker.trackGamesOpened("menu");
                break;
            case SHUFFLE:
                tracker.trackShuffleOpened("menu");
                break;
            case FEATURED:
                tracker.trackFeaturedMenuOpened();
                break;
            case MAP:
                tracker.trackMapMenuOpened();
                break;
            case MY_PROFILE:
                tracker.trackMyProfileMenuOpened();
                break;
            case CHAT:
                tracker.trackChatMenuOpened();
                break;
            case SUBSCRIPTIONS:
                tracker.trackSubscriptionsMenuOpened();
                break;
            default:
                break;
        }
    }

    public void trackAppsFlyerInviteError(@NonNull String userId) {
        // Built through the event's create factory from the user id and sent under the
        // invite-error name.
        AppsFlyerInviteErrorEvent event = AppsFlyerInviteErrorEvent.create(userId);
        tracker.trackEvent(event, "Appsflyer Invite Error");
    }

    public void trackFeaturedModel(FeedFeaturedModel featuredModel) {
        // The featured model object goes to the sender unchanged.
        tracker.trackFeaturedModel(featuredModel);
    }

    public void trackBatteryOverheat(final List<Integer> levels,
                                     final List<Integer> times,
                                     final List<Integer> positives) {
        // The same three-list nesting as trackBattery, but it ends in BatteryOverheatEvent and is
        // sent as "Battery Overheat".
        final Battery battery = new Battery(levels, times, positives);
        final BatteryProperties properties = new BatteryProperties(battery);
        final BatteryOverheatEvent batteryOverheatEvent = new BatteryOverheatEvent(properties);
        tracker.trackEvent(batteryOverheatEvent, "Battery Overheat");
    }

    public void trackStickersOpened() {
        // Here and in the methods below, no-argument screen and action calls forward one to one to
        // sender methods of the same name.
        tracker.trackStickersOpened();
    }

    public void trackStudioOpened() {
        tracker.trackStudioOpened();
    }

    public void trackPromoOpened(String value) {
        tracker.trackPromoOpened(value);
    }

    public void trackMemeMakerOpened() {
        tracker.trackMemeMakerOpened();
    }

    public void trackStreakViewed() {
        tracker.trackStreakViewed();
    }

    public void trackLoginCompleted() {
        tracker.trackLoginCompleted();
    }

    public void trackSearchOpened() {
        tracker.trackSearchOpened();
    }

    public void trackRatingTapped() {
        tracker.trackRatingTapped();
    }

    public void trackRatingShown() {
        tracker.trackRatingShown();
    }

    public void trackProfileEdited() {
        tracker.trackProfileEdited();
    }

    public void trackInviteOpened() {
        tracker.trackInviteOpened();
    }

    public void trackInviteSent() {
        tracker.trackInviteSent();
    }

    public void trackLogout() {
        tracker.trackLogout();
    }

    public void trackLoginShown() {
        tracker.trackLoginShown();
    }

    public void trackContentRepublishTapped(String eventName, String feedId, String contentId, String contentType, String feedName, String filterName, Integer contentIndex, boolean isRecommended, String isPromo, Long feedPagination, String channelId, String tag, String sharingMessagingApp, String sharingWay, Boolean isMyContent) {
        // a negative index is reported as no index
        if ((contentIndex != null) && (contentIndex < 0)) {
            // This covers only the value passed on from here; the caller's Integer is not changed.
            // For example, -3 becomes null while 0 and 7 stay as they are.
            contentIndex = null;
        }
        // The other fourteen arguments go to the sender in the same order they arrive, so
        // positional mistakes here would not be caught by types for the many String parameters.
        tracker.trackContentRepublishTapped(eventName, feedId, contentId, contentType, feedName, filterName, contentIndex, isRecommended, isPromo, feedPagination, channelId, tag, sharingMessagingApp, sharingWay, isMyContent);
    }

    public void trackContentUnsmiled(String eventName, String feedId, String contentId, String contentType, String feedName, String filterName, Integer contentIndex, boolean isRecommended, String isPromo, Long feedPagination, String channelId, String tag, String sharingMessagingApp, String sharingWay, Boolean isMyContent) {
        // Same negative-index normalisation as trackContentRepublishTapped, then the same
        // fifteen-argument forward to the unsmiled method.
        if ((contentIndex != null) && (contentIndex < 0)) {
            contentIndex = null;
        }
        tracker.trackContentUnsmiled(eventName, feedId, contentId, contentType, feedName, filterName, contentIndex, isRecommended, isPromo, feedPagination, channelId, tag, sharingMessagingApp, sharingWay, isMyContent);
    }

    public void trackFeedLoaded() {
        tracker.trackFeedLoaded();
    }

    public void trackContentSmiled(String eventName, String feedId, String contentId, String contentType, String feedName, String filterName, Integer contentIndex, boolean isRecommended, String isPromo, Long feedPagination, String channelId, String tag, String sharingMessagingApp, String sharingWay, Boolean isMyContent) {
        // Same rule as the other content calls: -1 becomes null, and zero or positive indices are
        // sent.
        if (contentIndex != null && contentIndex < 0) {
            contentIndex = null;
        }
        tracker.trackContentSmiled(eventName, feedId, contentId, contentType, feedName, filterName, contentIndex, isRecommended, isPromo, feedPagination, channelId, tag, sharingMessagingApp, sharingWay, isMyContent);
    }

    public void trackFeedEnded() {
        tracker.trackFeedEnded();
    }

    public void trackFeedRefreshed() {
        tracker.trackFeedRefreshed();
    }

    public void trackAuthShown() {
        tracker.trackAuthShown();
    }

    public void trackCounterEvent(long id, int value) {
        // The id and value go to the counter method unchanged, with no range check.
        tracker.trackCounterEvent(id, value);
    }

    public void trackStudioClosed(@NonNull String value) {
        tracker.trackStudioClosed(value);
    }

    public void trackStudioPublished(@NonNull String value) {
        tracker.trackStudioPublished(value);
    }

    public void trackStudioSourceSelected(@NonNull String value) {
        tracker.trackStudioSourceSelected(value);
    }

    public void trackNotificationsState(final boolean isEnabled) {
        // The boolean picks one of two sender methods, mirroring trackGeoEnabled.
        if (isEnabled) {
            tracker.trackNotificationsEnabled();
        } else {
            tracker.trackNotificationsDisabled();
        }
    }

    public void trackFeedPageLoaded(int eventId, Long id, String eventType, String eventXtra) {
        // Feed pages, reports and subscriptions forward their identifiers and type strings
        // unchanged.
        tracker.trackFeedPageLoaded(eventId, id, eventType, eventXtra);
    }

    public void trackReportSent(String networkId, String eventType, String eventXtra) {
        tracker.trackReportSent(networkId, eventType, eventXtra);
    }

    public void trackUserSubscribed(String networkId, String eventType) {
        tracker.trackUserSubscribed(networkId, eventType);
    }

    public void trackLinkOpened(String link) {
        tracker.trackLinkOpened(link);
    }

    public void trackSettingsChanged() {
        tracker.trackSettingsChanged();
    }

    public void trackUserOpenComments(GarlaVel content, String screen, String feedName, boolean isFromButton, String feedSource, String feedSourceParameter) {
        // Resolves the channel and tag from the feed source and its parameter. Both the raw
        // feedSource and content.getFeedSource(feedSource) are also passed, so a null content
        // throws before anything is sent.
        final ContentSourceResolver source = ContentSourceResolver.resolve(feedSource, feedSourceParameter);
        tracker.trackUserOpenComments(UserOpenCommentsEvent.init(content, screen, feedName, isFromButton, feedSource, source.getChannel(), source.getTag(), content.getFeedSource(feedSource)));
    }

    public void trackVerificationViewed() {
        tracker.trackVerificationViewed();
    }

    public void trackTutorialShown() {
        tracker.trackTutorialShown();
    }

    public void trackUserBlocked(@NonNull String value) {
        tracker.trackUserBlocked(value);
    }

    public void trackUserSearched(String value) {
        tracker.trackUserSearched(value);
    }

    public void trackAppClosed() {
        tracker.trackAppClosed();
    }

    public void trackNewsOpened() {
        tracker.trackNewsOpened();
    }

    public void trackNotificationsOpened() {
        tracker.trackNotificationsOpened();
    }

    public void trackChatsListOpened() {
        tracker.trackChatsListOpened();
    }

    public void trackSectionRefreshed(@NonNull String section, String source) {
        tracker.trackSectionRefreshed(section, source);
    }

    public void trackSectionClosed(@NonNull String section, String source) {
        tracker.trackSectionClosed(section, source);
    }

    public void trackSectionOpened(@NonNull String section, String source) {
        tracker.trackSectionOpened(section, source);
    }

    public void trackChatJoined(@NonNull String value) {
        tracker.trackChatJoined(value);
    }

    public void trackChatCreated(@NonNull String value) {
        tracker.trackChatCreated(value);
    }

    public void trackChatMessageSent(@NonNull String value) {
        tracker.trackChatMessageSent(value);
    }

    public void trackChatLeft(@NonNull String value) {
        tracker.trackChatLeft(value);
    }

    public void trackTagSubscribed(String first, String second) {
        tracker.trackTagSubscribed(first, second);
    }

    public void trackUploadSize(String network, String id, long size, boolean isMobile) {
        // The size-class label is sent only when it is not null, so a size the resolver cannot
        // classify produces no upload event at all.
        String text = this.propertyResolver.resolveSizeType(size, isMobile);
        if (text != null) {
            tracker.trackUploadSize(network, id, text);
        }
    }

    public void trackCommentSent(String contentId, String commentId, @NonNull String source) {
        // The comment id, content id and source go to the sender's comment method as given.
        tracker.trackCommentSent(contentId, commentId, source);
    }

    public void trackHomeOpened() {
        tracker.trackHomeOpened();
    }

    public void trackContentTypeTrack(String contentId, String category, String type) {
        // Resolves the raw type first. The event is sent only for a known label.
        String contentType = this.propertyResolver.resolveContentType(type);
        if (contentType != null) {
            tracker.trackContentTypeTrack(contentId, category, contentType);
        } else {
            // For an unresolved type, nothing is sent; Assertions.fail receives a message with the
            // raw type so the missing mapping can be found.
            Assertions.fail("Undefined content type " + type + " for track message was sent analytics");
        }
    }

    public void trackExploreOpened() {
        tracker.trackSimpleEvent("Explore Opened");
    }

    public void trackPasswordResetTapped(final String userId, final String passwordResetContext) {
        // The user id and reset context are nested as ContextProperties holding a User and
        // CustomProperties, then sent as "Password Reset Tapped".
        tracker.trackEvent(new PasswordResetEvent(new ContextProperties(new User(userId), new CustomProperties(passwordResetContext))), "Password Reset Tapped");
    }

    public void trackExploreTabOpened(final String tab) {
        // The explore tab name is the only property of this event.
        ExploreTwoScreenEvent event = new ExploreTwoScreenEvent(tab);
        tracker.trackEvent(event, "Explore Tab Opened");
    }

    public void trackCompilationOpened(final String compilationTitle) {
        // This method and trackCompilationElementOpened build the same event class from the title
        // and differ only in display name.
        ExploreTwoCompilationEvent event = new ExploreTwoCompilationEvent(compilationTitle);
        tracker.trackEvent(event, "Compilation Opened");
    }

    public void trackCompilationElementOpened(final String compilationTitle) {
        ExploreTwoCompilationEvent event = new ExploreTwoCompilationEvent(compilationTitle);
        tracker.trackEvent(event, "Compilation Element Opened");
    }

    public void trackCompilationShare(final String compilationTitle, final String shareWay) {
        // Adds the share way next to the compilation title in its own event class.
        ExploreTwoCompilationShareEvent event = new ExploreTwoCompilationShareEvent(compilationTitle, shareWay);
        tracker.trackEvent(event, "Compilation Share");
    }

    public void trackMyPurchasesViewed() {
        // An empty InnerStatEvent, so the display name is the only data sent.
        InnerStatEvent event = new InnerStatEvent();
        tracker.trackEvent(event, "My Purchases Viewed");
    }

    public void trackAgeRestrictionError(final AuthSystem authSystem) {
        // The auth system is reported through name(). A null authSystem throws
        // NullPointerException before anything is sent.
        tracker.trackEvent(new AgeRestrictionErrorEvent(authSystem.name()), "Under Eighteen Restriction Error");
    }

    public void trackPollViewed(boolean isVoted, @NonNull String pollId) {
        // The vote state and poll id are wrapped separately and combined into one PollViewedEvent.
        PollStateProperty state = new PollStateProperty(isVoted);
        PollIdProperty poll = new PollIdProperty(pollId);
        PollViewedEvent event = new PollViewedEvent(state, poll);
        tracker.trackEvent(event, "Poll Viewed");
    }

    public void trackBatchedContent(final @NonNull Collection<RawAppSetting> batchedContent) {
        // An empty collection sends nothing. A setting is skipped when its id is null or it is
        // disabled. For example, an enabled setting with id "B" sends trackExperimentVariant(name,
        // "B") and then goes to the canary check.
        for (RawAppSetting rawSetting : batchedContent) {
            final String value = RawAppSettingExtensionsKt.getId(rawSetting);
            if (value != null && RawAppSettingExtensionsKt.isEnabled(rawSetting)) {
                final String key = rawSetting.getName();
                tracker.trackExperimentVariant(key, value);
                // Runs after the variant is sent, so a matching canary setting produces two sender
                // calls: the variant and the canary.
                trackCanaryExperiment(key, value);
            }
        }
    }

    // only a non-"A" variant of the canary experiment is reported
    private void trackCanaryExperiment(@NonNull String key, @NonNull String value) {
        // The key and value must match exactly and with the same case; a value of "a" is not
        // treated as "A".
        if (key.equals("2022_12_27_experiment_canary") && !value.equals("A")) {
            tracker.trackCanaryVariant(key, value);
        }
    }

    /**
     * Shared builder for content-scroll events. The feed property takes contentId and tags, and
     * the content property uses only its first two slots and the index.
     */
    private static ContentScrolledEvent buildContentScrolledEvent(String contentId,
                                                       String feedId,
                                                       Integer contentIndex,
                                                       String channelId,
                                                       String channelNick,
                                                       String tags,
                                                       String feedSourceParameter) {
        FeedProperty feedProperty = new FeedProperty(contentId, tags);
        ContentProperty contentProperty = new ContentProperty(feedId, feedSourceParameter, null, null,
                null, null, null, null, contentIndex);
        // Channel and tag wrappers are created only for non-null inputs. A missing value leaves
        // the property null instead of wrapping a null id.
        ChannelProperty channelProperty = (channelId == null) ? null : new ChannelProperty(channelId);
        TagProperty tagProperty = (channelNick == null) ? null : new TagProperty(channelNick);
        ContentScrolledEvent.ContentScrolledProperties properties = new ContentScrolledEvent.ContentScrolledProperties(feedProperty,
                contentProperty, channelProperty, tagProperty);
        return new ContentScrolledEvent(properties);
    }

    private AppCrashedEvent buildAppCrashedEvent(CrashLogEvent crashData) {
        // Only the crash's content id and type go into the content property; its other seven slots
        // are null.
        ContentProperty contentProperty = new ContentProperty(
                crashData.getContentId(),
                crashData.getContentType(),
                null,
                null,
                null,
                null,
                null,
                null,
                null);

        // Crash fields are copied in constructor order. The front flag is negated, so a crash with
        // getAtFront() true is sent as false. This is the one derived value in the crash payload.
        AppCrashedProperty appCrashedProperty = new AppCrashedProperty(
                crashData.getType(),
                crashData.getReason(),
                crashData.getLastScreenActions(),
                crashData.getLastForegroundScreen(),
                crashData.getScreen(),
                crashData.getLastLoadingNative(),
                crashData.getLastSuccessNative(),
                crashData.getLastShownNative(),
                crashData.getLastLoading(),
                crashData.getLastSuccess(),
                crashData.getLastShown(),
                crashData.getLastLoadingNativeHB(),
                crashData.getLastSuccessNativeHB(),
                crashData.getLastLoadingBannerHB(),
                crashData.getLastSuccessBannerHB(),
                crashData.getTerminationApiEnabled(),
                crashData.getAttachedWebViewInvalidCount(),
                crashData.getDetachedWebViewInvalidCount(),
                crashData.getWebViewCause(),
                crashData.getWebViewClient(),
                !crashData.getAtFront(),
                crashData.getUiIsCreated(),
                crashData.getInternalStorageUsagePercentage(),
                crashData.getGarlaVelSpaceUsed()
        );
        // Combines the content and crash properties into the event that both crash entry points
        // send.
        AppCrashedProperties properties = new AppCrashedProperties(contentProperty, appCrashedProperty);
        return new AppCrashedEvent(properties);
    }

    // zero timings are reported as absent
    private Long nonZeroLong(Long value) {
        // The null test comes first because comparing a null Long with 0 would unbox it and throw.
        // For example, null and 0L both become null, and 250L stays 250L.
        return value == null || value == 0 ? null : value;
    }

    @Override
    public void trackFullContentEvent(final String eventName,
                                      final String feedId,
                                      final String contentId,
                                      final String content_type,
                                      final String feedName,
                                      final String filterName,
                                      Integer contentIndex,
                                      boolean isRecommended,
                                      final String isPromo,
                                      final Long feedPagination,
                                      final String channelId,
                                      final String tag,
                                      final String sharingMessagingApp,
                                      final String sharingWay,
                                      Boolean isMyContent,
                                      Boolean isBoosted,
                                      Integer boostGarlaVelCount,
                                      final String navigationTabName,
                                      final String screenContext,
                                      final String playerMode
    ) {
        // Same index rule as the other content calls. The remaining nineteen values, including the
        // boost and player-mode fields, are passed through in order.
        if ((contentIndex != null) && (contentIndex < 0)) {
            contentIndex = null;
        }
        tracker.trackFullContentEvent(eventName, feedId, contentId, content_type, feedName, filterName,
                contentIndex, isRecommended, isPromo, feedPagination, channelId, tag,
                sharingMessagingApp, sharingWay, isMyContent, isBoosted, boostGarlaVelCount,
                navigationTabName, screenContext, playerMode);
    }

    @Override
    public void trackLegacyContentEvent(String eventName,
                                        @NonNull String feedId,
                                        String contentId,
                                        String content_type,
                                        String feedName,
                                        String filterName,
                                        Integer contentIndex,
                                        boolean isRecommended,
                                        String isPromo,
                                        Long feedPagination,
                                        String channelId,
                                        String tag,
                                        String sharingMessagingApp,
                                        String sharingWay,
                                        Boolean isMyContent,
                                        Integer boostGarlaVelCount,
                                        String navigationTabName,
                                        String screenContext,
                                        String playerMode
    ) {
        // The legacy path normalises the index the same way. Unlike the full event, it takes no
        // isBoosted argument and requires a non-null feedId.
        if ((contentIndex != null) && (contentIndex < 0)) {
            contentIndex = null;
        }
        tracker.trackLegacyContentEvent(eventName, feedId, contentId, content_type, feedName, filterName, contentIndex, isRecommended,
                isPromo, feedPagination, channelId, tag, sharingMessagingApp, sharingWay, isMyContent,
                boostGarlaVelCount, navigationTabName, screenContext, playerMode);
    }

    public void trackContentRefreshed() {
        tracker.trackContentRefreshed();
    }

    public void trackContentBoostViewed(String id) {
        ContentBoostViewedEvent event = new ContentBoostViewedEvent();
        // The content id is set after construction and the event is sent as "Content Boost
        // Viewed".
        event.setProperties(id);
        tracker.trackEvent (event, "Content Boost Viewed");
    }

    public void trackContentReport(String network,
                                   @NonNull String category,
                                   String id,
                                   @NonNull String type,
                                   @NonNull String reason,
                                   boolean isMobile,
                                   @NonNull String localReason,
                                   String executionTime,
                                   String posterId,
                                   String channel) {
        // The channel and tag come from resolving network with id. id is not forwarded on its own,
        // only through those two derived values.
        ContentSourceResolver source = ContentSourceResolver.resolve(network, id);
        tracker.trackContentReport(
                network,
                category,
                source.getChannel(),
                source.getTag(),
                type,
                reason,
                isMobile,
                localReason,
                executionTime,
                posterId,
                channel);
    }

    public void trackNicknameChanged() {
        tracker.trackNicknameChanged();
    }

    public void trackContentVideoScrolled(String contentId, String feedId, String timeToTop,
                                          boolean fullContentViewRequest, String contentIndex,
                                          @NonNull String proportion) {
        // Resolves the source and passes its channel and tag, with the remaining values, to the
        // event's create factory.
        final ContentSourceResolver source = ContentSourceResolver.resolve(contentId, timeToTop);
        ContentVideoScrolled event = ContentVideoScrolled.create(
                contentId, feedId, source.getChannel(), source.getTag(), fullContentViewRequest,
                proportion, contentIndex);
        tracker.trackEvent(event, "Content Video Scrolled");
    }

    public void trackContentViewed(String id, String category, String type, boolean isMobile,
                                   Boolean isPromo, Integer contentIndex, String timeToTop, @NonNull String timeToBottom,
                                   String cause, String posterId, boolean isMyContent, int boostGarlaVelCount) {
        // Channel and tag are resolved from id and type. The resolved tag goes into the fourth
        // property slot next to the raw viewing fields.
        ContentSourceResolver source = ContentSourceResolver.resolve(id, type);
        ContentViewedEvent event = new ContentViewedEvent();
        event.setProperties(id, category, source.getChannel(), source.getTag(), isMobile, isPromo, timeToBottom,
                contentIndex, timeToTop, cause, posterId, isMyContent, boostGarlaVelCount);

        tracker.trackEvent(event, "Content Viewed");
    }

    public void trackContentTagTapped(String id, String category, String type, boolean isMobile,
                                      Boolean isPromo, Integer contentIndex, String timeToTop, @NonNull String timeToBottom,
                                      String cause, String posterId, String channel, boolean isMyContent, int boostGarlaVelCount) {
        // Uses the same event class as trackContentViewed but under another name. The caller's
        // channel argument is in the fourth slot, where trackContentViewed puts the resolved tag.
        ContentSourceResolver source = ContentSourceResolver.resolve(id, type);
        ContentViewedEvent event = new ContentViewedEvent();
        event.setProperties(id, category, source.getChannel(), channel, isMobile, isPromo, timeToBottom,
                contentIndex, timeToTop, cause, posterId, isMyContent, boostGarlaVelCount);

        tracker.trackEvent(event, "Content Tag Tapped");
    }

    public void trackContentZoomed(String id, String category, String type, boolean isMobile,
                                   String posterId, String timeToTop) {
        // Same source resolution as trackContentViewed, with a shorter property set for zooms.
        ContentSourceResolver source = ContentSourceResolver.resolve(id, type);
        ContentZoomedEvent event = new ContentZoomedEvent();
        event.setProperties(id, category, source.getChannel(), source.getTag(), isMobile, posterId, timeToTop);

        tracker.trackEvent(event, "Content Zoomed");
    }

    public void trackContentMarkedAsRead(@NonNull String id) {
        // Sent through the sender's dedicated read method, not trackEvent, so no display name is
        // given here.
        ContentMarkedAsReadEvent event = new ContentMarkedAsReadEvent();
        event.setProperties(id);
        tracker.trackContentMarkedAsRead(event);
    }

    public void trackContentShared(String id, String type,
                                   String category,
                                   String messagingApp,
                                   String sharingMessagingAppRaw,
                                   String linkType,
                                   String authorId,
                                   String botName) {
        // The source is resolved from id and category. The raw messaging app, link type, author
        // and bot name are added unchanged.
        ContentSourceResolver source = ContentSourceResolver.resolve(id, category);
        ContentSharedEvent event = new ContentSharedEvent();
        event.setProperties(id, type, source.getChannel(), source.getTag(), messagingApp,
                sharingMessagingAppRaw, linkType, authorId, botName);

        tracker.trackEvent (event, "Content Shared");
    }

    public void trackMakeMemeTapped(String id, String category,
                                    String postDescriptionRaw,
                                    String tagName) {
        // The channel and tag are resolved once and kept in locals because each is needed for both
        // the null test and the wrapper.
        ContentSourceResolver source = ContentSourceResolver.resolve(id, postDescriptionRaw);
        String sourceChannel = source.getChannel();
        String sourceTag = source.getTag();
        FeedProperty feed = new FeedProperty(id);
        ContentProperty content = new ContentProperty(category, tagName, null, null,
                null, null,null, null, null);
        // As in buildContentScrolledEvent, a missing channel or tag stays null instead of being
        // wrapped.
        ChannelProperty channel = (sourceChannel == null) ? null : new ChannelProperty(sourceChannel);
        TagProperty tag = (sourceTag == null) ? null : new TagProperty(sourceTag);
        ContentMakeMemeTappedEvent.ContentMakeMemeTappedProperties contentMakeMemeTappedProperties =
                new ContentMakeMemeTappedEvent.ContentMakeMemeTappedProperties(feed, content, channel, tag);
        ContentMakeMemeTappedEvent makeMemeEvent = new ContentMakeMemeTappedEvent(contentMakeMemeTappedProperties);

        tracker.trackEvent(makeMemeEvent, "Content Make A Meme Tapped");
    }

    public void trackErrorViewed(ErrorProperty error,
                                 String id, String section,
                                 String category,
                                 String posterId) {
        // Resolves channel and tag from id and category, then places them with the error, section
        // and poster id.
        final ContentSourceResolver source = ContentSourceResolver.resolve(id, category);
        ErrorViewedEvent event = new ErrorViewedEvent();
        event.setProperties(error, id, section, source.getChannel(), source.getTag(), posterId);

        tracker.trackEvent(event, "Error Viewed");
    }

    public void trackAppOpened(String eventName,
                               String feedId,
                               String category,
                               String postDescriptionRaw,
                               String contentType,
                               String poC,
                               String referrerId,
                               String referrerType,
                               String feedName,
                               Long time,
                               String contentCount,
                               String contentWithGool,
                               String firstContent,
                               Boolean fullscreen,
                               String utm,
                               Boolean adMobAdapter,
                               String deepLinkDomain,
                               Integer categoryPosition,
                               String feedPlacement,
                               String transition,
                               String promoBanner) {
        // Extracts the deep link parameter from the raw description. TextUtils.isEmpty treats both
        // null and "" as no parameter, so the description is then left untouched.
        String deepLinkParameter = UrlSourceParser.parseParameter(postDescriptionRaw);
        if (!TextUtils.isEmpty(deepLinkParameter)) {
            // Removes every "_" plus parameter suffix so the nick is resolved from the bare
            // description. For example, a parameter "p1" turns "abc_p1" into "abc".
            final String replacement = "_" + deepLinkParameter;
            postDescriptionRaw = postDescriptionRaw.replace(replacement, "");
        }
        // The channel nick is resolved only after the parameter is removed, while the parameter
        // itself is sent separately as deepLinkParameter.
        String channelNick = propertyResolver.resolveChannelNick(postDescriptionRaw);
        // "App Opened" is always the first argument, and the caller's eventName is forwarded
        // beside it.
        tracker.appOpened("App Opened", eventName, feedId, category, channelNick,
                contentType,
                poC,
                referrerId,
                referrerType,
                feedName,
                deepLinkParameter,
                time,
                contentCount,
                contentWithGool,
                firstContent,
                fullscreen,
                utm,
                adMobAdapter,
                deepLinkDomain,
                categoryPosition,
                feedPlacement,
                transition,
                promoBanner);
    }

    public void trackExperimentDeactivated(@NonNull String experimentName, @NonNull String variant) {
        ExperimentDeactivated event = new ExperimentDeactivated();
        // The name and variant are set through initProperties before the event is sent.
        event.initProperties(experimentName, variant);
        tracker.trackEvent (event, "Experiment Deactivated");
    }

    public void trackAdScreenViewed(String feedId) {
        // A null feedId gives properties with a null feed instead of a Feed wrapping null.
        Feed feed = (feedId != null) ? new Feed(feedId) : null;
        AdScreenViewedProperties properties = new AdScreenViewedProperties(feed);
        DoubleNativeAdScreenViewedEvent event = new DoubleNativeAdScreenViewedEvent(properties);
        tracker.trackEvent(event, "Ad Screen Viewed");
    }

    public void trackCommentViewed(String id, Comment comment, String category, String tag, String feedSourceParameter) {
        // The source is resolved from category and tag. Comment fields are read directly, and
        // comment.date is turned into text with String.valueOf, so a null comment throws.
        ContentSourceResolver source = ContentSourceResolver.resolve(category, tag);
        CommentViewedEvent event = new CommentViewedEvent(id,
                comment.id,
                comment.is_reply,
                comment.parent_comm_id,
                String.valueOf(comment.date),
                comment.getState(),
                category,
                source.getChannel(),
                source.getTag(),
                feedSourceParameter);
        tracker.trackCommentViewed(event);
    }

    public void trackSharingPopupViewed(String id, String category, String tag, String posterId,
                                        String authorId,
                                        String contentType) {
        ContentSourceResolver source = ContentSourceResolver.resolve(id, tag);
        // Properties hold id, category, the resolved channel and tag, poster, author and content
        // type, sent as "Content Sharing Popup Viewed".
        ContentSharingPopupViewedEvent event = new ContentSharingPopupViewedEvent(new ContentSharingPopupViewedEvent.Properties(id,
                category, source.getChannel(), source.getTag(), posterId, authorId, contentType));
        tracker.trackEvent(event, "Content Sharing Popup Viewed");
    }

    public void trackContentOptionPopupViewed(String id, String category, String tag,
                                              String posterId,
                                              String authorId) {
        final ContentSourceResolver sourceResolver = ContentSourceResolver.resolve(id, tag);
        // Reuses the sharing-popup event class but sends it as "Content Option Popup Viewed", so
        // only the name separates the two in reports.
        ContentSharingPopupViewedEvent event = new ContentSharingPopupViewedEvent(new ContentSharingPopupViewedEvent.Properties(id,
                category, sourceResolver.getChannel(), sourceResolver.getTag(), null, posterId, authorId));
        tracker.trackEvent(event, "Content Option Popup Viewed");
    }

    public void trackContentViewCompleted(String id,
                                          String category,
                                          String res,
                                          long contentIndex,
                                          long timeToDismissPopup,
                                          boolean hasSharingPopup,
                                          Integer popupType,
                                          String bìnded,
                                          @NonNull String timeToTop,
                                          String posterId,
                                          boolean isMyContent,
                                          int boostedContentRest) {
        // The source comes from id and res. The numeric index and popup timing are passed as longs
        // to the create factory.
        final ContentSourceResolver sourceResolver = ContentSourceResolver.resolve(id, res);
        ContentViewCompleted event = ContentViewCompleted.create(
                id,
                category,
                sourceResolver.getChannel(),
                sourceResolver.getTag(),
                hasSharingPopup,
                contentIndex,
                timeToDismissPopup,
                timeToTop,
                popupType,
                bìnded,
                posterId,
                isMyContent,
                boostedContentRest);
        tracker.trackEvent(event, "Content View Completed");
    }

    public void trackContentScrolled(String id, String category, String name, Integer contentIndex,
                                     String feedId, String contentType) {
        // Resolves the source and hands the parts to the shared scroll builder, which wraps
        // channel and tag only when present.
        final ContentSourceResolver sourceResolver = ContentSourceResolver.resolve(id, name);
        ContentScrolledEvent event = buildContentScrolledEvent(id, category, contentIndex,
                sourceResolver.getChannel(), sourceResolver.getTag(), feedId, contentType);
        tracker.trackEvent(event, "Content Scrolled");
    }

    public void trackHttpResponse(HttpResponseEvent event) {
        // The prebuilt response event goes to the sender's dedicated HTTP method.
        tracker.trackHttpResponse(event);
    }

    public void trackUnreadsZero(@NonNull String id, String category) {
        // The channel and tag resolved from id and category are the event's only properties
        // besides id.
        final ContentSourceResolver sourceResolver = ContentSourceResolver.resolve(id, category);
        UnreadsZeroEvent event = new UnreadsZeroEvent(new UnreadsZeroEvent.Properties(id, sourceResolver.getChannel(), sourceResolver.getTag()));
        tracker.trackEvent(event, "Unreads Zero");
    }

    public void trackStorageLog(StorageInfo log) {
        // Maps StorageInfo through Storage.mapStorageInfo. The three storage methods share this
        // mapping and event class and differ only in display name.
        Storage storage = Storage.mapStorageInfo(log);
        tracker.trackEvent(new StorageLogEvent(new StorageProperties(storage)), "Storage Log");
    }

    public void trackStorageTooFat(StorageInfo log) {
        Storage storage = Storage.mapStorageInfo(log);
        // The same payload as a storage log, sent under the too-fat name.
        tracker.trackEvent(new StorageLogEvent(new StorageProperties(storage)), "Storage Garlavel Too Fat");
    }

    public void trackStorageFreeSpaceLow(StorageInfo log) {
        // The same payload again, sent under the free-space-low name.
        Storage storage = Storage.mapStorageInfo(log);
        tracker.trackEvent(new StorageLogEvent(new StorageProperties(storage)), "Storage Free Space Low");
    }

    public void trackTriggerEvent(String contentId, String channelId, String tagId, TriggerNum triggerNum, String text) {
        // Forwards trigger data with a channel id; the next method forwards the same data without
        // one.
        tracker.trackTriggerEvent(contentId, channelId, tagId, triggerNum, text);
    }

    public void trackTriggerEventWithoutChannel(String contentId, String tagId, TriggerNum triggerNum, String text) {
        tracker.trackTriggerEventWithoutChannel(contentId, tagId, triggerNum, text);
    }

    public void trackPushNotificationClosed(String pushType, String pushId, String feedName, String contentId,
                                            String reason, String source, Integer contentIndex) {
        // Same negative-index rule as the content calls, applied before the properties are set.
        if ((contentIndex != null) && (contentIndex < 0)) {
            contentIndex = null;
        }
        PushNotificationClosedEvent event = new PushNotificationClosedEvent();
        // The fifth property slot is null for every call made from here, and source is passed
        // last.
        event.setProperties(pushType, pushId, feedName, contentId, null, reason, contentIndex, source);
        tracker.trackPushNotificationClosed(event);
    }

    public void trackContentShareDefault(String contentId, String category, String messagingApp, String authorId, String botName, String contentType) {
        // Delegates to trackContentShared with the raw messaging app and link type set to null.
        // Note the reordering: contentType goes into the type slot and category into the category
        // slot.
        trackContentShared(contentId, contentType, category, messagingApp, null, null, authorId, botName);
    }

    public void trackValueEvent(String value, String eventName) {
        // The value is nested three levels deep (property, properties, event), and the caller
        // chooses the display name.
        valueevents.ValueEvent event = new valueevents.ValueEvent(new valueevents.ValueEventProperties(new valueevents.ValueProperty(value)));
        tracker.trackEvent(event, eventName);
    }

    public void trackMenuAddMemeTapped() {
        tracker.trackSimpleEvent("Menu Add Meme Tapped");
    }

    public void trackContentSaved(String arg1, String arg2, String arg3, String arg4) {
        // The four arguments go through unchanged and in the same order.
        tracker.trackContentSaved(arg1, arg2, arg3, arg4);
    }

    public void trackContentRepublished(String feedId, @NonNull String contentId, @NonNull String contentType,
                                        @NonNull String source) {
        // The republish source and ids go to the sender's republish method unchanged.
        tracker.trackContentRepublished(feedId, contentId, contentType, source);
    }

    public void trackColoredNickViewed() {
        // Like the purchases event, an empty InnerStatEvent whose only data is the display name.
        final InnerStatEvent event = new InnerStatEvent();
        tracker.trackEvent(event, "Colored Nick Viewed");
    }
}
