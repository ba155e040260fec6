/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.garlavel;

import androidx.annotation.Nullable;
import com.mopub.mobileads.MoPubErrorCode;

/** Why a banner failed: the MoPub error code, which may be unknown. */
public class MoPubErrorInfo {
    @Nullable
    private final MoPubErrorCode errorCode;

    public MoPubErrorInfo(@Nullable MoPubErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    @Nullable
    public MoPubErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "MoPubErrorInfo{errorCode=" + errorCode + "}";
    }
}
