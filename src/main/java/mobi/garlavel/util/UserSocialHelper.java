/*
 * Null-safe readers for the per-network UserSocial entries held in a User's social field. Each
 * network has one accessor that walks from user.social to a single field and returns null when
 * either step is null. The id, link and nick getters and the is...Connected checks are built on
 * those accessors. A network counts as connected whenever its entry exists, whatever that entry
 * contains.
 */
package mobi.garlavel.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.content.UserSocial;
import mobi.garlavel.rest.content.UserSocials;

public class UserSocialHelper {

    /**
     * Counts only the fb, tw and ggl entries, so the result ranges from 0 to 3; vk, ok and apple
     * entries never add to it. For example, a user with social.fb and social.vk set gives 1.
     */
    public static int getConnectedNetworksCount(@NonNull User user) {
        int count = 0;
        if (isFbConnected(user)) {
            count++;
        }
        if (isTwConnected(user)) {
            count++;
        }
        if (isGpConnected(user)) {
            count++;
        }
        return count;
    }

    /**
     * Returns null both when the fb entry is missing and when it exists with a null id, so the
     * result alone can't tell the two apart.
     */
    public static String getFbId(User user) {
        UserSocial fbSocial = getFbSocial(user);
        return fbSocial != null ? fbSocial.id : null;
    }

    public static String getFbLink(User user) {
        UserSocial fbSocial = getFbSocial(user);
        return fbSocial != null ? fbSocial.link : null;
    }

    public static String getFbNick(User user) {
        UserSocial fbSocial = getFbSocial(user);
        return fbSocial != null ? fbSocial.nick : null;
    }

    /**
     * user itself must be non-null, since user.social is read without a check; only social and its
     * field may be null. The getters without annotations pass their argument straight here, so
     * they share this precondition.
     */
    @Nullable
    public static UserSocial getFbSocial(@NonNull User user) {
        UserSocials social = user.social;
        return social != null ? social.fb : null;
    }

    /**
     * The Gp accessors read the ggl field of UserSocials.
     */
    public static String getGpId(User user) {
        UserSocial gpSocial = getGpSocial(user);
        return gpSocial != null ? gpSocial.id : null;
    }

    public static String getGpLink(User user) {
        UserSocial gpSocial = getGpSocial(user);
        return gpSocial != null ? gpSocial.link : null;
    }

    public static String getGpNick(User user) {
        UserSocial gpSocial = getGpSocial(user);
        return gpSocial != null ? gpSocial.nick : null;
    }

    @Nullable
    public static UserSocial getGpSocial(@NonNull User user) {
        UserSocials social = user.social;
        return social != null ? social.ggl : null;
    }

    /**
     * Reads the ok field of UserSocials.
     */
    @Nullable
    public static UserSocial getOdnloklassnikiSocial(@NonNull User user) {
        UserSocials social = user.social;
        return social != null ? social.ok : null;
    }

    public static String getTwId(User user) {
        UserSocial twSocial = getTwSocial(user);
        return twSocial != null ? twSocial.id : null;
    }

    public static String getTwLink(User user) {
        UserSocial twSocial = getTwSocial(user);
        return twSocial != null ? twSocial.link : null;
    }

    public static String getTwNick(User user) {
        UserSocial twSocial = getTwSocial(user);
        return twSocial != null ? twSocial.nick : null;
    }

    @Nullable
    public static UserSocial getTwSocial(@NonNull User user) {
        UserSocials social = user.social;
        return social != null ? social.tw : null;
    }

    @Nullable
    public static UserSocial getVkSocial(@NonNull User user) {
        UserSocials social = user.social;
        return social != null ? social.vk : null;
    }

    @Nullable
    public static UserSocial getAppleSocial(@NonNull User user) {
        UserSocials social = user.social;
        return social != null ? social.apple : null;
    }

    /**
     * A presence check only: an entry whose id, link and nick are all null still counts as
     * connected.
     */
    public static boolean isAppleConnected(User user) {
        return getAppleSocial(user) != null;
    }

    public static boolean isFbConnected(User user) {
        return getFbSocial(user) != null;
    }

    public static boolean isGpConnected(User user) {
        return getGpSocial(user) != null;
    }

    public static boolean isOdnokalssnikiConnected(User user) {
        return getOdnloklassnikiSocial(user) != null;
    }

    public static boolean isTwConnected(User user) {
        return getTwSocial(user) != null;
    }

    public static boolean isVkConnected(User user) {
        return getVkSocial(user) != null;
    }

}
