/*
 * Describes how one bitmap should be loaded: url, target size, overshoot flag, crop rect, id,
 * mutability and orientation. Instances are made through Builder or by returning the shared
 * default, and have no setters. BitmapDecoder reads size and overshoot to pick a sample size and
 * reads mutable to choose the decode config. The Rect returned by getCrop belongs to this
 * instance, so changing it changes this meta.
 */
package co.milavia.bricks.art.bitmap;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapLoadMeta {

    /**
     * Shared by every defaults() call; carries the builder defaults: mutable true, orientation 0,
     * no url, size, crop or id.
     */
    private static final BitmapLoadMeta defaultInstance = new Builder().build();

    @Nullable private String url;
    @Nullable private Point size;
    private boolean overshoot;

    @NonNull private final Rect crop = new Rect();
    @Nullable private String id;
    private boolean mutable;
    private int orientation;

    private BitmapLoadMeta() {
    }

    private BitmapLoadMeta(Builder bilder) {
        url = bilder.url;
        size = bilder.size;
        overshoot = bilder.overshoot;
        // The coordinates are copied, so later changes to the builder's Rect do not reach this
        // meta; a null builder crop leaves the empty Rect.
        if (bilder.crop != null) {
            crop.set(bilder.crop);
        }
        id = bilder.id;
        mutable = bilder.mutable;
        orientation = bilder.orientation;
    }

    /**
     * A new instance on each call, with only the url set and mutable still true.
     */
    public static BitmapLoadMeta defaults(String url) {
        return new Builder().setUrl(url).build();
    }

    public static BitmapLoadMeta defaults() {
        return defaultInstance;
    }

    /**
     * Mutable false lets BitmapDecoder use its configured default config, such as HARDWARE on Oreo
     * and later, instead of forcing ARGB_8888.
     */
    public static BitmapLoadMeta defaultsInmutable() {
        return new Builder()
                .setIsMutable(false)
                .build();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check is also false for null.
        if (o instanceof BitmapLoadMeta == false) return false;

        BitmapLoadMeta other = (BitmapLoadMeta) o;

        // Mutability is not compared, so two metas that differ only in mutable are equal.
        if (overshoot != other.overshoot) return false;
        if (crop != null ? !crop.equals(other.crop) : other.crop != null)
            return false;
        if (id != null ? !id.equals(other.id) : other.id != null)
            return false;
        if (size != null ? !size.equals(other.size) : other.size != null)
            return false;
        if (url != null ? !url.equals(other.url) : other.url != null)
            return false;
        return orientation == other.orientation;
    }

    @NonNull
    public Rect getCrop() {
        return crop;
    }

    @Nullable
    public String getId() {
        return id;
    }

    public int getOrientation() {
        return orientation;
    }

    @Nullable
    public Point getSize() {
        return size;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // Combines url, size, overshoot, crop and id with the multiplier 31. These are all fields
        // that equals compares, so equal metas always hash alike.
        int result = (url != null ? url.hashCode() : 0);
        result = 31 * result + (size != null ? size.hashCode() : 0);
        result = 31 * result + (overshoot ? 1 : 0);
        result = 31 * result + (crop != null ? crop.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

    public boolean isMutable() {
        return mutable;
    }

    public boolean isOvershoot() {
        return overshoot;
    }

    public static final class Builder {

        @Nullable private String url;
        @Nullable private Point size;
        private boolean overshoot;
        /**
         * Null means no crop; the Rect is held by reference until build copies its coordinates.
         */
        @Nullable private Rect crop;
        @Nullable private String id;
        /**
         * Defaults to true, so decoding forces ARGB_8888 unless setIsMutable(false) is called.
         */
        private boolean mutable = true;
        private int orientation;

        public Builder() {
        }

        public BitmapLoadMeta build() {
            return new BitmapLoadMeta(this);
        }

        public Builder setCrop(Rect crop) {
            this.crop = crop;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setIsMutable(boolean isMutable) {
            this.mutable = isMutable;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setOvershoot(boolean overshoot) {
            this.overshoot = overshoot;
            return this;
        }

        public Builder setSize(Point size) {
            this.size = size;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
