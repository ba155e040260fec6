/*
 * Passes imageUrl up as the base's videoUrl, so fileUrl also names the picture and duration is 0.
 * Parcelling appends imageUrl after the base fields and reads it back from the same place, and
 * CREATOR rebuilds instances from such a parcel.
 */
package mobi.garlavel.social.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A share of a picture: besides the fields of ShareContent it carries the picture's URL
 * (imageUrl), which file destinations download and attach.
 */
public class ShareImageContent extends ShareContent {

    public final String imageUrl;

    protected ShareImageContent(String contentId, String contentType, String title, String description,
                                String link, String shareLink, ShareRefer shareRefer, String imageUrl) {
        // imageUrl fills the video slot, which is the file the share attaches.
        super(contentId, contentType, imageUrl, 0L, title, description, link, shareLink, shareRefer);
        this.imageUrl = imageUrl;
    }

    protected ShareImageContent(Parcel in) {
        super(in);
        // Has to follow super(in): the base reads its fields first, in the order writeToParcel
        // writes them.
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last so it matches the read order of the parcel constructor.
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShareImageContent> CREATOR = new Parcelable.Creator<ShareImageContent>() {
        @Override
        public ShareImageContent createFromParcel(Parcel source) {
            return new ShareImageContent(source);
        }

        @Override
        public ShareImageContent[] newArray(int size) {
            return new ShareImageContent[size];
        }
    };

    /**
     * Collects a picture share; the picture is the URL of the image to send.
     */
    public static class ShareImageBuilder extends BaseBuilder {
        protected String picture;

        public ShareImageBuilder setPicture(String picture) {
            this.picture = picture;
            return this;
        }

        @Override
        public ShareImageContent build() {
            // Fields this builder never sets reach the content as null; duration is not passed and
            // becomes 0.
            return new ShareImageContent(contentId, contentType, title, description, link, shareLink,
                    shareRefer, picture);
        }
    }

    /**
     * Adds nothing to ShareImageBuilder and builds the same content.
     */
    public static class InstagramShareImageBuilder extends ShareImageBuilder {
    }
}
