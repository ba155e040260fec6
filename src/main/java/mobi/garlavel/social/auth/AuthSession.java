/*
 * Holds the signed-in user's session: an access token with its absolute expiry time and type, plus
 * one mutable UserInfo reused for the whole lifetime of the object. setSession, setAuthToken and
 * updateProfile rewrite that state, call onStateChanged and then notify each registered
 * AuthListener; clearSession resets it and notifies listeners only. Most getters return data only
 * while hasValidSession holds, meaning a non-null token whose expiry is still ahead of the device
 * clock. Subclasses supply onInit, run from the constructor after onPreInit, and onStateChanged.
 */
package mobi.garlavel.social.auth;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import helpers.TimeFormatter;

import co.milavia.auth.rest.content.AccessToken;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import mobi.garlavel.model.UserInfo;
import mobi.garlavel.rest.content.Entitlement;
import mobi.garlavel.rest.content.EntitlementName;
import mobi.garlavel.rest.content.User;

import logging.AppLogger;

public abstract class AuthSession {
    private final Context appContext;
    /**
     * A concurrent key set lets listeners be added or removed while a notification loop iterates,
     * without a ConcurrentModificationException.
     */
    private final Set<AuthListener> listeners;

    protected final UserInfo userInfo;
    /**
     * Absolute wall-clock time in milliseconds after which the token counts as expired; 0 when
     * there is no token.
     */
    protected long tokenExpiresAt;
    protected String accessToken;
    /**
     * -1 when there is no token; otherwise the type passed with the last token.
     */
    protected int authType;

    protected AuthSession(@NonNull Context appContext) {
        // Keeps the application context rather than the context passed in.
        this.appContext = appContext.getApplicationContext();
        userInfo = new UserInfo();
        listeners = ConcurrentHashMap.newKeySet();

        // Both hooks run inside the base constructor, before subclass field initializers, so
        // overrides must not rely on subclass fields being set yet.
        onPreInit();
        onInit();
    }

    private static void captureSubscriptionType(AtomicReference<String> target, Entitlement entitlement) {
        // Case-insensitive match against the PREMIUM constant's name; any other entitlement leaves
        // the target untouched.
        if (entitlement.getName().equalsIgnoreCase(EntitlementName.PREMIUM.name())) {
            target.set(entitlement.getProps().getSubscriptionType());
        }
    }

    private void applyAccessToken(@Nullable AccessToken token, int tokenType) {
        if (token == null) {
            accessToken = null;
            authType = -1;
            tokenExpiresAt = 0;
        } else {
            accessToken = token.getToken();
            authType = tokenType;
            // getExpiresIn is taken as seconds from now: a value of 3600 sets the expiry to the
            // current time plus 3,600,000 ms.
            tokenExpiresAt = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(token.getExpiresIn());
        }
    }

    private void applyUser(@Nullable User user) {
        if (user == null) {
            userInfo.uid = null;
            userInfo.nick = null;
            userInfo.email = null;
            userInfo.avatarUrl = null;
            userInfo.smallAvatarUrl = null;
            userInfo.coverUrl = null;
            userInfo.bgColor = null;
            userInfo.garviVo = null;
            userInfo.isBanned = false;
            userInfo.isDeleted = false;
            userInfo.isVerified = false;
            userInfo.isEmailConfirmed = false;
            userInfo.isPremium = false;
            // With no user, unsafe content defaults to enabled, the same value clearSession uses.
            userInfo.isUnsafeContentEnabled = true;
            userInfo.subscriptionType = null;
            userInfo.subscriptionsCount = 0;
            userInfo.subscribersCount = 0;
            userInfo.isMessengerActive = false;
            userInfo.messengerToken = null;
            userInfo.isBlockedInMessenger = false;
            userInfo.isModerator = false;
            userInfo.isGarlaVelTeamMember = false;
            userInfo.haveUnnotifiedBans = false;
            // -1 marks an unknown birth date, the same value getBirthDate returns without a valid
            // session.
            userInfo.birthDayTimestamp = -1L;
            userInfo.sex = null;
            userInfo.about = null;
            userInfo.needAccountSetup = false;
            userInfo.badge = null;
        } else {
            userInfo.uid = user.id;
            userInfo.nick = user.nick;
            userInfo.email = user.email;
            userInfo.avatarUrl = user.getPhotoThumbMediumUrl();
            userInfo.smallAvatarUrl = user.getSmallAvatarUrl();
            userInfo.coverUrl = user.cover_url;
            userInfo.bgColor = user.getPhotoBgColor();
            userInfo.garviVo = user.getGarviVo();
            userInfo.isBanned = user.is_banned;
            userInfo.isDeleted = user.is_deleted;
            userInfo.isVerified = user.is_verified;
            userInfo.isEmailConfirmed = user.isEmailConfirmed;
            userInfo.isPremium = user.isUserPremium();
            userInfo.isUnsafeContentEnabled = user.isUnsafeContentEnabled;
            userInfo.subscriptionsCount = user.getSubscriptionsCount();
            userInfo.subscribersCount = user.getSubscribersCount();
            userInfo.phone = user.phone;
            userInfo.subscriptionType = findSubscriptionType(user.entitlements);
            userInfo.isMessengerActive = user.messenger_active;
            userInfo.messengerToken = user.messenger_token;
            userInfo.isBlockedInMessenger = user.is_blocked_in_messenger;
            userInfo.isModerator = user.is_moderator;
            userInfo.isGarlaVelTeamMember = user.is_garlavel_team_member;
            userInfo.haveUnnotifiedBans = user.have_unnotified_bans;
            userInfo.birthDayTimestamp = TimeFormatter.parseDateMillis(user.birth_date);
            userInfo.sex = user.sex;
            userInfo.haveUnnotifiedStrikes = user.have_unnotified_strikes;
            userInfo.about = user.about;
            userInfo.needAccountSetup = user.needAccountSetup;
            userInfo.totalSmiles = user.getTotalSmilesCount();
            userInfo.hometown = user.hometown;
            userInfo.location = user.location;
            userInfo.badge = user.badge;
        }
    }

    /**
     * Keeps the subscription type of the last entitlement named PREMIUM; for [PREMIUM monthly,
     * OTHER, PREMIUM yearly] the result is yearly. Returns null for a null or empty list or when
     * nothing matches.
     */
    private String findSubscriptionType(@Nullable List<Entitlement> entitlements) {
        if (entitlements != null && !entitlements.isEmpty()) {
            // AtomicReference serves as a mutable holder because the lambda cannot assign a local
            // variable.
            final AtomicReference<String> holder = new AtomicReference<>();
            entitlements.forEach(entitlement -> captureSubscriptionType(holder, entitlement));
            return holder.get();
        }
        return null;
    }

    protected abstract void onInit();

    protected void onPreInit() {
        // do nothing
    }

    /**
     * Called by setAuthToken, setSession, updateProfile and notifyUserInfoUpdate after the state
     * changes and before listeners hear of it.
     */
    public abstract void onStateChanged();

    /**
     * For changes made directly on the shared UserInfo: lets the subclass react, then hands that
     * same instance to each listener.
     */
    public void notifyUserInfoUpdate() {
        onStateChanged();
        for (AuthListener listener : listeners) {
            listener.onUserInfoUpdate(userInfo);
        }
    }

    public void removeListener(AuthListener listener) {
        listeners.remove(listener);
    }

    /**
     * Replaces only the token and its type; profile fields stay, and listeners get
     * onAuthInfoUpdate alone.
     */
    public void setAuthToken(@Nullable AccessToken token, int tokenType) {
        AppLogger.trace();
        applyAccessToken(token, tokenType);
        onStateChanged();
        for (AuthListener listener : listeners) {
            listener.onAuthInfoUpdate(this);
        }
    }

    public void setUserEmail(String email) {
        if (userInfo != null) {
            userInfo.email = email;
        }
    }

    /**
     * The token is applied before the user, and each listener gets onAuthInfoUpdate then
     * onSessionUpdate; a null user resets the profile fields and a null token makes the session
     * invalid.
     */
    public void setSession(@Nullable User user, @Nullable AccessToken token, int tokenType) {
        AppLogger.trace();
        applyAccessToken(token, tokenType);
        applyUser(user);
        onStateChanged();
        for (AuthListener listener : listeners) {
            listener.onAuthInfoUpdate(this);
            listener.onSessionUpdate(this);
        }
    }

    /**
     * Replaces the profile but keeps the token; listeners receive the raw User rather than the
     * UserInfo.
     */
    public void updateProfile(@NonNull User user) {
        applyUser(user);
        onStateChanged();
        for (AuthListener listener : listeners) {
            listener.onProfileInfoUpdate(user);
        }
    }

    public void addListener(AuthListener listener) {
        listeners.add(listener);
    }

    public boolean canUseMessenger() {
        return hasValidSession() && !isBlockedInMessenger() && getUserInfo().isMessengerActive;
    }

    public boolean isLoggedIn() {
        return hasValidSession() && !isBlockedInMessenger();
    }

    /**
     * Resets the token and profile fields in place, so anyone holding the UserInfo reference sees
     * the cleared values; onStateChanged is not called here.
     */
    public void clearSession() {
        accessToken = null;
        authType = -1;
        tokenExpiresAt = 0;
        userInfo.uid = null;
        userInfo.nick = null;
        userInfo.email = null;
        userInfo.avatarUrl = null;
        userInfo.smallAvatarUrl = null;
        userInfo.coverUrl = null;
        userInfo.bgColor = null;
        userInfo.garviVo = null;
        userInfo.isBanned = false;
        userInfo.isDeleted = false;
        userInfo.isVerified = false;
        userInfo.subscriptionsCount = 0;
        userInfo.subscribersCount = 0;
        userInfo.isMessengerActive = false;
        userInfo.messengerToken = null;
        userInfo.isBlockedInMessenger = false;
        userInfo.isModerator = false;
        userInfo.isGarlaVelTeamMember = false;
        userInfo.haveUnnotifiedBans = false;
        userInfo.birthDayTimestamp = -1;
        userInfo.sex = null;
        userInfo.about = null;
        userInfo.isPremium = false;
        userInfo.needAccountSetup = false;
        userInfo.badge = null;
        userInfo.totalSmiles = 0;
        userInfo.hometown = null;
        userInfo.location = null;
        userInfo.isUnsafeContentEnabled = true;
        userInfo.phone = null;
        userInfo.subscriptionType = null;

        for (AuthListener listener : listeners) {
            listener.onSessionUpdate(this);
        }
    }

    /**
     * Returns null once the expiry passes even though the field still holds the token, because
     * expiry is checked on every call.
     */
    public String getAccessToken() {
        return hasValidSession() ? accessToken : null;
    }

    public long getBirthDate() {
        return hasValidSession() ? userInfo.birthDayTimestamp : -1;
    }

    protected Context getAppContext() {
        return appContext;
    }

    public String getEmail() {
        return hasValidSession() ? userInfo.email : null;
    }

    public String getNick() {
        return hasValidSession() ? userInfo.nick : null;
    }

    public String getPhotoThumbUrl() {
        return hasValidSession() ? userInfo.avatarUrl : null;
    }

    /**
     * Not gated on hasValidSession, so it can return a type for an expired token.
     */
    public int getTokenType() {
        return authType;
    }

    public String getSex() {
        return hasValidSession() ? userInfo.sex : null;
    }

    public String getUserId() {
        return hasValidSession() ? userInfo.uid : null;
    }

    /**
     * Returns the live mutable object, which stays the same instance across setSession and
     * clearSession.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Unlike the session-gated getters, this and isFullyActive, isUnsafeContentEnabled and
     * isPremium read UserInfo without checking the token.
     */
    public boolean isActive() {
        return userInfo.isActive();
    }

    public boolean isFullyActive() {
        return userInfo.isFullyActive();
    }


    public boolean isBannedOrDeleted() {
        // False without a valid session, even if ban or deletion flags remain set.
        return hasValidSession() && (userInfo.isBanned || userInfo.isDeleted);
    }

    public boolean isBlockedInMessenger() {
        return hasValidSession() && userInfo.isBlockedInMessenger;
    }

    public boolean isUnsafeContentEnabled() {
        return userInfo.isUnsafeContentEnabled;
    }

    public boolean isPremium() {
        return userInfo.isPremium;
    }

    public boolean hasValidSession() {
        // Compares against the device clock, so a token becomes invalid on expiry without any call
        // clearing it.
        return accessToken != null && System.currentTimeMillis() < tokenExpiresAt;
    }


    /**
     * Every callback defaults to a no-op, so a listener overrides only the events it needs;
     * callbacks run synchronously on the thread that made the change.
     */
    public interface AuthListener {
        default void onUserInfoUpdate(UserInfo userInfo) {
            //do nothing
        }

        default void onAuthInfoUpdate(AuthSession user) {
            //do nothing
        }

        default void onSessionUpdate(AuthSession user) {
            //do nothing
        }

        default void onProfileInfoUpdate(User user) {
            //do nothing
        }
    }
}
