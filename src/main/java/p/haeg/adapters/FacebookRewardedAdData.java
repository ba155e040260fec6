/*
 * Ties a Meta rewarded video's data to AdSdk.FACEBOOK, AdFormat.REWARDED and the
 * FACEBOOK_REWARDED_VIDEO_OBJECT key, passing the ad object and metadata on to AdMetadataWrapper.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Data of a Meta rewarded video.
 */
public class FacebookRewardedAdData extends AdMetadataWrapper {
    public FacebookRewardedAdData(Object adObject, @NonNull AdMetadata metadata) {
        super(adObject, metadata, AdSdk.FACEBOOK, AdFormat.REWARDED, AdDataKeys.FACEBOOK_REWARDED_VIDEO_OBJECT);
    }
}
