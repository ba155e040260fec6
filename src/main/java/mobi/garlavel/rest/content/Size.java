/*
 * Carries a width and height through an Android Parcel, written and read as two ints.
 */
package mobi.garlavel.rest.content;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Width and height in pixels, as the server sends them ("w", "h").
 */
public class Size implements Parcelable {
	public int w;
	public int h;

	public Size() {
	}

	public Size(int w, int h) {
		this.w = w;
		this.h = h;
	}

	/**
	 * Reads w and then h, the order writeToParcel writes them; swapping either side would swap the
	 * dimensions.
	 */
	protected Size(Parcel in) {
		this.w = in.readInt();
		this.h = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.w);
		dest.writeInt(this.h);
	}

	public static final Creator<Size> CREATOR = new Creator<Size>() {
		@Override
		public Size createFromParcel(Parcel source) {
			return new Size(source);
		}

		@Override
		public Size[] newArray(int size) {
			return new Size[size];
		}
	};
}
