package mobi.garlavel.gallery.explore;

import android.os.Parcelable;

public abstract class ExploreItemParams implements Parcelable {
    public int position;

    /**
     * Where the user came from to this item (search, deep link, ...), as the screens track it.
     */
    public int refer;

    public static abstract class Builder<T extends ExploreItemParams> {
        protected int position;
        protected int refer;

        public abstract T build();

        public int getRefer() {
            return refer;
        }

        public Builder<T> setRefer(int refer) {
            this.refer = refer;
            return this;
        }

        public int getPosition() {
            return position;
        }

        /**
         * Returns the raw Builder type, so chained calls lose T.
         */
        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }
    }
}
