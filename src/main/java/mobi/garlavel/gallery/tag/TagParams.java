/*
 * Parcelable parameters for a tag screen: the tag, an inherited position and an optional source.
 * Instances come only from the Builder or from a Parcel, and tag and source are final once set.
 */
package mobi.garlavel.gallery.tag;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import mobi.garlavel.gallery.explore.ExploreItemParams;

public class TagParams extends ExploreItemParams implements Parcelable {

    public final String tag;
    public final String source;

    private TagParams(Builder builder) {
        tag = builder.tag;
        position = builder.getPosition();
        source = builder.source;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: tag, position, source. Changing
     * one side without the other shifts every later value.
     */
    protected TagParams(Parcel in) {
        tag = in.readString();
        position = in.readInt();
        source = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag);
        dest.writeInt(position);
        dest.writeString(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TagParams> CREATOR = new Creator<TagParams>() {
        @Override
        public TagParams createFromParcel(Parcel source) {
            return new TagParams(source);
        }

        @Override
        public TagParams[] newArray(int size) {
            return new TagParams[size];
        }
    };

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends ExploreItemParams.Builder<TagParams> {
        private String tag;
        /**
         * Left null unless setSource is called, and the builder chain in TagClickListener never
         * calls it.
         */
        public String source;

        public Builder setSource(@NonNull String source) {
            this.source = source;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLimit(int limit) {
            // The limit is kept as the inherited position, so setLimit(5) builds params whose
            // position is 5. There is no separate limit field.
            return (Builder) super.setPosition(limit);
        }

        public TagParams build() {
            return new TagParams(this);
        }
    }
}
