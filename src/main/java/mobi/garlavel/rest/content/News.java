package mobi.garlavel.rest.content;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mobi.garlavel.comments.models.Mention;

/**
 * One entry of the user's activity: what happened ({@link #type}: a smile, comment, reply,
 * mention, subscription, featured content, ban, purchase, level, ...), when (seconds), by whom and
 * on what. Which of the other fields are set depends on the type.
 */
public class News {
	public long id;
	public String type;
	public long date;
	public long date_until;
	public User user;
	public GarlaVel content;
	public GarlaVel mention_content;
	public Comment comment;
	public Comment reply;
	public String text;
	public String title;
	public String url;
	public int smiles;
	@SerializedName("ban_id")
	public String banId;
	@SerializedName("ban_type")
	public String banType;
	@SerializedName("strike_id")
	public String strikeId;
	@SerializedName("count_active_strike")
	public int countActiveStrike;
	@SerializedName("purchase_type")
	public String purchaseType;
	@SerializedName("expired_at")
	public long expiredAt;
	@SerializedName("image_url")
	public String imageUrl;
	@SerializedName("rating_level_id")
	public String ratingLevelId;
	@SerializedName("level_value")
	public String levelValue;
	@SerializedName("achievement_id")
	public String achievementId;
	public List<Mention> mention_users;

	/**
	 * The nick of the user the entry is about, or null.
	 */
	@Nullable
	public String getUsername() {
		return user == null ? null : user.getNick();
	}
}
