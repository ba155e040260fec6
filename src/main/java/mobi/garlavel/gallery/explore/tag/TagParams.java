/*
 * Carries a tag string plus the inherited refer value, built either through the nested Builder or
 * rebuilt from a Parcel through CREATOR. writeToParcel and the Parcel constructor must stay in the
 * same field order for a round trip to work.
 */
package mobi.garlavel.gallery.explore.tag;

import android.os.Parcel;
import android.os.Parcelable;

import mobi.garlavel.gallery.explore.ExploreItemParams;

public class TagParams extends ExploreItemParams {
	public static final Parcelable.Creator<TagParams> CREATOR = new Parcelable.Creator<TagParams>() {
		@Override
		public TagParams createFromParcel(Parcel source) {
			return new TagParams(source);
		}

		@Override
		public TagParams[] newArray(int size) {
			return new TagParams[size];
		}
	};
	public final String tag;

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.tag);
		dest.writeInt(this.refer);
	}

	private TagParams(Builder builder) {
		this.tag = builder.tag;
		this.refer = builder.getRefer();
	}

	/**
	 * Reads in exactly the order writeToParcel writes, tag string first and then refer int;
	 * reordering only one side would misread the parcel.
	 */
	protected TagParams(Parcel in) {
		this.tag = in.readString();
		this.refer = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static class Builder extends ExploreItemParams.Builder<TagParams> {
		private String tag;

		public Builder setTag(String tag) {
			this.tag = tag;
			return this;
		}

		@Override
		public TagParams build() {
			return new TagParams(this);
		}

		/**
		 * Overridden to narrow the return type, so a chain like builder().setRefer(r).setTag(t)
		 * still reaches setTag after setRefer.
		 */
		@Override
		public Builder setRefer(int refer) {
			return (Builder) super.setRefer(refer);
		}
	}
}
