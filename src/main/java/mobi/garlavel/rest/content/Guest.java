package mobi.garlavel.rest.content;

import androidx.annotation.Nullable;

/**
 * A visit to the user's profile: who came and when (seconds since the epoch).
 */
public class Guest {
	public long visit_timestamp;
	public User guest;

	@Nullable
	public String getUid() {
		return guest == null ? null : guest.getUid();
	}

	@Nullable
	public String getNick() {
		return guest == null ? null : guest.getNick();
	}

	@Nullable
	public String getAvatarUrl() {
		return guest == null ? null : guest.getAvatarUrl();
	}

	public boolean isBanned() {
		return guest != null && guest.is_banned;
	}

	public boolean isDeleted() {
		return guest != null && guest.is_deleted;
	}

	public boolean isVerified() {
		return guest != null && guest.is_verified;
	}
}
