package mobi.garlavel.rest.content;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import mobi.garlavel.profile.ProfileData;

/**
 * A user profile as the server sends it. Field names follow the server's JSON.
 */
public class User implements Parcelable, ProfileData {

	/**
	 * How long the user has been with the app, and the rank that earns.
	 */
	public static class MemeExperience {
		public String rank;
		public int days;
		public String badge_url;
	}

	/**
	 * The user's place in the achievements system.
	 */
	public static class Rating {
		public int current_level;
		public long points;
		public boolean is_hidden;
	}

	/**
	 * The badge a user shows next to the nick.
	 */
	public static class Badge {
		public String id;
		public String url;

		public String getBadgeUrl() {
			return url;
		}
	}

	public String id;
	public String nick;
	public String about;
	public String sex;
	public String birth_date;
	public String email;
	public String phone;
	public String unconfirmed_phone;
	public String web_url;
	public String cover_url;
	public String cover_bg_color;
	public String hometown;
	public String location;
	@SerializedName("nickname_color")
	public String nicknameColor;

	public UserPhoto photo;
	public UserSocials social;
	public UserStat num = new UserStat();
	public MemeExperience meme_experience;
	public Badge badge;
	public Rating rating;
	public List<UserBan> bans;
	public List<Entitlement> entitlements;

	public int total_posts;
	public long total_smiles;

	public boolean is_verified;
	public boolean is_banned;
	public boolean is_blocked;
	public boolean is_deleted;
	public boolean are_you_blocked;
	public boolean is_in_subscriptions;
	public boolean is_in_subscribers;
	public boolean is_moderator;
	public boolean is_garlavel_team_member;
	public boolean is_private;
	public boolean is_blocked_in_messenger;
	public boolean is_available_for_chat;
	public boolean messenger_active;
	public String messenger_token;
	public String messaging_privacy_status;
	public boolean is_subscribed_to_updates;
	public boolean have_unnotified_bans;
	public boolean have_unnotified_strikes;
	public int indirectly_blocked_users_count;
	public String block_type;

	@SerializedName("is_email_confirmed")
	public boolean isEmailConfirmed;
	@SerializedName("is_unsafe_content_enabled")
	public boolean isUnsafeContentEnabled = true;
	@SerializedName("need_account_setup")
	public boolean needAccountSetup;
	@SerializedName("have_unseen_achievements")
	public boolean haveUnseenAchievements;
	@SerializedName("have_unseen_ratings")
	public boolean haveUnseenRatings;

	public User() {
	}

	/**
	 * A user known only from a comment being written: the mentioned user's id, nick and photo.
	 */
	public static User createForNewComment(String id, String nick, UserPhoto photo) {
		User user = new User();
		user.id = id;
		user.nick = nick;
		user.photo = photo;
		return user;
	}

	public UserPhoto getPhoto() {
		return photo;
	}

	public void setPhoto(UserPhoto photo) {
		this.photo = photo;
	}

	public String getUid() {
		return id;
	}

	public String getNick() {
		return nick;
	}

	/**
	 * A banned or deleted user's avatar is not shown.
	 */
	public boolean isVerified() {
		return is_verified;
	}

	public boolean isAvatarAllowed() {
		return photo != null && !is_banned && !is_deleted;
	}

	public String getAvatarUrl() {
		return getPhotoThumbMediumUrl();
	}

	public String getPhotoThumbSmallUrl() {
		return getSmallAvatarUrl();
	}

	public String getBgColor() {
		return getPhotoBgColor();
	}

	/**
	 * The avatar placeholder colour as a colour int; 0 when there is none.
	 */
	public int getBgPlaceholder() {
		String color = getPhotoBgColor();
		if (TextUtils.isEmpty(color)) {
			return 0;
		}
		try {
			return Color.parseColor(color.startsWith("#") ? color : "#" + color);
		} catch (IllegalArgumentException e) {
			return 0;
		}
	}

	public String getPhotoThumbLargeUrl() {
		return photo != null && photo.thumb != null ? photo.thumb.large_url : null;
	}

	public String getPhotoThumbMediumUrl() {
		return photo != null && photo.thumb != null ? photo.thumb.medium_url : null;
	}

	public String getSmallAvatarUrl() {
		return photo != null && photo.thumb != null ? photo.thumb.small_url : null;
	}

	public String getPhotoBgColor() {
		return photo != null ? photo.bg_color : null;
	}

	/**
	 * The colour of the nick, as the server sends it.
	 */
	public String getGarviVo() {
		return nicknameColor;
	}

	public boolean isUserPremium() {
		if (entitlements == null) {
			return false;
		}
		for (Entitlement entitlement : entitlements) {
			if (entitlement != null && EntitlementName.PREMIUM.name().equalsIgnoreCase(entitlement.getName())) {
				return true;
			}
		}
		return false;
	}

	public int getSubscriptionsCount() {
		return num != null ? num.subscriptions : 0;
	}

	public void setSubscriptionsCount(int count) {
		if (num == null) {
			num = new UserStat();
		}
		num.subscriptions = count;
	}

	public int getSubscribersCount() {
		return num != null ? num.subscribers : 0;
	}

	public long getTotalSmilesCount() {
		return num != null ? num.total_smiles : total_smiles;
	}

	public boolean hasNick() {
		return !TextUtils.isEmpty(nick);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		return Objects.equals(id, ((User) o).id);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(id);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The profile travels as its JSON form.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(GSON.toJson(this));
	}

	private static final Gson GSON = new Gson();

	public static final Creator<User> CREATOR = new Creator<User>() {
		@Override
		public User createFromParcel(Parcel source) {
			return GSON.fromJson(source.readString(), User.class);
		}

		@Override
		public User[] newArray(int size) {
			return new User[size];
		}
	};
}
