/*
 * Passes no video to the base, so every link share has a null fileUrl and a duration of 0. url is
 * derived and not stored: both constructors compute it from description and link, so writeToParcel
 * leaves it out. ShareLinkBuilder merges its setter fields with the public alternates in build.
 */
package mobi.garlavel.social.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A share of a link or a text: besides the fields of ShareContent it carries the picture shown
 * with it (data), the picture's size in bytes (-1 when unknown), a shorter text for destinations
 * that limit the length (cutText) and an e-mail address for e-mail shares. url is what a plain
 * text destination sends: the text, or the link when there is no text.
 * Each destination has its builder; they all collect the same fields.
 */
public class ShareLinkContent extends ShareContent {

    public final String data;
    public final long pictureBytes;
    public final String cutText;
    public final String email;
    public final String url;

    protected ShareLinkContent(String contentId, String contentType, String title, String description,
                               String link, String shareLink, ShareRefer shareRefer,
                               String data, long pictureBytes, String cutText, String email) {
        // A null video makes fileUrl null, so this share carries no file.
        super(contentId, contentType, null, 0L, title, description, link, shareLink, shareRefer);
        this.data = data;
        this.pictureBytes = pictureBytes;
        this.cutText = cutText;
        this.email = email;
        // isEmpty treats "" like null. Example: description "" with link "L" gives url "L", and
        // description "Hi" gives "Hi".
        this.url = TextUtils.isEmpty(description) ? link : description;
    }

    protected ShareLinkContent(Parcel in) {
        super(in);
        // Reads the four own fields after the base ones, in the order writeToParcel writes them.
        data = in.readString();
        pictureBytes = in.readLong();
        cutText = in.readString();
        email = in.readString();
        // Computed again from the base fields just read instead of being parcelled.
        url = TextUtils.isEmpty(description) ? link : description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(data);
        dest.writeLong(pictureBytes);
        dest.writeString(cutText);
        // url is not written because the reader derives it again.
        dest.writeString(email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShareLinkContent> CREATOR = new Parcelable.Creator<ShareLinkContent>() {
        @Override
        public ShareLinkContent createFromParcel(Parcel source) {
            return new ShareLinkContent(source);
        }

        @Override
        public ShareLinkContent[] newArray(int size) {
            return new ShareLinkContent[size];
        }
    };

    /**
     * Collects a link share. The public fields are the same values for callers that set them
     * directly: contentUrl is the link, contentText and message the text, emailTarget the e-mail.
     */
    public static class ShareLinkBuilder extends BaseBuilder {
        protected String picture;
        /**
         * -1 stands for an unknown size until setPictureBytes changes it.
         */
        protected long pictureBytes = -1L;
        protected String email;
        /**
         * Public and also set by setCutText; build passes it on unchanged, with no fallback.
         */
        public String cutText;
        public String contentUrl;
        public String contentText;
        public String message;
        public String emailTarget;

        public ShareLinkBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Subject and title share one field, so the later call of either one wins.
         */
        public ShareLinkBuilder setSubject(String subject) {
            return setTitle(subject);
        }

        public ShareLinkBuilder setText(String text) {
            this.description = text;
            return this;
        }

        /**
         * Body and text share the description field, so the later call of either one wins.
         */
        public ShareLinkBuilder setBody(String body) {
            return setText(body);
        }

        public ShareLinkBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        public ShareLinkBuilder setPicture(String picture) {
            this.picture = picture;
            return this;
        }

        public ShareLinkBuilder setPictureBytes(long pictureBytes) {
            this.pictureBytes = pictureBytes;
            return this;
        }

        public ShareLinkBuilder setCutText(String cutText) {
            this.cutText = cutText;
            return this;
        }

        /**
         * Sets the e-mail; emailTarget is the public alternate that build uses only when this is
         * null.
         */
        public ShareLinkBuilder setSender(String email) {
            this.email = email;
            return this;
        }

        @Override
        public ShareLinkContent build() {
            // Setter values win over the public fields: link "a" with contentUrl "b" gives "a",
            // and contentUrl is used only when link is null.
            String resultLink = link != null ? link : contentUrl;
            // Takes the first non-null of description, contentText and message; an empty string
            // counts as set and stops the fallback, but url in the constructor then falls back to
            // the link.
            String resultText = description != null ? description : (contentText != null ? contentText : message);
            String resultEmail = email != null ? email : emailTarget;
            // picture becomes data, while contentId, contentType, shareLink and shareRefer pass as
            // the base builder holds them.
            return new ShareLinkContent(contentId, contentType, title, resultText, resultLink, shareLink,
                    shareRefer, picture, pictureBytes, cutText, resultEmail);
        }
    }

    /**
     * This and every builder below add nothing to ShareLinkBuilder and build the same
     * ShareLinkContent.
     */
    public static class ChatShareLinkBuilder extends ShareLinkBuilder {
    }

    public static class EmailShareBuilder extends ShareLinkBuilder {
    }

    public static class FBMessengerShareLinkBuilder extends ShareLinkBuilder {
    }

    public static class FacebookShareLinkBuilder extends ShareLinkBuilder {
    }

    public static class OdnoklassnikiShareLinkBuilder extends ShareLinkBuilder {
    }

    public static class TextShareBuilder extends ShareLinkBuilder {
    }

    public static class IntentShareLinkBuilder extends ShareLinkBuilder {
    }

    public static class SnapchatShareLinkBuilder extends ShareLinkBuilder {
    }

    public static class TwitterShareLinkBuilder extends ShareLinkBuilder {
    }

    public static class VkShareLinkBuilder extends ShareLinkBuilder {
    }

    public static class WhatsappShareLinkBuilder extends ShareLinkBuilder {
    }

    public static class SubjectTextBuilder extends ShareLinkBuilder {
    }

    public static class PlainTextBuilder extends ShareLinkBuilder {
    }

    public static class GenericBuilder extends ShareLinkBuilder {
    }

    public static class IntentSendBuilder extends ShareLinkBuilder {
    }

    public static class FacebookBuilder extends ShareLinkBuilder {
    }

    public static class FacebookMessengerBuilder extends ShareLinkBuilder {
    }

    public static class MessengerBuilder extends ShareLinkBuilder {
    }

    public static class TwitterBuilder extends ShareLinkBuilder {
    }

    public static class EmailBuilder extends ShareLinkBuilder {
    }
}
