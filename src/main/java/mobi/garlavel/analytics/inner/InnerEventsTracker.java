/*
 * Turns app-level tracking calls about ads, content feeds, sharing, consent prompts, chat,
 * purchases, push messages, startup timing and device health into inner analytics events and
 * passes them to InnerStat. Most methods do one of three things: wrap their arguments in a json
 * event object and hand it to innerStat.collectEvent with the event's display name, call
 * collectEvent with a name alone when there is no payload, or forward straight to an InnerStat
 * method with a matching name. InnerAnalyticsMapper rewrites raw values such as mute types,
 * message types and share campaigns before they are sent, and ConnectivityMonitor adds the current
 * network type to content view events. A step that recurs across the file routes a single feed or
 * destination id into either a channel slot or a tag slot, depending on whether the type string is
 * "channel" or "tag". The class holds only its three injected collaborators and no mutable state,
 * so nothing here depends on an earlier call.
 */
package mobi.garlavel.analytics.inner;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.app_settings.entities.RawAppSetting;
import co.milavia.auth.type.AuthSystem;
import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.nets.connection.ConnectivityMonitor;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.analytics.inner.json.AdAttemptEvent;
import mobi.garlavel.analytics.inner.json.AdRentaTiaBaseEvent;
import mobi.garlavel.analytics.inner.json.AdRevenueEvent;
import mobi.garlavel.analytics.inner.json.AddMemeEvent;
import mobi.garlavel.analytics.inner.json.AgeRestrictionErrorEvent;
import mobi.garlavel.analytics.inner.json.AppCrashedEvent;
import mobi.garlavel.analytics.inner.json.BannerAdRequestedEvent;
import mobi.garlavel.analytics.inner.json.BannerAdTappedEvent;
import mobi.garlavel.analytics.inner.json.BannerAdViewedEvent;
import mobi.garlavel.analytics.inner.json.BatteryEvent;
import mobi.garlavel.analytics.inner.json.BatteryOverheatEvent;
import mobi.garlavel.analytics.inner.json.CommentViewedEvent;
import mobi.garlavel.analytics.inner.json.ContentBoostViewedEvent;
import mobi.garlavel.analytics.inner.json.ContentMakeMemeTappedEvent;
import mobi.garlavel.analytics.inner.json.ContentMarkedAsReadEvent;
import mobi.garlavel.analytics.inner.json.ContentScrolledEvent;
import mobi.garlavel.analytics.inner.json.ContentSharedEvent;
import mobi.garlavel.analytics.inner.json.ContentSharedPopupFriendsViewed;
import mobi.garlavel.analytics.inner.json.ContentSharingPopupViewedEvent;
import mobi.garlavel.analytics.inner.json.ContentViewCompleted;
import mobi.garlavel.analytics.inner.json.ContentViewedEvent;
import mobi.garlavel.analytics.inner.json.ContentZoomedEvent;
import mobi.garlavel.analytics.inner.json.ErrorViewedEvent;
import mobi.garlavel.analytics.inner.json.FrameRateEvent;
import mobi.garlavel.analytics.inner.json.GeoPermissionPopupEvent;
import mobi.garlavel.analytics.inner.json.HttpResponseEvent;
import mobi.garlavel.analytics.inner.json.InnerStatEvent;
import mobi.garlavel.analytics.inner.json.MapOnboardingViewed;
import mobi.garlavel.analytics.inner.json.MapUserTapped;
import mobi.garlavel.analytics.inner.json.MemoryEvent;
import mobi.garlavel.analytics.inner.json.NetErrorEvent;
import mobi.garlavel.analytics.inner.json.PasswordResetEvent;
import mobi.garlavel.analytics.inner.json.PlayerEvent;
import mobi.garlavel.analytics.inner.json.PreferenceUpdatedEvent;
import mobi.garlavel.analytics.inner.json.PushNotificationClosedEvent;
import mobi.garlavel.analytics.inner.json.SplashScreenLeftEvent;
import mobi.garlavel.analytics.inner.json.StorageLogEvent;
import mobi.garlavel.analytics.inner.json.StudioBackTappedEvent;
import mobi.garlavel.analytics.inner.json.StudioContentChoosedEvent;
import mobi.garlavel.analytics.inner.json.StudioDoneTappedEvent;
import mobi.garlavel.analytics.inner.json.StudioErrorViewedEvent;
import mobi.garlavel.analytics.inner.json.StudioMemeTappedEvent;
import mobi.garlavel.analytics.inner.json.StudioNextTappedEvent;
import mobi.garlavel.analytics.inner.json.StudioPopupTappedEvent;
import mobi.garlavel.analytics.inner.json.TimeToStartEvent;
import mobi.garlavel.analytics.inner.json.TransactionAcceptedEvent;
import mobi.garlavel.analytics.inner.json.TransactionFailedEvent;
import mobi.garlavel.analytics.inner.json.TransactionStartedEvent;
import mobi.garlavel.analytics.inner.json.TriggerNum;
import mobi.garlavel.analytics.inner.json.TrimMemoryEvent;
import mobi.garlavel.analytics.inner.json.UnreadsZeroEvent;
import mobi.garlavel.analytics.inner.json.UserAchievementsViewedEvent;
import mobi.garlavel.analytics.inner.json.UserOpenCommentsEvent;
import mobi.garlavel.analytics.inner.json.VerifyEmailEvent;
import mobi.garlavel.analytics.inner.json.models.Ad;
import mobi.garlavel.analytics.inner.json.models.AdRevenue;
import mobi.garlavel.analytics.inner.json.models.Battery;
import mobi.garlavel.analytics.inner.json.models.Experiments;
import mobi.garlavel.analytics.inner.json.models.Feed;
import mobi.garlavel.analytics.inner.json.models.Frame;
import mobi.garlavel.analytics.inner.json.models.Memory;
import mobi.garlavel.analytics.inner.json.models.Player;
import mobi.garlavel.analytics.inner.json.models.Screen;
import mobi.garlavel.analytics.inner.json.models.Storage;
import mobi.garlavel.analytics.inner.json.properties.AdAttemptProperties;
import mobi.garlavel.analytics.inner.json.properties.AdRentaTiaProperties;
import mobi.garlavel.analytics.inner.json.properties.AdRevenueProperties;
import mobi.garlavel.analytics.inner.json.properties.AddMemeProperties;
import mobi.garlavel.analytics.inner.json.properties.BannerAdRequestedProperties;
import mobi.garlavel.analytics.inner.json.properties.BannerAdTappedProperties;
import mobi.garlavel.analytics.inner.json.properties.BannerAdViewedProperties;
import mobi.garlavel.analytics.inner.json.properties.BatteryProperties;
import mobi.garlavel.analytics.inner.json.properties.ChannelProperty;
import mobi.garlavel.analytics.inner.json.properties.ContentProperty;
import mobi.garlavel.analytics.inner.json.properties.ContextProperties;
import mobi.garlavel.analytics.inner.json.properties.CustomProperties;
import mobi.garlavel.analytics.inner.json.properties.ErrorProperty;
import mobi.garlavel.analytics.inner.json.properties.FeedProperty;
import mobi.garlavel.analytics.inner.json.properties.FrameRateProperties;
import mobi.garlavel.analytics.inner.json.properties.MemoryProperties;
import mobi.garlavel.analytics.inner.json.properties.PlayerProperties;
import mobi.garlavel.analytics.inner.json.properties.SplashScreenLeftProperties;
import mobi.garlavel.analytics.inner.json.properties.StorageProperties;
import mobi.garlavel.analytics.inner.json.properties.TagProperty;
import mobi.garlavel.analytics.inner.messenger.properties.User;
import mobi.garlavel.analytics.logs.events.custom.CrashLogEvent;
import mobi.garlavel.analytics.logs.storage.StorageInfo;
import mobi.garlavel.analytics.system.memory.MemoryInfo;
import mobi.garlavel.analytics.time.StartProperty;
import mobi.garlavel.app.settings.utils.RawAppSettingExtKt;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.social.share.ShareUtilsKt;

/**
 * Injectable front for InnerStat: callers pass plain values or domain objects, and this class
 * builds the json events from them. Its only fields are three final collaborators, so one instance
 * can serve calls from anywhere, in any order.
 */
public class InnerEventsTracker {

    /**
     * Receives every event built here. Most methods end with exactly one call on it.
     * trackChannelWasMuted, trackMessageWasSent and trackMainMenuItemTapped can skip it, and
     * trackExperiments can call it once per qualifying setting.
     */
    private final InnerStat innerStat;
    /**
     * Translates raw values before they are sent: a mute type plus a muted flag into a channel
     * mute name, message types into message type names, and deep link campaigns in trackAppOpened.
     * Some callers check its results for null and others forward null as is.
     */
    private final InnerAnalyticsMapper analyticsMapper;
    /**
     * Read only by trackContentViewed and trackContentViewCompleted. Both attach the network
     * connection type current at the moment of the call, not at the moment the view started.
     */
    private final ConnectivityMonitor connectivityMonitor;

    /**
     * Built through javax.inject. The collaborators are stored as given and, since the fields are
     * final, never replaced afterwards.
     */
    @Inject
    public InnerEventsTracker(InnerStat innerStat, InnerAnalyticsMapper analyticsMapper, ConnectivityMonitor connectivityMonitor) {
        this.innerStat = innerStat;
        this.analyticsMapper = analyticsMapper;
        this.connectivityMonitor = connectivityMonitor;
    }

    /**
     * Records a failed ad attempt under the name Ad Attempt. The Ad has no placement, a false
     * third flag and the errorCode in its last slot. trackAdAttemptSuccess fills placement, bidder
     * and creative instead and leaves the error null.
     */
    public void trackAdAttemptFailure(String adUnitId, long dt, @Nullable String adNetwork, @Nullable String errorCode) {
        // A Feed is attached only when the network is known. A null network leaves the feed
        // property null instead of building a Feed with a null name. The same pattern guards
        // feedId in the ad request, tap and view methods below.
        Feed feed = adNetwork != null ? new Feed(adNetwork) : null;
        Ad ad = new Ad(null, adUnitId, false, dt, false, null, null, errorCode);
        AdAttemptEvent adAttemptEvent = new AdAttemptEvent(new AdAttemptProperties(ad, feed));
        innerStat.collectEvent(adAttemptEvent, "Ad Attempt");
    }

    /**
     * Success counterpart of trackAdAttemptFailure. It uses the same event class and name, so the
     * two differ only in the Ad payload: the third flag is true here and false there.
     */
    public void trackAdAttemptSuccess(String adUnitId, String placementId, long dt, @Nullable String adNetwork, @Nullable String bidder, @Nullable String creativeId) {
        Feed feed = adNetwork != null ? new Feed(adNetwork) : null;
        Ad ad = new Ad(placementId, adUnitId, true, dt, false, bidder, creativeId, null);
        AdAttemptEvent adAttemptEvent = new AdAttemptEvent(new AdAttemptProperties(ad, feed));
        innerStat.collectEvent(adAttemptEvent, "Ad Attempt");
    }

    /**
     * Name-only event. The collectEvent overload without a body is used when nothing but the name
     * is reported.
     */
    public void trackAdBlocked() {
        innerStat.collectEvent("Ad Blocked");
    }

    /**
     * Blocked and Reported build the same AdRentaTiaProperties payload from placement, unit, adId
     * and campaignId, and differ only in the name passed to collectEvent. The three flag and
     * timing slots of Ad stay null here, unlike in the attempt and request methods.
     */
    public void trackAdRentaTiaBlocked(String adUnitId, String placementId, @Nullable String adId, @Nullable String campaignId) {
        Ad ad = new Ad(placementId, adUnitId, null, null, null, adId, null, campaignId);
        AdRentaTiaProperties properties = new AdRentaTiaProperties(ad);
        AdRentaTiaBaseEvent event = new AdRentaTiaBaseEvent(properties);
        innerStat.collectEvent(event, "RentaTia Blocked");
    }

    /**
     * The payload is identical to trackAdRentaTiaBlocked, so only the name RentaTia Reported tells
     * the two apart once they are collected.
     */
    public void trackAdRentaTiaReported(String adUnitId, String placementId, @Nullable String adId, @Nullable String campaignId) {
        Ad ad = new Ad(placementId, adUnitId, null, null, null, adId, null, campaignId);
        AdRentaTiaProperties properties = new AdRentaTiaProperties(ad);
        AdRentaTiaBaseEvent event = new AdRentaTiaBaseEvent(properties);
        innerStat.collectEvent(event, "RentaTia Reported");
    }

    /**
     * The three-argument overloads delegate to the full versions with every optional argument
     * null, so the event carries no feed, bidder, creative or error code.
     */
    public void trackAdRequestedFail(String adType, String feedName, long dt) {
        trackAdRequestedFail(adType, feedName, dt, null, null, null, null);
    }

    public void trackAdRequestedOk(String adType, String feedName, long dt) {
        trackAdRequestedOk(adType, feedName, dt, null, null, null);
    }

    public void trackAdRequestedTimedout(String adType, String feedName, long dt) {
        trackAdRequestedTimedout(adType, feedName, dt, null, null, null);
    }

    /**
     * The four-argument overloads add only the feed id; bidder, creativeId and, for failures,
     * errorCode remain null.
     */
    public void trackAdRequestedFail(String adType, String feedName, long dt, @Nullable String feedId) {
        trackAdRequestedFail(adType, feedName, dt, feedId, null, null, null);
    }

    public void trackAdRequestedOk(String adType, String feedName, long dt, @Nullable String feedId) {
        trackAdRequestedOk(adType, feedName, dt, feedId, null, null);
    }

    public void trackAdRequestedTimedout(String adType, String feedName, long dt, @Nullable String feedId) {
        trackAdRequestedTimedout(adType, feedName, dt, feedId, null, null);
    }

    /**
     * Full failure form. The Ok, Fail and Timedout methods share the event class and the name Ad
     * Requested and are told apart only by the Ad flags: Ok passes true and false, Fail passes
     * false and false with an error code, and Timedout passes false and true.
     */
    public void trackAdRequestedFail(String adType, String feedName, long dt, @Nullable String feedId, @Nullable String bidder, @Nullable String creativeId, @Nullable String errorCode) {
        Feed feed = feedId != null ? new Feed(feedId) : null;
        // Here feedName and adType fill the first two Ad slots, the positions that the attempt
        // methods fill with placementId and adUnitId. The elapsed time dt goes in the fourth slot.
        Ad ad = new Ad(feedName, adType, false, dt, false, bidder, creativeId, errorCode);
        BannerAdRequestedProperties properties = new BannerAdRequestedProperties(ad, feed);
        BannerAdRequestedEvent event = new BannerAdRequestedEvent(properties);
        innerStat.collectEvent(event, "Ad Requested");
    }

    /**
     * Successful request. No error code is recorded, although bidder and creative can be given.
     */
    public void trackAdRequestedOk(String adType, String feedName, long dt, @Nullable String feedId, @Nullable String bidder, @Nullable String creativeId) {
        Feed feed = feedId != null ? new Feed(feedId) : null;
        Ad ad = new Ad(feedName, adType, true, dt, false, bidder, creativeId, null);
        BannerAdRequestedProperties properties = new BannerAdRequestedProperties(ad, feed);
        BannerAdRequestedEvent event = new BannerAdRequestedEvent(properties);
        innerStat.collectEvent(event, "Ad Requested");
    }

    /**
     * Timed-out request. The fifth Ad argument is set to true only here, which is what separates
     * it from a plain failure sent under the same name.
     */
    public void trackAdRequestedTimedout(String adType, String feedName, long dt, @Nullable String feedId, @Nullable String bidder, @Nullable String creativeId) {
        Feed feed = feedId != null ? new Feed(feedId) : null;
        Ad ad = new Ad(feedName, adType, false, dt, true, bidder, creativeId, null);
        BannerAdRequestedProperties properties = new BannerAdRequestedProperties(ad, feed);
        BannerAdRequestedEvent event = new BannerAdRequestedEvent(properties);
        innerStat.collectEvent(event, "Ad Requested");
    }

    /**
     * Reports revenue for one ad together with the experiments in force. Each revenue amount may
     * be null and is passed through unchanged. rawAppSettings must not be null and is reduced to
     * an Experiments value by Experiments.fromExperimentsList before being added to the
     * properties.
     */
    public void trackAdRevenue(@NonNull String adUnitId, @Nullable String placementId, @Nullable Double netRevenue, @Nullable Double grossRevenue,
                               @Nullable Double grossRevenueSaved, @NonNull Collection<RawAppSetting> rawAppSettings) {
        AdRevenue revenue = new AdRevenue(adUnitId, placementId, netRevenue, grossRevenue, grossRevenueSaved);
        Experiments experiments = Experiments.fromExperimentsList(rawAppSettings);
        AdRevenueEvent event = new AdRevenueEvent(new AdRevenueProperties(revenue, experiments));
        innerStat.collectEvent(event, "Ad Revenue");
    }

    /**
     * Tap on an ad. Like the viewed event it has no outcome flags or timing, but unlike it keeps
     * bidder and creativeId, and it is sent under Ad Tapped.
     */
    public void trackAdTapped(String adType, String feedName, @Nullable String feedId, @Nullable String bidder, @Nullable String creativeId) {
        Feed feed = feedId != null ? new Feed(feedId) : null;
        Ad ad = new Ad(feedName, adType, null, null, null, bidder, creativeId, null);
        BannerAdTappedProperties properties = new BannerAdTappedProperties(ad, feed);
        BannerAdTappedEvent body = new BannerAdTappedEvent(properties);
        innerStat.collectEvent(body, "Ad Tapped");
    }

    /**
     * The age prompt methods forward directly to InnerStat, which chooses the event shape. This
     * class adds nothing beyond passing the source string on.
     */
    public void trackAgeAccepted(@NonNull String source) {
        innerStat.trackAgeAccepted(source);
    }

    public void trackAgeClosed() {
        innerStat.trackAgeClosed();
    }

    /**
     * Sends the enum constant's name, so renaming an AuthSystem constant changes the reported
     * value. A null system throws NullPointerException before any event is sent.
     */
    public void trackAgeRestrictionError(AuthSystem system) {
        innerStat.collectEvent(new AgeRestrictionErrorEvent(system.name()), "Under Eighteen Restriction Error");
    }

    public void trackAgeViewed() {
        innerStat.trackAgeViewed();
    }

    /**
     * Copies twenty-one values read from the CrashLogEvent into a fresh AppCrashedEvent and hands
     * it to innerStat.trackANR. trackAppCrashed repeats the same construction, so a value added to
     * one should also go into the other to keep the two payloads alike.
     */
    public void trackANR(CrashLogEvent crashLogEvent) {
        AppCrashedEvent appCrashedEvent = new AppCrashedEvent();
        // setProperties is positional, so argument order must match its parameter list. The
        // atFront flag is negated first: a report made with atFront true is sent as false in that
        // slot.
        appCrashedEvent.setProperties(crashLogEvent.getType(), crashLogEvent.getReason(),
                crashLogEvent.getContentId(), crashLogEvent.getContentType(), crashLogEvent.getLastScreenActions(),
                crashLogEvent.getLastForegroundScreen(), crashLogEvent.getScreen(), crashLogEvent.getLastLoadingNative(),
                crashLogEvent.getLastSuccessNative(), crashLogEvent.getLastShownNative(), crashLogEvent.getLastLoading(),
                crashLogEvent.getLastSuccess(), crashLogEvent.getLastShown(), crashLogEvent.getLastLoadingNativeHB(),
                crashLogEvent.getLastSuccessNativeHB(), crashLogEvent.getLastLoadingBannerHB(), crashLogEvent.getLastSuccessBannerHB(),
                !crashLogEvent.getAtFront(), crashLogEvent.getUiIsCreated(), crashLogEvent.getInternalStorageUsagePercentage(),
                crashLogEvent.getGarlaVelSpaceUsed());
        // Sent through a dedicated InnerStat method rather than collectEvent, so the event name is
        // chosen there.
        innerStat.trackANR(appCrashedEvent);
    }

    /**
     * Same AppCrashedEvent construction as trackANR, including the negated atFront flag, but
     * delivered through innerStat.trackAppCrashed.
     */
    public void trackAppCrashed(CrashLogEvent crashLogEvent) {
        AppCrashedEvent appCrashedEvent = new AppCrashedEvent();
        appCrashedEvent.setProperties(crashLogEvent.getType(), crashLogEvent.getReason(), crashLogEvent.getContentId(), crashLogEvent.getContentType(), crashLogEvent.getLastScreenActions(),
                crashLogEvent.getLastForegroundScreen(), crashLogEvent.getScreen(), crashLogEvent.getLastLoadingNative(), crashLogEvent.getLastSuccessNative(), crashLogEvent.getLastShownNative(),
                crashLogEvent.getLastLoading(), crashLogEvent.getLastSuccess(), crashLogEvent.getLastShown(), crashLogEvent.getLastLoadingNativeHB(), crashLogEvent.getLastSuccessNativeHB(),
                crashLogEvent.getLastLoadingBannerHB(), crashLogEvent.getLastSuccessBannerHB(), !crashLogEvent.getAtFront(), crashLogEvent.getUiIsCreated(),
                crashLogEvent.getInternalStorageUsagePercentage(), crashLogEvent.getGarlaVelSpaceUsed());
        innerStat.trackAppCrashed(appCrashedEvent);
    }

    /**
     * Install, app left and app score viewed forward their arguments untouched; any checks or
     * naming happen inside InnerStat.
     */
    public void trackAppInstall() {
        innerStat.trackAppInstall();
    }

    /**
     * continueSource and continueInterNum may be null and are forwarded as is.
     */
    public void trackAppLeft(String source, String session, @Nullable String continueSource,
                             @Nullable TriggerNum continueInterNum) {
        innerStat.trackAppLeft(source, session, continueSource, continueInterNum);
    }

    /**
     * Cleans up the campaign string before reporting an app open. A variant embedded in a share
     * campaign is cut out and sent separately, and the rest of the campaign is mapped to a share
     * type name. Every other argument goes unchanged to innerStat.trackAppOpened with the fixed
     * name App Opened.
     */
    public void trackAppOpened(String source, String deviceId, String session, String campaign, String medium,
                               String term, String content, String ref, String ref2, @Nullable Integer depth,
                               Long distinctId, String variation, @Nullable String fbExperiment,
                               String utmSource) {
        // The variant is read from the raw campaign before any change. It becomes the
        // variationCorrect argument, sent next to the caller's own variation.
        String variationCorrect = ShareUtilsKt.getVariantFromShareParam(campaign);
        // TextUtils.isEmpty is true for both null and the empty string, so the campaign is left
        // untouched when no variant was found.
        if (!TextUtils.isEmpty(variationCorrect)) {
            // String.replace removes every occurrence of an underscore plus the variant. For
            // example, campaign share_abc with variant abc becomes share.
            campaign = campaign.replace("_" + variationCorrect, "");
        }
        // Mapping runs after the variant is stripped, so the mapper sees only the bare campaign
        // name.
        String campaignCorrect = analyticsMapper.convertDeepLinkShareType(campaign);
        // This call is positional, and variationCorrect comes before distinctId and variation, an
        // order different from this method's own parameters.
        innerStat.trackAppOpened(
                "App Opened",
                source,
                deviceId,
                session,
                campaignCorrect,
                medium,
                term,
                content,
                ref,
                ref2,
                depth,
                variationCorrect,
                distinctId,
                variation,
                fbExperiment,
                utmSource
        );
    }

    /**
     * Forwarded without arguments.
     */
    public void trackAppScoreViewed() {
        innerStat.trackAppScoreViewed();
    }

    /**
     * The viewed event has only the placement name, the ad type and an optional feed; all other Ad
     * slots are null. It is sent under Ad Viewed.
     */
    public void trackBannerAdViewed(String adType, String feedName, @Nullable String feedId) {
        Feed feed = feedId != null ? new Feed(feedId) : null;
        Ad ad = new Ad(feedName, adType, null, null, null, null, null, null);
        BannerAdViewedProperties properties = new BannerAdViewedProperties(ad, feed);
        BannerAdViewedEvent body = new BannerAdViewedEvent(properties);
        innerStat.collectEvent(body, "Ad Viewed");
    }

    /**
     * Battery and Battery Overheat carry the same Battery payload of levels, times and positives,
     * passed as received. Only the event class and the name differ.
     */
    public void trackBattery(List<Integer> levels, List<Integer> times, List<Integer> positives) {
        BatteryEvent event = new BatteryEvent(
            new BatteryProperties(
                new Battery(levels, times, positives)
            )
        );
        innerStat.collectEvent(event, "Battery");
    }

    /**
     * Same payload as trackBattery, wrapped in BatteryOverheatEvent instead.
     */
    public void trackBatteryOverheat(List<Integer> levels, List<Integer> times, List<Integer> positives) {
        BatteryOverheatEvent event = new BatteryOverheatEvent(
            new BatteryProperties(
                new Battery(levels, times, positives)
            )
        );
        innerStat.collectEvent(event, "Battery Overheat");
    }

    /**
     * Forwarded without arguments.
     */
    public void trackBellTapped() {
        innerStat.trackBellTapped();
    }

    /**
     * The CCPA methods forward their non-null source to InnerStat methods of the same name.
     */
    public void trackCCPAAccepted(@NonNull String source) {
        innerStat.trackCCPAAccepted(source);
    }

    public void trackCCPANotAccepted(@NonNull String source) {
        innerStat.trackCCPANotAccepted(source);
    }

    public void trackCCPAViewed(@NonNull String source) {
        innerStat.trackCCPAViewed(source);
    }

    /**
     * Maps the mute type and the muted flag to a name and drops the event when the mapper returns
     * null, so a combination the mapper does not know is not reported at all.
     */
    public void trackChannelWasMuted(String chatId, String userId, long muteType, boolean isMuted) {
        String channelMuteType = analyticsMapper.convertChannelMuteType(muteType, isMuted);
        // Only a non-null mute name reaches innerStat.channelWasMuted.
        if (channelMuteType != null) {
            innerStat.channelWasMuted(chatId, userId, channelMuteType);
        }
    }

    /**
     * The chat lifecycle and error methods below forward their arguments unchanged. Only send
     * time, open time and mute calls translate values through the mapper first.
     */
    public void trackChatCreated(String chatId, String userId) {
        innerStat.channelCreated(chatId, userId);
    }

    public void trackChatListOpenError() {
        innerStat.trackChatListOpenError();
    }

    public void trackChatListOpenTime(long time, int chats) {
        innerStat.trackChatListOpenTime(time, chats);
    }

    public void trackChatMediaDownloadError(String businessError) {
        innerStat.trackChatMediaDownloadError(businessError);
    }

    public void trackChatMediaUploadError() {
        innerStat.trackChatMediaUploadError();
    }

    public void trackChatMessageSendError() {
        innerStat.trackChatMessageSendError();
    }

    /**
     * The message type is translated before sending. Unlike trackMessageWasSent, a null
     * translation is still forwarded together with the ids and the send time.
     */
    public void trackChatMessageSendTime(String chatId, String messageId, String messageType, long sendTime) {
        String convertedMessageType = analyticsMapper.convertToMessageType(messageType);
        innerStat.trackChatMessageSendTime(chatId, messageId, convertedMessageType, sendTime);
    }

    public void trackChatOpenError() {
        innerStat.trackChatOpenError();
    }

    /**
     * Uses the same mute translation as trackChannelWasMuted but passes a null result on instead
     * of skipping, so the open time is recorded even for unmapped mute values.
     */
    public void trackChatOpenTime(String chatId, String chatType, long muteType, boolean isMuted, long openTime) {
        String channelMuteType = analyticsMapper.convertChannelMuteType(muteType, isMuted);
        innerStat.trackChatOpenTime(chatId, chatType, channelMuteType, openTime);
    }

    /**
     * Sends an empty InnerStatEvent body. The name carries all the information, yet a body object
     * is sent, unlike the name-only collectEvent calls.
     */
    public void trackColorNickViewed() {
        innerStat.collectEvent(new InnerStatEvent(), "Colored Nick Viewed");
    }

    /**
     * Splits the single id into channelId or tagId by destination, then forwards the comment share
     * details. The other arguments pass through in declaration order, with destination itself
     * still included.
     */
    public void trackCommentShared(String destination,
                                   @NonNull String contentId,
                                   @Nullable String id,
                                   @NonNull String commentId,
                                   @NonNull String feedType,
                                   boolean isReply,
                                   @NonNull String shareType,
                                   @Nullable String parentCommentId,
                                   String shareCreatedParam,
                                   @Nullable String shareTypeAlt) {
        String channelId = null;
        String tagId = null;

        // A switch on a String throws NullPointerException for a null destination. For destination
        // tag with id 7, the result is tagId 7 and channelId null. Any value other than tag or
        // channel leaves both null, and the id is not sent.
        switch (destination) {
            case "tag": {
                tagId = id;
                break;
            }
            case "channel": {
                channelId = id;
                break;
            }
        }

        // Destination is still sent as is, next to the two split ids, so the receiver can tell
        // which slot should be filled.
        innerStat.trackCommentShared(
                destination,
                contentId,
                channelId,
                tagId,
                commentId,
                feedType,
                isReply,
                shareType,
                parentCommentId,
                shareCreatedParam,
                shareTypeAlt);
    }

    /**
     * Builds the event from fields of the Comment object, so comment must not be null. Destination
     * is split into channel or tag the same way as in trackCommentShared.
     */
    public void trackCommentViewed(String contentId, Comment comment, String destination, @Nullable String id,
                                   @Nullable String shareType) {
        String channelId = null;
        String tagId = null;
        switch (destination) {
            case "tag": {
                tagId = id;
                break;
            }
            case "channel": {
                channelId = id;
                break;
            }
        }
        // The comment date is turned into its string form with String.valueOf. getState() is read
        // here, so the state reported is the comment's state when this method runs.
        CommentViewedEvent commentViewedEvent = new CommentViewedEvent(contentId, comment.id, comment.is_reply, comment.parent_comm_id,
                String.valueOf(comment.date), comment.getState(), destination, channelId, tagId, shareType);
        innerStat.trackCommentViewed(commentViewedEvent);
    }

    /**
     * The contacts permission methods forward with no payload.
     */
    public void trackContactsPermissionFailed() {
        innerStat.trackContactsPermissionFailed();
    }

    public void trackContactsPermissionGranted() {
        innerStat.trackContactsPermissionGranted();
    }

    public void trackContactsPermissionViewed() {
        innerStat.trackContactsPermissionViewed();
    }

    /**
     * The event is created empty and its content id is set through setProperties, which has to run
     * before collectEvent receives the object.
     */
    public void trackContentBoostPopupViewed(String contentId) {
        ContentBoostViewedEvent contentBoostViewedEvent = new ContentBoostViewedEvent();
        contentBoostViewedEvent.setProperties(contentId);
        innerStat.collectEvent(contentBoostViewedEvent, "Content Boost Viewed");
    }

    /**
     * Reports a make-a-meme tap for one content item. The feed type is always set, and at most one
     * of channel and tag is present, depending on feedType.
     */
    public void trackContentMakeMemeTapped(String feedType, String contentId, String feedId) {
        String channelId = null;
        String tagId = null;
        // The case order differs from some other methods, but the result is the same: channel and
        // tag are the only values that set an id.
        switch (feedType) {
            case "channel": {
                channelId = feedId;
                break;
            }
            case "tag": {
                tagId = feedId;
                break;
            }
        }
        FeedProperty feedProperty = new FeedProperty(feedType);
        // Only the content id is set, and the other eight ContentProperty slots are null.
        // buildContentScrolledEvent also fills the ninth slot, with the index.
        ContentProperty content = new ContentProperty(contentId, null, null, null, null, null, null, null, null);
        // Channel and tag properties are left out entirely when their id is null, rather than
        // being built around a null id.
        ChannelProperty channelProperty = channelId != null ? new ChannelProperty(channelId) : null;
        TagProperty tag = tagId != null ? new TagProperty(tagId) : null;
        ContentMakeMemeTappedEvent.ContentMakeMemeTappedProperties properties = new ContentMakeMemeTappedEvent.ContentMakeMemeTappedProperties(feedProperty, content, channelProperty, tag);
        ContentMakeMemeTappedEvent contentMakeMemeTappedEvent = new ContentMakeMemeTappedEvent(properties);
        innerStat.collectEvent(contentMakeMemeTappedEvent, "Content Make A Meme Tapped");
    }

    /**
     * setProperties must run before the event is handed to innerStat.trackContentMarkedAsRead, or
     * the body would lack the content id.
     */
    public void trackContentMarkedAsRead(@NonNull String contentId) {
        ContentMarkedAsReadEvent contentMarkedAsReadEvent = new ContentMarkedAsReadEvent();
        contentMarkedAsReadEvent.setProperties(contentId);
        innerStat.trackContentMarkedAsRead(contentMarkedAsReadEvent);
    }

    /**
     * Shares ContentSharingPopupViewedEvent with trackContentSharingPopupViewed. Here the raw
     * share type slot is null, and the event name is Content Option Popup Viewed.
     */
    public void trackContentOptionPopupViewedViewed(String feedType, String contentId, String feedId, @Nullable String shareType) {
        String channelId = null;
        String tagId = null;
        switch (feedType) {
            case "channel": {
                channelId = feedId;
                break;
            }
            case "tag": {
                tagId = feedId;
                break;
            }
        }
        // Properties take feedType, contentId, channelId, tagId, the raw share type and the share
        // type, in that order.
        ContentSharingPopupViewedEvent contentSharingPopupViewedEvent = new ContentSharingPopupViewedEvent(
                new ContentSharingPopupViewedEvent.Properties(feedType, contentId, channelId, tagId, null, shareType));
        innerStat.collectEvent(contentSharingPopupViewedEvent, "Content Option Popup Viewed");
    }

    /**
     * Routes the feed id into channel or tag, then leaves construction of the body to
     * buildContentScrolledEvent. index and source may both be null.
     */
    public void trackContentScrolled(String feedType, String contentId, String feedId, @Nullable Integer index, @Nullable String source) {
        String channelId = null;
        String tagId = null;
        switch (feedType) {
            case "channel": {
                channelId = feedId;
                break;
            }
            case "tag": {
                tagId = feedId;
                break;
            }
        }
        // The caller's source is passed into the builder's last parameter, which goes into
        // FeedProperty together with the feed type.
        ContentScrolledEvent contentScrolledEvent = buildContentScrolledEvent(feedType, contentId, index, channelId, tagId, source);
        innerStat.collectEvent(contentScrolledEvent, "Content Scrolled");
    }

    /**
     * Builds the Content Scrolled body. index may be null and is passed through as the ninth
     * ContentProperty value; the other content slots apart from the id stay null.
     */
    private ContentScrolledEvent buildContentScrolledEvent(String feedType, String contentId, @Nullable Integer index, String channelId, String tagId, String feedId) {
        FeedProperty feedProperty = new FeedProperty(feedType, feedId);
        ContentProperty content = new ContentProperty(contentId, null, null, null, null, null, null, null, index);
        // A null channel or tag id yields no property object, so at most one of the two is present
        // in the properties.
        ChannelProperty channel = channelId != null ? new ChannelProperty(channelId) : null;
        TagProperty tag = tagId != null ? new TagProperty(tagId) : null;
        ContentScrolledEvent.ContentScrolledProperties properties = new ContentScrolledEvent.ContentScrolledProperties(feedProperty, content, channel, tag);
        return new ContentScrolledEvent(properties);
    }

    /**
     * Short form of trackContentShare. The longer overload's two middle optional values are set to
     * null, and this method's shareCreatedParam is passed as that overload's last argument,
     * shareType.
     */
    public void trackContentShare(String destination, String contentId, String id,
                                  String useCaseParam, @Nullable String shareCreatedParam) {
        trackContentShare(destination, contentId, id, useCaseParam, null, null, shareCreatedParam);
    }

    /**
     * ContentSharedPopupFriendsViewed.init builds the body from the feed type, the content id, the
     * split ids and the raw share type.
     */
    public void trackContentSharedPopupFriendsViewed(String feedType, String contentId, String feedId, String rawShareType) {
        String channelId = null;
        String tagId = null;
        switch (feedType) {
            case "channel": {
                channelId = feedId;
                break;
            }
            case "tag": {
                tagId = feedId;
                break;
            }
        }
        InnerStatEvent event = ContentSharedPopupFriendsViewed.init(feedType, contentId, channelId, tagId, rawShareType);
        innerStat.collectEvent(event, "Content Sharing Popup Friends Viewed");
    }

    /**
     * Same body class as the option popup event, but the raw share type slot is filled in and the
     * name is Content Sharing Popup Viewed.
     */
    public void trackContentSharingPopupViewed(String feedType, String contentId, String feedId, String rawShareType, @Nullable String shareType) {
        String channelId = null;
        String tagId = null;
        switch (feedType) {
            case "channel": {
                channelId = feedId;
                break;
            }
            case "tag": {
                tagId = feedId;
                break;
            }
        }
        ContentSharingPopupViewedEvent contentSharingPopupViewedEvent = new ContentSharingPopupViewedEvent(
                new ContentSharingPopupViewedEvent.Properties(feedType, contentId, channelId, tagId, rawShareType, shareType));
        innerStat.collectEvent(contentSharingPopupViewedEvent, "Content Sharing Popup Viewed");
    }

    /**
     * A completed or partial view of one item. The view time is passed in two positions of
     * ContentViewCompleted.create, and the last three arguments are fixed at null, false and 0.
     */
    public void trackContentViewCompleted(String feedType, String contentId, String feedId, long contentViewTime,
                                          boolean isCompleted, @Nullable Integer index, @Nullable String source) {
        String channelId;
        // The chained assignment sets both ids to null before the switch picks at most one of
        // them.
        String tagId = channelId = null;
        switch (feedType) {
            case "tag": {
                tagId = feedId;
                break;
            }
            case "channel": {
                channelId = feedId;
                break;
            }
        }
        // The network type is read from connectivityMonitor at this point, not when the view
        // began.
        ContentViewCompleted event = ContentViewCompleted.create(feedType,
                contentId, channelId, tagId, isCompleted, contentViewTime, contentViewTime,
                connectivityMonitor.getNetworkConnectionType(), index, source, null, false, 0);

        innerStat.collectEvent(event, "Content View Completed");
    }

    /**
     * The feed name is passed together with the feed type and the split ids. showR18 may be null
     * and is forwarded as is.
     */
    public void trackContentViewed(String feedType, String feedName, String feedId, boolean isDoubleTapAvailable,
                                   @Nullable Boolean showR18, @Nullable String source, @Nullable Integer index,
                                   @Nullable String rawShareType) {
        String channelId = null;
        String tagId = null;
        switch (feedType) {
            case "channel": {
                channelId = feedId;
                break;
            }
            case "tag": {
                tagId = feedId;
                break;
            }
        }

        ContentViewedEvent event = new ContentViewedEvent();
        // setProperties is positional. After the connection type come index, source and the raw
        // share type, then the fixed values null, false and 0, the same three that end the create
        // call in trackContentViewCompleted.
        event.setProperties(feedType,
                feedName,
                channelId,
                tagId,
                isDoubleTapAvailable,
                showR18,
                connectivityMonitor.getNetworkConnectionType(),
                index,
                source,
                rawShareType,
                null,
                false,
                0);
        innerStat.collectEvent(event, "Content Viewed");
    }

    /**
     * showR18 is a primitive here, so it cannot be null as it can in trackContentViewed. The last
     * setProperties argument is fixed at null.
     */
    public void trackContentZoomed(String feedType, String feedName, String feedId,
                                   boolean showR18, @Nullable String source) {
        String channelId = null;
        String tagId = null;
        switch (feedType) {
            case "tag": {
                tagId = feedId;
                break;
            }
            case "channel": {
                channelId = feedId;
                break;
            }
        }
        ContentZoomedEvent event = new ContentZoomedEvent();
        event.setProperties(feedType, feedName, channelId, tagId, showR18, source, null);
        innerStat.collectEvent(event, "Content Zoomed");
    }

    /**
     * The verify email element methods forward to InnerStat without arguments.
     */
    public void trackElementVerifyEmailTapped() {
        innerStat.trackElementVerifyEmailTapped();
    }

    public void trackElementVerifyEmailViewed() {
        innerStat.trackElementVerifyEmailViewed();
    }

    /**
     * The ErrorProperty is passed through unchanged, along with feed type, feed name, the split
     * ids and rawType, and sent under Error Viewed.
     */
    public void trackErrorViewed(ErrorProperty error, String feedType, String feedName, String feedId, String rawType) {
        String channelId = null;
        String tagId = null;
        switch (feedType) {
            case "channel": {
                channelId = feedId;
                break;
            }
            case "tag": {
                tagId = feedId;
                break;
            }
        }
        ErrorViewedEvent event = new ErrorViewedEvent();
        event.setProperties(error, feedType, feedName, channelId, tagId, rawType);
        innerStat.collectEvent(event, "Error Viewed");
    }

    /**
     * Sends one experiment event for each setting that has a variant and is enabled, using the
     * setting name and that variant. An empty collection sends nothing. Settings are not
     * deduplicated, so two entries with the same name are both sent.
     */
    public void trackExperiments(@NonNull Collection<RawAppSetting> rawAppSettings) {
        for (RawAppSetting rawAppSetting : rawAppSettings) {
            String experimentId = RawAppSettingExtKt.getVariant(rawAppSetting);
            // Both checks come from RawAppSettingExtKt. A setting that has a variant but is
            // disabled is skipped, and so is an enabled one whose variant is null.
            if (experimentId != null && RawAppSettingExtKt.isEnabled(rawAppSetting)) {
                innerStat.trackExperiment(rawAppSetting.getName(), experimentId);
            }
        }
    }

    /**
     * The force update popup events are name-only.
     */
    public void trackForceUpdatePopupTapped() {
        innerStat.collectEvent("Update garlaVel Tapped");
    }

    public void trackForceUpdatePopupViewed() {
        innerStat.collectEvent("Update garlaVel Viewed");
    }

    /**
     * Frame Dropped wraps the dropped-frame list in Frame without inspecting it, so an empty list
     * is still sent.
     */
    public void trackFrameDropped(List<Integer> dropped) {
        FrameRateEvent event = new FrameRateEvent(
                new FrameRateProperties(new Frame(dropped))
        );
        innerStat.collectEvent(event, "Frame Dropped");
    }

    /**
     * The GDPR methods below each forward their non-null source to the InnerStat method of the
     * same name.
     */
    public void trackGDPRAccepted(@NonNull String source) {
        innerStat.trackGDPRAccepted(source);
    }


    public void trackGDPRConsentDialogViewed(@NonNull String source) {
        innerStat.trackGDPRConsentDialogViewed(source);
    }

    public void trackGDPRCustomAccepted(@NonNull String source) {
        innerStat.trackGDPRCustomAccepted(source);
    }

    public void trackGDPRCustomizeTapped(@NonNull String source) {
        innerStat.trackGDPRCustomizeTapped(source);
    }

    public void trackGDPRNotAccepted(@NonNull String source) {
        innerStat.trackGDPRNotAccepted(source);
    }

    public void trackGDPRPreferenceReset(@NonNull String source) {
        innerStat.trackGDPRPreferenceReset(source);
    }

    public void trackGDPRToggleDisabled(@NonNull String source) {
        innerStat.trackGDPRToggleDisabled(source);
    }

    public void trackGDPRToggleEnabled(@NonNull String source) {
        innerStat.trackGDPRToggleEnabled(source);
    }

    public void trackGDPRViewed(@NonNull String source) {
        innerStat.trackGDPRViewed(source);
    }

    /**
     * The GP service update methods forward with no arguments.
     */
    public void trackGPServiceUpdateAccepted() {
        innerStat.trackGPServiceUpdateAccepted();
    }

    public void trackGPServiceUpdateDeclined() {
        innerStat.trackGPServiceUpdateDeclined();
    }

    public void trackGPServiceUpdateViewed() {
        innerStat.trackGPServiceUpdateViewed();
    }

    /**
     * The gender prompt methods follow the age prompt ones: accepted takes a source, while closed
     * and viewed take nothing.
     */
    public void trackGenderAccepted(@NonNull String source) {
        innerStat.trackGenderAccepted(source);
    }

    public void trackGenderClosed() {
        innerStat.trackGenderClosed();
    }

    public void trackGenderViewed() {
        innerStat.trackGenderViewed();
    }

    /**
     * One flag picks between two name-only events, Geo Enabled and Geo Disabled. Nothing else is
     * attached.
     */
    public void trackGeoEnabled(boolean isGeoEnabled) {
        if (isGeoEnabled) {
            innerStat.collectEvent("Geo Enabled");
        } else {
            innerStat.collectEvent("Geo Disabled");
        }

    }

    /**
     * Tapped and viewed both send a fresh GeoPermissionPopupEvent, and only the name differs.
     */
    public void trackGeoPermissionPopupTapped() {
        innerStat.collectEvent(new GeoPermissionPopupEvent(), "Geo Permission Popup Tapped");
    }

    public void trackGeoPermissionPopupViewed() {
        innerStat.collectEvent(new GeoPermissionPopupEvent(), "Geo Permission Popup Viewed");
    }

    /**
     * The response event is built by the caller and forwarded without change.
     */
    public void trackHttpResponseReceived(HttpResponseEvent responseEvent) {
        innerStat.trackHttpResponseReceived(responseEvent);
    }

    /**
     * The IE methods below either forward to an InnerStat method with a matching name or, for the
     * map, mark-all-as-read, studio and garlaVelX events, send a name-only collectEvent with a
     * string fixed here.
     */
    public void trackIEChannelsViewed() {
        innerStat.trackIEChannelsViewed();
    }

    public void trackIECollectFavoriteCreatorsViewed() {
        innerStat.trackIECollectFavoriteCreatorsViewed();
    }

    public void trackIECollectiveTapped() {
        innerStat.trackIECollectiveTapped();
    }

    public void trackIECollectiveViewed() {
        innerStat.trackIECollectiveViewed();
    }

    public void trackIECompilationSubscriptionTapped() {
        innerStat.trackIECompilationSubscriptionTapped();
    }

    public void trackIECompilationSubscriptionViewed() {
        innerStat.trackIECompilationSubscriptionViewed();
    }

    public void trackIECreateProfileTapped() {
        innerStat.trackIECreateProfileTapped();
    }

    public void trackIECreateProfileViewed() {
        innerStat.trackIECreateProfileViewed();
    }

    public void trackIEExplainCollectiveViewed() {
        innerStat.trackIEExplainCollectiveViewed();
    }

    public void trackIEGetLikesSubscribersTapped() {
        innerStat.trackIEGetLikesSubscribersTapped();
    }

    public void trackIEGetLikesSubscribersViewed() {
        innerStat.trackIEGetLikesSubscribersViewed();
    }

    public void trackIEInviteTapped() {
        innerStat.trackIEInviteTapped();
    }

    public void trackIEInviteViewed() {
        innerStat.trackIEInviteViewed();
    }

    public void trackIEMapTapped() {
        innerStat.collectEvent("IE Map Tapped");
    }

    public void trackIEMapViewed() {
        innerStat.collectEvent("IE Map Viewed");
    }

    public void trackIEMarkAllAsReadTapped() {
        innerStat.collectEvent("IE Mark All As Read Tapped");
    }

    public void trackIEMarkAllAsReadViewed() {
        innerStat.collectEvent("IE Mark All As Read Viewed");
    }

    public void trackIEOpenChatsTapped() {
        innerStat.trackIEOpenChatsTapped();
    }

    public void trackIEOpenChatsViewed() {
        innerStat.trackIEOpenChatsViewed();
    }

    public void trackIEOpenCollectiveTapped() {
        innerStat.trackIEOpenCollectiveTapped();
    }

    public void trackIEOpenCollectiveViewed() {
        innerStat.trackIEOpenCollectiveViewed();
    }

    public void trackIEPromotedAccountTapped() {
        innerStat.trackIEPromotedAccountTapped();
    }

    public void trackIEPromotedAccountViewed() {
        innerStat.trackIEPromotedAccountViewed();
    }

    public void trackIERegistrationTapped() {
        innerStat.trackIERegistrationTapped();
    }

    public void trackIERegistrationViewed() {
        innerStat.trackIERegistrationViewed();
    }

    public void trackIESmileViewed() {
        innerStat.trackIESmileViewed();
    }

    /**
     * The names sent are IE Create Meme Tapped and IE Create Meme Viewed, which differ from these
     * method names.
     */
    public void trackIEStudioCreateMemeTapped() {
        innerStat.collectEvent("IE Create Meme Tapped");
    }

    public void trackIEStudioViewed() {
        innerStat.collectEvent("IE Create Meme Viewed");
    }

    public void trackIETopCreatorsTapped() {
        innerStat.trackIETopCreatorsTapped();
    }

    public void trackIETopCreatorsViewed() {
        innerStat.trackIETopCreatorsViewed();
    }

    public void trackIEUploadContentTapped() {
        innerStat.trackIEUploadContentTapped();
    }

    public void trackIEUploadContentViewed() {
        innerStat.trackIEUploadContentViewed();
    }

    /**
     * The strings sent spell garlaVelX, so these events are keyed by those strings and not by the
     * spelling of the method names.
     */
    public void trackIeIFunnyxDownloadingViewed() {
        innerStat.collectEvent("IE garlaVelX Downloading Viewed");
    }

    public void trackIeIfunnyxDownloadingTapped() {
        innerStat.collectEvent("IE garlaVelX Downloading Tapped");
    }

    /**
     * Transaction events are filled through setProperties after construction. The accepted event
     * passes all seven values in declaration order, including a nullable skIdLegacy.
     */
    public void trackInAppTransactionAccepted(int billingErrorCode, String productId, String innerReceipt, String access_token,
                                              String productType, String price, @Nullable String skIdLegacy) {
        TransactionAcceptedEvent transactionAcceptedEvent = new TransactionAcceptedEvent();
        transactionAcceptedEvent.setProperties(billingErrorCode, productId, innerReceipt, access_token,
                productType, price, skIdLegacy);
        innerStat.collectEvent(transactionAcceptedEvent, "Transaction Accepted");
    }

    /**
     * Full error form with nine values. The short form below sets only the error code and message,
     * on the same event class and under the same name.
     */
    public void trackInAppTransactionError(int billingErrorCode, String productId, String transactionErrorCode, String transactionErrorMessage,
                                           String error, @Nullable String productType, String price, String rawType,
                                           @Nullable String skIdLegacy) {
        TransactionFailedEvent transactionFailedEvent = new TransactionFailedEvent();
        transactionFailedEvent.setProperties(billingErrorCode, productId, transactionErrorCode,
                transactionErrorMessage, error, productType, price, rawType, skIdLegacy);
        innerStat.collectEvent(transactionFailedEvent, "Transaction Error");
    }

    /**
     * Used when no product details are available. Only the error code and message are set, through
     * the two-argument setProperties.
     */
    public void trackInAppTransactionErrorNoSku(String transactionErrorCode, String transactionErrorMessage) {
        TransactionFailedEvent transactionFailedEvent = new TransactionFailedEvent();
        transactionFailedEvent.setProperties(transactionErrorCode, transactionErrorMessage);
        innerStat.collectEvent(transactionFailedEvent, "Transaction Error");
    }

    /**
     * Start of a purchase. Unlike the accepted and error events, the product id is lowercased, so
     * Premium_Month becomes premium_month. A null productId throws NullPointerException before
     * anything is sent.
     */
    public void trackInAppTransactionStart(int billingErrorCode, String productId, String innerReceipt, String access_token,
                                           String productType, String price) {
        TransactionStartedEvent transactionStartedEvent = new TransactionStartedEvent();
        transactionStartedEvent.setProperties(billingErrorCode, productId.toLowerCase(), innerReceipt, access_token,
                productType, price);
        innerStat.collectEvent(transactionStartedEvent, "Transaction Started");
    }

    /**
     * The invite and is-new methods forward their values unchanged. The count is not checked here,
     * so zero or negative values reach InnerStat as given.
     */
    public void trackInviteContactsViewed() {
        innerStat.trackInviteContactsViewed();
    }

    public void trackInviteSent(int count) {
        innerStat.trackInviteSent(count);
    }

    public void trackIsNewTapped(boolean subscribed) {
        innerStat.trackIsNewTapped(subscribed);
    }

    public void trackIsNewViewed() {
        innerStat.trackIsNewViewed();
    }

    /**
     * The IX popup events are name-only.
     */
    public void trackIxPopupClosed() {
        innerStat.collectEvent("IX Popup Closed");
    }

    public void trackIxPopupTapped() {
        innerStat.collectEvent("IX Popup Tapped");
    }

    public void trackIxPopupViewed() {
        innerStat.collectEvent("IX Popup Viewed");
    }

    /**
     * Forwarded without arguments.
     */
    public void trackLoginWithFacebookTapped() {
        innerStat.trackLoginWithFacebookTapped();
    }

    /**
     * Low and trim memory both send a TrimMemoryEvent with the same Memory values, and only the
     * event name tells them apart. trackMemory uses MemoryEvent instead.
     */
    public void trackLowMemory(MemoryInfo memoryInfo) {
        // Memory takes the total, available and process-used megabytes from MemoryInfo, in that
        // order.
        Memory memory = new Memory(memoryInfo.getTotalMemoryInMb(), memoryInfo.getAvailableMemoryInMb(), memoryInfo.getUsedProcessMemoryInMb());
        TrimMemoryEvent memoryEvent = new TrimMemoryEvent(new MemoryProperties(memory));
        innerStat.collectEvent(memoryEvent, "Low Memory");
    }

    /**
     * Each handled menu item calls its own InnerStat tap method.
     */
    public void trackMainMenuItemTapped(@Nullable MainMenuItem mainMenuItem) {
        // This guard is needed because a switch on a null enum throws NullPointerException.
        if (mainMenuItem == null) {
            return;
        }
        // MainMenuItem constants that are not listed here fall through the switch and send
        // nothing.
        switch (mainMenuItem) {
            case CHAT:
                innerStat.trackChatTapped();
                break;
            case COLLECTIVE:
                innerStat.trackCollectiveTapped();
                break;
            case EXPLORE:
                innerStat.trackExploreTapped();
                break;
            case FEATURED:
                innerStat.trackFeaturedTapped();
                break;
            case MY_PROFILE:
                innerStat.trackProfileTapped();
                break;
            case SUBSCRIPTIONS:
                innerStat.trackSubscriptionsTapped();
                break;
            case MAP:
                innerStat.trackMapTapped();
                break;
            case RECOMMENDED:
                innerStat.trackRecommendedTapped();
                break;
        }
    }

    /**
     * The map geo permission events are name-only: Geo Permission Failed, Granted and Viewed.
     */
    public void trackMapGeoPermissionFailed() {
        innerStat.collectEvent("Geo Permission Failed");
    }

    public void trackMapGeoPermissionGranted() {
        innerStat.collectEvent("Geo Permission Granted");
    }

    public void trackMapGeoPermissionViewed() {
        innerStat.collectEvent("Geo Permission Viewed");
    }

    /**
     * The onboarding screen name is set after construction and sent under Onboarding Map Viewed.
     */
    public void trackMapOnboardingScreenViewed(String onboardingScreenName) {
        MapOnboardingViewed mapOnboardingViewed = new MapOnboardingViewed();
        mapOnboardingViewed.setProperties(onboardingScreenName);
        innerStat.collectEvent(mapOnboardingViewed, "Onboarding Map Viewed");
    }

    public void trackMapOpened() {
        innerStat.collectEvent("Map Opened");
    }

    /**
     * With a user key, the event carries a User built from it. A null key still reports the tap
     * under the same name, but without a body.
     */
    public void trackMapUserTapped(@Nullable String userKey) {
        if (userKey != null) {
            MapUserTapped mapUserTapped = new MapUserTapped();
            mapUserTapped.setProperties(new User(userKey));
            innerStat.collectEvent(mapUserTapped, "Map User Tapped");
        } else {
            innerStat.collectEvent("Map User Tapped");
        }
    }

    /**
     * Memory snapshot built with the same Memory mapping as trackLowMemory, but with a MemoryEvent
     * body.
     */
    public void trackMemory(MemoryInfo memoryInfo) {
        Memory memory = new Memory(memoryInfo.getTotalMemoryInMb(), memoryInfo.getAvailableMemoryInMb(), memoryInfo.getUsedProcessMemoryInMb());
        MemoryEvent memoryEvent = new MemoryEvent(new MemoryProperties(memory));
        innerStat.collectEvent(memoryEvent, "Memory");
    }

    /**
     * The menu methods forward with no arguments.
     */
    public void trackMenuAddMemeTapped() {
        innerStat.trackMenuAddMemeTapped();
    }

    public void trackMenuBadgeViewed() {
        innerStat.trackMenuBadgeViewed();
    }

    public void trackMenuClosed() {
        innerStat.trackMenuClosed();
    }

    public void trackMenuTapped() {
        innerStat.trackMenuTapped();
    }

    /**
     * Reports a sent message only when the mapper recognizes its type.
     */
    public void trackMessageWasSent(String channelId, String userId, String type) {
        String converted = analyticsMapper.convertToMessageType(type);
        if (converted != null) {
            innerStat.messageWasSent(channelId, userId, converted);
        } else {
            // An unknown type goes to SoftAssert.fail, with the raw type in the message, and no
            // analytics event is sent.
            SoftAssert.fail("Undefined content type " + type + " for track message was sent analytics");
        }
    }

    public void trackMessengerOpened() {
        innerStat.messengerOpened();
    }

    /**
     * Name-only, with no user attached; trackUserAchievementsViewed is the form that carries a
     * user id.
     */
    public void trackMyAchievementsViewed() {
        innerStat.collectEvent("My Achievements Viewed");
    }

    /**
     * Sends an empty InnerStatEvent body under Profile Stub Opened.
     */
    public void trackProfileStubOpened(menu.MenuBackType menuItem) {
        innerStat.collectEvent(new InnerStatEvent(), "Profile Stub Opened");
    }

    public void trackMyProfileGuestsViewed() {
        innerStat.trackMyProfileGuestsViewed();
    }

    /**
     * Sends an empty body under My Purchases Viewed.
     */
    public void trackMyPurchasesMenuItemClick() {
        innerStat.collectEvent(new InnerStatEvent(), "My Purchases Viewed");
    }

    /**
     * The onboarding ended and viewed methods forward the screen name unchanged.
     */
    public void trackOnboardingEnded(String onboardingScreenName) {
        innerStat.trackOnboardingEnded(onboardingScreenName);
    }

    public void trackOnboardingViewed(String onboardingScreenName) {
        innerStat.trackOnboardingViewed(onboardingScreenName);
    }

    /**
     * The body nests the user id in a User and the description in CustomProperties, both inside
     * ContextProperties.
     */
    public void trackPasswordResetTapped(String userId, String description) {
        PasswordResetEvent properties = new PasswordResetEvent(
                new ContextProperties(new User(userId), new CustomProperties(description)));
        innerStat.collectEvent(properties, "Password Reset Tapped");
    }

    /**
     * Player wraps the list of percentages as received, without checking its size or values.
     */
    public void trackPlayer(List<Integer> percentages) {
        PlayerEvent event = new PlayerEvent(
            new PlayerProperties(
                new Player(percentages)
            )
        );
        innerStat.collectEvent(event, "Player");
    }

    /**
     * The collective popup events are name-only.
     */
    public void trackPopupCollectiveTapped() {
        innerStat.collectEvent("Popup Collective Tapped");
    }

    public void trackPopupCollectiveViewed() {
        innerStat.collectEvent("Popup Collective Viewed");
    }

    /**
     * Sends only the preference fields that the type selects. content_type keeps
     * userPreferenceType, category keeps userPreferenceCategory, both keeps the two, and any other
     * type sends both as null. type must not be null, since equals is called on it.
     */
    public void trackPreferenceUpdated(@PreferenceUpdatedEvent.PreferenceSource String source, @PreferenceUpdatedEvent.PreferenceType String type,
                                       String userPreferenceCategory, String userPreferenceType) {
        // For type both with category memes and content type video, correctType becomes video here
        // and correctCategory becomes memes on the next line.
        String correctType = type.equals("content_type") || type.equals("both") ? userPreferenceType : null;
        String correctCategory = type.equals("category") || type.equals("both") ? userPreferenceCategory : null;
        // InnerStat takes the category before the type, the reverse of this method's parameter
        // order.
        innerStat.trackPreferenceUpdated(source,
                type,
                correctCategory,
                correctType);
    }

    public void trackPreferencesViewed() {
        innerStat.trackPreferencesViewed();
    }

    /**
     * The privacy methods forward their non-null source.
     */
    public void trackPrivacyAccepted(@NonNull String source) {
        innerStat.trackPrivacyAccepted(source);
    }

    public void trackPrivacyNotAccepted(@NonNull String source) {
        innerStat.trackPrivacyNotAccepted(source);
    }

    public void trackPrivacyViewed(@NonNull String source) {
        innerStat.trackPrivacyViewed(source);
    }

    /**
     * A priority below zero is treated as missing before the push close is reported. The fifth
     * setProperties slot is fixed at null, and launchFrom is passed last.
     */
    public void trackPushClosed(String messageId, String type, String campaignId, String trackingId, String laterpaId,
                                String launchFrom, Integer priority) {
        // For example, -1 becomes null, 0 and 5 pass through, and null stays null. The null check
        // comes first, so a null priority is never unboxed.
        Integer correctPriority = priority != null && priority < 0 ? null : priority;
        PushNotificationClosedEvent pushClosedEvent = new PushNotificationClosedEvent();
        pushClosedEvent.setProperties(messageId, type, campaignId, trackingId, null, laterpaId, correctPriority,
                launchFrom);
        innerStat.trackPushClosedEvent(pushClosedEvent);
    }

    /**
     * Forwards the primitive priority and the nullable message id and image as given.
     */
    public void trackPushImageNotLoaded(int priority, @Nullable Long messageId, @Nullable String image) {
        innerStat.trackPushImageNotLoaded(priority, messageId, image);
    }

    /**
     * Picks the enabled or disabled InnerStat method from the flag.
     */
    public void trackPushNotifications(boolean isEnable) {
        if (isEnable) {
            innerStat.trackPushNotificationsEnabled();
        } else {
            innerStat.trackPushNotificationsDisabled();
        }
    }

    /**
     * Receipt of a push. The same negative-priority rule as trackPushClosed applies, and
     * everything else is forwarded in declaration order.
     */
    public void trackPushReceived(String messageId, String type, String campaignId, String trackingId,
                                  String laterpaId, String mediaUrl, Integer priority, boolean hasIxPayload,
                                  String distinctId, Long variation, String action, String title, String content) {
        Integer correctPriority = priority != null && priority < 0 ? null : priority;
        innerStat.trackPushReceived(
                messageId,
                type,
                campaignId,
                trackingId,
                laterpaId,
                mediaUrl,
                correctPriority,
                hasIxPayload,
                distinctId,
                variation,
                action,
                title,
                content
        );
    }

    /**
     * The registration methods below forward their non-null source to the InnerStat methods of the
     * same name.
     */
    public void trackRegistrationAppleTapped(@NonNull String source) {
        innerStat.trackRegistrationAppleTapped(source);
    }

    public void trackRegistrationClosed(@NonNull String source) {
        innerStat.trackRegistrationClosed(source);
    }

    public void trackRegistrationEmailTapped(@NonNull String source) {
        innerStat.trackRegistrationEmailTapped(source);
    }

    /**
     * The error location and type are passed before the source.
     */
    public void trackRegistrationErrorViewed(String location, String type, @NonNull String source) {
        innerStat.trackRegistrationErrorViewed(location, type, source);
    }

    public void trackRegistrationFacebookTapped(@NonNull String source) {
        innerStat.trackRegistrationFacebookTapped(source);
    }

    public void trackRegistrationForgotPassTapped(@NonNull String source) {
        innerStat.trackRegistrationForgotPassTapped(source);
    }

    public void trackRegistrationGPlusTapped(@NonNull String source) {
        innerStat.trackRegistrationGPlusTapped(source);
    }

    public void trackRegistrationLogInViewed(@NonNull String source) {
        innerStat.trackRegistrationLogInViewed(source);
    }

    public void trackRegistrationOdnoklassnikiTapped(@NonNull String source) {
        innerStat.trackRegistrationOdnoklassnikiTapped(source);
    }

    public void trackRegistrationSignUpViewed(@NonNull String source) {
        innerStat.trackRegistrationSignUpViewed(source);
    }

    public void trackRegistrationTwitterTapped(@NonNull String source) {
        innerStat.trackRegistrationTwitterTapped(source);
    }

    /**
     * Both the source and the registration type are required and forwarded unchanged.
     */
    public void trackRegistrationTypeInStarted(@NonNull String source, @NonNull String registrationType) {
        innerStat.trackRegistrationTypeInStarted(source, registrationType);
    }

    public void trackRegistrationViewed(@NonNull String source) {
        innerStat.trackRegistrationViewed(source);
    }

    public void trackRegistrationVkTapped(@NonNull String source) {
        innerStat.trackRegistrationVkTapped(source);
    }

    /**
     * Wraps the message in NetErrorEvent for innerStat.trackServerError.
     */
    public void trackServerError(String message) {
        NetErrorEvent netErrorEvent = new NetErrorEvent(message);
        innerStat.trackServerError(netErrorEvent);
    }

    /**
     * Shortcut and social registration events forward without changes.
     */
    public void trackShortcutAdded() {
        innerStat.trackShortcutAdded();
    }

    public void trackSocialRegistrationViewed(String registrationType) {
        innerStat.trackSocialRegistrationViewed(registrationType);
    }

    /**
     * Normalizes startup timings: null and zero both become null, so a zero timing is sent the
     * same way as a missing one. For example, 0 gives null and 120 gives 120.
     */
    @Nullable
    private Long nullIfZero(@Nullable Long value) {
        // value == 0 compares the unboxed long with zero. It runs only after the null check, so a
        // null value never reaches it.
        if (value == null || value == 0) {
            return null;
        }
        return value;
    }

    /**
     * Builds a StartProperty from the splash timings, clearing zeros with nullIfZero for every
     * timing except timeReceived, which is passed as given, and sends it together with the
     * selected tab.
     */
    public void trackSplashScreenLeft(Long timeReceived, @Nullable Long applicationCreate, @Nullable Long attachBaseContext,
                                      @Nullable Long onCreate, @Nullable Long storageInitialised,
                                      @Nullable Long presentationComponentInitialised, @Nullable Long appRelaunch,
                                      @Nullable Long sessionTracking, @Nullable Long shouldShowWelcomeScreen,
                                      @Nullable Long deepLinkHandleCompatibility, @NonNull String selectedMainViewTab,
                                      @Nullable Long startInit, @Nullable Long decrypt, @Nullable Long encrypt) {
        // selectedMainViewTab goes both into StartProperty and into SplashScreenLeftProperties.
        // Missing timings arrive there as null rather than zero.
        StartProperty startProperty = new StartProperty(timeReceived, nullIfZero(applicationCreate), nullIfZero(attachBaseContext),
                nullIfZero(onCreate), nullIfZero(storageInitialised), nullIfZero(presentationComponentInitialised),
                nullIfZero(appRelaunch), nullIfZero(shouldShowWelcomeScreen), nullIfZero(sessionTracking),
                nullIfZero(deepLinkHandleCompatibility), selectedMainViewTab, nullIfZero(startInit),
                nullIfZero(decrypt), nullIfZero(encrypt));

        SplashScreenLeftEvent splashScreenLeftEvent = new SplashScreenLeftEvent(
                new SplashScreenLeftProperties(startProperty, selectedMainViewTab)
        );
        // Delivered through a dedicated InnerStat method, not collectEvent.
        innerStat.trackSplashScreenLeft(splashScreenLeftEvent);

    }

    /**
     * The three storage events share one Storage mapping and one StorageLogEvent body; only the
     * event name differs.
     */
    public void trackStorageFreeSpaceLow(StorageInfo info) {
        // Storage.mapStorageInfo turns the StorageInfo into the serialized model.
        Storage storage = Storage.mapStorageInfo(info);
        StorageLogEvent logEvent = new StorageLogEvent(new StorageProperties(storage));
        innerStat.collectEvent(logEvent, "Storage Free Space Low");
    }

    public void trackStorageGarlaVelTooFat(StorageInfo info) {
        Storage storage = Storage.mapStorageInfo(info);
        StorageLogEvent logEvent = new StorageLogEvent(new StorageProperties(storage));
        innerStat.collectEvent(logEvent, "Storage Garlavel Too Fat");
    }

    public void trackStorageLog(StorageInfo info) {
        Storage storage = Storage.mapStorageInfo(info);
        StorageLogEvent logEvent = new StorageLogEvent(new StorageProperties(storage));
        innerStat.collectEvent(logEvent, "Storage Log");
    }

    /**
     * The studio events are built by static create factories on each event class. An overload with
     * fewer arguments uses the shorter factory, and both overloads share the same event name.
     */
    public void trackStudioAddMemeTapped(String feed) {
        StudioMemeTappedEvent studioMemeTappedEvent = StudioMemeTappedEvent.create(feed);
        innerStat.collectEvent(studioMemeTappedEvent, "Studio Add Meme Tapped");
    }

    public void trackStudioBackTapped(String feed, String sessionId, String feedName, String feedType, String contentType) {
        StudioBackTappedEvent studioBackTappedEvent = StudioBackTappedEvent.create(feed, sessionId, feedName, feedType, contentType);
        innerStat.collectEvent(studioBackTappedEvent, "Studio Back Tapped");
    }

    /**
     * Both overloads report under Studio Content Choosed; the longer one adds the feed name and
     * feed type.
     */
    public void trackStudioContentChoosed(String type) {
        StudioContentChoosedEvent studioContentChoosedEvent = StudioContentChoosedEvent.create(type);
        innerStat.collectEvent(studioContentChoosedEvent, "Studio Content Choosed");
    }

    public void trackStudioContentChoosed(String type, String feedName, String feedType) {
        StudioContentChoosedEvent studioContentChoosedEvent = StudioContentChoosedEvent.create(type, feedName, feedType);
        innerStat.collectEvent(studioContentChoosedEvent, "Studio Content Choosed");
    }

    /**
     * dt is a String here, unlike the long dt in the ad methods.
     */
    public void trackStudioDoneTapped(String dt) {
        StudioDoneTappedEvent studioDoneTappedEvent = StudioDoneTappedEvent.create(dt);
        innerStat.collectEvent(studioDoneTappedEvent, "Studio Done Tapped");
    }

    public void trackStudioDoneTapped(String dt, String sessionId, String feedName, String feedType) {
        StudioDoneTappedEvent studioDoneTappedEvent = StudioDoneTappedEvent.create(dt, sessionId, feedName, feedType);
        innerStat.collectEvent(studioDoneTappedEvent, "Studio Done Tapped");
    }

    /**
     * responseCode and responseMessage may be null and are handed to the factory as is.
     */
    public void trackStudioErrorViewed(String feedName, String feedType, String contentId, String sessionId, @Nullable Integer responseCode, @Nullable String responseMessage) {
        StudioErrorViewedEvent studioErrorViewedEvent = StudioErrorViewedEvent.create(feedName, feedType, contentId, sessionId, responseCode, responseMessage);
        innerStat.collectEvent(studioErrorViewedEvent, "Studio Error Viewed");
    }

    /**
     * Both overloads report under Studio Next Tapped; the longer one adds session, content type
     * and content id.
     */
    public void trackStudioNextTapped(String feedName, String feedType) {
        StudioNextTappedEvent studioNextTappedEvent = StudioNextTappedEvent.create(feedName, feedType);
        innerStat.collectEvent(studioNextTappedEvent, "Studio Next Tapped");
    }

    public void trackStudioNextTapped(String feedName, String feedType, String sessionId, String contentType, String contentId) {
        StudioNextTappedEvent studioNextTappedEvent = StudioNextTappedEvent.create(feedName, feedType, sessionId, contentType, contentId);
        innerStat.collectEvent(studioNextTappedEvent, "Studio Next Tapped");
    }

    /**
     * Screen receives the source and the canUseMemesModule flag. trackToolbarAddMemeTapped builds
     * the same body with a null flag.
     */
    public void trackStudioOpenAddMemeTapped(@InnerEventsParams.AddMemeSource String source, boolean canUseMemesModule) {
        AddMemeEvent addMemeEvent = new AddMemeEvent(
                new AddMemeProperties(new Screen(source, canUseMemesModule))
        );
        innerStat.trackStudioOpenAddMemeTapped(addMemeEvent);
    }

    /**
     * Built through StudioPopupTappedEvent.create from the feed name and type.
     */
    public void trackStudioPopupTapped(String feedName, String feedType) {
        StudioPopupTappedEvent studioPopupTappedEvent = StudioPopupTappedEvent.create(feedName, feedType);
        innerStat.collectEvent(studioPopupTappedEvent, "Studio Popup Tapped");
    }

    /**
     * Subscribe and unsubscribe forward their source unchanged.
     */
    public void trackSubscribeToUserUpdates(@NonNull String source) {
        innerStat.trackSubscribeToUserUpdates(source);
    }

    public void trackSwipeUpHintViewed() {
        innerStat.trackSwipeUpHintViewed();
    }

    /**
     * Deep link start timings. As in trackSplashScreenLeft, every value except timeReceived and
     * the tab goes through nullIfZero; the result is wrapped in TimeToStartProperties and sent as
     * Time To Start.
     */
    public void trackTimeToStart(Long timeReceived, Long deepLinkCreate, Long activityCreate, Long activityOnResume,
                                 Long onNewIntent, Long sessionTrackingStart, Long parseDeepLinkStart,
                                 Long handleDeepLinkStart, Long handleLinkStart, Long enqueued,
                                 @NonNull String selectedMainViewTab, @Nullable Long decrypt, @Nullable Long encrypt, @Nullable Long startInit) {
        // StartProperty is positional and shared with the splash path, so the same slot holds
        // different timings depending on which method built it.
        StartProperty startProperty = new StartProperty(timeReceived, nullIfZero(deepLinkCreate), nullIfZero(activityCreate),
                nullIfZero(activityOnResume), nullIfZero(onNewIntent), nullIfZero(sessionTrackingStart),
                nullIfZero(parseDeepLinkStart), nullIfZero(handleLinkStart),  nullIfZero(handleDeepLinkStart),
                nullIfZero(enqueued), selectedMainViewTab, nullIfZero(decrypt), nullIfZero(encrypt), nullIfZero(startInit));
        TimeToStartEvent.TimeToStartProperties properties = new TimeToStartEvent.TimeToStartProperties(startProperty);
        TimeToStartEvent timeToStartEvent = new TimeToStartEvent(properties);
        innerStat.collectEvent(timeToStartEvent, "Time To Start");
    }

    /**
     * The time zone string is forwarded unchanged.
     */
    public void trackTimeZoneUpdated(String timeZone) {
        innerStat.trackTimeZoneUpdated(timeZone);
    }

    /**
     * Push token create and update forward their strings. For an update, oldToken may be null.
     */
    public void trackTokenCreate(String message, String status, @Nullable String messageId, @Nullable String timeSpent) {
        innerStat.trackPushTokenCreated(message, status, messageId, timeSpent);
    }

    public void trackTokenUpdate(@Nullable String oldToken, @NonNull String currentToken, @NonNull String eventType,
                                 @NonNull String source) {
        innerStat.trackPushTokenUpdate(oldToken, currentToken, eventType, source);
    }

    /**
     * Toolbar variant of the add meme event: the Screen flag is null because no module flag is
     * given.
     */
    public void trackToolbarAddMemeTapped(@InnerEventsParams.AddMemeSource String source) {
        AddMemeEvent addMemeEvent = new AddMemeEvent(
                new AddMemeProperties(new Screen(source, null))
        );
        innerStat.trackToolbarAddMemeTapped(addMemeEvent);
    }

    /**
     * The tap is forwarded to trackTopForSubscribeTapped, whose name drops the word User.
     */
    public void trackTopForSubscribeUserTapped() {
        innerStat.trackTopForSubscribeTapped();
    }

    public void trackTopForSubscribeViewed() {
        innerStat.trackTopForSubscribeViewed();
    }

    public void trackTrendingCommentsTapped() {
        innerStat.trackTrendingCommentsTapped();
    }

    public void trackTrendingCommentsViewed() {
        innerStat.trackTrendingCommentsViewed();
    }

    /**
     * Same body as trackLowMemory, sent under Trim Memory.
     */
    public void trackTrimMemory(MemoryInfo memoryInfo) {
        Memory memory = new Memory(memoryInfo.getTotalMemoryInMb(), memoryInfo.getAvailableMemoryInMb(), memoryInfo.getUsedProcessMemoryInMb());
        TrimMemoryEvent memoryEvent = new TrimMemoryEvent(new MemoryProperties(memory));
        innerStat.collectEvent(memoryEvent, "Trim Memory");
    }

    /**
     * feedType is required and feedId may be null. A null feedId with tag or channel still yields
     * a null id, so the event then has neither.
     */
    public void trackUnreadsZero(@NonNull String feedType, @Nullable String feedId) {
        String channelId = null;
        String tagId = null;
        switch (feedType) {
            case "channel": {
                channelId = feedId;
                break;
            }
            case "tag": {
                tagId = feedId;
                break;
            }
        }

        // Properties take feedType, channelId and tagId, in that order.
        UnreadsZeroEvent unreadsZeroEvent = new UnreadsZeroEvent(new UnreadsZeroEvent.Properties(feedType, channelId, tagId));
        innerStat.collectEvent(unreadsZeroEvent, "Unreads Zero");
    }

    public void trackUnsubscribeFromUserUpdates(@NonNull String source) {
        innerStat.trackUnsubscribeFromUserUpdates(source);
    }

    public void trackUpdateGarlaVelChatTapped() {
        innerStat.trackUpdateGarlaVelChatTapped();
    }

    public void trackUpdateGarlaVelChatViewed() {
        innerStat.trackUpdateGarlaVelChatViewed();
    }

    /**
     * The user id is wrapped in UserAchievementsViewedEvent, in contrast to the name-only My
     * Achievements Viewed.
     */
    public void trackUserAchievementsViewed(@NonNull String userId) {
        innerStat.collectEvent(new UserAchievementsViewedEvent(userId), "User Achievements Viewed");
    }

    /**
     * Kick and leave forward their ids to userKicked and userLeftChannel.
     */
    public void trackUserKicked(String chatId, String channelId, String type) {
        innerStat.userKicked(chatId, channelId, type);
    }

    public void trackUserLeftChat(String chatId, String userId) {
        innerStat.userLeftChannel(chatId, userId);
    }

    /**
     * Splits the id into channel or tag by destination; the content object supplies its own feed
     * source for that destination.
     */
    public void trackUserOpenComments(GarlaVel content, @InnerEventsParams.CommentOpenAction String typeUnified, @Nullable Boolean commentsEnabled,
                                      String destination, String id) {
        String channelId = null;
        String tagId = null;
        switch (destination) {
            case "tag": {
                tagId = id;
                break;
            }
            case "channel": {
                channelId = id;
                break;
            }
        }
        // content must not be null, since getFeedSource is called on it. commentsEnabled may be
        // null and is forwarded.
        innerStat.trackUserOpenComment(UserOpenCommentsEvent.init(content, typeUnified, commentsEnabled, destination, channelId, tagId, content.getFeedSource(destination)));
    }

    /**
     * Forwarded without arguments.
     */
    public void trackUserPhoneCleared() {
        innerStat.trackUserPhoneCleared();
    }

    /**
     * Verify email closed, tapped and viewed send the same VerifyEmailEvent body built from the
     * email and differ only in name.
     */
    public void trackVerifyEmailClosed(String email) {
        innerStat.collectEvent(new VerifyEmailEvent(email), "Verify Email Closed");
    }

    public void trackVerifyEmailTapped(String email) {
        innerStat.collectEvent(new VerifyEmailEvent(email), "Verify Email Tapped");
    }

    public void trackVerifyEmailViewed(String email) {
        innerStat.collectEvent(new VerifyEmailEvent(email), "Verify Email Viewed");
    }

    /**
     * Full content share. It splits the id into channel or tag by destination and sends all the
     * share parameters, with the last setProperties slot fixed at null.
     */
    public void trackContentShare(String destination, String contentId, String id,
                                  String useCaseParam, String shareCreatedParam, String shareTypeAlt,
                                  @Nullable String shareType) {
        String channelId = null;
        String tagId = null;

        // Same rules as the other destination switches: a null destination throws, and an
        // unmatched value sends no id.
        switch (destination) {
            case "tag": {
                tagId = id;
                break;
            }
            case "channel": {
                channelId = id;
                break;
            }
        }

        // setProperties takes destination, content id, the split ids, the use case, the created
        // flag, the alternate type, the share type and a fixed null, in that order.
        ContentSharedEvent contentSharedEvent = new ContentSharedEvent();
        contentSharedEvent.setProperties(destination, contentId, channelId, tagId,
                useCaseParam, shareCreatedParam, shareTypeAlt, shareType, null);
        // Sent under Content Shared, which is also the only name used by both trackContentShare
        // overloads.
        innerStat.collectEvent(contentSharedEvent, "Content Shared");
    }

}
