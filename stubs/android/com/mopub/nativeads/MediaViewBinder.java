/* Stand-in for MoPub's MediaViewBinder (the native-video module, which is not served): only the members the code calls. */
package com.mopub.nativeads;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/** The layout of a video native ad and the ids of its asset views. */
public class MediaViewBinder {

    @LayoutRes
    public final int layoutId;
    @IdRes
    public final int mediaLayoutId;
    @IdRes
    public final int titleId;
    @IdRes
    public final int textId;
    @IdRes
    public final int iconImageId;
    @IdRes
    public final int callToActionId;
    @IdRes
    public final int privacyInformationIconImageId;

    /**
     * Unlike MoPub's MediaViewBinder, this stub copies only these seven ids from the builder and
     * keeps no map of extra view ids.
     */
    private MediaViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        mediaLayoutId = builder.mediaLayoutId;
        titleId = builder.titleId;
        textId = builder.textId;
        iconImageId = builder.iconImageId;
        callToActionId = builder.callToActionId;
        privacyInformationIconImageId = builder.privacyInformationIconImageId;
    }

    public static final class Builder {
        private final int layoutId;
        private int mediaLayoutId;
        private int titleId;
        private int textId;
        private int iconImageId;
        private int callToActionId;
        private int privacyInformationIconImageId;

        public Builder(@LayoutRes int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder mediaLayoutId(@IdRes int id) {
            mediaLayoutId = id;
            return this;
        }

        public Builder titleId(@IdRes int id) {
            titleId = id;
            return this;
        }

        public Builder textId(@IdRes int id) {
            textId = id;
            return this;
        }

        public Builder iconImageId(@IdRes int id) {
            iconImageId = id;
            return this;
        }

        public Builder callToActionId(@IdRes int id) {
            callToActionId = id;
            return this;
        }

        public Builder privacyInformationIconImageId(@IdRes int id) {
            privacyInformationIconImageId = id;
            return this;
        }

        public MediaViewBinder build() {
            return new MediaViewBinder(this);
        }
    }
}
