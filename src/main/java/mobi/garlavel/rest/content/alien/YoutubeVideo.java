/*
 * Models one video item from a YouTube response: its id, a snippet, duration details and view
 * statistics. It serves both as a Parcelable and as a ThumbProvider for the gallery. Title,
 * uploader and thumbnail getters read through to the nested YoutubeSnippet, while duration and
 * view count come from the two small nested holders. After the id, the three nested objects are
 * written to and read from the Parcel in the order snippet, contentDetails, statistics.
 */
package mobi.garlavel.rest.content.alien;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import mobi.garlavel.gallery.thumb.ThumbProvider;

import org.joda.time.Period;

public class YoutubeVideo implements Parcelable, ThumbProvider {
    public static class YoutubeStat implements Parcelable {
        public long viewCount;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(viewCount);
        }

        public YoutubeStat(Parcel in) {
            viewCount = in.readLong();
        }

        public YoutubeStat() {
            // do nothing
        }

        public static final Creator<YoutubeStat> CREATOR = new Creator<YoutubeStat>() {
            @Override
            public YoutubeStat createFromParcel(Parcel in) {
                return new YoutubeStat(in);
            }

            @Override
            public YoutubeStat[] newArray(int size) {
                return new YoutubeStat[size];
            }
        };
    }

    public static class YoutubeContentDetails implements Parcelable {
        /**
         * Text in ISO 8601 duration form, since getDuration parses it with Joda-Time's
         * Period.parse.
         */
        public String duration;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(duration);
        }

        public YoutubeContentDetails(Parcel in) {
            duration = in.readString();
        }

        public YoutubeContentDetails() {
            // do nothing
        }

        public static final Creator<YoutubeContentDetails> CREATOR = new Creator<YoutubeContentDetails>() {
            @Override
            public YoutubeContentDetails createFromParcel(Parcel in) {
                return new YoutubeContentDetails(in);
            }

            @Override
            public YoutubeContentDetails[] newArray(int size) {
                return new YoutubeContentDetails[size];
            }
        };
    }

    public String id;
    public YoutubeSnippet snippet;
    public YoutubeContentDetails contentDetails;
    public YoutubeStat statistics;

    @Override
    public String getThumbUrl(boolean bestQuality) {
        return bestQuality ? getBestThumbnail() : getLightestThumbnail();
    }

    @Override
    public Point getContentSize() {
        return null;
    }

    public int getDuration() {
        // Parses the duration text and converts it to whole seconds; for example "PT4M13S" gives
        // 4*60+13 = 253. Joda-Time throws IllegalArgumentException on text it cannot parse.
        return Period.parse(contentDetails.duration).toStandardSeconds().getSeconds();
    }

    @Override
    public String getProportionalThumbUrl() {
        return null;
    }

    @Override
    public int getThumbPlaceholderColor() {
        return 0;
    }

    @Override
    public Point getProportionalThumbSize() {
        return null;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        // Reads straight from the nested snippet, so it depends on snippet being set by Gson or by
        // the Parcel constructor.
        return snippet.title;
    }

    public String getUploader() {
        return snippet.channelTitle;
    }

    public String getBestThumbnail() {
        return snippet.getBestThumbnail();
    }

    public String getLightestThumbnail() {
        return snippet.getLightestThumbnail();
    }

    public long getViewCount() {
        return statistics.viewCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, snippet, contentDetails, statistics must stay the same as in the Parcel
        // constructor.
        dest.writeString(id);
        dest.writeParcelable(snippet, flags);
        dest.writeParcelable(contentDetails, flags);
        dest.writeParcelable(statistics, flags);
    }

    public YoutubeVideo(Parcel in) {
        id = in.readString();
        // Each readParcelable gets the nested type's class loader so that type's CREATOR can be
        // found; a null written earlier comes back as null.
        snippet = in.readParcelable(YoutubeSnippet.class.getClassLoader());
        contentDetails = in.readParcelable(YoutubeContentDetails.class.getClassLoader());
        statistics = in.readParcelable(YoutubeStat.class.getClassLoader());
    }

    public YoutubeVideo() {
        // do nothing
    }

    public static final Creator<YoutubeVideo> CREATOR = new Creator<YoutubeVideo>() {
        @Override
        public YoutubeVideo createFromParcel(Parcel in) {
            return new YoutubeVideo(in);
        }

        @Override
        public YoutubeVideo[] newArray(int size) {
            return new YoutubeVideo[size];
        }
    };
}
