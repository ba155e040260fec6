/*
 * Parcelable parameters that identify a channel by id and/or name, together with the `refer` code
 * inherited from `ExploreItemParams`. Instances are made either through `Builder` or restored from
 * a `Parcel` by `CREATOR`. The write order in `writeToParcel` and the read order in the `Parcel`
 * constructor must stay identical.
 */
package mobi.garlavel.gallery.explore.channel;

import android.os.Parcel;
import android.os.Parcelable;

import mobi.garlavel.gallery.explore.ExploreItemParams;

public class ChannelParams extends ExploreItemParams {

    public static final Parcelable.Creator<ChannelParams> CREATOR = new Parcelable.Creator<ChannelParams>() {
        @Override
        public ChannelParams createFromParcel(Parcel in) {
            return new ChannelParams(in);
        }

        @Override
        public ChannelParams[] newArray(int size) {
            return new ChannelParams[size];
        }
    };

    public final String id;
    public final String name;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, then name, then refer. The `Parcel` constructor reads back in exactly this
        // order. Reordering only one side would put values into the wrong fields.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(refer);
    }

    private ChannelParams(Builder builder) {
        id = builder.id;
        name = builder.name;
        // `refer` is inherited from `ExploreItemParams` and assigned here from the builder's
        // value.
        refer = builder.getRefer();
    }

    protected ChannelParams(Parcel in) {
        id = in.readString();
        name = in.readString();
        refer = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class Builder extends ExploreItemParams.Builder<ChannelParams> {

        private String id;
        private String name;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public Builder setRefer(int refer) {
            // Overridden only to narrow the return type to `Builder`, so a chain such as
            // `builder().setRefer(2).setName(n)` can still reach `setId` and `setName`.
            return (Builder) super.setRefer(refer);
        }

        @Override
        public ChannelParams build() {
            return new ChannelParams(this);
        }
    }
}
