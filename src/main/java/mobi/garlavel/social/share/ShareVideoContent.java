/*
 * A ShareContent subclass that adds no fields of its own. Every value goes to the superclass
 * constructor, and writeToParcel and the Parcel constructor both defer to it, so the parcel layout
 * is the superclass's. The builders fill inherited BaseBuilder fields, and build() returns this
 * type.
 */
package mobi.garlavel.social.share;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareVideoContent extends ShareContent {

    protected ShareVideoContent(String contentId, String contentType,
            String videoUrl, long duration,
            String title, String description, String link, String shareLink, ShareRefer shareRefer) {
        super(contentId, contentType, videoUrl, duration,
            title, description, link, shareLink, shareRefer);
    }


    /**
     * Abstract, so only subclasses such as FacebookShareAvatarBuilder can be created. Its setters
     * return this type so calls can be chained.
     */
    public abstract static class ShareVideoBaseBuilder extends BaseBuilder {
        public ShareVideoBaseBuilder setShareRefer(ShareRefer shareRefer) {
            this.shareRefer = shareRefer;
            return this;
        }

        @Override
        public ShareVideoContent build() {
            return new ShareVideoContent(contentId, contentType, videoUrl, duration,
                title, description, link, shareLink, shareRefer);
        }
    }

    /**
     * Only this builder sets videoUrl. Otherwise build() passes whatever value BaseBuilder holds.
     */
    public static class FacebookShareAvatarBuilder extends ShareVideoBaseBuilder {
        public FacebookShareAvatarBuilder setVideo(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ShareVideoContent(Parcel in) {
        super(in);
    }

    /**
     * This creator makes unparcelling produce a ShareVideoContent instead of the base type, for
     * example when it is read back from an Intent extra.
     */
    public static final Parcelable.Creator<ShareVideoContent> CREATOR = new Parcelable.Creator<ShareVideoContent>() {
        @Override
        public ShareVideoContent createFromParcel(Parcel source) {
            return new ShareVideoContent(source);
        }

        @Override
        public ShareVideoContent[] newArray(int size) {
            return new ShareVideoContent[size];
        }
    };
}
