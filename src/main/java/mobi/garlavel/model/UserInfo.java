package mobi.garlavel.model;

import androidx.annotation.Nullable;

import mobi.garlavel.profile.ProfileData;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.social.auth.UserInfoRules;

/**
 * The signed-in user's profile as the auth session keeps it between profile loads. Also used as a
 * light profile reference (only the uid set) to open a profile screen.
 */
public class UserInfo implements ProfileData {
    public String uid;
    public String nick;
    public String email;
    public String avatarUrl;
    public String smallAvatarUrl;
    public String coverUrl;
    public String bgColor;
    public boolean isBanned;
    public boolean isDeleted;
    public boolean isVerified;
    public boolean isPremium;
    public int subscriptionsCount;
    public String phone;
    public boolean isMessengerActive;
    public String messengerToken;
    public boolean isBlockedInMessenger;
    public boolean isModerator;
    public boolean isGarlaVelTeamMember;
    public boolean haveUnnotifiedBans;
    public boolean haveUnnotifiedStrikes;
    public boolean haveUnseenAchievements;
    public boolean haveUnseenRatings;
    public long birthDayTimestamp = -1;
    public String sex;
    public String about;
    public boolean needAccountSetup;
    public long totalSmiles;
    public String hometown;
    public String location;
    public String garviVo;
    public boolean isEmailConfirmed;
    public boolean isUnsafeContentEnabled = true;
    public String subscriptionType;
    public int subscribersCount;
    public User.Badge badge;

    @Nullable
    @Override
    public String getUid() {
        return uid;
    }

    @Nullable
    @Override
    public String getNick() {
        return nick;
    }

    @Nullable
    @Override
    public String getSmallAvatarUrl() {
        return smallAvatarUrl;
    }

    @Nullable
    @Override
    public String getBgColor() {
        return bgColor;
    }

    public int getSubscriptionsCount() {
        return subscriptionsCount;
    }

    public boolean haveUnnotifiedBans() {
        return haveUnnotifiedBans;
    }

    public boolean haveUnnotifiedStrikes() {
        return haveUnnotifiedStrikes;
    }

    public boolean isModerator() {
        return isModerator;
    }

    /**
     * Signed in, neither banned nor deleted.
     */
    public boolean isActive() {
        return UserInfoRules.passesPrimaryCheck(this);
    }

    /**
     * Active, with the account set-up done.
     */
    public boolean isFullyActive() {
        return UserInfoRules.passesSecondaryCheck(this);
    }

    /**
     * Team members have the admin rights in the app.
     */
    public boolean isAdmin() {
        return isGarlaVelTeamMember;
    }
}
