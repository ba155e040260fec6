package mobi.garlavel.social.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a share refers to (element type, content and its feed source), carried with the shared
 * content so the share can be tracked once it is done.
 */
public class ShareRefer implements Parcelable {
    public static final Parcelable.Creator<ShareRefer> CREATOR = new Parcelable.Creator<ShareRefer>() {
        @Override
        public ShareRefer createFromParcel(Parcel source) {
            return new ShareRefer(source);
        }

        @Override
        public ShareRefer[] newArray(int size) {
            return new ShareRefer[size];
        }
    };

    public String shareType;
    public String contentId;
    public String contentFeedSource;

    public ShareRefer() {
        // no-op
    }

    protected ShareRefer(Parcel in) {
        shareType = in.readString();
        contentId = in.readString();
        contentFeedSource = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareType);
        dest.writeString(contentId);
        dest.writeString(contentFeedSource);
    }
}
