package p.haeg.adapters;

import androidx.annotation.NonNull;

/**
 * A Meta native ad; its data is read like a native banner's.
 */
public class FacebookNativeAdapter extends FacebookNativeBannerAd {
    public FacebookNativeAdapter(@NonNull AdMetadata adHelper) {
        super(adHelper);
    }
}
