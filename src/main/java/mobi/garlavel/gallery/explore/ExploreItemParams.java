package mobi.garlavel.gallery.explore;

import android.os.Parcelable;

public abstract class ExploreItemParams implements Parcelable {
    public int position;

    public static abstract class Builder<T extends ExploreItemParams> {
        protected int position;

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
