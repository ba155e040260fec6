package mobi.garlavel.social.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What is handed to a share destination: the content it is about, the texts and links to send,
 * the file to attach (fileUrl, empty for a plain text share) and the refer used for share stats.
 * Subclasses add what their destinations need and build themselves through a BaseBuilder.
 */
public abstract class ShareContent implements Parcelable {

    public final String contentId;
    public final String contentType;
    public final String videoUrl;
    public final long duration;
    public final String title;
    public final String description;
    public final String link;
    public final String shareLink;
    public ShareRefer shareRefer;

    /**
     * The subject line of a share (the title), its text (the description) and the file shared
     * along (the video).
     */
    public final String subject;
    public final String text;
    public final String fileUrl;

    protected ShareContent(String contentId, String contentType,
            String videoUrl, long duration,
            String title, String description, String link, String shareLink, ShareRefer shareRefer) {
        this.contentId = contentId;
        this.contentType = contentType;
        this.videoUrl = videoUrl;
        this.duration = duration;
        this.title = title;
        this.description = description;
        this.link = link;
        this.shareLink = shareLink;
        this.shareRefer = shareRefer;
        this.subject = title;
        this.text = description;
        this.fileUrl = videoUrl;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ShareContent(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readLong(),
                in.readString(), in.readString(), in.readString(), in.readString(),
                (ShareRefer) in.readParcelable(ShareRefer.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        dest.writeString(contentType);
        dest.writeString(videoUrl);
        dest.writeLong(duration);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(link);
        dest.writeString(shareLink);
        dest.writeParcelable(shareRefer, flags);
    }

    /**
     * Collects the fields of a share content; build() makes the content of the builder's kind.
     */
    public abstract static class BaseBuilder {
        protected String contentId;
        protected String contentType;
        protected String videoUrl;
        protected long duration;
        protected String title;
        protected String description;
        protected String link;
        protected String shareLink;
        protected ShareRefer shareRefer;

        public abstract ShareContent build();
    }
}
