package co.milavia.bricks.ads.miteza.nativead.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ads2.NativeResourcesBuilder;

/**
 * The views of one rendered native ad, looked up by the ids of the renderer's resources. The root
 * is the view with the root id, or the ad view itself when the layout has none; a view the layout
 * lacks stays null.
 */
public class BaseNativeViewHolder {

    @Nullable
    private View nativeRootView;
    @Nullable
    private TextView titleView;
    @Nullable
    private TextView bodyTextView;
    @Nullable
    private ImageView iconView;
    @Nullable
    private View callToActionView;
    @Nullable
    private ImageView privacyIconView;

    public void fillFromResources(View view, NativeResourcesBuilder builder) {
        View root = findOptional(view, builder.getRootId());
        nativeRootView = root != null ? root : view;
        titleView = findOptional(view, builder.getTitleId());
        bodyTextView = findOptional(view, builder.getBodyTextId());
        iconView = findOptional(view, builder.getIconId());
        callToActionView = findOptional(view, builder.getCallToActionButtonId());
        privacyIconView = findOptional(view, builder.getPrivacyIconId());
    }

    @Nullable
    public View getNativeRootView() {
        return nativeRootView;
    }

    public void setNativeRootView(@Nullable View nativeRootView) {
        this.nativeRootView = nativeRootView;
    }

    @Nullable
    public TextView getTitleView() {
        return titleView;
    }

    @Nullable
    public TextView getBodyTextView() {
        return bodyTextView;
    }

    @Nullable
    public ImageView getIconView() {
        return iconView;
    }

    @Nullable
    public View getCallToActionView() {
        return callToActionView;
    }

    @Nullable
    public ImageView getPrivacyIconView() {
        return privacyIconView;
    }

    @Nullable
    private static <V extends View> V findOptional(View view, int id) {
        return id == 0 ? null : view.findViewById(id);
    }
}
