/*
 * Parcelable holder of a content item's thumbnail URLs, with plain, large and proportional
 * variants in JPEG-or-webp pairs and the proportional image's size. The parcel constructor and
 * writeToParcel form one format: six strings, then the Size, always in the same order.
 */
package mobi.garlavel.rest.content;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Thumbnail urls of a content item or a comment attachment. The webp variants are preferred when
 * present.
 */
public class Thumb implements Parcelable {
	public String url;
	public String webp_url;
	public String large_url;
	public String large_webp_url;
	public String proportional_url;
	public String proportional_webp_url;
	public Size proportional_size;

	public Thumb() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
	 * every later value into the wrong field.
	 */
	protected Thumb(Parcel in) {
		this.url = in.readString();
		this.webp_url = in.readString();
		this.large_url = in.readString();
		this.large_webp_url = in.readString();
		this.proportional_url = in.readString();
		this.proportional_webp_url = in.readString();
		// The Size class loader lets the Parcel rebuild the nested Parcelable; a Size written as
		// null comes back as null.
		this.proportional_size = in.readParcelable(Size.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.url);
		dest.writeString(this.webp_url);
		dest.writeString(this.large_url);
		dest.writeString(this.large_webp_url);
		dest.writeString(this.proportional_url);
		dest.writeString(this.proportional_webp_url);
		dest.writeParcelable(this.proportional_size, flags);
	}

	/**
	 * Android calls createFromParcel to rebuild a Thumb on the receiving side.
	 */
	public static final Creator<Thumb> CREATOR = new Creator<Thumb>() {
		@Override
		public Thumb createFromParcel(Parcel source) {
			return new Thumb(source);
		}

		@Override
		public Thumb[] newArray(int size) {
			return new Thumb[size];
		}
	};
}
