/*
 * Holds the snippet part of a YouTube video resource as Gson fills it, and carries it between
 * Android components through a Parcel. The nested thumbnail list picks one of up to three
 * thumbnail sizes. The snippet's two thumbnail getters turn that pick into a URL, or into null
 * when no entry is present. Each Parcelable type here writes its fields in one fixed order, and
 * its private Parcel constructor reads them back in that same order, so a field added on one side
 * must be added on the other at the same position.
 */
package mobi.garlavel.rest.content.alien;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class YoutubeSnippet implements Parcelable {
    /**
     * One image entry; width and height travel through the Parcel but no method here reads them.
     */
    public static class YoutubeThumbnail implements Parcelable {
        public String url;
        public int width;
        public int height;

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order url, width, height must match the read order in the Parcel
            // constructor below, or values land in the wrong fields.
            dest.writeString(url);
            dest.writeInt(width);
            dest.writeInt(height);
        }

        private YoutubeThumbnail(Parcel in) {
            url = in.readString();
            width = in.readInt();
            height = in.readInt();
        }

        public YoutubeThumbnail() {
            // do nothing
        }

        public static final Creator<YoutubeThumbnail> CREATOR = new Creator<YoutubeThumbnail>() {
            @Override
            public YoutubeThumbnail createFromParcel(Parcel in) {
                return new YoutubeThumbnail(in);
            }

            @Override
            public YoutubeThumbnail[] newArray(int size) {
                return new YoutubeThumbnail[size];
            }
        };
    }

    public static class YoutubeThumbnailList implements Parcelable {
        /**
         * Gson maps the JSON key "default" onto this field, because default is a reserved word in
         * Java and cannot be a field name.
         */
        @SerializedName("default")
        public YoutubeThumbnail low;
        public YoutubeThumbnail medium;
        public YoutubeThumbnail high;

        /**
         * Returns the first non-null of high, medium, low; with only medium and low present it
         * returns medium, and with none present it returns null.
         */
        public YoutubeThumbnail getBestThumbnail() {
            if (high != null) {
                return high;
            } else if (medium != null) {
                return medium;
            } else {
                return low;
            }
        }

        /**
         * Same fallback in the opposite order, low, medium, high, so the smallest available image
         * wins.
         */
        public YoutubeThumbnail getLightestThumbnail() {
            if (low != null) {
                return low;
            } else if (medium != null) {
                return medium;
            } else {
                return high;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A missing size is written as a null marker, so the reader gets null back in that
            // slot and the getters' fallback order still works after unparcelling.
            dest.writeParcelable(low, flags);
            dest.writeParcelable(medium, flags);
            dest.writeParcelable(high, flags);
        }

        private YoutubeThumbnailList(Parcel in) {
            // Reads in the written order low, medium, high; the class loader lets readParcelable
            // find the nested YoutubeThumbnail creator.
            low = in.readParcelable(YoutubeThumbnail.class.getClassLoader());
            medium = in.readParcelable(YoutubeThumbnail.class.getClassLoader());
            high = in.readParcelable(YoutubeThumbnail.class.getClassLoader());
        }

        public YoutubeThumbnailList() {
            // do nothing
        }

        public static final Creator<YoutubeThumbnailList> CREATOR = new Creator<YoutubeThumbnailList>() {
            @Override
            public YoutubeThumbnailList createFromParcel(Parcel in) {
                return new YoutubeThumbnailList(in);
            }

            @Override
            public YoutubeThumbnailList[] newArray(int size) {
                return new YoutubeThumbnailList[size];
            }
        };
    }

    public String title;
    public String description;
    public YoutubeThumbnailList thumbnails;
    public String channelTitle;

    /**
     * Gives the URL of the largest available thumbnail, or null when the list has no entries.
     */
    public String getBestThumbnail() {
        YoutubeThumbnail bestThumbnail = thumbnails.getBestThumbnail();
        return bestThumbnail != null ? bestThumbnail.getUrl() : null;
    }

    public String getLightestThumbnail() {
        YoutubeThumbnail lightestThumbnail = thumbnails.getLightestThumbnail();
        return lightestThumbnail != null ? lightestThumbnail.getUrl() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        // The thumbnail list is written between description and channelTitle, and the constructor
        // reads it at that same position.
        dest.writeParcelable(thumbnails, flags);
        dest.writeString(channelTitle);
    }

    private YoutubeSnippet(Parcel in) {
        title = in.readString();
        description = in.readString();
        thumbnails = in.readParcelable(YoutubeThumbnailList.class.getClassLoader());
        channelTitle = in.readString();
    }

    public YoutubeSnippet() {
        // do nothing
    }

    public static final Creator<YoutubeSnippet> CREATOR = new Creator<YoutubeSnippet>() {
        @Override
        public YoutubeSnippet createFromParcel(Parcel in) {
            return new YoutubeSnippet(in);
        }

        @Override
        public YoutubeSnippet[] newArray(int size) {
            return new YoutubeSnippet[size];
        }
    };
}
