/*
 * Holds the fixed strings used as analytics event names and parameter values, grouped into nested
 * annotation types that serve as namespaces for their constants. Every member is an implicitly
 * public static final compile-time constant, so call sites get the literal copied in, and there is
 * no instance, shared state or call order involved. Most groups carry SOURCE retention, so the
 * compiler discards any use of them as annotations. The values, not the constant names, are the
 * strings callers receive, and in several places the wording of a name and its value differ.
 */
package mobi.garlavel.analytics.inner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Silences the IDE inspection that would suggest narrowing the public visibility of these members.
 */
@SuppressWarnings("WeakerAccess")
public class InnerEventsParams {

    public @interface AddMemeSource {
        String MENU = "menu";
        String SHARE = "share";
        String NAVBAR = "navbar";
        String PROFILE = "profile";
        String COLLECTIVE = "collective";
        String GARLAVEL_ELEMENT = "ie";
    }

    /**
     * Values are Title Case words separated by spaces, mostly a subject followed by a past-tense
     * verb, as in "Age Viewed". Because these are inlined compile-time constants, changing a value
     * reaches callers only when they are recompiled.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventNames {
        /**
         * The value puts the subject first, "Comments Opened", so a search by value will not match
         * the word order of the name.
         */
        String USER_OPEN_COMMENTS = "Comments Opened";
        String COMMENT_SHARED = "Comment Shared";

        String AGE_VIEWED = "Age Viewed";
        String AGE_ACCEPTED = "Age Accepted";
        String AGE_CLOSED = "Age Closed";

        String GENDER_VIEWED = "Gender Viewed";
        String GENDER_ACCEPTED = "Gender Accepted";
        String GENDER_CLOSED = "Gender Closed";

        String WIZARD_STARTED = "Wizard Started";
        String WIZARD_COMPLETED = "Wizard Completed";
        String WIZARD_AVATAR_COMPLETED = "Wizard Avatar Completed";
        String WIZARD_AVATAR_SKIPPED = "Wizard Avatar Skipped";
        String WIZARD_ABOUT_COMPLETED = "Wizard About Completed";
        String WIZARD_ABOUT_SKIPPED = "Wizard About Skipped";
        String WIZARD_PHONE_COMPLETED = "Wizard Phone Completed";
        String WIZARD_PHONE_SKIPPED = "Wizard Phone Skipped";
        String WIZARD_COVER_COMPLETED = "Wizard Cover Completed";
        String WIZARD_COVER_SKIPPED = "Wizard Cover Skipped";
        String WIZARD_SUBSCRIBE_COMPLETED = "Wizard Subscribe Completed";
        String WIZARD_SUBSCRIBE_SKIPPED = "Wizard Subscribe Skipped";

        String GDPR_VIEWED = "GDPR Viewed";
        String GDPR_ACCEPTED = "GDPR Accepted";
        String GDPR_CUSTOMIZE_TAPPED = "GDPR Customize Tapped";
        String GDPR_CUSTOM_ACCEPTED = "GDPR Custom Accepted";
        String GDPR_TOGGLE_ENABLED = "GDPR Toggle Enabled";
        String GDPR_TOGGLE_DISABLED = "GDPR Toggle Disabled";
        String GDPR_NOT_ACCEPTED = "GDPR Not Accepted";
        String GDPR_CONSENT_DIALOG_VIEWED = "GDPR Consent Dialog Viewed";
        String GDPR_PREFERENCE_RESET = "GDPR Preference Reset";

        String REGISTRATION_VIEWED = "Registration Viewed";
        String REGISTRATION_SIGN_UP_VIEWED = "Registration Sign Up Viewed";
        String REGISTRATION_LOG_IN_VIEWED = "Registration Log In Viewed";
        String PASSWORD_RESET_TAPPED = "Password Reset Tapped";
        String REGISTRATION_ERROR_VIEWED = "Registration Error Viewed";
        String REGISTRATION_FACEBOOK_TAPPED = "Registration Facebook Tapped";
        String REGISTRATION_TWITTER_TAPPED = "Registration Twitter Tapped";
        String REGISTRATION_EMAIL_TAPPED = "Registration Email Tapped";
        String REGISTRATION_FORGOT_PASS_TAPPED = "Registration Forgot Pass Tapped";
        /**
         * The value uses "Ok" where the constant name has a longer word, and
         * REGISTRATION_GPLUS_TAPPED below uses "Google", so names cannot be turned into values by
         * changing case.
         */
        String REGISTRATION_ODNOKLASSNIKI_TAPPED = "Registration Ok Tapped";
        String REGISTRATION_VK_TAPPED = "Registration Vk Tapped";
        String REGISTRATION_GPLUS_TAPPED = "Registration Google Tapped";
        /**
         * Begins with "Login" rather than "Registration", so it is a separate string from
         * REGISTRATION_FACEBOOK_TAPPED.
         */
        String LOGIN_WITH_FACEBOOK_TAPPED = "Login With Facebook Tapped";
        String REGISTRATION_CLOSED = "Registration Closed";
        String REGISTRATION_TYPEIN_STARTED = "Registration Typein Started";
        String REGISTRATION_APPLE_TAPPED = "Registration Apple Tapped";

        String SOCIAL_REGISTRATION_VIEWED = "Social Registration Viewed";

        String PREFERENCES_VIEWED = "Preferences Viewed";
        String PREFERENCE_UPDATED = "Preference Updated";
        String INVITE_CONTACTS_VIEWED = "Invite Contacts Viewed";
        String INVITES_SENT = "Invites Sent";

        String MAP_OPENED = "Map Opened";

        String STUDIO_DONE_TAPPED = "Studio Done Tapped";
        /**
         * The value keeps the spelling "Choosed"; anything comparing against it must use that
         * exact form.
         */
        String STUDIO_CONTENT_CHOOSED = "Studio Content Choosed";
        String STUDIO_NEXT_TAPPED = "Studio Next Tapped";
        String STUDIO_BACK_TAPPED = "Studio Back Tapped";
        /**
         * Shares the value "Add Meme Tapped" with STUDIO_OPEN_ADD_MEME_TAPPED, so the two produce
         * identical strings and the string alone cannot tell them apart. MENU_ADD_MEME_TAPPED and
         * STUDIO_ADD_MEME_TAPPED carry prefixes and stay distinct.
         */
        String TOOLBAR_MEME_TAPPED = "Add Meme Tapped";
        String STUDIO_ERROR_VIEWED = "Studio Error Viewed";

        String MENU_MAP_TAPPED = "Menu Map Tapped";
        String MENU_TAPPED = "Menu Tapped";
        String MENU_PROFILE_TAPPED = "Menu Profile Tapped";
        String MENU_CHAT_TAPPED = "Menu Chat Tapped";
        String MENU_RECOMMENDED_TAPPED = "Menu Recommended Tapped";
        String MENU_SUBSCRIPTIONS_TAPPED = "Menu Subscriptions Tapped";
        String MENU_CLOSED = "Menu Closed";
        String MENU_ADD_MEME_TAPPED = "Menu Add Meme Tapped";
        String MENU_FEATURED_TAPPED = "Menu Featured Tapped";
        String MENU_COLLECTIVE_TAPPED = "Menu Collective Tapped";
        String MENU_BADGE_VIEWED = "Menu Badge Viewed";
        String MENU_EXPLORE_TAPPED = "Menu Explore Tapped";

        String PUSH_RECEIVED = "Push Received";

        String HTTP_RESPONSE_RECEIVED = "HTTP Response Received";

        String POPUP_COLLECTIVE_VIEWED = "Popup Collective Viewed";
        String POPUP_COLLECTIVE_TAPPED = "Popup Collective Tapped";

        String FRAME_DROPPED = "Frame Dropped";

        String PUSH_NOTIFICATIONS_ENABLED = "Push Notifications Enabled";
        String PUSH_NOTIFICATIONS_DISABLED = "Push Notifications Disabled";
        /**
         * The name is singular, but the value is plural, "Push Notifications Closed", matching the
         * enabled and disabled values above it.
         */
        String PUSH_NOTIFICATION_CLOSED = "Push Notifications Closed";

        String MY_ACHIEVEMENTS_VIEWED = "My Achievements Viewed";

        String BELL_TAPPED = "Bell Tapped";

        String IX_POPUP_VIEWED = "IX Popup Viewed";
        String IX_POPUP_TAPPED = "IX Popup Tapped";
        String IX_POPUP_CLOSED = "IX Popup Closed";

        /**
         * The value joins "IsNew" without a space, unlike the spaced words elsewhere.
         */
        String IS_NEW_VIEWED = "IsNew Viewed";
        String IS_NEW_TAPPED = "IsNew Tapped";

        String UNREADS_ZERO = "Unreads Zero";

        /**
         * Both token values end with the word "Client", as TIME_ZONE_UPDATED does further down.
         */
        String PUSH_TOKEN_UPDATED_CLIENT = "Push Token Updated Client";
        String PUSH_TOKEN_CREATED_CLIENT = "Push Token Created Client";

        //IE
        String IE_CHANNELS_VIEWED = "IE Channels Viewed";

        /**
         * Every value from IE_CHANNELS_VIEWED to the END IE marker starts with "IE ", and most
         * features come as a Viewed and Tapped pair. IE_CHANNELS_VIEWED,
         * IE_EXPLAIN_COLLECTIVE_VIEWED, IE_SMILE_VIEWED and IE_COLLECT_FAVORITE_CREATORS_VIEWED
         * have only a Viewed value.
         */
        String IE_COMPILATION_SUBSCRIPTION_VIEWED = "IE Compilation Subscription Viewed";
        String IE_COMPILATION_SUBSCRIPTION_TAPPED = "IE Compilation Subscription Tapped";

        String IE_TOP_CREATORS_VIEWED = "IE Top Creators Viewed";
        String IE_TOP_CREATORS_TAPPED = "IE Top Creators Tapped";

        String IE_MARK_ALL_AS_READ_VIEWED = "IE Mark All As Read Viewed";
        String IE_MARK_ALL_AS_READ_TAPPED = "IE Mark All As Read Tapped";

        String IE_INVITE_VIEWED = "IE Invite Viewed";
        String IE_INVITE_TAPPED = "IE Invite Tapped";

        /**
         * The value reads "IE What Is Collective Viewed", worded differently from the constant
         * name.
         */
        String IE_EXPLAIN_COLLECTIVE_VIEWED = "IE What Is Collective Viewed";

        String IE_REGISTRATION_VIEWED = "IE Registration Viewed";
        String IE_REGISTRATION_TAPPED = "IE Registration Tapped";

        String IE_VERIFY_EMAIL_VIEWED = "IE Verify Email Viewed";
        String IE_VERIFY_EMAIL_TAPPED = "IE Verify Email Tapped";

        String IE_OPEN_CHATS_VIEWED = "IE Open Chats Viewed";
        String IE_OPEN_CHATS_TAPPED = "IE Open Chats Tapped";

        String IE_OPEN_COLLECTIVE_VIEWED = "IE Open Collective Viewed";
        String IE_OPEN_COLLECTIVE_TAPPED = "IE Open Collective Tapped";

        String IE_UPLOAD_CONTENT_VIEWED = "IE Upload Content Viewed";
        String IE_UPLOAD_CONTENT_TAPPED = "IE Upload Content Tapped";

        String IE_CREATE_MEME_VIEWED = "IE Create Meme Viewed";
        String IE_CREATE_MEME_TAPPED = "IE Create Meme Tapped";

        String IE_MAP_VIEWED = "IE Map Viewed";
        String IE_MAP_TAPPED = "IE Map Tapped";

        String IE_SMILE_VIEWED = "IE Smile Viewed";

        String IE_COLLECTIVE_VIEWED = "IE Collective Viewed";
        String IE_COLLECTIVE_TAPPED = "IE Collective Tapped";

        String IE_TRENDING_COMMENTS_VIEWED = "IE Trending Comments Viewed";
        String IE_TRENDING_COMMENTS_TAPPED = "IE Trending Comments Tapped";

        String IE_PROMOTED_ACCOUNT_VIEWED = "IE Promoted Account Viewed";
        String IE_PROMOTED_ACCOUNT_TAPPED = "IE Promoted Account Tapped";

        /**
         * The value spells out "Get Likes And Subscribers", longer than the name.
         */
        String IE_GET_LIKES_SUBSCRIBERS_VIEWED = "IE Get Likes And Subscribers Viewed";
        String IE_GET_LIKES_SUBSCRIBERS_TAPPED = "IE Get Likes And Subscribers Tapped";

        String IE_IFUNNYX_DOWNLOADING_VIEWED = "IE garlaVelX Downloading Viewed";
        String IE_IFUNNYX_DOWNLOADING_TAPPED = "IE garlaVelX Downloading Tapped";

        String IE_CREATE_PROFILE_VIEWED = "IE Create Profile Viewed";
        String IE_CREATE_PROFILE_TAPPED = "IE Create Profile Tapped";

        String IE_COLLECT_FAVORITE_CREATORS_VIEWED = "IE Collect Favorite Creators Viewed";
        //END IE

        String CONTENT_SCROLLED = "Content Scrolled";
        String CONTENT_VIEW_COMPLETED = "Content View Completed";
        String CONTENT_SHARED = "Content Shared";
        String CONTENT_VIEWED = "Content Viewed";
        String CONTENT_ZOOMED = "Content Zoomed";
        String CONTENT_OPTION_POPUP_VIEWED = "Content Option Popup Viewed";

        /**
         * Both values drop the "Is" from the names, giving "Onboarding Viewed" and "Onboarding
         * Ended". MAP_ONBOARDING_VIEWED below is the separate string "Onboarding Map Viewed".
         */
        String IS_ONBOARDING_VIEWED = "Onboarding Viewed";
        String IS_ONBOARDING_ENDED = "Onboarding Ended";

        String VERIFY_EMAIL_VIEWED = "Verify Email Viewed";
        String VERIFY_EMAIL_TAPPED = "Verify Email Tapped";
        String VERIFY_EMAIL_CLOSED = "Verify Email Closed";

        String UNDER_EIGHTEEN_RESTRICTION_ERROR = "Under Eighteen Restriction Error";

        /**
         * A single-word value, like BATTERY, PLAYER and ANR further down.
         */
        String MEMORY = "Memory";
        String CHAT_OPENED = "Chat Opened";
        String CHAT_MEDIA_UPLOAD_ERROR = "Chat Media Upload Error";
        String CHAT_MESSAGE_SEND_ERROR = "Chat Message Send Error";
        String CHAT_LIST_OPEN_ERROR = "Chat List Open Error";
        String CHAT_MESSAGE_SENT = "Chat Message Sent";
        String CHAT_USER_KICKED = "Chat User Kicked";
        String CHAT_MUTED = "Chat Muted";
        String CHAT_LEFT = "Chat Left";
        String CHAT_CREATED = "Chat Created";
        String CHAT_MEDIA_DOWNLOAD_ERROR = "Chat Media Download Error";
        String CHAT_OPEN_ERROR = "Chat Open Error";
        /**
         * The three timing values end in "Time", alongside the chat failure values ending in
         * "Error".
         */
        String CHAT_OPEN_TIME = "Chat Open Time";
        String CHAT_MESSAGE_SEND_TIME = "Chat Message Send Time";
        String CHAT_LIST_OPEN_TIME = "Chat List Open Time";

        String APP_INSTALLED = "App Installed";
        String APP_OPENED = "App Opened";
        String APP_CRASHED = "App Crashed";
        String APP_LEFT = "App Left";

        String CONTENT_MARKED_AS_READ = "Content Marked As Read";

        /**
         * The geo values drop the "Map" prefix in the names, as in "Geo Permission Viewed", while
         * MAP_USER_TAPPED keeps "Map" in its value.
         */
        String MAP_GEO_PERMISSION_VIEWED = "Geo Permission Viewed";
        String MAP_GEO_PERMISSION_FAILED = "Geo Permission Failed";
        String MAP_GEO_PERMISSION_GRANTED = "Geo Permission Granted";
        String MAP_GEO_DISABLED = "Geo Disabled";
        String MAP_GEO_ENABLED = "Geo Enabled";
        String MAP_USER_TAPPED = "Map User Tapped";
        String MAP_ONBOARDING_VIEWED = "Onboarding Map Viewed";

        /**
         * The value says "Sharing", not "Shared", matching CONTENT_SHARING_POPUP_VIEWED below it.
         */
        String CONTENT_SHARED_POPUP_FRIENDS_VIEWED = "Content Sharing Popup Friends Viewed";
        String CONTENT_SHARING_POPUP_VIEWED = "Content Sharing Popup Viewed";
        String STUDIO_POPUP_TAPPED = "Studio Popup Tapped";

        String TIME_ZONE_UPDATED = "Time Zone Updated Client";
        String CONTENT_MAKE_MEME_TAPPED = "Content Make A Meme Tapped";

        String TIME_TO_START = "Time To Start";
        String SPLASH_SCREEN_LEFT = "Splash Screen Left";

        String USER_ACHIEVEMENTS_VIEWED = "User Achievements Viewed";
        String COMMENT_VIEWED = "Comment Viewed";

        String MY_PROFILE_GUESTS_VIEWED = "My Profile Guests Viewed";
        /**
         * The value includes "garlaVel" in the middle: "Update garlaVel Chat Viewed".
         */
        String UPDATE_CHAT_VIEWED = "Update garlaVel Chat Viewed";
        String UPDATE_CHAT_TAPPED = "Update garlaVel Chat Tapped";
        String UPDATE_GARLAVEL_VIEWED = "Update garlaVel Viewed";
        String UPDATE_GARLAVEL_TAPPED = "Update garlaVel Tapped";
        String ERROR_VIEWED = "Error Viewed";
        String ERROR_5XX = "Error 5xx";

        String STUDIO_ADD_MEME_TAPPED = "Studio Add Meme Tapped";

        /**
         * The value capitalises "Garlavel" differently from the "garlaVel" in the update values
         * above, and exact case matters wherever these strings are compared.
         */
        String STORAGE_GARLAVEL_TOO_FAT = "Storage Garlavel Too Fat";
        String STORAGE_FREE_SPACE_LOW = "Storage Free Space Low";
        String STORAGE_LOG = "Storage Log";
        String LOW_MEMORY = "Low Memory";
        String TRIM_MEMORY = "Trim Memory";

        /**
         * The values omit "Update", so they read "GP Services Viewed" and so on.
         */
        String GP_SERVICES_UPDATE_VIEWED = "GP Services Viewed";
        String GP_SERVICES_UPDATE_ACCEPTED = "GP Services Accepted";
        String GP_SERVICES_UPDATE_DECLINED = "GP Services Declined";

        String CONTACTS_PERMISSION_VIEWED = "Contacts Permission Viewed";
        String CONTACTS_PERMISSION_FAILED = "Contacts Permission Failed";
        String CONTACTS_PERMISSION_GRANTED = "Contacts Permission Granted";

        /**
         * The values put the subject first, "User Updates Subscribed" and "User Updates
         * Unsubscribed".
         */
        String SUBSCRIBE_TO_USER_UPDATES = "User Updates Subscribed";
        String UNSUBSCRIBE_FROM_USER_UPDATES = "User Updates Unsubscribed";

        /**
         * These values carry no in-app prefix; they begin directly with "Transaction", and the
         * screen values are "My Purchases Viewed" and the like.
         */
        String INAPP_TRANSACTION_STARTED = "Transaction Started";
        String INAPP_TRANSACTION_ACCEPTED = "Transaction Accepted";
        String INAPP_TRANSACTION_ERROR = "Transaction Error";
        String INAPP_MY_PURCHASES_VIEWED = "My Purchases Viewed";
        String INAPP_COLORED_NICK_SCREEN_VIEWED = "Colored Nick Viewed";
        String INAPP_CONTENT_BOOST_VIEWED = "Content Boost Viewed";

        String BATTERY = "Battery";
        String BATTERY_OVERHEAT = "Battery Overheat";
        String PLAYER = "Player";
        String EXPERIMENT_ACTIVATED = "Experiment Activated";
        String GOOGLE_PLAY_SERVICES_INSTALLED = "Google Play Services Installed";
        String GOOGLE_PLAY_SERVICES_FAILED = "Google Play Services Failed";
        /**
         * Declared outside the IE block, and its value "Shortcut Added" has no "IE " prefix.
         */
        String IE_SHORTCUT_ADDED = "Shortcut Added";
        String APP_SCORE_VIEWED = "App Score Viewed";
        String ONBOARDING_SCORED = "Onboarding Scored";
        String GEO_PERMISSION_POPUP_VIEWED = "Geo Permission Popup Viewed";
        String GEO_PERMISSION_POPUP_TAPPED = "Geo Permission Popup Tapped";
        /**
         * The values read "Top Creators Screen …", so they are distinct strings from
         * IE_TOP_CREATORS_VIEWED and IE_TOP_CREATORS_TAPPED.
         */
        String TOP_FOR_SUBSCRIBE_VIEWED = "Top Creators Screen Viewed";
        String TOP_FOR_SUBSCRIBE_TAPPED = "Top Creators Screen Tapped";
        String PRIVACY_VIEWED = "Privacy Viewed";
        String PRIVACY_ACCEPTED = "Privacy Accepted";
        String PRIVACY_NOT_ACCEPTED = "Privacy Not Accepted";
        String ANR = "ANR";
        String STUDIO_OPEN_ADD_MEME_TAPPED = "Add Meme Tapped";
        String SWIPE_UP_HINT_VIEWED = "Swipe Up Hint Viewed";
        String USER_PHONE_CLEARED = "User Phone Cleared";
        /**
         * The value is spelled "Canceled" with one l, while the name has two.
         */
        String VIDEO_SAVE_CANCELLED = "Video Save Canceled";

        String AD_VIEWED = "Ad Viewed";
        String AD_TAPPED = "Ad Tapped";
        String AD_REVENUE = "Ad Revenue";

        String AD_BLOCKED = "Ad Blocked";
        /**
         * The values omit "Ad"; they begin with "RentaTia".
         */
        String AD_RENTATIA_REPORTED = "RentaTia Reported";
        String AD_RENTATIA_BLOCKED = "RentaTia Blocked";

        String AD_REQUESTED = "Ad Requested";
        String AD_ATTEMPT = "Ad Attempt";

        String CCPA_VIEWED = "CCPA Viewed";
        String CCPA_ACCEPTED = "CCPA Accepted";
        String CCPA_NOT_ACCEPTED = "CCPA Not Accepted";

        String PUSH_IMAGE_NOT_LOADED = "Push Image Not Loaded";
    }

    /**
     * Durations are a count followed by a unit letter: "8h" is eight hours, "1h" one hour and "2d"
     * two days. FOREVER is the only value without a number.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChannelMuteType {
        String FOREVER = "forever";
        String EIGHT_HOURS = "8h";
        String ONE_HOUR = "1h";
        String TWO_DAYS = "2d";
    }

    /**
     * IMAGE here is "img", while StudioContentType uses "pic" for IMAGE, so the two groups' values
     * are not interchangeable.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageType {
        String TEXT = "text";
        String IMAGE = "img";
        String GIF = "gif";
        String VIDEO = "video";
    }

    /**
     * COPY_LINK here is "cl", while DeepLinkShareType below maps CL to "copy_link". The
     * abbreviation sits on opposite sides in the two groups, so their values differ.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentShareSocialTypes {
        String INVITE = "invite";
        String COPY_LINK = "cl";
        String CHAT = "chat";
    }

    /**
     * UNKNOWN has the same value, "unknown", as UNKNOWN in DirectLaunchType and StudioContentType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeepLinkShareType {
        String FB = "fb";
        String FBM = "fbm";
        String CL = "copy_link";
        String SMS = "sms";
        String WATSAPP = "wapp";
        String TWITTER = "tw";
        String GPLUS = "gplus";
        String EMAIL = "email";
        String PIN = "pin";
        String UNKNOWN = "unknown";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AbuseType {
        String GORE = "gore";
        String CP = "cp";
        String SPAM = "spam";

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AnalyticsChatType {
        /**
         * The one-to-one chat type uses the value "1on1", not a word derived from the name CHAT.
         */
        String CHAT = "1on1";
        String OPEN = "open";
        String GROUP = "group";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RetryType {
        String NETWORK = "network";
        String DECODING = "decoding";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorViewedType {
        String PROGRESS_BAR = "progress_bar";
        String RETRY = "retry";
    }

    /**
     * Booleans are carried as strings with a third value, "none", so a parameter can hold a state
     * that is neither "true" nor "false".
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BooleanTypes {
        String TRUE = "true";
        String FALSE = "false";
        String NONE = "none";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DirectLaunchType {
        String ICON = "icon";
        /**
         * One value, "store", stands for both cases named in the constant.
         */
        String STORE_OR_APK = "store";
        String SHORTCUT = "shortcut";
        String UNKNOWN = "unknown";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LaunchForm {
        String DEEPLINK = "deep_link";
        String DIRECT = "direct";
        /**
         * The push form is "text_push", not just "push".
         */
        String PUSH = "text_push";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LaunchType {
        String COLD = "cold";
        String WARM = "warm";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface GenderTypes {
        String MALE = "male";
        String FEMALE = "female";
        String OTHER = "other";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PushTokenTypes {
        /**
         * The only member is GCM, so this group has a single possible value.
         */
        String GCM = "gcm";
    }

    /**
     * Each bidding value is its base value plus "_bidding": "banner" becomes "banner_bidding",
     * "native_comments" becomes "native_comments_bidding", and "interstitial" becomes
     * "interstitial_bidding". The word BIDDING sits in different places in the constant names, but
     * the values follow this rule.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdTypes {
        String BANNER_AD = "banner";
        String NATIVE_AD = "native";

        String HEADER_BIDDING_BANNER_AD = "banner_bidding";
        String NATIVE_HEADER_BIDDING_AD = "native_bidding";

        String NATIVE_COMMENTS_AD = "native_comments";
        String NATIVE_COMMENTS_HEADER_BIDDING_AD = "native_comments_bidding";

        String INTERSTITIAL_BIDDING = "interstitial_bidding";
        String INTERSTITIAL = "interstitial";
    }

    /**
     * These values add an "_ad" suffix ("banner_ad", "native_ad"), so they never equal the AdTypes
     * values "banner" and "native".
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OldAdTypes {
        String BANNER_AD = "banner_ad";
        String NATIVE_AD = "native_ad";
    }

    /**
     * In three values the trailing digit matches the digit that ends the constant name;
     * GEO_STUB_SCREEN has no digit.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MapOnboardingScreens {
        String ANONYMOUS_3 = "100_anonymous_3";
        String MEET_NEW_PEOPLE_2 = "meet_new_people_2";
        String MEMES_AROUND_YOU_1 = "memes_around_you_1";
        String GEO_STUB_SCREEN = "map_geo_stub_screen";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PushTypes {
        String TEXT = "text";
        String BADGE = "badge";
        /**
         * A combined value for pushes that carry both a badge and text, distinct from TEXT and
         * BADGE alone.
         */
        String BADGE_AND_TEXT = "badge_and_text";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface InAppTypes {
        String PURCHASE = "purchase";
        String SUBSCRIPTION = "subscription";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface InAppSkus {
        String COLORED_NICK = "nick_color";
        String CONTENT_BOOST = "content_boost";
        String ACCOUNT_PROMO = "account_promo";
    }

    /**
     * MONTH is expressed as "4_weeks", which is 4 × 7 = 28 days rather than a calendar month.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface InAppSubscriptionDurations {
        String WEEK = "1_week";
        String MONTH = "4_weeks";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TriggerType {
        String ACHIEVEMENT = "achievement";
        String MESSAGE = "message";
        String COMMENT = "comment";
        String MEME = "meme";
    }

    /**
     * Values are CamelCase words ending in "Feed", except MY_COMMENTS, which is the lowercase
     * "mycomms".
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FeedTrackParam {
        String MONO = "MonoFeed";
        String FEATURED = "FeaturedFeed";
        String USER_FEATURED = "UserFeaturedFeed";
        String SUBS = "SubscriptionsFeed";
        String TAG = "TagFeed";
        String COLLECTIVE = "CollectiveFeed";
        String CHANNEL = "ChannelFeed";
        String MY_SMILES = "MySmilesFeed";
        String PROFILE = "ProfileFeed";
        String MY_PROFILE = "MyProfileFeed";
        String OTHER_FEED = "OtherFeed";
        String MY_COMMENTS = "mycomms";
    }

    /**
     * Values use a "feed_" prefix, except SUBS, whose value does not follow that pattern. This
     * group has nine constants against eight in NewTrackingCategories; TRENDING_TAG has no
     * counterpart there.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OldTrackingCategories {
        String FEATURED = "feed_featured";
        String MONO = "feed_mono";
        String SUBS = "subscription_chooser_toolbar_title_done";
        String TRENDING_TAG = "feed_tag_trending";
        String TAG = "feed_tag";
        String COLLECTIVE = "feed_collective";
        String MY_SMILES = "feed_my_smiles";
        String CHANNEL = "feed_channel";
        String PROFILE = "feed_profile";
    }

    /**
     * The short forms "feat", "coll", "subs", "tag" and "channel" are the same strings
     * TagGalleryType uses for its matching constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NewTrackingCategories {
        String FEATURED = "feat";
        String MONO = "monofeed";
        String SUBS = "subs";
        String TAG = "tag";
        String COLLECTIVE = "coll";
        String MY_SMILES = "mysmiles";
        String CHANNEL = "channel";
        String PROFILE = "prof";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StudioEditingAction {
        String CROP = "crop";
        String CAPTION = "caption";
        String MUTE = "mute";
        String TRIM = "trim";
    }

    /**
     * CROP and CAPTION here have the same values as in StudioEditingAction, and
     * StudioContentType.PHOTO_CAPTION is also "caption", so these strings are only meaningful
     * together with the group they come from.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StudioScreen {
        String IMPORT = "import";
        String EDITING = "editing";
        String URL = "url";
        String CHOOSE = "choose";
        String CATEGORIES = "categories";
        String UPLOAD = "upload";
        String PUBLISH = "publish";
        String CROP = "crop";
        String CAPTION = "caption";
    }

    /**
     * Every value ends in "_error".
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StudioErrorType {
        String CATEGORIES_LOAD_ERROR = "categories_load_error";
        String UPLOAD_ERROR = "upload_error";
        String DOWNLOAD_ERROR = "download_error";
        String POST_TIME_ERROR = "post_time_error";
        String PARSE_CONTENT_ERROR = "parse_content_error";
        String CROP_ERROR = "crop_error";
        String BYTES_SIZE_ERROR = "bytes_size_error";
        String PIXEL_SIZE_ERROR = "pixel_size_error";
        String LONG_VIDEO_ERROR = "long_video_error";
        String UNEXPECTED_ERROR = "unexpected_error";
    }

    /**
     * Holds both UNKNOWN and ERROR, two distinct values, alongside the short forms "pic" and
     * "mem".
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StudioContentType {
        String IMAGE = "pic";
        String VIDEO = "video";
        String PHOTO_CAPTION = "caption";
        String MEME = "mem";
        String COMICS = "comics";
        String GIF = "gif";
        String GIF_CAPTION = "gif_caption";
        String UNKNOWN = "unknown";
        String ERROR = "error";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StudioContentSource {
        String URL = "url";
        String CLIPBOARD = "clipboard";
        String GALLERY = "gallery";
        String PHOTOS = "photos";
        String WEB = "web";
        String MEME_PICS = "meme_pics";
        String SHARE = "share";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StudioPublishInfo {
        String GEO = "geo";
        /**
         * Unlike the other values in this file, this one contains a space instead of an
         * underscore.
         */
        String SUBSCRIBERS_ONLY = "subscribers only";
        String SCHEDULED = "scheduled";
        String DESCRIPTION = "description";
        String TAGS = "tags";
    }

    public @interface CommentOpenAction {
        String TAP = "tap";
        String SWIPE = "swipe";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TagGalleryType {
        String TAG = "tag";
        String COLLECTIVE = "coll";
        String ATTACH = "attach";
        String RECOMMENDED = "rec";
        String FEATURED = "feat";
        String CHANNEL = "channel";
        String SUBSCRIPTIONS = "subs";
        /**
         * VIEWED maps to "reads", a value unrelated to the constant name.
         */
        String VIEWED = "reads";
        String GEO = "geo";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CommentState {
        String NORMAL = "normal";
        String TOP = "top";
    }

    /**
     * The only group holding int constants; the rest are Strings. The codes are consecutive from
     * 0, so they stay distinct only as long as no two share a number.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PushImageErrorType {
        int TIMEOUT = 0;
        int NETWORK = 1;
        int OTHER = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PrivacyScreenTypes {
        String MAIN = "main";
        String GDPR = "gdpr";
        String SETTINGS = "settings";
    }

    /**
     * Names the form fields that AuthFieldError values can be reported against, with the "mail"
     * value spelled shorter than an email label would be.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AuthField {
        String NICKNAME = "nickname";
        String PASSWORD = "password";
        String CONFIRM_PASSWORD = "confirm_password";
        String MAIL = "mail";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AuthFieldError {
        /**
         * Each value is snake_case, describing one reason a field can be rejected, such as a value
         * that is too short or already used.
         */
        String TOO_SHORT = "too_short";
        String ALREADY_USED = "already_used";
        String NO_LETTERS = "no_letters";
        String NO_DIGITS = "no_digits";
        String CONFIRMATION_ERROR = "confirmation_error";
        String INVALID = "invalid";
    }

    /**
     * Two values separate failures by where they came from: the store or the backend.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface InAppTransactionErrorTypes {
        String STORE = "store";
        String BACKEND = "backend";
    }
}
