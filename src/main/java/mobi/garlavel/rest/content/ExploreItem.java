/*
 * Carries an explore entry: id, name, a safe flag and nested GarlaVel content, which can pass
 * between Android components as a Parcelable. Equality and hashing both use all four fields.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package mobi.garlavel.rest.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ExploreItem implements Parcelable {

	public String id;
	public String name;
	public boolean safe;

	public GarlaVel content;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ExploreItem that = (ExploreItem) o;
		return safe == that.safe && Objects.equals(id, that.id) && Objects.equals(name, that.name) && Objects
				.equals(content, that.content);
	}

	@Override
	public int hashCode() {
		// Uses the same four fields as equals, so items that compare equal also hash equally.
		return Objects.hash(id, name, safe, content);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
		// The boolean is stored as one byte; the reader treats any non-zero byte as true.
		dest.writeByte(this.safe ? (byte) 1 : (byte) 0);
		dest.writeParcelable(this.content, flags);
	}

	public ExploreItem() {
	}

	/**
	 * Reads in exactly the order writeToParcel wrote: id, name, safe byte, then content.
	 */
	protected ExploreItem(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
		this.safe = in.readByte() != 0;
		// GarlaVel's class loader is needed to unmarshal the nested Parcelable.
		this.content = in.readParcelable(GarlaVel.class.getClassLoader());
	}

	public static final Parcelable.Creator<ExploreItem> CREATOR = new Parcelable.Creator<ExploreItem>() {
		@Override
		public ExploreItem createFromParcel(Parcel source) {
			return new ExploreItem(source);
		}

		@Override
		public ExploreItem[] newArray(int size) {
			return new ExploreItem[size];
		}
	};
}
