/*
 * Chooses avatar thumbnail URLs by screen density and by purpose. One process-wide instance reads
 * the density string resource once, from the first context passed in. Profile and recommendation
 * avatars start at a size picked by density and step down from large to medium to small whenever a
 * URL is empty. Lists, comments and replies always use the small one.
 */
package mobi.garlavel.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import mobi.garlavel.R;
import mobi.garlavel.rest.content.User;

public class ThumbHelper {

    private static ThumbHelper instance;

    private final String density;

    private ThumbHelper(Context context) {
        density = context.getString(R.string.density);
    }

    /**
     * Later contexts are ignored once the instance exists.
     */
    public static synchronized ThumbHelper getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new ThumbHelper(context);
        }
        return instance;
    }

    public String getAvatarThumbUrlForCommentsOrActivity(@NonNull User user) {
        return getSmallAvatarUrl(user);
    }

    public String getAvatarThumbUrlForProfile(@NonNull User user) {
        // The "large" and "medium" densities prefer the large avatar; any other value starts at
        // medium.
        switch (density) {
            case "large":
            case "medium": {
                return tryGetLargeAvatarUrl(user);
            }
            default: {
                return tryGetMediumAvatarUrl(user);
            }

        }
    }

    public String getAvatarThumbUrlForRecommendations(@NonNull User user) {
        // Only "large" starts at the large avatar here, so a "medium" device gets a medium one,
        // unlike on profiles.
        switch (density) {
            case "large": {
                return tryGetLargeAvatarUrl(user);
            }
            default: {
                return tryGetMediumAvatarUrl(user);
            }
        }
    }

    public String getAvatarThumbUrlForReply(@NonNull User user) {
        return getSmallAvatarUrl(user);
    }

    public String getAvatarThumbUrlForUserList(@NonNull User user) {
        return getSmallAvatarUrl(user);
    }

    public String getSmallAvatarUrl(@NonNull User user) {
        return user.getPhotoThumbSmallUrl();
    }

    public String tryGetLargeAvatarUrl(@NonNull User user) {
        String largeAvatarUrl = user.getPhotoThumbLargeUrl();
        // An empty or null URL falls back to medium, then small; the small URL is returned even if
        // it is empty.
        if (!TextUtils.isEmpty(largeAvatarUrl)) {
            return largeAvatarUrl;
        }
        return tryGetMediumAvatarUrl(user);
    }

    public String tryGetMediumAvatarUrl(@NonNull User user) {
        String mediumAvatarUrl = user.getPhotoThumbMediumUrl();
        if (!TextUtils.isEmpty(mediumAvatarUrl)) {
            return mediumAvatarUrl;
        }
        return getSmallAvatarUrl(user);
    }
}
