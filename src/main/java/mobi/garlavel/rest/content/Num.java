/*
 * Holds the counters of an item as plain ints and moves them through an Android Parcel field by
 * field.
 */
package mobi.garlavel.rest.content;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Counters of a content item or a comment.
 */
public class Num implements Parcelable {
	public int smiles;
	public int unsmiles;
	public int guest_smiles;
	public int comments;
	public int republished;
	public int shares;
	public int views;
	public int replies;

	public Num() {
	}

	/**
	 * Reads the eight counters in exactly the order writeToParcel writes them. A new field must be
	 * added at the same place on both sides, or every later value shifts into the wrong field.
	 */
	protected Num(Parcel in) {
		this.smiles = in.readInt();
		this.unsmiles = in.readInt();
		this.guest_smiles = in.readInt();
		this.comments = in.readInt();
		this.republished = in.readInt();
		this.shares = in.readInt();
		this.views = in.readInt();
		this.replies = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.smiles);
		dest.writeInt(this.unsmiles);
		dest.writeInt(this.guest_smiles);
		dest.writeInt(this.comments);
		dest.writeInt(this.republished);
		dest.writeInt(this.shares);
		dest.writeInt(this.views);
		dest.writeInt(this.replies);
	}

	/**
	 * The platform uses this to rebuild a Num from a Parcel and to allocate arrays of them.
	 */
	public static final Creator<Num> CREATOR = new Creator<Num>() {
		@Override
		public Num createFromParcel(Parcel source) {
			return new Num(source);
		}

		@Override
		public Num[] newArray(int size) {
			return new Num[size];
		}
	};
}
