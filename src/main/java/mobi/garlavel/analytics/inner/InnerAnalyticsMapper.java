/*
 * Turns raw app values into the string labels used in analytics events: mute durations, one- or
 * two-letter share codes, the feed fragment on screen, message payloads and tracking category
 * names. Most methods are pure lookups. The exceptions are convertFeedTrackParam, which for the
 * old user gallery compares against the current session's user id, and convertToMessageType, which
 * delegates to MessagesUtils. Unknown inputs fall back to null, "unknown", "OtherFeed" or the
 * input itself, depending on the method.
 */
package mobi.garlavel.analytics.inner;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mobi.garlavel.gallery.CollectiveFragment;
import mobi.garlavel.gallery.FeaturedFragment;
import mobi.garlavel.gallery.MonoGalleryFragment;
import mobi.garlavel.gallery.MySmilesGalleryFragment;
import mobi.garlavel.gallery.UserFeaturedGalleryFragment;
import mobi.garlavel.gallery.UserGalleryFragment;
import mobi.garlavel.gallery.explore.channel.ChannelGalleryFragment;
import mobi.garlavel.gallery.explore.tag.TagGalleryFragment;
import mobi.garlavel.gallery.subscriptions.SubscriptionsFragment;
import mobi.garlavel.gallery_new.NewCollectiveFragment;
import mobi.garlavel.gallery_new.NewFeaturedFragment;
import mobi.garlavel.gallery_new.NewMonoGalleryFragment;
import mobi.garlavel.gallery_new.NewMySmilesGalleryFragment;
import mobi.garlavel.gallery_new.NewUserFeaturedGalleryFragment;
import mobi.garlavel.gallery_new.NewUserGalleryFragment;
import mobi.garlavel.gallery_new.explore.channel.NewChannelGalleryFragment;
import mobi.garlavel.gallery_new.explore.tag.NewTagGalleryFragment;
import mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment;
import mobi.garlavel.messenger.util.MessagesUtils;
import mobi.garlavel.profile.CustomOwnProfileFragment;
import mobi.garlavel.social.auth.AuthSessionManager;

public class InnerAnalyticsMapper {
    @Inject
    InnerAnalyticsMapper() {
    }

    /**
     * When mutedForever is true the result is always "forever", whatever muteDurationMs is.
     * Otherwise muteDurationMs is in milliseconds and is truncated to whole hours. For example, 5,400,000 ms (90 minutes) gives 1 hour, so
     * "1h". 28,800,000 ms gives "8h", and 172,800,000 ms gives 48 hours, so "2d". Any other hour
     * count, including 0, returns null.
     */
    @Nullable
    public String convertChannelMuteType(long muteDurationMs, boolean mutedForever) {
        // TimeUnit truncates toward zero, so negative durations also truncate. For example,
        // -5,400,000 ms gives -1 hours and so returns null.
        int hours = (int) TimeUnit.MILLISECONDS.toHours(muteDurationMs);
        if (mutedForever) {
            return "forever";
        }
        // The nested checks accept exactly 1, 8 and 48 hours. For example, 2 hours (7,200,000 ms)
        // returns null.
        if (hours != 1) {
            if (hours != 8) {
                if (hours != 48) {
                    return null;
                }
                return "2d";
            }
            return "8h";
        }
        return "1h";
    }

    @Nullable
    public String convertDeepLinkShareType(String str) {
        String unknownLabel = "unknown";
        // A null or empty code returns null, unlike an unrecognised code, which returns "unknown".
        if (!TextUtils.isEmpty(str)) {
            // No case below uses 65535, so it marks "no match" and the second switch falls to its
            // default.
            char c = 65535;
            // The first switch matches on the String hash code and then confirms with equals,
            // because different strings can share a hash. It maps each code to an index used by
            // the second switch.
            switch (str.hashCode()) {
                case 101:
                    if (str.equals("e")) {
                        c = 3;
                        break;
                    }
                    break;
                case 102:
                    if (str.equals("f")) {
                        c = 1;
                        break;
                    }
                    break;
                case 103:
                    if (str.equals("g")) {
                        c = 6;
                        break;
                    }
                    break;
                case 112:
                    if (str.equals("p")) {
                        c = 7;
                        break;
                    }
                    break;
                case 115:
                    if (str.equals("s")) {
                        c = 0;
                        break;
                    }
                    break;
                case 116:
                    if (str.equals("t")) {
                        c = 4;
                        break;
                    }
                    break;
                case 117:
                    if (str.equals("u")) {
                        // "u" gets index 9 ('\t'), which has no case in the second switch, so it
                        // returns "unknown".
                        c = '\t';
                        break;
                    }
                    break;
                case 119:
                    if (str.equals("w")) {
                        c = 5;
                        break;
                    }
                    break;
                case 3177:
                    if (str.equals("cl")) {
                        // "cl" gets index 8, which the second switch matches as '\b', giving
                        // "copy_link".
                        c = 8;
                        break;
                    }
                    break;
                case 3271:
                    if (str.equals("fm")) {
                        c = 2;
                        break;
                    }
                    break;
            }
            // For example, "fm" hashes to 3271, passes equals, gets index 2 and returns "fbm". "x"
            // matches nothing, keeps 65535 and returns "unknown".
            switch (c) {
                case 0:
                    return "sms";
                case 1:
                    return "fb";
                case 2:
                    return "fbm";
                case 3:
                    return "email";
                case 4:
                    return "tw";
                case 5:
                    return "wapp";
                case 6:
                    return "gplus";
                case 7:
                    return "pin";
                case '\b':
                    return "copy_link";
                default:
                    return unknownLabel;
            }
        }
        return null;
    }

    public String convertFeedTrackParam(@Nullable Fragment fragment) {
        // A missing fragment gets "OtherFeed", the same label as an unrecognised one.
        if (fragment == null) {
            return "OtherFeed";
        }
        // Each level tests an old gallery fragment class together with its gallery_new
        // counterpart, and both share a label. The tests run in this order and the first match
        // wins, so a fragment matching several checks gets the earliest label.
        if (!(fragment instanceof CollectiveFragment) && !(fragment instanceof NewCollectiveFragment)) {
            if (!(fragment instanceof FeaturedFragment) && !(fragment instanceof NewFeaturedFragment)) {
                if (!(fragment instanceof MonoGalleryFragment) && !(fragment instanceof NewMonoGalleryFragment)) {
                    if (!(fragment instanceof MySmilesGalleryFragment) && !(fragment instanceof NewMySmilesGalleryFragment)) {
                        if (!(fragment instanceof SubscriptionsFragment) && !(fragment instanceof NewSubscriptionsFragment)) {
                            if (!(fragment instanceof UserFeaturedGalleryFragment) && !(fragment instanceof NewUserFeaturedGalleryFragment)) {
                                if (fragment instanceof UserGalleryFragment) {
                                    // The old user gallery counts as the user's own feed when its
                                    // user id equals the session uid. TextUtils.equals treats two
                                    // nulls as equal, so a null id together with a null uid also
                                    // gives "MyProfileFeed".
                                    return !TextUtils.equals(((UserGalleryFragment) fragment).getUserId(), AuthSessionManager.getSession().getUid()) ? "ProfileFeed" : "MyProfileFeed";
                                }
                                if (fragment instanceof NewUserGalleryFragment) {
                                    // The new user gallery reports ownership itself through
                                    // isMyGallery rather than through an id comparison here.
                                    return ((NewUserGalleryFragment) fragment).isMyGallery() ? "MyProfileFeed" : "ProfileFeed";
                                }
                                if ((fragment instanceof TagGalleryFragment) || (fragment instanceof NewTagGalleryFragment)) {
                                    return "TagFeed";
                                }
                                if (fragment instanceof ChannelGalleryFragment) {
                                    int refer = ((ChannelGalleryFragment) fragment).getRefer();
                                    // Only refer values 2, 4 and 8 count as a channel feed. Any
                                    // other value, including 0, is reported as "OtherFeed".
                                    return (refer == 2 || refer == 4 || refer == 8) ? "ChannelFeed" : "OtherFeed";
                                } else if (fragment instanceof NewChannelGalleryFragment) {
                                    int refer = ((NewChannelGalleryFragment) fragment).getRefer();
                                    return (refer == 2 || refer == 4 || refer == 8) ? "ChannelFeed" : "OtherFeed";
                                } else {
                                    // CustomOwnProfileFragment is checked last, after every
                                    // gallery type, and its label "mycomms" is the only lower-case
                                    // one.
                                    if (fragment instanceof CustomOwnProfileFragment) {
                                        return "mycomms";
                                    }
                                    return "OtherFeed";
                                }
                            }
                            return "UserFeaturedFeed";
                        }
                        return "SubscriptionsFeed";
                    }
                    return "MySmilesFeed";
                }
                return "MonoFeed";
            }
            return "FeaturedFeed";
        }
        return "CollectiveFeed";
    }

    @Nullable
    public String convertToMessageType(String str) {
        // Null and empty strings return null without calling MessagesUtils.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return MessagesUtils.getMessageType(str).getMessageType();
    }

    public String convertTrackingCategory(String str) {
        // A switch on a null String throws NullPointerException, so callers must pass a non-null
        // value.
        switch (str) {
            case "monofeed":
                return "feed_mono";
            case "tag":
                return "feed_tag";
            case "coll":
                return "feed_collective";
            case "feat":
                return "feed_featured";
            case "subs":
                return "subscription_chooser_toolbar_title_done";
            case "mysmiles":
                return "feed_my_smiles";
            case "channel":
                return "feed_channel";
            // Names not listed are passed through unchanged; for example, "other" returns "other".
            default:
                return str;
        }
    }
}
