package mobi.garlavel.profile;

import androidx.annotation.Nullable;

/**
 * What a profile screen needs to open before the full profile is loaded: the user's id, nick,
 * small avatar and background colour.
 */
public interface ProfileData {
    @Nullable
    String getUid();

    @Nullable
    String getNick();

    @Nullable
    String getSmallAvatarUrl();

    @Nullable
    String getBgColor();
}
