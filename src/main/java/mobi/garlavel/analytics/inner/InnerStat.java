/*
 * Collects the app's internal analytics events and hands them to an AnalyticsSender, which passes
 * them to the job runner's sendStatsData. Each public tracking method builds an InnerStatEvent,
 * sometimes filled with typed properties, and calls one of four collect variants. All four end in
 * dispatchEvent, which stamps the time and name, mirrors the event to the debug panel and queues
 * it with a delay taken from InnerStatIntervalManager. EventEnricher attaches context, region,
 * authentication, app state and device flags to each event before it is sent. Only the COLLECT
 * permission is granted at construction. onAcceptedInstallation creates the authenticator and
 * context and then grants all permissions, and enrichment depends on those objects existing.
 */
package mobi.garlavel.analytics.inner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import mobi.garlavel.analytics.AnalyticsSender;
import mobi.garlavel.analytics.inner.ab.NotificationsBellEvent;
import mobi.garlavel.analytics.inner.json.AddMemeEvent;
import mobi.garlavel.analytics.inner.json.AgeAcceptedEvent;
import mobi.garlavel.analytics.inner.json.AppInstallEvent;
import mobi.garlavel.analytics.inner.json.AppOpenedEvent;
import mobi.garlavel.analytics.inner.json.CcpaAcceptedEvent;
import mobi.garlavel.analytics.inner.json.CcpaNotAcceptedEvent;
import mobi.garlavel.analytics.inner.json.CcpaViewedEvent;
import mobi.garlavel.analytics.inner.json.CommentSharedEvent;
import mobi.garlavel.analytics.inner.json.CommentViewedEvent;
import mobi.garlavel.analytics.inner.json.ContentMarkedAsReadEvent;
import mobi.garlavel.analytics.inner.json.ContextApp;
import mobi.garlavel.analytics.inner.json.ContextDevice;
import mobi.garlavel.analytics.inner.json.ContextField;
import mobi.garlavel.analytics.inner.json.ExperimentActivatedEvent;
import mobi.garlavel.analytics.inner.json.GdprAcceptedEvent;
import mobi.garlavel.analytics.inner.json.GdprConsentDialogViewedEvent;
import mobi.garlavel.analytics.inner.json.GdprCustomAcceptedEvent;
import mobi.garlavel.analytics.inner.json.GdprCustomizeTappedEvent;
import mobi.garlavel.analytics.inner.json.GdprNotAcceptedEvent;
import mobi.garlavel.analytics.inner.json.GdprPreferenceResetEvent;
import mobi.garlavel.analytics.inner.json.GdprToggleDisabledEvent;
import mobi.garlavel.analytics.inner.json.GdprToggleEnabledEvent;
import mobi.garlavel.analytics.inner.json.GdprViewedEvent;
import mobi.garlavel.analytics.inner.json.GenderAcceptedEvent;
import mobi.garlavel.analytics.inner.json.HttpResponseEvent;
import mobi.garlavel.analytics.inner.json.InnerStatEvent;
import mobi.garlavel.analytics.inner.json.InviteSentEvent;
import mobi.garlavel.analytics.inner.json.IsNewTappedEvent;
import mobi.garlavel.analytics.inner.json.IsNewViewedEvent;
import mobi.garlavel.analytics.inner.json.NetErrorEvent;
import mobi.garlavel.analytics.inner.json.OnboardingViewedEvent;
import mobi.garlavel.analytics.inner.json.PreferenceUpdatedEvent;
import mobi.garlavel.analytics.inner.json.PrivacyAcceptedEvent;
import mobi.garlavel.analytics.inner.json.PrivacyNotAcceptedEvent;
import mobi.garlavel.analytics.inner.json.PrivacyViewedEvent;
import mobi.garlavel.analytics.inner.json.PushImageNotLoadedEvent;
import mobi.garlavel.analytics.inner.json.PushNotificationClosedEvent;
import mobi.garlavel.analytics.inner.json.PushReceivedEvent;
import mobi.garlavel.analytics.inner.json.PushTokenCreateClientEvent;
import mobi.garlavel.analytics.inner.json.PushTokenUpdateClientEvent;
import mobi.garlavel.analytics.inner.json.RegistrationErrorViewedEvent;
import mobi.garlavel.analytics.inner.json.RegistrationInvitingIdEvent;
import mobi.garlavel.analytics.inner.json.RegistrationTypeInStartedEvent;
import mobi.garlavel.analytics.inner.json.SocialRegistrationViewedEvent;
import mobi.garlavel.analytics.inner.json.SplashScreenLeftEvent;
import mobi.garlavel.analytics.inner.json.TimeZoneUpdatedEvent;
import mobi.garlavel.analytics.inner.json.TriggerNum;
import mobi.garlavel.analytics.inner.json.UserOpenCommentsEvent;
import mobi.garlavel.analytics.inner.json.appleft.AppLeftEvent;
import mobi.garlavel.analytics.inner.json.gp_services_update.GPServicesUpdateAccepted;
import mobi.garlavel.analytics.inner.json.gp_services_update.GPServicesUpdateDeclined;
import mobi.garlavel.analytics.inner.json.gp_services_update.GPServicesUpdateViewed;
import mobi.garlavel.analytics.inner.json.models.InstallationData;
import mobi.garlavel.analytics.inner.json.models.PushToken;
import mobi.garlavel.analytics.inner.json.models.RegistrationError;
import mobi.garlavel.analytics.inner.json.models.RegistrationField;
import mobi.garlavel.analytics.inner.json.models.Screen;
import mobi.garlavel.analytics.inner.json.properties.PushTokenCreateClientProperties;
import mobi.garlavel.analytics.inner.json.properties.PushTokenUpdateClientProperties;
import mobi.garlavel.analytics.inner.json.properties.RegistrationErrorViewedProperties;
import mobi.garlavel.analytics.inner.json.properties.RegistrationTypeInStartedProperties;
import mobi.garlavel.analytics.inner.messenger.ChatListOpenMessengerEvent;
import mobi.garlavel.analytics.inner.messenger.CommonMessengerEvent;
import mobi.garlavel.analytics.inner.messenger.properties.Chat;
import mobi.garlavel.analytics.inner.messenger.properties.ChatListOpenProperties;
import mobi.garlavel.analytics.inner.messenger.properties.ChatMediaDownloadError;
import mobi.garlavel.analytics.inner.messenger.properties.Message;
import mobi.garlavel.analytics.inner.messenger.properties.User;
import mobi.garlavel.analytics.inner.rootstatus.RootStatusHolder;
import mobi.garlavel.app.ApplicationStateController;
import mobi.garlavel.app.ads.AdLimitTrackingController;
import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.debugpanel.DebugPanelCriterion;
import mobi.garlavel.debugpanel.EventFilterController;
import mobi.garlavel.debugpanel.EventsNotificationController;
import mobi.garlavel.international.domain.RegionConverter;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.jobs.configuration.JobRunnerProxy;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.rest.retrofit.Authenticator;
import mobi.garlavel.secretKeeper.SecretKeeper;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * One instance per injector scope, so the authenticator and context assigned in
 * onAcceptedInstallation are seen by every caller that injects this class.
 */
@Singleton
public class InnerStat {

    private final ApplicationStateController stateController;
    /**
     * Built in the constructor rather than injected. It is wired to StatsSender for delivery and
     * EventEnricher for filling events, and every collect method reaches it through dispatchEvent.
     */
    private final AnalyticsSender<InnerStatEvent> analyticsSender;
    private final EventFilterController eventFilterController;
    private final EventsNotificationController notificationsController;
    private final RegionManager regionManager;
    private final AppInstallationManager installationManager;
    private final AdLimitTrackingController adLimitTrackingController;
    private final RegionConverter regionConverter;
    private final DebugPanelCriterion debugPanelCriterion;
    private final NotificationManagerCompat notificationManager;
    /**
     * Read on every dispatch for the send delay. It is notified through onEventsSent when
     * sendEvent returns true.
     */
    private final InnerStatIntervalManager intervalManager;
    private final GeoCriterion geoCriterion;
    private final Prefs prefs;
    private final GarlaVelAppFeaturesHelper featuresHelper;
    private final AppSigningHolder signingHolder;
    private final RootStatusHolder rootStatusHolder;

    // Set once the installation is accepted
    private Authenticator authenticator;
    /**
     * Built in initAuthenticator from a new ContextApp and ContextDevice and passed to every
     * enrich call. It stays null until onAcceptedInstallation runs.
     */
    private ContextField contextField;
    /**
     * Assigned in the constructor, unlike the two fields above it. It is used only when
     * initAuthenticator builds the Authenticator.
     */
    private SecretKeeper secretKeeper;

    /**
     * Everything arrives by injection. The lifecycle and the job runner proxy only build the
     * AnalyticsSender and are not kept as fields.
     */
    @Inject
    public InnerStat(@Named("application") @NonNull Lifecycle lifecycle,
                     @NonNull EventsNotificationController notificationsController,
                     @NonNull EventFilterController eventFilterController,
                     @NonNull RegionManager regionManager,
                     @NonNull JobRunnerProxy jobRunnerProxy,
                     @NonNull InnerStatIntervalManager intervalManager,
                     @NonNull AppInstallationManager installationManager,
                     @NonNull AdLimitTrackingController adLimitTrackingController,
                     @NonNull ApplicationStateController stateController,
                     @NonNull RegionConverter regionConverter, @NonNull DebugPanelCriterion debugPanelCriterion,
                     @NonNull NotificationManagerCompat notificationManager,
                     @NonNull GeoCriterion geoCriterion, @NonNull Prefs prefs,
                     @NonNull GarlaVelAppFeaturesHelper featuresHelper, @NonNull AppSigningHolder signingHolder,
                     @NonNull RootStatusHolder rootStatusHolder, @NonNull SecretKeeper secretKeeper) {
        this.stateController = stateController;
        // StatsSender hands queued events to the job runner, and EventEnricher reads this object's
        // fields when an event is enriched. The last argument is a fixed label for this sender
        // instance.
        analyticsSender = new AnalyticsSender<>(lifecycle, new StatsSender(jobRunnerProxy), new EventEnricher(), "NewInnerStat");
        // Starts with only the COLLECT permission. allPermissions is granted later, in
        // onAcceptedInstallation, after the authenticator exists.
        analyticsSender.addPermission(AnalyticsSender.Permission.COLLECT);
        this.eventFilterController = eventFilterController;
        this.notificationsController = notificationsController;
        this.regionManager = regionManager;
        this.installationManager = installationManager;
        this.adLimitTrackingController = adLimitTrackingController;
        this.regionConverter = regionConverter;
        this.debugPanelCriterion = debugPanelCriterion;
        this.notificationManager = notificationManager;
        this.intervalManager = intervalManager;
        this.geoCriterion = geoCriterion;
        this.prefs = prefs;
        this.featuresHelper = featuresHelper;
        this.signingHolder = signingHolder;
        this.rootStatusHolder = rootStatusHolder;
        this.secretKeeper = secretKeeper;
    }

    /**
     * Shared path for every event. immediately is true for the two Immediately variants, and async
     * is false only for collectEventImmediatelySync, so the three combinations used are (false,
     * true), (true, true) and (true, false).
     */
    private void dispatchEvent(@NonNull InnerStatEvent event, @NonNull String eventName, boolean immediately, boolean async) {
        // Stamps the current wall-clock time and the caller's name onto the event before anything
        // else. The debug filter and the sender therefore see the name passed to the collect
        // method.
        event.setEvent(System.currentTimeMillis(), eventName);
        // Debug display happens before queuing and never stops the send. A filtered event is only
        // hidden from the panel and is still dispatched below.
        showInDebugPanel(event);
        // The delay is read again on each dispatch, so any change inside InnerStatIntervalManager
        // applies from the next event on.
        long sendFromNowDelay = intervalManager.getSendIntervalMillis();
        // Only the delay and the async flag vary per call. The other two arguments are the same
        // fixed values for every event.
        AnalyticsSender.SendEventsSettings settings = new AnalyticsSender.SendEventsSettings(
                100,
                sendFromNowDelay,
                false,
                async
        );
        // When sendEvent returns true, the interval manager is told through onEventsSent. A false
        // result leaves it unchanged, so a queued event that triggers no send does not count.
        if (analyticsSender.sendEvent(event, immediately, settings)) {
            intervalManager.onEventsSent();
        }
    }

    /**
     * Creates the authenticator from the fetched installation, the current auth session and the
     * secret keeper, plus a new context pair. EventEnricher reads both on every enrich. Calling it
     * again replaces both objects.
     */
    private void initAuthenticator() {
        authenticator = new Authenticator(installationManager.getFetchedInstallation(), AuthSessionManager.getSession(), secretKeeper);
        ContextDevice contextDevice = new ContextDevice();
        ContextApp contextApp = new ContextApp();
        contextField = new ContextField(contextApp, contextDevice);
    }

    /**
     * Shows the event as a notification only when the debug panel is enabled, notifications are
     * enabled and no active filter hides the name. For example, with the filter disabled, a name
     * listed as hidden is still shown.
     */
    private void showInDebugPanel(@NonNull InnerStatEvent event) {
        if (debugPanelCriterion.isDebugPanelEnabled()) {
            // isHidden is consulted only while the filter is enabled, because of the short-circuit
            // and.
            if (eventFilterController.isFilterEnable() && eventFilterController.isHidden(event.getEvent())) {
                return;
            }

            if (notificationsController.isNotificationEnable()) {
                notificationsController.showEvent(event);
            }
        }
    }

    /**
     * Pairs the registration source with the referrer id read from Prefs at call time, so each
     * event carries the value stored when it fires. The registration tracking methods that take
     * only a source use this helper.
     */
    private void collectRegistrationEvent(@NonNull String event, @NonNull String registrationSource) {
        String socialId = prefs.getString("mobi.garlavel.app.Prefs.REFERRER_UID", "");
        collectEvent(RegistrationInvitingIdEvent.of(socialId, registrationSource), event);
    }

    /**
     * Messenger events share CommonMessengerEvent with three property slots: chat, message and
     * user. Here only the chat slot is filled, with the chat id and current user.
     */
    public void channelCreated(String currentUser, String chatId) {
        CommonMessengerEvent commonMessengerEvent = new CommonMessengerEvent();
        commonMessengerEvent.setProperties(new Chat(chatId, null, currentUser, null), null, null);
        collectEvent(commonMessengerEvent , "Chat Created");
    }

    /**
     * Same shape as channelCreated, but muteUntil goes into the chat's second argument.
     */
    public void channelWasMuted(String currentUser, String chatId, String muteUntil) {
        CommonMessengerEvent commonMessengerEvent = new CommonMessengerEvent();
        commonMessengerEvent.setProperties(new Chat(chatId, muteUntil, currentUser, null), null, null);
        collectEvent(commonMessengerEvent , "Chat Muted");
    }

    /**
     * Sends a bare InnerStatEvent that carries only the name, on the default queued, asynchronous
     * path. Every tracking method without properties goes through here.
     */
    public void collectEvent(@NonNull String eventName) {
        dispatchEvent(new InnerStatEvent(), eventName, false, true);
    }

    /**
     * Default path for events with properties: not immediate, asynchronous.
     */
    public void collectEvent(@NonNull InnerStatEvent event, @NonNull String eventName) {
        dispatchEvent(event, eventName, false, true);
    }

    /**
     * Immediate and asynchronous. Used for install, push-closed and splash-screen-left events.
     */
    public void collectEventImmediatelyAsync(@NonNull InnerStatEvent event, @NonNull String eventName) {
        dispatchEvent(event, eventName, true, true);
    }

    /**
     * Immediate and synchronous, the only variant that passes async as false. Used for ANR, crash
     * and push-received events.
     */
    public void collectEventImmediatelySync(@NonNull InnerStatEvent event, @NonNull String eventName) {
        dispatchEvent(event, eventName, true, false);
    }

    /**
     * Exposes the internal sender for tests, as the annotation marks. Inside this class every
     * event reaches it only through dispatchEvent.
     */
    @VisibleForTesting
    @NonNull
    public AnalyticsSender<InnerStatEvent> getAnalyticsSender() {
        return analyticsSender;
    }

    /**
     * Fills both the chat and message slots. The message's second argument is null here, whereas
     * trackChatMessageSendTime supplies a sending time there.
     */
    public void messageWasSent(String currentUser, String chatId, String messageId) {
        CommonMessengerEvent commonMessengerEvent = new CommonMessengerEvent();
        commonMessengerEvent.setProperties(new Chat(chatId, null, currentUser, null), new Message(messageId, null), null);
        collectEvent(commonMessengerEvent , "Chat Message Sent");
    }

    /**
     * Sends the messenger event with none of its property slots set.
     */
    public void messengerOpened() {
        CommonMessengerEvent commonMessengerEvent = new CommonMessengerEvent();
        collectEvent(commonMessengerEvent , "Chat Opened");
    }

    /**
     * Order matters: the authenticator and context are created before all permissions are granted.
     * EventEnricher dereferences both when enriching.
     */
    public void onAcceptedInstallation() {
        initAuthenticator();
        analyticsSender.allPermissions();
    }

    /**
     * Takes the event already built by the caller and sends it on the immediate synchronous path.
     */
    public void trackANR(InnerStatEvent event) {
        collectEventImmediatelySync(event, "ANR");
    }

    public void trackAgeAccepted(@NonNull String source) {
        collectEvent(AgeAcceptedEvent.of(source), "Age Accepted");
    }

    public void trackAgeClosed() {
        collectEvent("Age Closed");
    }

    public void trackAgeViewed() {
        collectEvent("Age Viewed");
    }

    /**
     * Same immediate synchronous path as trackANR, under a different name.
     */
    public void trackAppCrashed(InnerStatEvent event) {
        collectEventImmediatelySync(event, "App Crashed");
    }

    /**
     * A new AppInstallEvent with no constructor arguments is sent immediately but asynchronously.
     */
    public void trackAppInstall() {
        collectEventImmediatelyAsync(new AppInstallEvent(), "App Installed");
    }

    public void trackAppLeft(String appLeftId, String appLeftSource, @Nullable String type,
                             @Nullable TriggerNum triggerNum) {
        // The last constructor argument is always null from this method. type and triggerNum may
        // also be null.
        AppLeftEvent event = new AppLeftEvent(appLeftId, appLeftSource, type, triggerNum, null);
        collectEvent(event, "App Left");
    }

    public void trackAppOpened(@NonNull String openSource, String sessionId, String userId,
                               String installationId, String appVersion, String appVersionCode,
                               String language, String region, String regionCode,
                               String gaClientId, Integer sessionCount,
                               String sessionReferrer, Long installTimestamp,
                               String campaign, String linkId, String pushId) {
        AppOpenedEvent appOpenedEvent = new AppOpenedEvent();
        // Positional setter, so order matters. sessionCount is taken before sessionReferrer in the
        // parameters but is passed nineteenth, after four nulls. The remaining null slots are
        // fields this method does not supply.
        appOpenedEvent.setProperties(sessionId, userId, installationId, appVersion, appVersionCode, language, region,
                regionCode, gaClientId, sessionReferrer, installTimestamp, campaign, linkId, pushId,
                null, null, null, null, sessionCount, null, null, null);
        // The event name is openSource, not a fixed string, so each caller's source becomes its
        // own event name.
        collectEvent(appOpenedEvent, openSource);
    }

    public void trackAppScoreViewed() {
        collectEvent("App Score Viewed");
    }

    public void trackBellTapped() {
        collectEvent("Bell Tapped");
    }

    public void trackCCPAAccepted(@NonNull String source) {
        collectEvent(CcpaAcceptedEvent.of(source), "CCPA Accepted");
    }

    public void trackCCPANotAccepted(@NonNull String source) {
        collectEvent(CcpaNotAcceptedEvent.of(source), "CCPA Not Accepted");
    }

    public void trackCCPAViewed(@NonNull String source) {
        collectEvent(CcpaViewedEvent.of(source), "CCPA Viewed");
    }

    public void trackChatListOpenError() {
        collectEvent("Chat List Open Error");
    }

    public void trackChatListOpenTime(long time, int chatsCount) {
        // The open duration and the number of chats are wrapped in ChatListOpenProperties, and the
        // event receives them through its constructor.
        ChatListOpenProperties props = new ChatListOpenProperties(time, chatsCount);
        ChatListOpenMessengerEvent event = new ChatListOpenMessengerEvent(props);
        collectEvent(event, "Chat List Open Time");
    }

    public void trackChatMediaDownloadError(String fileId) {
        // The file id goes into the event's own nested Properties class rather than a
        // CommonMessengerEvent slot.
        ChatMediaDownloadError.Properties props = new ChatMediaDownloadError.Properties(fileId);
        ChatMediaDownloadError event = new ChatMediaDownloadError(props);
        collectEvent(event, "Chat Media Download Error");
    }

    public void trackChatMediaUploadError() {
        collectEvent("Chat Media Upload Error");
    }

    public void trackChatMessageSendError() {
        collectEvent("Chat Message Send Error");
    }

    public void trackChatMessageSendTime(String currentUser, String chatId, String messageId,
                                         long sendingTime) {
        CommonMessengerEvent commonMessengerEvent = new CommonMessengerEvent();
        // Unlike messageWasSent, sendingTime fills the message's second argument alongside the
        // message id.
        commonMessengerEvent.setProperties(new Chat(chatId, null, currentUser, null),
                new Message(messageId, sendingTime), null);
        collectEvent(commonMessengerEvent, "Chat Message Send Time");
    }

    public void trackChatOpenError() {
        collectEvent("Chat Open Error");
    }

    public void trackChatOpenTime(String currentUser, @NonNull String chatId, String waitingTime,
                                  long chatOpeningTime) {
        CommonMessengerEvent commonMessengerEvent = new CommonMessengerEvent();
        // waitingTime fills the chat's second argument and chatOpeningTime its fourth. Those are
        // the slots the other chat events leave null or use for the mute time.
        commonMessengerEvent.setProperties(new Chat(chatId, waitingTime, currentUser, chatOpeningTime),
                null, null);
        collectEvent(commonMessengerEvent, "Chat Open Time");
    }

    public void trackChatTapped() {
        collectEvent("Menu Chat Tapped");
    }

    public void trackCollectiveTapped() {
        collectEvent("Menu Collective Tapped");
    }

    public void trackCommentShared(String videoId, @NonNull String postId, @Nullable String parentId, @Nullable String channelId,
                                   @NonNull String text, @NonNull String status, boolean voice,
                                   @NonNull String commentSource, @Nullable String shareChannel,
                                   String shareRecipient, @Nullable String commentType) {
        // All eleven arguments are passed straight to CommentSharedEvent in the same order.
        // parentId, channelId, shareChannel and commentType may be null.
        collectEvent(new CommentSharedEvent(videoId, postId, parentId, channelId, text, status,
                voice, commentSource, shareChannel, shareRecipient, commentType), "Comment Shared");
    }

    public void trackCommentViewed(CommentViewedEvent event) {
        collectEvent(event, "Comment Viewed");
    }

    public void trackContactsPermissionFailed() {
        collectEvent("Contacts Permission Failed");
    }

    public void trackContactsPermissionGranted() {
        collectEvent("Contacts Permission Granted");
    }

    public void trackContactsPermissionViewed() {
        collectEvent("Contacts Permission Viewed");
    }

    public void trackContentMarkedAsRead(@NonNull ContentMarkedAsReadEvent event) {
        collectEvent(event, "Content Marked As Read");
    }

    public void trackElementVerifyEmailTapped() {
        collectEvent("IE Verify Email Tapped");
    }

    public void trackElementVerifyEmailViewed() {
        collectEvent("IE Verify Email Viewed");
    }

    public void trackExperiment(@NonNull String abId, @NonNull String abResult) {
        ExperimentActivatedEvent event = new ExperimentActivatedEvent();
        // Properties are set through initProperties after construction instead of by a factory
        // method as in the consent events.
        event.initProperties(abId, abResult);
        collectEvent(event, "Experiment Activated");
    }

    public void trackExploreTapped() {
        collectEvent("Menu Explore Tapped");
    }

    public void trackFeaturedTapped() {
        collectEvent("Menu Featured Tapped");
    }

    public void trackGDPRAccepted(@NonNull String source) {
        // The consent trackers for GDPR, CCPA and privacy all follow this shape: a factory method
        // wraps the source, and only the event class and name differ.
        collectEvent(GdprAcceptedEvent.of(source), "GDPR Accepted");
    }

    public void trackGDPRConsentDialogViewed(@NonNull String source) {
        collectEvent(GdprConsentDialogViewedEvent.of(source), "GDPR Consent Dialog Viewed");
    }

    public void trackGDPRCustomAccepted(@NonNull String source) {
        collectEvent(GdprCustomAcceptedEvent.of(source), "GDPR Custom Accepted");
    }

    public void trackGDPRCustomizeTapped(@NonNull String source) {
        collectEvent(GdprCustomizeTappedEvent.of(source), "GDPR Customize Tapped");
    }

    public void trackGDPRNotAccepted(@NonNull String source) {
        collectEvent(GdprNotAcceptedEvent.of(source), "GDPR Not Accepted");
    }

    public void trackGDPRPreferenceReset(@NonNull String source) {
        collectEvent(GdprPreferenceResetEvent.of(source), "GDPR Preference Reset");
    }

    public void trackGDPRToggleDisabled(@NonNull String source) {
        collectEvent(GdprToggleDisabledEvent.of(source), "GDPR Toggle Disabled");
    }

    public void trackGDPRToggleEnabled(@NonNull String source) {
        collectEvent(GdprToggleEnabledEvent.of(source), "GDPR Toggle Enabled");
    }

    public void trackGDPRViewed(@NonNull String source) {
        collectEvent(GdprViewedEvent.of(source), "GDPR Viewed");
    }

    public void trackGPServiceUpdateAccepted() {
        // The Play Services update events carry no arguments; each is a new instance of its own
        // class.
        collectEvent(new GPServicesUpdateAccepted(), "GP Services Accepted");
    }

    public void trackGPServiceUpdateDeclined() {
        collectEvent(new GPServicesUpdateDeclined(), "GP Services Declined");
    }

    public void trackGPServiceUpdateViewed() {
        collectEvent(new GPServicesUpdateViewed(), "GP Services Viewed");
    }

    public void trackGenderAccepted(@NonNull String genderValue) {
        collectEvent(GenderAcceptedEvent.of(genderValue), "Gender Accepted");
    }

    public void trackGenderClosed() {
        collectEvent("Gender Closed");
    }

    public void trackGenderViewed() {
        collectEvent("Gender Viewed");
    }

    public void trackGooglePlayServicesAvailability(boolean isInstalled) {
        // The name is chosen from the flag: true gives "Google Play Services Installed", false
        // gives "Google Play Services Failed". No properties are attached.
        String event = isInstalled ? "Google Play Services Installed" : "Google Play Services Failed";
        collectEvent(event);
    }

    public void trackHttpResponseReceived(HttpResponseEvent event) {
        // Sent only while the request-metrics feature is enabled. The flag is read on every call,
        // so toggling it affects the next response, and disabled responses are dropped here, not
        // queued.
        if (featuresHelper.getRequestMetrics().isEnabled()) {
            collectEvent(event, "HTTP Response Received");
        }
    }

    public void trackIEChannelsViewed() {
        collectEvent("IE Channels Viewed");
    }

    public void trackIECollectFavoriteCreatorsViewed() {
        collectEvent("IE Collect Favorite Creators Viewed");
    }

    public void trackIECollectiveTapped() {
        collectEvent("IE Collective Tapped");
    }

    public void trackIECollectiveViewed() {
        collectEvent("IE Collective Viewed");
    }

    public void trackIECompilationSubscriptionTapped() {
        collectEvent("IE Compilation Subscription Tapped");
    }

    public void trackIECompilationSubscriptionViewed() {
        collectEvent("IE Compilation Subscription Viewed");
    }

    public void trackIECreateProfileTapped() {
        collectEvent("IE Create Profile Tapped");
    }

    public void trackIECreateProfileViewed() {
        collectEvent("IE Create Profile Viewed");
    }

    public void trackIEExplainCollectiveViewed() {
        collectEvent("IE What Is Collective Viewed");
    }

    public void trackIEGetLikesSubscribersTapped() {
        collectEvent("IE Get Likes And Subscribers Tapped");
    }

    public void trackIEGetLikesSubscribersViewed() {
        collectEvent("IE Get Likes And Subscribers Viewed");
    }

    public void trackIEInviteTapped() {
        collectEvent("IE Invite Tapped");
    }

    public void trackIEInviteViewed() {
        collectEvent("IE Invite Viewed");
    }

    public void trackIEOpenChatsTapped() {
        collectEvent("IE Open Chats Tapped");
    }

    public void trackIEOpenChatsViewed() {
        collectEvent("IE Open Chats Viewed");
    }

    public void trackIEOpenCollectiveTapped() {
        collectEvent("IE Open Collective Tapped");
    }

    public void trackIEOpenCollectiveViewed() {
        collectEvent("IE Open Collective Viewed");
    }

    public void trackIEPromotedAccountTapped() {
        collectEvent("IE Promoted Account Tapped");
    }

    public void trackIEPromotedAccountViewed() {
        collectEvent("IE Promoted Account Viewed");
    }

    public void trackIERegistrationTapped() {
        collectEvent("IE Registration Tapped");
    }

    public void trackIERegistrationViewed() {
        collectEvent("IE Registration Viewed");
    }

    public void trackIESmileViewed() {
        collectEvent("IE Smile Viewed");
    }

    public void trackIETopCreatorsTapped() {
        collectEvent("IE Top Creators Tapped");
    }

    public void trackIETopCreatorsViewed() {
        collectEvent("IE Top Creators Viewed");
    }

    public void trackIEUploadContentTapped() {
        collectEvent("IE Upload Content Tapped");
    }

    public void trackIEUploadContentViewed() {
        collectEvent("IE Upload Content Viewed");
    }

    public void trackInviteContactsViewed() {
        collectEvent("Invite Contacts Viewed");
    }

    public void trackInviteSent(int count) {
        // The count is wrapped by InviteSentEvent.of. The event name is plural, unlike the method
        // name.
        collectEvent(InviteSentEvent.of(count), "Invites Sent");
    }

    public void trackIsNewTapped(boolean isOn) {
        // The toggle state travels in the event itself.
        collectEvent(new IsNewTappedEvent(isOn), "IsNew Tapped");
    }

    public void trackIsNewViewed() {
        collectEvent(new IsNewViewedEvent(), "IsNew Viewed");
    }

    public void trackLoginWithFacebookTapped() {
        collectEvent("Login With Facebook Tapped");
    }

    public void trackMapTapped() {
        collectEvent("Menu Map Tapped");
    }

    public void trackMenuAddMemeTapped() {
        collectEvent("Menu Add Meme Tapped");
    }

    public void trackMenuBadgeViewed() {
        collectEvent("Menu Badge Viewed");
    }

    public void trackMenuClosed() {
        collectEvent("Menu Closed");
    }

    public void trackMenuTapped() {
        collectEvent("Menu Tapped");
    }

    public void trackMyProfileGuestsViewed() {
        collectEvent("My Profile Guests Viewed");
    }

    public void trackOnboardingEnded(String content) {
        // Reuses OnboardingViewedEvent for the end of onboarding. Only the event name differs from
        // trackOnboardingViewed.
        collectEvent(new OnboardingViewedEvent(content), "Onboarding Ended");
    }

    public void trackOnboardingViewed(String content) {
        collectEvent(new OnboardingViewedEvent(content), "Onboarding Viewed");
    }

    public void trackPreferenceUpdated(@PreferenceUpdatedEvent.PreferenceSource String source, @PreferenceUpdatedEvent.PreferenceType String type,
                                       String name, String value) {
        // source and type are restricted to the PreferenceSource and PreferenceType annotation
        // values. The four values nest into Preference, then Properties, then the event.
        PreferenceUpdatedEvent.Preference preference = new PreferenceUpdatedEvent.Preference(
                source,
                type,
                name,
                value
        );
        PreferenceUpdatedEvent.Properties properties = new PreferenceUpdatedEvent.Properties(preference);
        InnerStatEvent event = new PreferenceUpdatedEvent(properties);
        collectEvent(event, "Preference Updated");
    }

    public void trackPreferencesViewed() {
        collectEvent("Preferences Viewed");
    }

    public void trackPrivacyAccepted(@NonNull String source) {
        collectEvent(PrivacyAcceptedEvent.of(source), "Privacy Accepted");
    }

    public void trackPrivacyNotAccepted(@NonNull String source) {
        collectEvent(PrivacyNotAcceptedEvent.of(source), "Privacy Not Accepted");
    }

    public void trackPrivacyViewed(@NonNull String source) {
        collectEvent(PrivacyViewedEvent.of(source), "Privacy Viewed");
    }

    public void trackProfileTapped() {
        collectEvent("Menu Profile Tapped");
    }

    public void trackPushClosedEvent(PushNotificationClosedEvent event) {
        // Closing a push is sent immediately and asynchronously.
        collectEventImmediatelyAsync(event, "Push Notifications Closed");
    }

    public void trackPushImageNotLoaded(int code, @Nullable Long pushId, @Nullable String imageUrl) {
        // The status code and the nullable push id and image url are combined by
        // PushImageNotLoadedEvent.from.
        collectEvent(PushImageNotLoadedEvent.from(code, pushId, imageUrl), "Push Image Not Loaded");
    }

    public void trackPushNotificationsDisabled() {
        collectEvent("Push Notifications Disabled");
    }

    public void trackPushNotificationsEnabled() {
        collectEvent("Push Notifications Enabled");
    }

    public void trackPushReceived(@NonNull String pushId, @NonNull String pushSource,
                                  String title, String body, String category, String celebrityNickName,
                                  Integer popupId, boolean showNotification, String sound, Long time,
                                  String taskId, String campaignId, String photoId) {
        PushReceivedEvent pushReceivedEvent = new PushReceivedEvent();
        // Positional setter: the six trailing nulls are slots this method does not supply. The
        // event then takes the immediate synchronous path.
        pushReceivedEvent.setProperties(pushId, pushSource, title, body, category, celebrityNickName, popupId,
                showNotification, sound, time, taskId, campaignId, photoId, null, null, null, null, null, null);
        collectEventImmediatelySync(pushReceivedEvent, "Push Received");
    }

    public void trackPushTokenCreated(@NonNull String value, @NonNull String type,
                                      @Nullable String id, @Nullable String source) {
        // The token value and type form the PushToken, and the nullable id and source form
        // InstallationData. Both are nested in the create properties.
        PushToken pushToken = new PushToken(value, type);
        InstallationData installationData = new InstallationData(id, source);
        PushTokenCreateClientProperties properties = new PushTokenCreateClientProperties(pushToken, installationData);
        collectEvent(new PushTokenCreateClientEvent(properties),"Push Token Created Client");
    }

    public void trackPushTokenUpdate(@Nullable String value, @PushToken.TokenUpdateSource @NonNull String source,
                                     @PushToken.TokenUpdateStage @NonNull String stage,
                                     @PushToken.TokenUpdateResult @NonNull String result) {
        // Uses the four-argument PushToken constructor. value may be null, and source, stage and
        // result are constrained by their annotations.
        PushToken pushToken = new PushToken(value, source, stage, result);
        PushTokenUpdateClientProperties properties = new PushTokenUpdateClientProperties(pushToken);
        collectEvent(new PushTokenUpdateClientEvent(properties),"Push Token Updated Client");
    }

    public void trackRecommendedTapped() {
        collectEvent("Menu Recommended Tapped");
    }

    public void trackRegistrationAppleTapped(@NonNull String source) {
        collectRegistrationEvent("Registration Apple Tapped", source);
    }

    public void trackRegistrationClosed(@NonNull String source) {
        collectRegistrationEvent("Registration Closed", source);
    }

    public void trackRegistrationEmailTapped(@NonNull String source) {
        collectRegistrationEvent("Registration Email Tapped", source);
    }

    public void trackRegistrationErrorViewed(String name, String text, @NonNull String screen) {
        RegistrationField registrationField = new RegistrationField(name);
        RegistrationError registrationError = new RegistrationError(text);
        // Builds its properties directly instead of through collectRegistrationEvent. The referrer
        // id read from Prefs now is wrapped in Social and combined with the field name, error text
        // and screen.
        String tempSocialId = prefs.getString("mobi.garlavel.app.Prefs.REFERRER_UID", "");
        RegistrationInvitingIdEvent.Social social = new RegistrationInvitingIdEvent.Social(tempSocialId);
        Screen screenModel = new Screen(screen);
        RegistrationErrorViewedProperties properties = new RegistrationErrorViewedProperties(
                registrationField,
                social,
                registrationError,
                screenModel
        );
        RegistrationErrorViewedEvent event = new RegistrationErrorViewedEvent(properties);
        collectEvent(event, "Registration Error Viewed");
    }

    public void trackRegistrationFacebookTapped(@NonNull String source) {
        collectRegistrationEvent("Registration Facebook Tapped", source);
    }

    public void trackRegistrationForgotPassTapped(@NonNull String source) {
        collectRegistrationEvent("Registration Forgot Pass Tapped", source);
    }

    public void trackRegistrationGPlusTapped(@NonNull String source) {
        // The method name differs from the event name it records.
        collectRegistrationEvent("Registration Google Tapped", source);
    }

    public void trackRegistrationLogInViewed(@NonNull String source) {
        collectRegistrationEvent("Registration Log In Viewed", source);
    }

    public void trackRegistrationOdnoklassnikiTapped(@NonNull String source) {
        collectRegistrationEvent("Registration Ok Tapped", source);
    }

    public void trackRegistrationSignUpViewed(@NonNull String source) {
        collectRegistrationEvent("Registration Sign Up Viewed", source);
    }

    public void trackRegistrationTwitterTapped(@NonNull String source) {
        collectRegistrationEvent("Registration Twitter Tapped", source);
    }

    public void trackRegistrationTypeInStarted(String typeInEventProperty, @NonNull String screenEventProperty) {
        RegistrationField registrationField = new RegistrationField(typeInEventProperty);
        // Same referrer lookup as trackRegistrationErrorViewed, with no error part: field, social
        // and screen only.
        String tempSocialId = prefs.getString("mobi.garlavel.app.Prefs.REFERRER_UID", "");
        RegistrationInvitingIdEvent.Social social = new RegistrationInvitingIdEvent.Social(tempSocialId);
        Screen screenModel = new Screen(screenEventProperty);
        RegistrationTypeInStartedProperties properties =  new RegistrationTypeInStartedProperties(
                registrationField,
                social,
                screenModel
        );
        RegistrationTypeInStartedEvent event = new RegistrationTypeInStartedEvent(properties);
        collectEvent(event, "Registration Typein Started");
    }

    public void trackRegistrationViewed(@NonNull String source) {
        collectRegistrationEvent("Registration Viewed", source);
    }

    public void trackRegistrationVkTapped(@NonNull String source) {
        collectRegistrationEvent("Registration Vk Tapped", source);
    }

    public void trackServerError(NetErrorEvent event) {
        // Every NetErrorEvent passed in is recorded under this one fixed name.
        collectEvent(event, "Error 5xx");
    }

    public void trackShortcutAdded() {
        collectEvent("Shortcut Added");
    }

    public void trackSocialRegistrationViewed(String network) {
        SocialRegistrationViewedEvent event = SocialRegistrationViewedEvent.of(network);
        collectEvent(event, "Social Registration Viewed");
    }

    public void trackSplashScreenLeft(SplashScreenLeftEvent event) {
        // Sent immediately and asynchronously.
        collectEventImmediatelyAsync(event, "Splash Screen Left");
    }

    public void trackStudioOpenAddMemeTapped(AddMemeEvent event) {
        // Shares its event name with trackToolbarAddMemeTapped. Only the AddMemeEvent passed in
        // can distinguish the two entry points.
        collectEvent(event, "Add Meme Tapped");
    }

    public void trackSubscribeToUserUpdates(@NonNull String source) {
        // Subscribe and unsubscribe build the same NotificationsBellEvent from the source and
        // differ only in event name.
        NotificationsBellEvent event = new NotificationsBellEvent();
        event.setProperties(source);
        collectEvent(event, "User Updates Subscribed");
    }

    public void trackSubscriptionsTapped() {
        collectEvent("Menu Subscriptions Tapped");
    }

    public void trackSwipeUpHintViewed() {
        collectEvent("Swipe Up Hint Viewed");
    }

    public void trackTimeZoneUpdated(String value) {
        // The event is created by the init factory from the raw time zone value.
        TimeZoneUpdatedEvent event = TimeZoneUpdatedEvent.init(value);
        collectEvent(event, "Time Zone Updated Client");
    }

    public void trackToolbarAddMemeTapped(AddMemeEvent event) {
        // Same event name as trackStudioOpenAddMemeTapped.
        collectEvent(event, "Add Meme Tapped");
    }

    public void trackTopForSubscribeTapped() {
        collectEvent("Top Creators Screen Tapped");
    }

    public void trackTopForSubscribeViewed() {
        collectEvent("Top Creators Screen Viewed");
    }

    public void trackTrendingCommentsTapped() {
        collectEvent("IE Trending Comments Tapped");
    }

    public void trackTrendingCommentsViewed() {
        collectEvent("IE Trending Comments Viewed");
    }

    public void trackUnsubscribeFromUserUpdates(@NonNull String source) {
        NotificationsBellEvent event = new NotificationsBellEvent();
        event.setProperties(source);
        collectEvent(event, "User Updates Unsubscribed");
    }

    public void trackUpdateGarlaVelChatTapped() {
        collectEvent("Update garlaVel Chat Tapped");
    }

    public void trackUpdateGarlaVelChatViewed() {
        collectEvent("Update garlaVel Chat Viewed");
    }

    public void trackUserOpenComment(UserOpenCommentsEvent event) {
        collectEvent(event, "Comments Opened");
    }

    public void trackUserPhoneCleared() {
        collectEvent("User Phone Cleared");
    }

    public void trackWizardAboutCompleted() {
        collectEvent("Wizard About Completed");
    }

    public void trackWizardAboutSkipped() {
        collectEvent("Wizard About Skipped");
    }

    public void trackWizardAvatarCompleted() {
        collectEvent("Wizard Avatar Completed");
    }

    public void trackWizardAvatarSkipped() {
        collectEvent("Wizard Avatar Skipped");
    }

    public void trackWizardCompleted() {
        collectEvent("Wizard Completed");
    }

    public void trackWizardCoverCompleted() {
        collectEvent("Wizard Cover Completed");
    }

    public void trackWizardCoverSkipped() {
        collectEvent("Wizard Cover Skipped");
    }

    public void trackWizardPhoneCompleted() {
        collectEvent("Wizard Phone Completed");
    }

    public void trackWizardPhoneSkipped() {
        collectEvent("Wizard Phone Skipped");
    }

    public void trackWizardStarted() {
        collectEvent("Wizard Started");
    }

    public void trackWizardSubscribeCompleted() {
        collectEvent("Wizard Subscribe Completed");
    }

    public void trackWizardSubscribeSkipped() {
        collectEvent("Wizard Subscribe Skipped");
    }

    public void userKicked(String currentUser, String chatId, String kickedUser) {
        CommonMessengerEvent commonMessengerEvent = new CommonMessengerEvent();
        // Fills the chat and user slots and leaves the message slot null.
        commonMessengerEvent.setProperties(new Chat(kickedUser, null, currentUser, null), null, new User(chatId));
        collectEvent(commonMessengerEvent , "Chat User Kicked");
    }

    public void userLeftChannel(String currentUser, String chatId) {
        CommonMessengerEvent commonMessengerEvent = new CommonMessengerEvent();
        // Same single chat slot as channelCreated, under the "Chat Left" name.
        commonMessengerEvent.setProperties(new Chat(chatId, null, currentUser, null), null, null);
        collectEvent(commonMessengerEvent , "Chat Left");
    }

    /**
     * Static, so it keeps no reference to InnerStat. The job runner is fetched from the proxy on
     * every send rather than stored.
     */
    private static class StatsSender implements AnalyticsSender.EventsSender<InnerStatEvent> {

        private final JobRunnerProxy jobRunnerProxy;

        private StatsSender(@NonNull JobRunnerProxy jobRunnerProxy) {
            this.jobRunnerProxy = jobRunnerProxy;
        }

        @Override
        public void runSendJob(@NonNull List<? extends InnerStatEvent> events, boolean forceSend, boolean allowEmptySend) {
            // The raw List cast lets the wildcard-typed list reach sendStatsData. forceSend and
            // allowEmptySend are forwarded unchanged.
            jobRunnerProxy.getJobRunner().sendStatsData((List) events, forceSend, allowEmptySend);
        }
    }

    /**
     * Not static, so it reads InnerStat's fields when each event is enriched. The values reflect
     * enrich time, not the moment the event was collected.
     */
    private final class EventEnricher implements AnalyticsSender.Enricher<InnerStatEvent> {
        @Override
        public boolean isEnriched(InnerStatEvent event) {
            // Defers to the event's own enriched flag.
            return event.isEnriched();
        }

        @Override
        public void performEnrich(InnerStatEvent event) {
            // Each value is read at this call: the current region as converted for inner events,
            // the authenticator's value, app state, ad-tracking limit, geo permission, signing
            // status, root status and whether notifications are enabled. contextField and
            // authenticator come from initAuthenticator.
            event.enrich(
                    contextField,
                    regionConverter.regionForInnerEvent(regionManager.getCurrentRegion()),
                    authenticator.getAuthenticator(),
                    stateController.getApplicationState(),
                    adLimitTrackingController.isLimitAdTrackingEnabled(),
                    geoCriterion.hasGeoPermission(),
                    signingHolder.isAppSignedWrong(),
                    rootStatusHolder.isDeviceRooted(),
                    notificationManager.areNotificationsEnabled()
            );
        }
    }
}
