package mobi.garlavel.rest.content;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import mobi.garlavel.comments.models.Attachments;

/**
 * A comment or a reply under a content item, as the server sends it. id is the comment's own id,
 * cid the id of the content it belongs to. A reply names its parent and the root of its thread.
 */
public class Comment implements Parcelable {

	public static final String STATE_PUBLISHED = "published";
	public static final String STATE_DELETED = "deleted";
	public static final String STATE_ABUSED = "abused";

	public String id;
	public String cid;
	public String state;
	public long date;
	public String text;
	public boolean is_smiled;
	public boolean is_unsmiled;
	public boolean is_reply;
	public boolean is_edited;
	public boolean is_top;
	public Num num = new Num();
	public String parent_comm_id;
	public String root_comm_id;
	public int depth;
	public User user;
	public Attachments attachments;
	public Thumb thumb;
	/**
	 * The content item, sent with comments listed outside their content (e.g. a user's comments).
	 */
	public GarlaVel content;

	public Comment() {
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public long getDateInMillis() {
		return TimeUnit.SECONDS.toMillis(date);
	}

	public boolean isTop() {
		return is_top;
	}

	public boolean isDeleted() {
		return TextUtils.equals(state, STATE_DELETED);
	}

	public boolean isAbused() {
		return TextUtils.equals(state, STATE_ABUSED);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		return Objects.equals(id, ((Comment) o).id);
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
	 * The comment travels as its JSON form.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(GSON.toJson(this));
	}

	private static final Gson GSON = new Gson();

	public static final Creator<Comment> CREATOR = new Creator<Comment>() {
		@Override
		public Comment createFromParcel(Parcel source) {
			return GSON.fromJson(source.readString(), Comment.class);
		}

		@Override
		public Comment[] newArray(int size) {
			return new Comment[size];
		}
	};
}
