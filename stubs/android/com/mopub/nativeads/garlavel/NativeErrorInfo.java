/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.nativeads.garlavel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mopub.nativeads.NativeErrorCode;

/** Why a native ad failed, with the placement and ad unit it was loaded for when known. */
public class NativeErrorInfo {
    @NonNull
    private final NativeErrorCode nativeErrorCode;
    @Nullable
    private NativeAdSourceType adSourceType;
    @Nullable
    private String adUnit;

    public NativeErrorInfo(@NonNull NativeErrorCode nativeErrorCode) {
        this.nativeErrorCode = nativeErrorCode;
    }

    @NonNull
    public NativeErrorCode getNativeErrorCode() {
        return nativeErrorCode;
    }

    @Nullable
    public NativeAdSourceType getAdSourceType() {
        return adSourceType;
    }

    public void setAdSourceType(@Nullable NativeAdSourceType adSourceType) {
        this.adSourceType = adSourceType;
    }

    @Nullable
    public String getAdUnit() {
        return adUnit;
    }

    public void setAdUnit(@Nullable String adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public String toString() {
        return "NativeErrorInfo{code=" + nativeErrorCode + ", source=" + adSourceType + ", adUnit=" + adUnit + "}";
    }
}
