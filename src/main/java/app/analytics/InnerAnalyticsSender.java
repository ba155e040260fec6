/*
 * Turns app and user actions into named analytics events and feeds them into a StatsQueue. Each
 * public method builds or receives an InnerStatEvent and passes it to one of four entry points
 * (sendNamed, send, sendStrict, silent), which differ only in the strict and network-transfer
 * flags they hand to dispatch. dispatch stamps the event with the current time and its name, shows
 * it to the debug-panel notifier when that is switched on, and offers it to the queue with the
 * current session id. The queue is given a StatEnricher, which fills in shared app, device and
 * session context, and an AppStatusCallback, which forwards batches to the JobRunner. The
 * constructor leaves the queue in COLLECT mode and unstarted; init must run before any event is
 * enriched, because it creates the Authenticator whose token the enricher reads.
 */
package app.analytics;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import ads.config.FeatureRegistry;

import mobi.garlavel.secretKeeper.SecretKeeper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import mobi.garlavel.analytics.inner.PushAnalyticsData;
import mobi.garlavel.analytics.inner.ab.AbTestStatEvent;
import mobi.garlavel.analytics.inner.json.AdapterField;
import mobi.garlavel.analytics.inner.json.AdmobAdapterStatusEvent;
import mobi.garlavel.analytics.inner.json.AdmobAdapterStatusProperties;
import mobi.garlavel.analytics.inner.json.AppInstallEvent;
import mobi.garlavel.analytics.inner.json.AppOpenedEvent;
import mobi.garlavel.analytics.inner.json.CommentSharedEvent;
import mobi.garlavel.analytics.inner.json.CommentViewedEvent;
import mobi.garlavel.analytics.inner.json.ContentMarkedAsReadEvent;
import mobi.garlavel.analytics.inner.json.ContextApp;
import mobi.garlavel.analytics.inner.json.ContextBoost;
import mobi.garlavel.analytics.inner.json.ContextDevice;
import mobi.garlavel.analytics.inner.json.ContextField;
import mobi.garlavel.analytics.inner.json.ContextSession;
import mobi.garlavel.analytics.inner.json.ExperimentActivatedEvent;
import mobi.garlavel.analytics.inner.json.FeedFeaturedActivityEvent;
import mobi.garlavel.analytics.inner.json.GameCenterTappedEvent;
import mobi.garlavel.analytics.inner.json.HttpResponseEvent;
import mobi.garlavel.analytics.inner.json.InnerStatEvent;
import mobi.garlavel.analytics.inner.json.IsNewTappedEvent;
import mobi.garlavel.analytics.inner.json.IsNewViewedEvent;
import mobi.garlavel.analytics.inner.json.LawPrivacyAcceptedEvent;
import mobi.garlavel.analytics.inner.json.LawPrivacyNotAcceptedEvent;
import mobi.garlavel.analytics.inner.json.LawPrivacyViewedEvent;
import mobi.garlavel.analytics.inner.json.NetErrorEvent;
import mobi.garlavel.analytics.inner.json.NotificationShownEvent;
import mobi.garlavel.analytics.inner.json.OnboardingViewedEvent;
import mobi.garlavel.analytics.inner.json.PushFullscreenAppOpenTapped;
import mobi.garlavel.analytics.inner.json.PushFullscreenDismissTapped;
import mobi.garlavel.analytics.inner.json.PushImageNotLoadedEvent;
import mobi.garlavel.analytics.inner.json.PushNotificationClosedEvent;
import mobi.garlavel.analytics.inner.json.PushReceivedEvent;
import mobi.garlavel.analytics.inner.json.PushRepublishedOnLockScreenEvent;
import mobi.garlavel.analytics.inner.json.PushSmiledOnLockScreenEvent;
import mobi.garlavel.analytics.inner.json.PushTokenCreateClientEvent;
import mobi.garlavel.analytics.inner.json.PushTokenUpdateClientEvent;
import mobi.garlavel.analytics.inner.json.PushUnsmiledOnLockScreenEvent;
import mobi.garlavel.analytics.inner.json.RegistrationErrorViewedEvent;
import mobi.garlavel.analytics.inner.json.RegistrationInvitingIdEvent;
import mobi.garlavel.analytics.inner.json.RegistrationTypeInStartedEvent;
import mobi.garlavel.analytics.inner.json.SdkInitializationTimeEvent;
import mobi.garlavel.analytics.inner.json.ShuffleTappedEvent;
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
import mobi.garlavel.analytics.inner.json.properties.AppLeftBlockedEvent;
import mobi.garlavel.analytics.inner.json.properties.FeedFeaturedActivityProperties;
import mobi.garlavel.analytics.inner.json.properties.FeedFeaturedActivityRequest;
import mobi.garlavel.analytics.inner.json.properties.FeedFeaturedActivityResponse;
import mobi.garlavel.analytics.inner.json.properties.FeedFeaturedActivityStat;
import mobi.garlavel.analytics.inner.json.properties.PushTokenCreateClientProperties;
import mobi.garlavel.analytics.inner.json.properties.PushTokenUpdateClientProperties;
import mobi.garlavel.analytics.inner.json.properties.RegistrationErrorViewedProperties;
import mobi.garlavel.analytics.inner.json.properties.RegistrationTypeInStartedProperties;
import mobi.garlavel.analytics.inner.json.properties.SdkInitializationTimeProperties;
import mobi.garlavel.analytics.inner.json.properties.SdkProperty;
import mobi.garlavel.analytics.inner.messenger.ChatListOpenMessengerEvent;
import mobi.garlavel.analytics.inner.messenger.CommonMessengerEvent;
import mobi.garlavel.analytics.inner.messenger.properties.ChatListOpenProperties;
import mobi.garlavel.analytics.inner.messenger.properties.ChatMediaDownloadError;
import mobi.garlavel.analytics.inner.messenger.properties.Message;
import mobi.garlavel.jobs.work.status.AppStatusWork;
import mobi.garlavel.orm.model.FeedFeaturedModel;
import mobi.garlavel.rest.content.Region;
import mobi.garlavel.rest.retrofit.Authenticator;

import app.ads.AdapterStatus;
import app.ads.SdkInitializationsTime;
import advertising.AdvertisingInfo;
import appinfo.AppInfoProvider;
import mobi.garlavel.app.ApplicationStateController;
import appstate.ExperimentStore;
import chat.Chat2;
import chat.User2;
import cookies.CookieStore;
import app.debugpanel.AnalyticsSwitch;
import app.debugpanel.EventsFilter;
import app.debugpanel.EventsNotification;
import mobi.garlavel.map.GeoCriterion;
import javax.inject.Provider;
import mobi.garlavel.notifications.NotificationsEnabledCache;
import mobi.garlavel.social.auth.AuthSessionManager;
import prefs.Preferences;
import mobi.garlavel.international.manager.RegionManager;
import stats.StatsQueue;
import mobi.garlavel.jobs.runner.JobRunner;
import time.Clock;

/**
 * Each instance owns a single StatsQueue named NewInnerStat and a single SessionTracker reference,
 * so every event method on that instance writes to the same queue and session.
 */
public class InnerAnalyticsSender {
    /**
     * Supplies the session id attached to every offer, and is rotated whenever innerStats.offer
     * returns true.
     */
    private final SessionTracker sessionTracker;
    /**
     * The queue every event passes through. It is built in the constructor with the enricher and
     * the batch callback, and init is the only place that starts it.
     */
    private final StatsQueue<InnerStatEvent> innerStats;
    /**
     * Kept as a Provider and resolved with get() on each event instead of once here, so
     * sendIfAllowed uses whatever filter the provider returns at that moment.
     */
    private final Provider<EventsFilter> eventsFilter;
    /**
     * Also resolved per event; sendIfAllowed calls get() twice, once for the enabled check and
     * once to deliver the event.
     */
    private final Provider<EventsNotification> eventsNotification;
    /**
     * Master switch for the debug-panel path only. When it is off, sendIfAllowed returns early,
     * but dispatch still offers the event to the queue.
     */
    private final AnalyticsSwitch analyticsGate;
    /**
     * Read for the stored referrer uid that the registration events attach.
     */
    private final Preferences preferences;
    /**
     * Resolved only inside init, where its value goes into the Authenticator.
     */
    private final Provider<SecretKeeper> appInstance;
    /**
     * Its session is read in init to build the Authenticator. The constructor also hands the same
     * manager to the StatEnricher.
     */
    private final AuthSessionManager authSessionManager;
    /**
     * Null until init assigns it. getAuthenticatorToken dereferences it, so init has to run before
     * the enricher asks for a token.
     */
    private Authenticator authenticator;

    /**
     * Wires the queue but does not start it. The callback and the enricher are created first
     * because the StatsQueue constructor takes them. Region, cookies, app state, notifications,
     * geo, advertising, experiments and app info are not stored on this class; they are only
     * passed through to the enricher.
     */
    public InnerAnalyticsSender(
            LifecycleOwner lifecycleOwner,
            Provider<EventsNotification> eventsNotification,
            Provider<EventsFilter> eventsFilter,
            RegionManager regionManager,
            JobRunner sink,
            SessionTracker sessionTracker,
            CookieStore cookieStore,
            ApplicationStateController applicationStateController,
            AnalyticsSwitch analyticsGate,
            NotificationsEnabledCache notificationsEnabledCache,
            GeoCriterion geoCriterion,
            Preferences preferences,
            Provider<SecretKeeper> appInstance,
            AdvertisingInfo advertisingInfo,
            ExperimentStore experimentStore,
            AuthSessionManager authSessionManager,
            AppInfoProvider appInfoProvider) {
        // Every batch the queue delivers goes through this callback to the JobRunner passed in as
        // sink.
        StatsQueue.Callback<AppStatusWork.StatusEvent> statusCallback = new AppStatusCallback(sink);
        // The token is passed as a method reference rather than a value, so it is read at
        // enrichment time, after init has created the authenticator. Reading it here would
        // dereference a field that is still null.
        StatsQueue.Enricher<InnerStatEvent> statEnricher = new StatEnricher(this::getAuthenticatorToken,
                regionManager,
                cookieStore,
                applicationStateController,
                notificationsEnabledCache,
                geoCriterion,
                advertisingInfo,
                authSessionManager,
                appInfoProvider,
                experimentStore
        );
        this.innerStats = new StatsQueue<>(lifecycleOwner, statusCallback, statEnricher, "NewInnerStat");
        // The mode is set before start, which happens later in init. Events offered between
        // construction and init therefore reach a queue that has not yet been started.
        this.innerStats.setMode(StatsQueue.Mode.COLLECT);
        this.eventsFilter = eventsFilter;
        this.eventsNotification = eventsNotification;
        this.analyticsGate = analyticsGate;
        this.sessionTracker = sessionTracker;
        this.preferences = preferences;
        this.appInstance = appInstance;
        this.authSessionManager = authSessionManager;
    }

    /**
     * Builds the Authenticator from the app version, the current auth session and the
     * SecretKeeper, then starts the queue. Calling it again replaces the authenticator and calls
     * start a second time.
     */
    public void init(String version) {
        authenticator = new Authenticator(version, authSessionManager.getSession(), appInstance.get());
        // start comes after the authenticator is assigned, so the enricher's token supplier has a
        // value to read once the queue is running.
        innerStats.start();
    }

    /**
     * Shared path for the four entry points. strict and networkTransferAllowed go straight to the
     * queue: send and sendNamed pass false/true, sendStrict passes true/true and silent passes
     * true/false.
     */
    private void dispatch(
            InnerStatEvent event,
            String eventName,
            boolean strict,
            boolean networkTransferAllowed
    ) {
        // timestamp
        event.setEvent(System.currentTimeMillis(), eventName);
        // Runs after setEvent so the debug filter and notifier see the event name. It only affects
        // the debug display; the event is offered to the queue below whatever it decides.
        sendIfAllowed(event);
        // The session id is read before offering, so the event carries the session that was
        // current before any rotate this call triggers.
        long sessionId = sessionTracker.getSessionId();
        // Two clocks are in play: the event holds System.currentTimeMillis() while the send
        // options take Clock.now(). The third SendOptions argument is false on every call through
        // this path.
        StatsQueue.SendOptions options = new StatsQueue.SendOptions(Clock.now(), sessionId, false, networkTransferAllowed);
        // When offer returns true the tracker rotates, and the next dispatch reads whatever
        // session id the tracker then reports.
        if (innerStats.offer(event, strict, options)) {
            sessionTracker.rotate();
        }
    }

    /**
     * For events without properties: a new blank InnerStatEvent gets only the name and timestamp.
     * It is sent with the same flags as send, non-strict with network transfer allowed.
     */
    public void sendNamed(String name) {
        dispatch(new InnerStatEvent(), name, false, true);
    }

    /**
     * Default path for most events: non-strict, network transfer allowed.
     */
    public void send(
            InnerStatEvent event, String eventName
    ) {
        dispatch(event, eventName, false, true);
    }

    /**
     * Strict with network transfer allowed. Used for the app installed, splash screen left and
     * push notifications closed events.
     */
    public void sendStrict(
            InnerStatEvent event, String eventName
    ) {
        dispatch(event, eventName, true, true);
    }

    /**
     * Strict with network transfer disallowed. Used for the push received, notification shown,
     * push fullscreen shown, crash and ANR events; the disallow flag reaches the queue through
     * SendOptions.
     */
    public void silent(
            InnerStatEvent event, String eventName
    ) {
        dispatch(event, eventName, true, false);
    }

    // Hands the event to the event notifier unless analytics is off or the filter drops it
    private void sendIfAllowed(InnerStatEvent event) {
        // With the switch off nothing is shown in the debug panel, and neither the filter nor the
        // notifier is looked up.
        if (!analyticsGate.isEnabled()) {
            return;
        }
        // The filter is consulted only while it is enabled, so a disabled filter lets every name
        // through. It matches on event.getEvent(), which dispatch has already set to the event
        // name.
        if (eventsFilter.get().isEnabled() && eventsFilter.get().isFiltered(event.getEvent())) {
            return;
        }
        // Both calls go back to the Provider, so the notifier checked here and the one that
        // receives the event come from separate lookups.
        if (eventsNotification.get().isEnabled()) {
            eventsNotification.get().onEvent(event);
        }
    }

    /**
     * Shared by experimentActivated and experimentCanaryActivated. Both send this same event
     * shape, and only the event name differs.
     */
    private ExperimentActivatedEvent createExperimentEvent(@NonNull String experimentName,
            @NonNull String split) {
        ExperimentActivatedEvent experimentEvent = new ExperimentActivatedEvent();
        experimentEvent.initProperties(experimentName, split);
        return experimentEvent;
    }

    /**
     * Called by the StatEnricher on each enrichment through the method reference captured in the
     * constructor. It requires init to have assigned authenticator.
     */
    private String getAuthenticatorToken() {
        return authenticator.getAuthenticator();
    }

    /**
     * The three law privacy methods build their events from the screen name and an article name
     * that may be null. They differ only in event class and event name.
     */
    public void lawPrivacyAccepted(@NonNull String screenName, String articleName) {
        LawPrivacyAcceptedEvent statEvent = LawPrivacyAcceptedEvent.of(screenName, articleName);
        send(statEvent, "Law Privacy Accepted");
    }

    public void lawPrivacyNotAccepted(@NonNull String screenName, String articleName) {
        LawPrivacyNotAcceptedEvent statEvent = LawPrivacyNotAcceptedEvent.of(screenName, articleName);
        send(statEvent, "Law Privacy Not Accepted");
    }

    public void lawPrivacyViewed(@NonNull String screenName, String articleName) {
        LawPrivacyViewedEvent statEvent = LawPrivacyViewedEvent.of(screenName, articleName);
        send(statEvent, "Law Privacy Viewed");
    }

    /**
     * The caller supplies a finished NetErrorEvent, which is only named here. trackNetError sends
     * the same event type under "Net Error" instead.
     */
    public void error5xx(NetErrorEvent event) {
        send(event, "Error 5xx");
    }

    /**
     * trackHttpResponse delegates here, so both methods produce "HTTP Response Received".
     */
    public void httpResponseReceived(HttpResponseEvent event) {
        send(event, "HTTP Response Received");
    }

    public void userPhoneCleared() { sendNamed("User Phone Cleared"); }

    /**
     * Copies all nineteen arguments into a PushReceivedEvent in the same order and sends it
     * silent, that is strict with network transfer disallowed. isFullscreenShown is primitive and
     * always has a value; the boxed Integer, Long and Boolean arguments can be null.
     */
    public void pushReceived(String id,
                             String type,
                             String title,
                             String description,
                             String subscriptionType,
                             String subscriptionCredo,
                             Integer action,
                             boolean isFullscreenShown,
                             String campaignId,
                             Long messageTimestamp,
                             String messageBody,
                             String messageId,
                             String messageTitle,
                             String profileId,
                             Boolean creatorEnabled,
                             Integer ifyAction,
                             String fullscreenPath,
                             String ifyNotificationType,
                             String userId) {
        PushReceivedEvent event = new PushReceivedEvent();
        event.setProperties(
                id,
                type,
                title,
                description,
                subscriptionType,
                subscriptionCredo,
                action,
                isFullscreenShown,
                campaignId,
                messageTimestamp,
                messageBody,
                messageId,
                messageTitle,
                profileId,
                creatorEnabled,
                ifyAction,
                fullscreenPath,
                ifyNotificationType,
                userId
        );
        // silent rather than send, so receiving a push is queued strict and without network
        // transfer.
        silent(event, "Push Received");
    }


    /**
     * Passes its twenty arguments positionally to NotificationShownEvent.of, so their order must
     * match that factory. The eighth argument here is the primitive creator, whereas pushReceived
     * has isFullscreenShown in that slot. Sent silent, like pushReceived.
     */
    public void notificationShown(String id,
                                  String type,
                                  String title,
                                  String description,
                                  String subscriptionType,
                                  String subscriptionCredo,
                                  Integer action,
                                  boolean creator,
                                  String campaignId,
                                  Long messageTimestamp,
                                  String messageBody,
                                  String messageId,
                                  String messageTitle,
                                  String profileId,
                                  Boolean isFullscreenShown,
                                  Boolean isDeclaredChallenge,
                                  Integer action_id,
                                  String fullscreenPath,
                                  String ifyNotificationType,
                                  String userId) {
        silent(NotificationShownEvent.of(id,
                type,
                title,
                description,
                subscriptionType,
                subscriptionCredo,
                action,
                creator,
                campaignId,
                messageTimestamp,
                messageBody,
                messageId,
                messageTitle,
                profileId,
                isFullscreenShown,
                isDeclaredChallenge,
                action_id,
                fullscreenPath,
                ifyNotificationType,
                userId
        ), "Notification Shown");
    }

    /**
     * Reuses NotificationShownEvent with the first fifteen arguments and null for the last five
     * (declared challenge, action id, fullscreen path, notification type, user id). Only the name
     * "Push Fullscreen Shown" separates it from a normal notification shown event. Sent silent.
     */
    public void pushFullscreenShown(String id,
                                    String type,
                                    String title,
                                    String description,
                                    String subscriptionType,
                                    String subscriptionCredo,
                                    Integer action,
                                    boolean creator,
                                    String campaignId,
                                    Long messageTimestamp,
                                    String messageBody,
                                    String messageId,
                                    String messageTitle,
                                    String profileId,
                                    Boolean isFullscreenShown) {
        // The trailing five nulls fill the slots that notificationShown fills with
        // isDeclaredChallenge, action_id, fullscreenPath, ifyNotificationType and userId.
        silent(NotificationShownEvent.of(id,
                type,
                title,
                description,
                subscriptionType,
                subscriptionCredo,
                action,
                creator,
                campaignId,
                messageTimestamp,
                messageBody,
                messageId,
                messageTitle,
                profileId,
                isFullscreenShown,
                null,
                null,
                null,
                null,
                null
        ), "Push Fullscreen Shown");
    }

    /**
     * Takes the same fifteen arguments as pushFullscreenShown but builds a
     * PushFullscreenAppOpenTapped. It goes through send, so unlike the shown event it is
     * non-strict with network transfer allowed.
     */
    public void pushFullscreenAppOpenTapped(String id,
                                            String type,
                                            String title,
                                            String description,
                                            String subscriptionType,
                                            String subscriptionCredo,
                                            Integer action,
                                            boolean creator,
                                            String campaignId,
                                            Long messageTimestamp,
                                            String messageBody,
                                            String messageId,
                                            String messageTitle,
                                            String profileId,
                                            Boolean isFullscreenShown) {
        send(PushFullscreenAppOpenTapped.create(id,
                type,
                title,
                description,
                subscriptionType,
                subscriptionCredo,
                action,
                creator,
                campaignId,
                messageTimestamp,
                messageBody,
                messageId,
                messageTitle,
                profileId,
                isFullscreenShown
                ), "Push Fullscreen App Open Tapped");
    }

    /**
     * Counterpart of pushFullscreenAppOpenTapped for the dismiss action: same arguments and
     * dispatch mode, different event class and name.
     */
    public void pushFullscreenDismissTapped(String id,
                                            String type,
                                            String title,
                                            String description,
                                            String subscriptionType,
                                            String subscriptionCredo,
                                            Integer action,
                                            boolean creator,
                                            String campaignId,
                                            Long messageTimestamp,
                                            String messageBody,
                                            String messageId,
                                            String messageTitle,
                                            String profileId,
                                            Boolean isFullscreenShown) {
        send(PushFullscreenDismissTapped.create(id,
                type,
                title,
                description,
                subscriptionType,
                subscriptionCredo,
                action,
                creator,
                campaignId,
                messageTimestamp,
                messageBody,
                messageId,
                messageTitle,
                profileId,
                isFullscreenShown
                ), "Push Fullscreen Dismiss Tapped");
    }

    /**
     * Shared by most registration methods. It wraps the stored referrer uid and the screen
     * location in a RegistrationInvitingIdEvent and sends it under the given name.
     */
    private void sendRegistrationWithReferrer(@NonNull String eventNameId, @NonNull String screenLocation) {
        // If the preference is missing, the default is used and the event is still sent. The same
        // key string is also read in registrationErrorViewed and registrationTypeInStarted, so
        // renaming it means changing all three places.
        send(RegistrationInvitingIdEvent.of(preferences.getString("mobi.garlavel.app.Prefs.REFERRER_UID", ""), screenLocation), eventNameId);
    }

    /**
     * This method and the other registration methods that follow it pass only their own event name
     * and the screen location to sendRegistrationWithReferrer.
     */
    public void registrationSignUpViewed(@NonNull String screenLocation) {
        sendRegistrationWithReferrer("Registration Sign Up Viewed", screenLocation);
    }

    public void registrationViewed(@NonNull String screenLocation) {
        sendRegistrationWithReferrer("Registration Viewed", screenLocation);
    }

    public void registrationGoogleTapped(@NonNull String screenLocation) {
        sendRegistrationWithReferrer("Registration Google Tapped", screenLocation);
    }

    public void registrationFacebookTapped(@NonNull String screenLocation) {
        sendRegistrationWithReferrer("Registration Facebook Tapped", screenLocation);
    }

    public void registrationTwitterTapped(@NonNull String screenLocation) {
        sendRegistrationWithReferrer("Registration Twitter Tapped", screenLocation);
    }

    public void registrationVkTapped(@NonNull String screenLocation) {
        sendRegistrationWithReferrer("Registration Vk Tapped", screenLocation);
    }

    public void registrationAppleTapped(@NonNull String screenLocation) {
        sendRegistrationWithReferrer("Registration Apple Tapped", screenLocation);
    }

    public void registrationEmailTapped(@NonNull String screenLocation) {
        sendRegistrationWithReferrer("Registration Email Tapped", screenLocation);
    }

    public void registrationForgotPassTapped(@NonNull String screenLocation) {
        sendRegistrationWithReferrer("Registration Forgot Pass Tapped", screenLocation);
    }

    public void registrationLogInViewed(@NonNull String screenLocation) {
        sendRegistrationWithReferrer("Registration Log In Viewed", screenLocation);
    }

    /**
     * Cannot use sendRegistrationWithReferrer because it also carries the error type and message.
     * It rebuilds the referrer part itself as a Social object and adds a Screen, in the field,
     * social, error, screen order the properties constructor takes.
     */
    public void registrationErrorViewed(String errorType, String errorMessage, @NonNull String screenLocation) {
        RegistrationField field = new RegistrationField(errorType);
        RegistrationError error = new RegistrationError(errorMessage);

        String referrerId = preferences.getString("mobi.garlavel.app.Prefs.REFERRER_UID", "");
        RegistrationInvitingIdEvent.Social social = new RegistrationInvitingIdEvent.Social(referrerId);

        Screen screen = new Screen(screenLocation);
        RegistrationErrorViewedProperties properties = new RegistrationErrorViewedProperties(field, social, error, screen);
        send(new RegistrationErrorViewedEvent(properties), "Registration Error Viewed");
    }

    /**
     * Same structure as registrationErrorViewed without the error object; the validation error
     * goes into the RegistrationField.
     */
    public void registrationTypeInStarted(String validationError, @NonNull String screenLocation) {
        RegistrationField field = new RegistrationField(validationError);

        String referrerId = preferences.getString("mobi.garlavel.app.Prefs.REFERRER_UID", "");
        RegistrationInvitingIdEvent.Social social = new RegistrationInvitingIdEvent.Social(referrerId);
        RegistrationTypeInStartedProperties properties = new RegistrationTypeInStartedProperties(field, social, new Screen(screenLocation));
        send(new RegistrationTypeInStartedEvent(properties), "Registration Typein Started");
    }

    public void registrationOkTapped(@NonNull String screenLocation) {
        sendRegistrationWithReferrer("Registration Ok Tapped", screenLocation);
    }

    public void registrationClosed(@NonNull String screenLocation) {
        sendRegistrationWithReferrer("Registration Closed", screenLocation);
    }

    /**
     * The chat methods build a CommonMessengerEvent around a Chat2 whose id and type come from the
     * arguments. setProperties takes chat, message and user in that order, with null for the parts
     * a method does not use.
     */
    public void chatCreated(String chatType, String chatId) {
        CommonMessengerEvent chatCreatedEvent = new CommonMessengerEvent();
        Chat2 chat = new Chat2(chatId, null, chatType, null);
        chatCreatedEvent.setProperties(chat, null, null);
        send(chatCreatedEvent, "Chat Created");
    }

    public void chatLeft(String chatType, String chatId) {
        CommonMessengerEvent chatLeftEvent = new CommonMessengerEvent();
        Chat2 chat = new Chat2(chatId, null, chatType, null);
        chatLeftEvent.setProperties(chat, null, null);
        send(chatLeftEvent, "Chat Left");
    }

    /**
     * isMuted goes into the second Chat2 slot, the one chatOpenTime uses for prevScreen; the chat
     * type stays in the third slot.
     */
    public void chatMuted(String chatType, String chatId, String isMuted) {
        CommonMessengerEvent chatMutedEvent = new CommonMessengerEvent();
        Chat2 chat = new Chat2(chatId, isMuted, chatType, null);
        chatMutedEvent.setProperties(chat, null, null);
        send(chatMutedEvent, "Chat Muted");
    }

    /**
     * The only chat method that fills the third setProperties argument, with a User2 built from
     * the kicked user's id.
     */
    public void chatUserKicked(String chatType, String kickedUserId, String chatId) {
        CommonMessengerEvent chatUserKickEvent = new CommonMessengerEvent();
        Chat2 chat = new Chat2(chatId, null, chatType, null);
        User2 user = new User2(kickedUserId);
        chatUserKickEvent.setProperties(chat, null, user);
        send(chatUserKickEvent, "Chat User Kicked");
    }

    /**
     * shuffleOn is the event's only property.
     */
    public void isNewTapped(boolean shuffleOn) {
        send(new IsNewTappedEvent(shuffleOn), "IsNew Tapped");
    }

    public void isNewViewed() {
        send(new IsNewViewedEvent(), "IsNew Viewed");
    }

    public void shuffleTapped(@NonNull String screenName) {
        send(ShuffleTappedEvent.of(screenName), "Shuffle Tapped");
    }

    public void gameCenterTapped(@NonNull String screenName) {
        send(GameCenterTappedEvent.of(screenName), "Game Center Tapped");
    }

    /**
     * The three GP services methods take no arguments; only their event classes and names differ.
     */
    public void gpServicesAccepted() {
        GPServicesUpdateAccepted event = new GPServicesUpdateAccepted();
        send(event, "GP Services Accepted");
    }

    public void gpServicesDeclined() {
        GPServicesUpdateDeclined event = new GPServicesUpdateDeclined();
        send(event, "GP Services Declined");
    }

    public void gpServicesViewed() {
        GPServicesUpdateViewed event = new GPServicesUpdateViewed();
        send(event, "GP Services Viewed");
    }

    /**
     * trackExperimentVariant also ends up here, under "Experiment Activated".
     */
    public void experimentActivated(@NonNull String experimentName, @NonNull String split) {
        send(createExperimentEvent(experimentName, split), "Experiment Activated");
    }

    /**
     * Same payload as experimentActivated; only the name marks it as canary. trackCanaryVariant
     * delegates here.
     */
    public void experimentCanaryActivated(@NonNull String experimentName,
            @NonNull String split) {
        send(createExperimentEvent(experimentName, split), "Experiment Canary Activated");
    }

    /**
     * Splits its arguments into a PushToken (token and user id) and an InstallationData (app id
     * and name), then wraps both as the event's properties.
     */
    public void pushTokenCreated(String token,
                                 String userId,
                                 String appId,
                                 String appName) {
        PushToken pushToken = new PushToken(token, userId);
        InstallationData installationData = new InstallationData(appId, appName);
        PushTokenCreateClientProperties properties = new PushTokenCreateClientProperties(
                pushToken, installationData);

        PushTokenCreateClientEvent pushTokenCreateClientEvent = new PushTokenCreateClientEvent(
                properties);
        send(pushTokenCreateClientEvent, "Push Token Created Client");
    }

    /**
     * The three lock-screen push methods each turn the same PushAnalyticsData into an event
     * through that event class's of factory, and differ only in the event name.
     */
    public void pushRepublishedOnLockScreen(PushAnalyticsData data) {
        send(PushRepublishedOnLockScreenEvent.of(data), "Push Republished On Lock Screen");
    }

    public void pushSmiledOnLockScreen(PushAnalyticsData data) {
        send(PushSmiledOnLockScreenEvent.of(data), "Push Smiled On Lock Screen");
    }

    public void pushUnsmiledOnLockScreen(PushAnalyticsData data) {
        send(PushUnsmiledOnLockScreenEvent.of(data), "Push Unsmiled On Lock Screen");
    }

    /**
     * Sent under "Time Zone Updated Client"; the time zone string is handed to
     * TimeZoneUpdatedEvent.init unchanged.
     */
    public void timeZoneUpdated(String timeZone) {
        TimeZoneUpdatedEvent event = TimeZoneUpdatedEvent.init(timeZone);
        send(event, "Time Zone Updated Client");
    }

    /**
     * Uses the four-argument PushToken constructor, unlike pushTokenCreated. The three annotated
     * strings are meant to be values allowed by the matching PushToken annotations.
     */
    public void pushTokenUpdated(String token,
                                 @PushToken.TokenUpdateSource @NonNull String updateSource,
                                 @PushToken.TokenUpdateStage @NonNull String updateStage,
                                 @PushToken.TokenUpdateResult @NonNull String result) {
        PushToken pushToken = new PushToken(token, updateSource, updateStage, result);
        PushTokenUpdateClientProperties properties = new PushTokenUpdateClientProperties(pushToken);

        PushTokenUpdateClientEvent pushTokenCreateClientEvent = new PushTokenUpdateClientEvent(
                properties);
        send(pushTokenCreateClientEvent, "Push Token Updated Client");
    }

    /**
     * The menu, IE and terms-of-use methods from here on each send a blank event named after the
     * tap or view.
     */
    public void menuChatTapped() {
        sendNamed("Menu Chat Tapped");
    }

    public void ieOpenChatsTapped() {
        sendNamed("IE Open Chats Tapped");
    }

    public void ieOpenChatsViewed() {
        sendNamed("IE Open Chats Viewed");
    }

    public void ieVerifyEmailTapped() {
        sendNamed("IE Verify Email Tapped");
    }

    public void ieVerifyEmailViewed() {
        sendNamed("IE Verify Email Viewed");
    }

    public void ieCreateProfileTapped() {
        sendNamed("IE Create Profile Tapped");
    }

    public void ieCreateProfileViewed() {
        sendNamed("IE Create Profile Viewed");
    }

    public void ieSmileViewed() {
        sendNamed("IE Smile Viewed");
    }

    public void ieTopCreatorsTapped() {
        sendNamed("IE Top Creators Tapped");
    }

    public void ieTopCreatorsViewed() {
        sendNamed("IE Top Creators Viewed");
    }

    public void ieUploadContentTapped() {
        sendNamed("IE Upload Content Tapped");
    }

    public void ieUploadContentViewed() {
        sendNamed("IE Upload Content Viewed");
    }

    public void ieTrendingCommentsTapped() {
        sendNamed("IE Trending Comments Tapped");
    }

    public void ieTrendingCommentsViewed() {
        sendNamed("IE Trending Comments Viewed");
    }

    public void termsOfUseContinueTapped() {
        sendNamed("Terms Of Use Continue Tapped");
    }

    public void termsOfUseViewed() {
        sendNamed("Terms Of Use Viewed");
    }

    /**
     * source is the only property of this event.
     */
    public void onboardingViewed(String source) {
        send(new OnboardingViewedEvent(source), "Onboarding Viewed");
    }

    /**
     * Strict, so the install event carries the strict flag; network transfer is still allowed.
     */
    public void appInstalled() {
        sendStrict(new AppInstallEvent(), "App Installed");
    }

    /**
     * The event name is the caller's source argument, not a fixed string. source is not copied
     * into the properties; the remaining twenty-two arguments go to setProperties in declaration
     * order.
     */
    public void appOpened(String source,
                          String appLeftSource,
                          String campaignName,
                          String campaignType,
                          String pictureId,
                          String utmCampaign,
                          String deeplink,
                          String shortcutEntityId,
                          String shortcutType,
                          String sessionNo,
                          String textId,
                          Long timeSinceAppLeft,
                          String shortcutId,
                          String intent,
                          String imageId,
                          Boolean shortcutsEnabled,
                          String dynamicLinkSource,
                          Boolean isPushSilent,
                          String msgId,
                          Integer notificationId,
                          String placementId,
                          String interstitialType,
                          String notificationType) {
        AppOpenedEvent appOpenedEvent = new AppOpenedEvent();
        appOpenedEvent.setProperties(
                appLeftSource,
                campaignName,
                campaignType,
                pictureId,
                utmCampaign,
                deeplink,
                shortcutEntityId,
                shortcutType,
                sessionNo,
                textId,
                timeSinceAppLeft,
                shortcutId,
                intent,
                imageId,
                shortcutsEnabled,
                dynamicLinkSource,
                isPushSilent,
                msgId,
                notificationId,
                placementId,
                interstitialType,
                notificationType
        );
        // Whatever source holds becomes the event name, so the debug filter in sendIfAllowed also
        // matches against it.
        send(appOpenedEvent, source);
    }

    /**
     * appLeft and appLeftBlocked share feature, trigger number and type. appLeft adds featureState
     * and trigger, while appLeftBlocked adds featureType.
     */
    public void appLeft(String feature,
                        String featureState,
                        String trigger,
                        TriggerNum triggerNum,
                        String type) {
        send(new AppLeftEvent(feature, featureState, trigger, triggerNum, type), "App Left");
    }

    public void appLeftBlocked(String feature, String featureType, TriggerNum triggerNum, String type) {
        send(new AppLeftBlockedEvent(feature,
                featureType,
                triggerNum,
                type), "App Left Blocked");
    }

    /**
     * Strict path. trackSplashScreenLeft delegates here, so both methods queue the event with the
     * strict flag.
     */
    public void splashScreenLeft(SplashScreenLeftEvent event) {
        sendStrict(event, "Splash Screen Left");
    }

    /**
     * Both subscription methods reuse AbTestStatEvent with the screen name as its only property,
     * and only the event name tells them apart.
     */
    public void userUpdatesSubscribed(@NonNull String screenName) {
        AbTestStatEvent event = new AbTestStatEvent();
        event.setProperties(screenName);
        send(event, "User Updates Subscribed");
    }

    public void userUpdatesUnsubscribed(@NonNull String screenName) {
        AbTestStatEvent event = new AbTestStatEvent();
        event.setProperties(screenName);
        send(event, "User Updates Unsubscribed");
    }

    public void commentShared(String screenLocation,
                              @NonNull String contentType,
                              String contentId,
                              String contentOwnerId,
                              @NonNull String commentType,
                              @NonNull String commentId,
                              boolean botReaction,
                              @NonNull String messageType,
                              String pictureId,
                              String textId,
                              String address) {
        send(new CommentSharedEvent(screenLocation,
                contentType,
                contentId,
                contentOwnerId,
                commentType,
                commentId,
                botReaction,
                messageType,
                pictureId,
                textId,
                address), "Comment Shared");
    }

    public void shortcutAdded() {
        sendNamed("Shortcut Added");
    }

    /**
     * Crash events go out silent: strict, with network transfer disallowed. trackAppCrashed
     * delegates here, while trackAppCrashedReport sends a crash event non-strict under another
     * name.
     */
    public void appCrashed(InnerStatEvent crashEvent) {
        silent(crashEvent, "App Crashed");
    }

    /**
     * Same dispatch mode as appCrashed, named "ANR".
     */
    public void anr(InnerStatEvent crashEvent) {
        silent(crashEvent, "ANR");
    }

    public void appScoreViewed() {
        sendNamed("App Score Viewed");
    }

    public void bellTapped() {
        sendNamed("Bell Tapped");
    }

    public void menuProfileTapped() {
        sendNamed("Menu Profile Tapped");
    }

    public void menuBadgeViewed() {
        sendNamed("Menu Badge Viewed");
    }

    public void menuClosed() {
        sendNamed("Menu Closed");
    }

    public void menuTapped() { sendNamed("Menu Tapped"); }

    public void menuExploreTapped() {
        sendNamed("Menu Explore Tapped");
    }

    public void menuFeaturedTapped() {
        sendNamed("Menu Featured Tapped");
    }

    public void menuMapTapped() {
        sendNamed("Menu Map Tapped");
    }

    public void menuSubscriptionsTapped() {
        sendNamed("Menu Subscriptions Tapped");
    }

    public void myProfileGuestsViewed() {
        sendNamed("My Profile Guests Viewed");
    }

    /**
     * Receives a finished event and only names it; trackContentMarkedAsRead delegates here.
     */
    public void contentMarkedAsRead(@NonNull ContentMarkedAsReadEvent sendProperties) {
        send(sendProperties, "Content Marked As Read");
    }

    public void commentsOpened(UserOpenCommentsEvent userOpenCommentsEvent) {
        send(userOpenCommentsEvent, "Comments Opened");
    }

    /**
     * Reads the SDK name and init time from the caller's object into a single SdkProperty wrapped
     * as the event's properties.
     */
    public void sdkInitializationTime(SdkInitializationsTime sdkInitInfo) {
        SdkInitializationTimeProperties properties = new SdkInitializationTimeProperties(new
                SdkProperty(sdkInitInfo.getSdkName(), sdkInitInfo.getInitTime()));
        send(new SdkInitializationTimeEvent(properties), "SDK Initialization Time");
    }

    /**
     * Copies one adapter's name, status, description and latency into an AdapterField, in the
     * order its constructor takes them.
     */
    public void adapterInitializationStatus(AdapterStatus adapterStatusInfo) {
        AdapterField adapterField = new AdapterField(
                adapterStatusInfo.getAdapterName(),
                adapterStatusInfo.getAdapterStatus(),
                adapterStatusInfo.getDescription(),
                adapterStatusInfo.getLatency()
        );
        AdmobAdapterStatusProperties properties = new AdmobAdapterStatusProperties(adapterField);
        send(new AdmobAdapterStatusEvent(properties), "Adapter Initialization Status");
    }

    /**
     * Strict path; trackPushNotificationClosed delegates here.
     */
    public void pushNotificationsClosed(PushNotificationClosedEvent event) {
        sendStrict(event, "Push Notifications Closed");
    }

    public void pushNotificationsDisabled() {
        sendNamed("Push Notifications Disabled");
    }

    public void pushNotificationsEnabled() {
        sendNamed("Push Notifications Enabled");
    }

    /**
     * failureCount is primitive and always set, while jobNumber is a Long that may be null. All
     * four arguments go to PushImageNotLoadedEvent.from in order.
     */
    public void pushImageNotLoaded(int failureCount,
                                   Long jobNumber,
                                   String pushId,
                                   String templateName) {
        PushImageNotLoadedEvent event = PushImageNotLoadedEvent.from(failureCount,
                jobNumber,
                pushId,
                templateName);

        send(event, "Push Image Not Loaded");
    }

    /**
     * openTime and chatsCount become the event's properties.
     */
    public void chatListOpenTime(long openTime, int chatsCount) {
        ChatListOpenProperties properties = new ChatListOpenProperties(openTime, chatsCount);
        send(new ChatListOpenMessengerEvent(properties), "Chat List Open Time");
    }

    public void chatListOpenError() {
        sendNamed("Chat List Open Error");
    }

    /**
     * Fills all four Chat2 slots: id, previous screen, type, and timeLeft in the last slot, where
     * the other chat methods pass null.
     */
    public void chatOpenTime(String chatType, String id, String prevScreen, long timeLeft) {
        CommonMessengerEvent chatOpenEvent = new CommonMessengerEvent();
        Chat2 chat2 = new Chat2(id, prevScreen, chatType, timeLeft);
        chatOpenEvent.setProperties(chat2, null, null);
        send(chatOpenEvent, "Chat Open Time");
    }

    /**
     * Sends a CommonMessengerEvent without calling setProperties, so it carries only what the
     * event class holds by default.
     */
    public void chatOpened() {
        send(new CommonMessengerEvent(), "Chat Opened");
    }

    public void chatOpenError() {
        sendNamed("Chat Open Error");
    }

    /**
     * The Message gets the message type and null for its second slot; chatMessageSendTime fills
     * that slot with sendTime.
     */
    public void chatMessageSent(String chatType, String chatId, String messageType) {
        CommonMessengerEvent chatMessageSentEvent = new CommonMessengerEvent();
        Chat2 chat = new Chat2(chatId, null, chatType, null);
        Message message = new Message(messageType, null);
        chatMessageSentEvent.setProperties(chat, message, null);
        send(chatMessageSentEvent, "Chat Message Sent");
    }

    public void chatMessageSendError() {
        sendNamed("Chat Message Send Error");
    }

    public void chatMessageSendTime(String chatType,
                                    String chatId,
                                    String messageType,
                                    long sendTime) {
        CommonMessengerEvent chatMessageSentEvent = new CommonMessengerEvent();
        Chat2 chat = new Chat2(chatId, null, chatType, null);
        // The same Message shape as chatMessageSent, with the measured send time in the second
        // slot.
        Message message = new Message(messageType, sendTime);
        chatMessageSentEvent.setProperties(chat, message, null);
        send(chatMessageSentEvent, "Chat Message Send Time");
    }

    public void chatMediaUploadError() {
        sendNamed("Chat Media Upload Error");
    }

    /**
     * The error message goes through the ChatMediaDownloadError builder, and the built error is
     * itself the event that is sent.
     */
    public void chatMediaDownloadError(String errorMessage) {
        ChatMediaDownloadError.Builder downloadError = new ChatMediaDownloadError.Builder(errorMessage);
        send(new ChatMediaDownloadError(downloadError), "Chat Media Download Error");
    }

    public void socialRegistrationViewed(String socialLocation) {
        send(SocialRegistrationViewedEvent.of(socialLocation), "Social Registration Viewed");
    }

    /**
     * The boolean only picks between two event names; no property is attached.
     */
    public void googlePlayServicesInstalled(boolean installed) {
        sendNamed(installed ? "Google Play Services Installed" : "Google Play Services Failed");
    }

    /**
     * Flattens the model into three property groups: ten response counts and minimums, three
     * request values (offset, item count, tracking id) and nine per-view stats. Each group's
     * getters are passed positionally, so their order must match the constructor's parameter
     * order. trackFeaturedModel delegates here.
     */
    public void feedFeaturedActivity(FeedFeaturedModel value) {
        FeedFeaturedActivityResponse response = new FeedFeaturedActivityResponse(
                value.getResponseNumVideos(),
                value.getResponseNumItems(),
                value.getResponseNumImages(),
                value.getResponseMinSmiles(),
                value.getResponseMinSmileRate(),
                value.getResponseNumRisk1(),
                value.getResponseNumRisk2(),
                value.getResponseNumRisk3(),
                value.getResponseNumWithUserActions(),
                value.getResponseMinViews()
        );
        FeedFeaturedActivityRequest request = new FeedFeaturedActivityRequest(
                value.getRequestOffset(),
                value.getRequestNumItems(),
                value.getRequestTrackingId()
        );
        FeedFeaturedActivityStat stat = new FeedFeaturedActivityStat(
                value.getStatViewTime(),
                value.getStatViewed(),
                value.getStatSmiled(),
                value.getStatShared(),
                value.getStatSaved(),
                value.getStatRepublished(),
                value.getStatUnSmiled(),
                value.getStatSkippedVid(),
                value.getStatSkippedImg()
        );
        // The three groups become the event's properties in response, request, stat order.
        FeedFeaturedActivityProperties properties = new FeedFeaturedActivityProperties(
                response, request, stat);
        send(new FeedFeaturedActivityEvent(properties), "Feed Featured Activity");
    }

    public void commentViewed(CommentViewedEvent commentViewedEvent) {
        send(commentViewedEvent, "Comment Viewed");
    }

    public void menuCollectiveTapped() {
        sendNamed("Menu Collective Tapped");
    }

    // The calls below are the reporter's tracking calls. Those that hand over a finished event
    // only name it; the others send their arguments as the properties of a payload event.

    public void logUserProperty(String jsonProperty) {
        // The raw JSON string becomes the payload as it is; it is not parsed or checked here.
        send(new PayloadEvent<>(jsonProperty), "User Property");
    }

    /**
     * Lets callers send any prepared event under any name, on the same non-strict path as send.
     */
    public void trackEvent(InnerStatEvent event, String eventName) {
        send(event, eventName);
    }

    /**
     * Goes through appCrashed, so the event keeps the silent mode.
     */
    public void trackAppCrashed(InnerStatEvent event) {
        appCrashed(event);
    }

    /**
     * Unlike trackAppCrashed this goes through send: non-strict, with network transfer allowed.
     */
    public void trackAppCrashedReport(InnerStatEvent event) {
        send(event, "App Crashed Report");
    }

    /**
     * Keeps splashScreenLeft's strict mode.
     */
    public void trackSplashScreenLeft(SplashScreenLeftEvent event) {
        splashScreenLeft(event);
    }

    public void trackBackground() {
        sendNamed("Background");
    }

    public void trackForegroundStart() {
        sendNamed("Foreground Start");
    }

    /**
     * A one-key payload built with properties(); the key strings written here are the keys that
     * appear in the payload map.
     */
    public void trackAdsTargetingSet(String adsTargeting) {
        send(new PayloadEvent<>(properties("ads_targeting", adsTargeting)), "Ads Targeting Set");
    }

    /**
     * The caller chooses the event name, and the value is stored under the key "value".
     */
    public void trackPairEvent(String eventName, String value) {
        send(new PayloadEvent<>(properties("value", value)), eventName);
    }

    public void trackScreenOpenedOrLog(String screenName) {
        send(new PayloadEvent<>(properties("screen_name", screenName)), "Screen Opened Or Log");
    }

    /**
     * trackFeatureEvent, trackEventCode and trackSimpleEvent all send a blank event under the
     * caller's name, just as sendNamed does.
     */
    public void trackFeatureEvent(String eventName) {
        sendNamed(eventName);
    }

    public void trackTrimmedEvent() {
        sendNamed("Trimmed Event");
    }

    public void trackEnd() {
        sendNamed("End");
    }

    /**
     * size is autoboxed to a Long in the map. For example,
     * ("id","a","category","b","content_type","c","size",10L) yields four entries in that order.
     */
    public void trackContentDownload(String id, String category, String contentType, long size) {
        send(new PayloadEvent<>(properties("id", id, "category", category, "content_type", contentType, "size", size)), "Content Download");
    }

    public void trackCleanup() {
        sendNamed("Cleanup");
    }

    /**
     * Sends a NetErrorEvent under "Net Error"; error5xx uses the same event class under "Error
     * 5xx".
     */
    public void trackNetError(NetErrorEvent event) {
        send(event, "Net Error");
    }

    /**
     * The last key is spelled like the parameter, execution_time, and its value is autoboxed to a
     * Long.
     */
    public void trackSizeEvent(String network, String id, String sizeType, long execution_time) {
        send(new PayloadEvent<>(properties("network", network, "id", id, "size_type", sizeType, "execution_time", execution_time)), "Size Event");
    }

    public void trackFeatureToggle(boolean isEnabled) {
        send(new PayloadEvent<>(properties("is_enabled", isEnabled)), "Feature Toggle");
    }

    public void trackPushOpened(String pushId) {
        send(new PayloadEvent<>(properties("push_id", pushId)), "Push Opened");
    }

    /**
     * trackPushData, trackPushAnalyticsData and trackPushAnalyticsReceived wrap the same
     * PushAnalyticsData object as the whole payload and differ only in event name.
     */
    public void trackPushData(PushAnalyticsData pushAnalyticsData) {
        send(new PayloadEvent<>(pushAnalyticsData), "Push Data");
    }

    public void trackPushAnalyticsData(PushAnalyticsData pushAnalyticsData) {
        send(new PayloadEvent<>(pushAnalyticsData), "Push Analytics Data");
    }

    public void trackPushAnalyticsReceived(PushAnalyticsData pushAnalyticsData) {
        send(new PayloadEvent<>(pushAnalyticsData), "Push Analytics Received");
    }

    public void trackAppSessionStart() {
        sendNamed("App Session Start");
    }

    public void trackEventCode(String eventCode) {
        sendNamed(eventCode);
    }

    public void trackPurchaseEvent(String packId) {
        send(new PayloadEvent<>(properties("pack_id", packId)), "Purchase Event");
    }

    public void trackSimpleEvent(String eventName) {
        sendNamed(eventName);
    }

    public void trackCollectiveMenuOpened() {
        sendNamed("Collective Menu Opened");
    }

    public void trackExploreMenuOpened() {
        sendNamed("Explore Menu Opened");
    }

    public void trackGamesOpened(String source) {
        send(new PayloadEvent<>(properties("source", source)), "Games Opened");
    }

    public void trackShuffleOpened(String source) {
        send(new PayloadEvent<>(properties("source", source)), "Shuffle Opened");
    }

    public void trackFeaturedMenuOpened() {
        sendNamed("Featured Menu Opened");
    }

    public void trackMapMenuOpened() {
        sendNamed("Map Menu Opened");
    }

    public void trackMyProfileMenuOpened() {
        sendNamed("My Profile Menu Opened");
    }

    public void trackChatMenuOpened() {
        sendNamed("Chat Menu Opened");
    }

    public void trackSubscriptionsMenuOpened() {
        sendNamed("Subscriptions Menu Opened");
    }

    public void trackFeaturedModel(FeedFeaturedModel featuredModel) {
        feedFeaturedActivity(featuredModel);
    }

    public void trackStickersOpened() {
        sendNamed("Stickers Opened");
    }

    public void trackStudioOpened() {
        sendNamed("Studio Opened");
    }

    public void trackPromoOpened(String value) {
        send(new PayloadEvent<>(properties("value", value)), "Promo Opened");
    }

    public void trackMemeMakerOpened() {
        sendNamed("Meme Maker Opened");
    }

    public void trackStreakViewed() {
        sendNamed("Streak Viewed");
    }

    public void trackLoginCompleted() {
        sendNamed("Login Completed");
    }

    public void trackSearchOpened() {
        sendNamed("Search Opened");
    }

    public void trackRatingTapped() {
        sendNamed("Rating Tapped");
    }

    public void trackRatingShown() {
        sendNamed("Rating Shown");
    }

    public void trackProfileEdited() {
        sendNamed("Profile Edited");
    }

    public void trackInviteOpened() {
        sendNamed("Invite Opened");
    }

    public void trackInviteSent() {
        sendNamed("Invite Sent");
    }

    public void trackLogout() {
        sendNamed("Logout");
    }

    public void trackLoginShown() {
        sendNamed("Login Shown");
    }

    /**
     * The republish tapped, unsmiled and smiled methods build the same fourteen-key map and send
     * it under the caller's eventName. Which of the three is called changes neither the payload
     * nor the name, and eventName itself is not one of the keys.
     */
    public void trackContentRepublishTapped(String eventName, String feedId, String contentId, String contentType, String feedName, String filterName, Integer contentIndex, boolean isRecommended, String isPromo, Long feedPagination, String channelId, String tag, String sharingMessagingApp, String sharingWay, Boolean isMyContent) {
        send(new PayloadEvent<>(properties("feed_id", feedId, "content_id", contentId, "content_type", contentType, "feed_name", feedName, "filter_name", filterName, "content_index", contentIndex, "is_recommended", isRecommended, "is_promo", isPromo, "feed_pagination", feedPagination, "channel_id", channelId, "tag", tag, "sharing_messaging_app", sharingMessagingApp, "sharing_way", sharingWay, "is_my_content", isMyContent)), eventName);
    }

    /**
     * Identical body to trackContentRepublishTapped; only the method name differs.
     */
    public void trackContentUnsmiled(String eventName, String feedId, String contentId, String contentType, String feedName, String filterName, Integer contentIndex, boolean isRecommended, String isPromo, Long feedPagination, String channelId, String tag, String sharingMessagingApp, String sharingWay, Boolean isMyContent) {
        send(new PayloadEvent<>(properties("feed_id", feedId, "content_id", contentId, "content_type", contentType, "feed_name", feedName, "filter_name", filterName, "content_index", contentIndex, "is_recommended", isRecommended, "is_promo", isPromo, "feed_pagination", feedPagination, "channel_id", channelId, "tag", tag, "sharing_messaging_app", sharingMessagingApp, "sharing_way", sharingWay, "is_my_content", isMyContent)), eventName);
    }

    public void trackFeedLoaded() {
        sendNamed("Feed Loaded");
    }

    /**
     * Identical body to trackContentRepublishTapped as well.
     */
    public void trackContentSmiled(String eventName, String feedId, String contentId, String contentType, String feedName, String filterName, Integer contentIndex, boolean isRecommended, String isPromo, Long feedPagination, String channelId, String tag, String sharingMessagingApp, String sharingWay, Boolean isMyContent) {
        send(new PayloadEvent<>(properties("feed_id", feedId, "content_id", contentId, "content_type", contentType, "feed_name", feedName, "filter_name", filterName, "content_index", contentIndex, "is_recommended", isRecommended, "is_promo", isPromo, "feed_pagination", feedPagination, "channel_id", channelId, "tag", tag, "sharing_messaging_app", sharingMessagingApp, "sharing_way", sharingWay, "is_my_content", isMyContent)), eventName);
    }

    public void trackFeedEnded() {
        sendNamed("Feed Ended");
    }

    public void trackFeedRefreshed() {
        sendNamed("Feed Refreshed");
    }

    public void trackAuthShown() {
        sendNamed("Auth Shown");
    }

    /**
     * The primitive id and value are autoboxed to Long and Integer in the map.
     */
    public void trackCounterEvent(long id, int value) {
        send(new PayloadEvent<>(properties("id", id, "value", value)), "Counter Event");
    }

    public void trackStudioClosed(String value) {
        send(new PayloadEvent<>(properties("value", value)), "Studio Closed");
    }

    public void trackStudioPublished(String value) {
        send(new PayloadEvent<>(properties("value", value)), "Studio Published");
    }

    public void trackStudioSourceSelected(String value) {
        send(new PayloadEvent<>(properties("value", value)), "Studio Source Selected");
    }

    public void trackNotificationsEnabled() {
        sendNamed("Notifications Enabled");
    }

    public void trackNotificationsDisabled() {
        sendNamed("Notifications Disabled");
    }

    /**
     * eventId is an int while id is a Long that may be null; both are stored boxed.
     */
    public void trackFeedPageLoaded(int eventId, Long id, String eventType, String eventXtra) {
        send(new PayloadEvent<>(properties("event_id", eventId, "id", id, "event_type", eventType, "event_xtra", eventXtra)), "Feed Page Loaded");
    }

    public void trackReportSent(String networkId, String eventType, String eventXtra) {
        send(new PayloadEvent<>(properties("network_id", networkId, "event_type", eventType, "event_xtra", eventXtra)), "Report Sent");
    }

    public void trackUserSubscribed(String networkId, String eventType) {
        send(new PayloadEvent<>(properties("network_id", networkId, "event_type", eventType)), "User Subscribed");
    }

    public void trackLinkOpened(String link) {
        send(new PayloadEvent<>(properties("link", link)), "Link Opened");
    }

    public void trackSettingsChanged() {
        sendNamed("Settings Changed");
    }

    /**
     * Delegates to commentsOpened, which sends under "Comments Opened".
     */
    public void trackUserOpenComments(UserOpenCommentsEvent event) {
        commentsOpened(event);
    }

    public void trackVerificationViewed() {
        sendNamed("Verification Viewed");
    }

    public void trackTutorialShown() {
        sendNamed("Tutorial Shown");
    }

    public void trackUserBlocked(String value) {
        send(new PayloadEvent<>(properties("value", value)), "User Blocked");
    }

    public void trackUserSearched(String value) {
        send(new PayloadEvent<>(properties("value", value)), "User Searched");
    }

    public void trackAppClosed() {
        sendNamed("App Closed");
    }

    public void trackNewsOpened() {
        sendNamed("News Opened");
    }

    public void trackNotificationsOpened() {
        sendNamed("Notifications Opened");
    }

    public void trackChatsListOpened() {
        sendNamed("Chats List Opened");
    }

    public void trackSectionRefreshed(String section, String source) {
        send(new PayloadEvent<>(properties("section", section, "source", source)), "Section Refreshed");
    }

    public void trackSectionClosed(String section, String source) {
        send(new PayloadEvent<>(properties("section", section, "source", source)), "Section Closed");
    }

    public void trackSectionOpened(String section, String source) {
        send(new PayloadEvent<>(properties("section", section, "source", source)), "Section Opened");
    }

    public void trackChatJoined(String value) {
        send(new PayloadEvent<>(properties("value", value)), "Chat Joined");
    }

    /**
     * Shares the name "Chat Created" with chatCreated but sends a one-key payload instead of a
     * CommonMessengerEvent, so events of that name arrive in two shapes. The same holds for "Chat
     * Left" and "Chat Message Sent" below.
     */
    public void trackChatCreated(String value) {
        send(new PayloadEvent<>(properties("value", value)), "Chat Created");
    }

    public void trackChatMessageSent(String value) {
        send(new PayloadEvent<>(properties("value", value)), "Chat Message Sent");
    }

    public void trackChatLeft(String value) {
        send(new PayloadEvent<>(properties("value", value)), "Chat Left");
    }

    /**
     * The keys are literally "first" and "second".
     */
    public void trackTagSubscribed(String first, String second) {
        send(new PayloadEvent<>(properties("first", first, "second", second)), "Tag Subscribed");
    }

    public void trackUploadSize(String network, String id, String text) {
        send(new PayloadEvent<>(properties("network", network, "id", id, "text", text)), "Upload Size");
    }

    public void trackCommentSent(String contentId, String commentId, String source) {
        send(new PayloadEvent<>(properties("content_id", contentId, "comment_id", commentId, "source", source)), "Comment Sent");
    }

    public void trackHomeOpened() {
        sendNamed("Home Opened");
    }

    public void trackContentTypeTrack(String contentId, String category, String contentType) {
        send(new PayloadEvent<>(properties("content_id", contentId, "category", category, "content_type", contentType)), "Content Type Track");
    }

    /**
     * Both variant methods forward to the experiment methods, so the key becomes the experiment
     * name and the value becomes the split.
     */
    public void trackExperimentVariant(@NonNull String key, @NonNull String value) {
        experimentActivated(key, value);
    }

    public void trackCanaryVariant(@NonNull String key, @NonNull String value) {
        experimentCanaryActivated(key, value);
    }

    /**
     * Nineteen keys: the fourteen used by the content methods above plus is_boosted,
     * boost_garla_vel_count, navigation_tab_name, screen_context and player_mode. The event name
     * comes from the caller.
     */
    public void trackFullContentEvent(String eventName, String feedId, String contentId, String content_type, String feedName, String filterName, Integer contentIndex, boolean isRecommended, String isPromo, Long feedPagination, String channelId, String tag, String sharingMessagingApp, String sharingWay, Boolean isMyContent, Boolean isBoosted, Integer boostGarlaVelCount, String navigationTabName, String screenContext, String playerMode) {
        send(new PayloadEvent<>(properties("feed_id", feedId, "content_id", contentId, "content_type", content_type, "feed_name", feedName, "filter_name", filterName, "content_index", contentIndex, "is_recommended", isRecommended, "is_promo", isPromo, "feed_pagination", feedPagination, "channel_id", channelId, "tag", tag, "sharing_messaging_app", sharingMessagingApp, "sharing_way", sharingWay, "is_my_content", isMyContent, "is_boosted", isBoosted, "boost_garla_vel_count", boostGarlaVelCount, "navigation_tab_name", navigationTabName, "screen_context", screenContext, "player_mode", playerMode)), eventName);
    }

    /**
     * Same as trackFullContentEvent without is_boosted, which leaves eighteen keys.
     */
    public void trackLegacyContentEvent(String eventName, String feedId, String contentId, String content_type, String feedName, String filterName, Integer contentIndex, boolean isRecommended, String isPromo, Long feedPagination, String channelId, String tag, String sharingMessagingApp, String sharingWay, Boolean isMyContent, Integer boostGarlaVelCount, String navigationTabName, String screenContext, String playerMode) {
        send(new PayloadEvent<>(properties("feed_id", feedId, "content_id", contentId, "content_type", content_type, "feed_name", feedName, "filter_name", filterName, "content_index", contentIndex, "is_recommended", isRecommended, "is_promo", isPromo, "feed_pagination", feedPagination, "channel_id", channelId, "tag", tag, "sharing_messaging_app", sharingMessagingApp, "sharing_way", sharingWay, "is_my_content", isMyContent, "boost_garla_vel_count", boostGarlaVelCount, "navigation_tab_name", navigationTabName, "screen_context", screenContext, "player_mode", playerMode)), eventName);
    }

    public void trackContentRefreshed() {
        sendNamed("Content Refreshed");
    }

    /**
     * Eleven keys; executionTime is a String here, unlike the long execution_time in
     * trackSizeEvent.
     */
    public void trackContentReport(String network, String category, String channel, String tag, String type, String reason, boolean isMobile, String localReason, String executionTime, String posterId, String callerChannel) {
        send(new PayloadEvent<>(properties("network", network, "category", category, "channel", channel, "tag", tag, "type", type, "reason", reason, "is_mobile", isMobile, "local_reason", localReason, "execution_time", executionTime, "poster_id", posterId, "caller_channel", callerChannel)), "Content Report");
    }

    public void trackNicknameChanged() {
        sendNamed("Nickname Changed");
    }

    public void trackContentMarkedAsRead(ContentMarkedAsReadEvent event) {
        contentMarkedAsRead(event);
    }

    public void trackCommentViewed(CommentViewedEvent event) {
        commentViewed(event);
    }

    public void trackHttpResponse(HttpResponseEvent event) {
        httpResponseReceived(event);
    }

    /**
     * triggerNum goes into the map as the TriggerNum object itself; this method does not convert
     * it.
     */
    public void trackTriggerEvent(String contentId, String channelId, String tagId, TriggerNum triggerNum, String text) {
        send(new PayloadEvent<>(properties("content_id", contentId, "channel_id", channelId, "tag_id", tagId, "trigger_num", triggerNum, "text", text)), "Trigger Event");
    }

    /**
     * Same as trackTriggerEvent without the channel_id key, under its own event name.
     */
    public void trackTriggerEventWithoutChannel(String contentId, String tagId, TriggerNum triggerNum, String text) {
        send(new PayloadEvent<>(properties("content_id", contentId, "tag_id", tagId, "trigger_num", triggerNum, "text", text)), "Trigger Event Without Channel");
    }

    public void trackPushNotificationClosed(PushNotificationClosedEvent event) {
        pushNotificationsClosed(event);
    }

    /**
     * The keys are literally arg1 to arg4, in argument order.
     */
    public void trackContentSaved(String arg1, String arg2, String arg3, String arg4) {
        send(new PayloadEvent<>(properties("arg1", arg1, "arg2", arg2, "arg3", arg3, "arg4", arg4)), "Content Saved");
    }

    /**
     * Four keys: feed, content, content type and source.
     */
    public void trackContentRepublished(String feedId, String contentId, String contentType, String source) {
        send(new PayloadEvent<>(properties("feed_id", feedId, "content_id", contentId, "content_type", contentType, "source", source)), "Content Republished");
    }


    /**
     * Pairs keys with values in the order given, for a payload event's properties.
     */
    private static Map<String, Object> properties(Object... keysAndValues) {
        // LinkedHashMap keeps keys in argument order, so the payload lists them as written. A
        // repeated key keeps its first position but takes the later value.
        Map<String, Object> properties = new LinkedHashMap<>();
        // Steps through the arguments two at a time; the i + 1 bound stops before an unpaired last
        // element. For ("a", 1, "b"), i = 0 puts a=1, then at i = 2 the test 3 < 3 fails and "b"
        // is dropped. With no arguments the map is empty.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // Each even-position argument is cast to String, so a non-String key throws
            // ClassCastException. A null key or value passes the cast and is stored, since
            // LinkedHashMap accepts nulls.
            properties.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return properties;
    }

    /**
     * Implements the queue's Enricher. isEnriched defers to the event's own flag, and enrich
     * passes the event the shared context together with values read fresh on each call.
     */
    private static final class StatEnricher implements StatsQueue.Enricher<InnerStatEvent> {
        private final Function0<String> authenticatorTokenSupplier;
        private final RegionManager regionManager;
        /**
         * Built once in the constructor from new app, device, session and boost parts, and passed
         * to every event's enrich call, so all events share this one instance.
         */
        private final ContextField contextField;
        private final CookieStore cookieStore;
        private final ApplicationStateController appStateController;
        private final NotificationsEnabledCache notificationsEnabledCache;
        private final GeoCriterion geoCriterion;
        private final AdvertisingInfo advertisingInfo;
        private final AuthSessionManager authSessionManager;
        private final ExperimentStore experimentStore;
        private final AppInfoProvider appInfoProvider;

        StatEnricher(
                Function0<String> authenticatorTokenSupplier,
                RegionManager regionManager,
                CookieStore cookieStore,
                ApplicationStateController applicationStateController,
                NotificationsEnabledCache notificationsEnabledCache,
                GeoCriterion geoCriterion,
                AdvertisingInfo advertisingInfo,
                AuthSessionManager authSessionManager,
                AppInfoProvider appInfoProvider,
                ExperimentStore experimentStore) {
            this.authenticatorTokenSupplier = authenticatorTokenSupplier;
            this.regionManager = regionManager;
            this.contextField = new ContextField(new ContextApp(),
                    new ContextDevice(),
                    new ContextSession(),
                    new ContextBoost());
            this.cookieStore = cookieStore;
            this.appStateController = applicationStateController;
            this.notificationsEnabledCache = notificationsEnabledCache;
            this.geoCriterion = geoCriterion;
            this.advertisingInfo = advertisingInfo;
            this.authSessionManager = authSessionManager;
            this.appInfoProvider = appInfoProvider;
            this.experimentStore = experimentStore;
        }

        /**
         * Looked up on each enrichment: the current region from RegionManager is turned into a
         * code by the region label provider in FeatureRegistry's current config, so the next event
         * picks up a region change.
         */
        private String getRegionCode() {
            Region region = regionManager.getCurrentRegion();
            return FeatureRegistry.getConfig().getRegionLabelProvider().getRegionCode(region);
        }

        /**
         * Delegates to the event itself; this class keeps no record of which events it has
         * enriched.
         */
        @Override
        public boolean isEnriched(InnerStatEvent stats) {
            return stats.isEnriched();
        }

        @Override
        public void enrich(InnerStatEvent stats) {
            // Every value except contextField and experimentStore is read at this moment,
            // including the authenticator token through the supplier; the experiment store is
            // passed as a whole object.
            stats.enrich(
                    contextField,
                    getRegionCode(),
                    authenticatorTokenSupplier.invoke(),
                    appStateController.getApplicationState(),
                    cookieStore.getCookie(),
                    geoCriterion.hasGeoPermission(),
                    notificationsEnabledCache.areNotificationsEnabled(),
                    advertisingInfo.getAdvertisingId(),
                    experimentStore,
                    appInfoProvider.getAppId()
            );
        }
    }

    /**
     * Bridges the queue's batch callback to the JobRunner given to the outer constructor.
     */
    private static final class AppStatusCallback implements StatsQueue.Callback<AppStatusWork.StatusEvent> {
        private final JobRunner statusSink;

        private AppStatusCallback(JobRunner statusSink) {
            this.statusSink = statusSink;
        }

        /**
         * allowPush and strictMode come from the queue and are passed on unchanged.
         */
        @Override
        public void send(@NonNull List<? extends AppStatusWork.StatusEvent> batch, boolean allowPush, boolean strictMode) {
            // Copies the batch into a new ArrayList, so the JobRunner gets a list separate from
            // the one the queue passed in; the events inside are the same objects.
            statusSink.sendStatsData(new ArrayList<>(batch), allowPush, strictMode);
        }
    }
}
