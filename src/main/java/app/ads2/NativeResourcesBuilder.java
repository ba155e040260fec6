/*
 * Holds, as plain mutable fields, the resource ids, style ids, texts and flags for one native ad
 * layout, plus a string-keyed map of further ids. Many fields have several setters under different
 * names that all write the same field, so whichever is called last decides the value. The getters,
 * including the default-title and default-icon ones, only read those fields back. Unset ints and
 * floats stay at Java's 0 and unset strings at null; the body, subtitle and call-to-action flags
 * start true and the other flags start false. No setter checks its argument, and build() returns
 * this same instance rather than a copy.
 */
package app.ads2;

import java.util.HashMap;
import java.util.Map;

/**
 * The layout, view ids, styles, texts and colours a native ad renderer draws an ad with, filled by
 * the ad builders and read by the renderers and their view holders. Each value can be set with
 * setX(...) or, where the builders chain them, x(...); both return this builder. Further view ids
 * go into the extras under a key (putId / putExtra). build() hands the filled builder on.
 */
public class NativeResourcesBuilder {

    /**
     * Written by setLayoutId, setLayout, layoutRes, inlineLayout and setMainLayoutId, and read by
     * getLayoutId and getMainLayoutId; for example, setLayout(A).layoutRes(B) leaves B.
     */
    private int layoutId;
    private int layoutType;
    /**
     * A separate field from layoutId, so setting one layout leaves the other unchanged.
     */
    private int fullscreenLayout;
    private int contentFrameId;
    private int rootId;
    private int privacyIconId;
    private int iconId;
    /**
     * Stored exactly as passed, with no unit conversion here; it stays 0f until one of its two
     * setters runs.
     */
    private float iconCornerRadius;
    private int titleId;
    private int subtitleId;
    private int bodyTextId;
    private int ratingInfoId;
    private int callToActionButtonId;
    private int headerId;
    /**
     * Written by setAvatarId and by headerAvatarId, so the header avatar id and the avatar id are
     * one value, separate from headerId.
     */
    private int avatarId;
    private int logoId;
    private int topControlsId;
    private int vastMotionLayoutId;
    private int overlayGroupId;
    /**
     * Written only by setBackgroundOverlayId, whose name puts the words in another order, and read
     * by both getOverlayBackgroundId and overlayBackgroundId().
     */
    private int overlayBackgroundId;
    private int overlayCtaId;
    private int overlayHintId;
    private int overlayBackgroundColor;
    private boolean overlayIconOnTop;
    private int overlayIconRes;
    private int overlayTitleTextAppearance;
    /**
     * Kept apart from containerBackgroundColor; setting either leaves the other at its own value.
     */
    private int backgroundColor;
    private int containerBackgroundColor;
    private int styleFromBackground;
    /**
     * An int stored as given; nothing here limits it to a range.
     */
    private int alpha;
    private int tinyTextStyle;
    private int darkGreyTextStyle;
    /**
     * Written by both setTitleStyle and largeTitleStyle, so there is one title style whichever
     * name a builder uses.
     */
    private int titleStyle;
    private int subtitleStyle;
    /**
     * Written by setSecondaryTextStyle and by bodyStyle, so the body style and the secondary text
     * style are the same value.
     */
    private int secondaryTextStyle;
    private int headerTextStyle;
    private int textStyle;
    private int smallStyle;
    private int iconStyle;
    private int brownTitleStyle;
    private int yellowTextStyle;
    private int whiteDimStyle;
    /**
     * Written by setBrandIconRes, setBrandLogo, brandIconRes and headerIconRes, and also read back
     * as the default icon by defaultIconRes and getDefaultIconResId.
     */
    private int brandIconRes;
    private int strokeButtonBackground;
    private int yellowButtonBackground;
    private int tapButtonIcon;
    private int swipeIcon;
    private int videoIcon;
    /**
     * Written by setTitleText and headerText and read as the default title too, so the header
     * text, the title text and the default title are one string; it may be null.
     */
    private String titleText;
    private String subtitleText;
    /**
     * Written by setFeedAdsLabel, feedAdsLabel and adLabelText; the last of them called decides
     * the label.
     */
    private String feedAdsLabel;
    private String callToActionText;
    private String commentsCallToActionText;
    private String adCtaText;
    private String hintText;
    /**
     * These three flags start true, so a builder that never touches them reports the body,
     * subtitle and call to action as visible.
     */
    private boolean isBodyVisible = true;
    private boolean isSubtitleVisible = true;
    private boolean isCtaVisible = true;
    /**
     * These start false and stay so until their setters are called with true.
     */
    private boolean showAdBadge;
    private boolean showFeedLabel;
    private boolean doubleVast;
    /**
     * Created once per builder and never replaced; putId and putExtra write into it, and extras()
     * and getExtras() hand out this same map.
     */
    private final Map<String, Integer> extras = new HashMap<>();

    public NativeResourcesBuilder setLayoutId(int value) {
        this.layoutId = value;
        return this;
    }

    public NativeResourcesBuilder setLayout(int value) {
        this.layoutId = value;
        return this;
    }

    public NativeResourcesBuilder layoutRes(int value) {
        this.layoutId = value;
        return this;
    }

    public NativeResourcesBuilder inlineLayout(int value) {
        this.layoutId = value;
        return this;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /** The layout the renderer inflates, as a property: the same value as {@link #getLayoutId()}. */
    public int getMainLayoutId() {
        return layoutId;
    }

    /**
     * Returns void rather than the builder, so it can't sit in a setter chain; it is the setter
     * half of the mainLayoutId property and writes the same field as the four chainable layout
     * setters.
     */
    public void setMainLayoutId(int value) {
        this.layoutId = value;
    }

    public NativeResourcesBuilder setLayoutType(int value) {
        this.layoutType = value;
        return this;
    }

    public int getLayoutType() {
        return layoutType;
    }

    /**
     * Independent of the main layout: for example, setLayoutId(A).setFullscreenLayout(B) keeps A
     * for getLayoutId and B for getFullscreenLayout.
     */
    public NativeResourcesBuilder setFullscreenLayout(int value) {
        this.fullscreenLayout = value;
        return this;
    }

    public int getFullscreenLayout() {
        return fullscreenLayout;
    }

    public NativeResourcesBuilder setContentFrameId(int value) {
        this.contentFrameId = value;
        return this;
    }

    public NativeResourcesBuilder contentFrameId(int value) {
        this.contentFrameId = value;
        return this;
    }

    public int getContentFrameId() {
        return contentFrameId;
    }

    public NativeResourcesBuilder setRootId(int value) {
        this.rootId = value;
        return this;
    }

    public NativeResourcesBuilder rootId(int value) {
        this.rootId = value;
        return this;
    }

    public int getRootId() {
        return rootId;
    }

    public NativeResourcesBuilder setPrivacyIconId(int value) {
        this.privacyIconId = value;
        return this;
    }

    public NativeResourcesBuilder privacyIconId(int value) {
        this.privacyIconId = value;
        return this;
    }

    public int getPrivacyIconId() {
        return privacyIconId;
    }

    public NativeResourcesBuilder setIconId(int value) {
        this.iconId = value;
        return this;
    }

    public NativeResourcesBuilder iconId(int value) {
        this.iconId = value;
        return this;
    }

    public int getIconId() {
        return iconId;
    }

    /**
     * The float is kept unchanged; iconCornerRadius(float) below writes the same field.
     */
    public NativeResourcesBuilder setIconCornerRadius(float value) {
        this.iconCornerRadius = value;
        return this;
    }

    public NativeResourcesBuilder iconCornerRadius(float value) {
        this.iconCornerRadius = value;
        return this;
    }

    public float getIconCornerRadius() {
        return iconCornerRadius;
    }

    public NativeResourcesBuilder setTitleId(int value) {
        this.titleId = value;
        return this;
    }

    public NativeResourcesBuilder titleId(int value) {
        this.titleId = value;
        return this;
    }

    public int getTitleId() {
        return titleId;
    }

    public NativeResourcesBuilder setSubtitleId(int value) {
        this.subtitleId = value;
        return this;
    }

    public NativeResourcesBuilder subtitleId(int value) {
        this.subtitleId = value;
        return this;
    }

    public int getSubtitleId() {
        return subtitleId;
    }

    public NativeResourcesBuilder setBodyTextId(int value) {
        this.bodyTextId = value;
        return this;
    }

    public NativeResourcesBuilder bodyTextId(int value) {
        this.bodyTextId = value;
        return this;
    }

    public int getBodyTextId() {
        return bodyTextId;
    }

    public NativeResourcesBuilder setRatingInfoId(int value) {
        this.ratingInfoId = value;
        return this;
    }

    public NativeResourcesBuilder ratingInfoId(int value) {
        this.ratingInfoId = value;
        return this;
    }

    public int getRatingInfoId() {
        return ratingInfoId;
    }

    public NativeResourcesBuilder setCallToActionButtonId(int value) {
        this.callToActionButtonId = value;
        return this;
    }

    public NativeResourcesBuilder callToActionButtonId(int value) {
        this.callToActionButtonId = value;
        return this;
    }

    public int getCallToActionButtonId() {
        return callToActionButtonId;
    }

    public NativeResourcesBuilder setHeaderId(int value) {
        this.headerId = value;
        return this;
    }

    public int getHeaderId() {
        return headerId;
    }

    /**
     * The no-argument overload only reads headerId, while headerId(int) below sets it and returns
     * the builder; which one runs is decided by the argument count.
     */
    public int headerId() {
        return headerId;
    }

    public NativeResourcesBuilder headerId(int value) {
        // Delegates to setHeaderId, so both names go through a single write of headerId.
        return setHeaderId(value);
    }

    public NativeResourcesBuilder setAvatarId(int value) {
        this.avatarId = value;
        return this;
    }

    /**
     * Writes avatarId, not headerId, despite the header prefix.
     */
    public NativeResourcesBuilder headerAvatarId(int value) {
        this.avatarId = value;
        return this;
    }

    public int getAvatarId() {
        return avatarId;
    }

    public NativeResourcesBuilder setLogoId(int value) {
        this.logoId = value;
        return this;
    }

    public int getLogoId() {
        return logoId;
    }

    public NativeResourcesBuilder setTopControlsId(int value) {
        this.topControlsId = value;
        return this;
    }

    public int getTopControlsId() {
        return topControlsId;
    }

    public NativeResourcesBuilder setVastMotionLayoutId(int value) {
        this.vastMotionLayoutId = value;
        return this;
    }

    public int getVastMotionLayoutId() {
        return vastMotionLayoutId;
    }

    public NativeResourcesBuilder setOverlayGroupId(int value) {
        this.overlayGroupId = value;
        return this;
    }

    public int getOverlayGroupId() {
        return overlayGroupId;
    }

    /**
     * A second read of overlayGroupId, returning the same value as getOverlayGroupId.
     */
    public int overlayGroupId() {
        return overlayGroupId;
    }

    /**
     * Writes overlayBackgroundId, the view id; overlayBackgroundColor is a separate field set by
     * setOverlayBackgroundColor.
     */
    public NativeResourcesBuilder setBackgroundOverlayId(int value) {
        this.overlayBackgroundId = value;
        return this;
    }

    public int getOverlayBackgroundId() {
        return overlayBackgroundId;
    }

    public int overlayBackgroundId() {
        return overlayBackgroundId;
    }

    public NativeResourcesBuilder setOverlayCtaId(int value) {
        this.overlayCtaId = value;
        return this;
    }

    public int getOverlayCtaId() {
        return overlayCtaId;
    }

    public NativeResourcesBuilder setOverlayHintId(int value) {
        this.overlayHintId = value;
        return this;
    }

    public int getOverlayHintId() {
        return overlayHintId;
    }

    public NativeResourcesBuilder setOverlayBackgroundColor(int value) {
        this.overlayBackgroundColor = value;
        return this;
    }

    public int getOverlayBackgroundColor() {
        return overlayBackgroundColor;
    }

    /**
     * Returns the same field as getOverlayBackgroundColor.
     */
    public int overlayBackgroundColor() {
        return overlayBackgroundColor;
    }

    /**
     * The overlay title's icon sits above the title when true, left of it otherwise; 0 is no icon.
     */
    public boolean isOverlayIconOnTop() {
        return overlayIconOnTop;
    }

    public int overlayIconRes() {
        return overlayIconRes;
    }

    public int overlayTitleTextAppearance() {
        return overlayTitleTextAppearance;
    }

    /**
     * setBackgroundColor and backgroundColor(int) both end here, so they always agree; the
     * container colour is set separately.
     */
    public NativeResourcesBuilder setBackgroundColor(int value) {
        this.backgroundColor = value;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public NativeResourcesBuilder backgroundColor(int value) {
        // Delegates to setBackgroundColor, so there is one place that writes backgroundColor.
        return setBackgroundColor(value);
    }

    /** Colour of the ad content's container, drawn under the ad; 0 is transparent. */
    public NativeResourcesBuilder containerBackgroundColor(int value) {
        this.containerBackgroundColor = value;
        return this;
    }

    public int getContainerBackgroundColor() {
        return containerBackgroundColor;
    }

    public NativeResourcesBuilder setStyleFromBackground(int value) {
        this.styleFromBackground = value;
        return this;
    }

    public int getStyleFromBackground() {
        return styleFromBackground;
    }

    /**
     * No clamping is done, so a caller may store any int, including negatives.
     */
    public NativeResourcesBuilder setAlpha(int value) {
        this.alpha = value;
        return this;
    }

    public int getAlpha() {
        return alpha;
    }

    public NativeResourcesBuilder setTinyTextStyle(int value) {
        this.tinyTextStyle = value;
        return this;
    }

    public NativeResourcesBuilder tinyTextStyle(int value) {
        this.tinyTextStyle = value;
        return this;
    }

    public int getTinyTextStyle() {
        return tinyTextStyle;
    }

    public NativeResourcesBuilder setDarkGreyTextStyle(int value) {
        this.darkGreyTextStyle = value;
        return this;
    }

    public NativeResourcesBuilder darkGreyTextStyle(int value) {
        this.darkGreyTextStyle = value;
        return this;
    }

    public int getDarkGreyTextStyle() {
        return darkGreyTextStyle;
    }

    public NativeResourcesBuilder setTitleStyle(int value) {
        this.titleStyle = value;
        return this;
    }

    /**
     * Writes titleStyle, the same field setTitleStyle writes; there is no separate large title
     * style.
     */
    public NativeResourcesBuilder largeTitleStyle(int value) {
        this.titleStyle = value;
        return this;
    }

    public int getTitleStyle() {
        return titleStyle;
    }

    public NativeResourcesBuilder setSubtitleStyle(int value) {
        this.subtitleStyle = value;
        return this;
    }

    public int getSubtitleStyle() {
        return subtitleStyle;
    }

    public NativeResourcesBuilder setSecondaryTextStyle(int value) {
        this.secondaryTextStyle = value;
        return this;
    }

    /**
     * Writes secondaryTextStyle; the body text has no style field of its own.
     */
    public NativeResourcesBuilder bodyStyle(int value) {
        this.secondaryTextStyle = value;
        return this;
    }

    public int getSecondaryTextStyle() {
        return secondaryTextStyle;
    }

    /**
     * The only setter for headerTextStyle, which is a style id kept apart from headerId and
     * titleText.
     */
    public NativeResourcesBuilder headerTextStyle(int value) {
        this.headerTextStyle = value;
        return this;
    }

    public int getHeaderTextStyle() {
        return headerTextStyle;
    }

    public NativeResourcesBuilder setTextStyle(int value) {
        this.textStyle = value;
        return this;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public NativeResourcesBuilder setSmallStyle(int value) {
        this.smallStyle = value;
        return this;
    }

    public int getSmallStyle() {
        return smallStyle;
    }

    public NativeResourcesBuilder setIconStyle(int value) {
        this.iconStyle = value;
        return this;
    }

    public int getIconStyle() {
        return iconStyle;
    }

    public NativeResourcesBuilder setBrownTitleStyle(int value) {
        this.brownTitleStyle = value;
        return this;
    }

    public int getBrownTitleStyle() {
        return brownTitleStyle;
    }

    public NativeResourcesBuilder setYellowTextStyle(int value) {
        this.yellowTextStyle = value;
        return this;
    }

    public int getYellowTextStyle() {
        return yellowTextStyle;
    }

    public NativeResourcesBuilder whiteDimStyle(int value) {
        this.whiteDimStyle = value;
        return this;
    }

    public int getWhiteDimStyle() {
        return whiteDimStyle;
    }

    public NativeResourcesBuilder setBrandIconRes(int value) {
        this.brandIconRes = value;
        return this;
    }

    /**
     * Writes brandIconRes, so a brand logo set here also becomes the default icon.
     */
    public NativeResourcesBuilder setBrandLogo(int value) {
        this.brandIconRes = value;
        return this;
    }

    public NativeResourcesBuilder brandIconRes(int value) {
        this.brandIconRes = value;
        return this;
    }

    /**
     * Also writes brandIconRes; for example, brandIconRes(A).headerIconRes(B) leaves B as both the
     * brand icon and the default icon.
     */
    public NativeResourcesBuilder headerIconRes(int value) {
        this.brandIconRes = value;
        return this;
    }

    public int getBrandIconRes() {
        return brandIconRes;
    }

    public NativeResourcesBuilder setStrokeButtonBackground(int value) {
        this.strokeButtonBackground = value;
        return this;
    }

    public int getStrokeButtonBackground() {
        return strokeButtonBackground;
    }

    public NativeResourcesBuilder setYellowButtonBackground(int value) {
        this.yellowButtonBackground = value;
        return this;
    }

    public int getYellowButtonBackground() {
        return yellowButtonBackground;
    }

    public NativeResourcesBuilder setTapButtonIcon(int value) {
        this.tapButtonIcon = value;
        return this;
    }

    public int getTapButtonIcon() {
        return tapButtonIcon;
    }

    public NativeResourcesBuilder setSwipeIcon(int value) {
        this.swipeIcon = value;
        return this;
    }

    public int getSwipeIcon() {
        return swipeIcon;
    }

    public NativeResourcesBuilder setVideoIcon(int value) {
        this.videoIcon = value;
        return this;
    }

    public int getVideoIcon() {
        return videoIcon;
    }

    public NativeResourcesBuilder setTitleText(String value) {
        this.titleText = value;
        return this;
    }

    /**
     * Writes titleText, so calling it also changes what getTitleText and defaultTitle return.
     */
    public NativeResourcesBuilder headerText(String value) {
        this.titleText = value;
        return this;
    }

    public String getTitleText() {
        return titleText;
    }

    public NativeResourcesBuilder setSubtitleText(String value) {
        this.subtitleText = value;
        return this;
    }

    public NativeResourcesBuilder subtitleText(String value) {
        this.subtitleText = value;
        return this;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public NativeResourcesBuilder setFeedAdsLabel(String value) {
        this.feedAdsLabel = value;
        return this;
    }

    public NativeResourcesBuilder feedAdsLabel(String value) {
        this.feedAdsLabel = value;
        return this;
    }

    /**
     * Writes feedAdsLabel, the same field as setFeedAdsLabel and feedAdsLabel(String).
     */
    public NativeResourcesBuilder adLabelText(String value) {
        this.feedAdsLabel = value;
        return this;
    }

    public String getFeedAdsLabel() {
        return feedAdsLabel;
    }

    /**
     * This and the two text setters that follow fill three separate fields; setting one leaves the
     * others null.
     */
    public NativeResourcesBuilder setCallToActionText(String value) {
        this.callToActionText = value;
        return this;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public NativeResourcesBuilder setCommentsCallToActionText(String value) {
        this.commentsCallToActionText = value;
        return this;
    }

    public String getCommentsCallToActionText() {
        return commentsCallToActionText;
    }

    public NativeResourcesBuilder setAdCtaText(String value) {
        this.adCtaText = value;
        return this;
    }

    public String getAdCtaText() {
        return adCtaText;
    }

    public NativeResourcesBuilder setHintText(String value) {
        this.hintText = value;
        return this;
    }

    public String getHintText() {
        return hintText;
    }

    /**
     * setIsBodyVisible and setShowBody write one flag: setShowBody(false).setIsBodyVisible(true)
     * ends visible.
     */
    public NativeResourcesBuilder setIsBodyVisible(boolean value) {
        this.isBodyVisible = value;
        return this;
    }

    public NativeResourcesBuilder setShowBody(boolean value) {
        this.isBodyVisible = value;
        return this;
    }

    public boolean isBodyVisible() {
        return isBodyVisible;
    }

    public NativeResourcesBuilder setIsSubtitleVisible(boolean value) {
        this.isSubtitleVisible = value;
        return this;
    }

    public boolean isSubtitleVisible() {
        return isSubtitleVisible;
    }

    public NativeResourcesBuilder setIsCtaVisible(boolean value) {
        this.isCtaVisible = value;
        return this;
    }

    public boolean isCtaVisible() {
        return isCtaVisible;
    }

    /**
     * Starts false, so the badge is reported as hidden until this is called with true.
     */
    public NativeResourcesBuilder setShowAdBadge(boolean value) {
        this.showAdBadge = value;
        return this;
    }

    public boolean isShowAdBadge() {
        return showAdBadge;
    }

    public NativeResourcesBuilder setShowFeedLabel(boolean value) {
        this.showFeedLabel = value;
        return this;
    }

    public boolean isShowFeedLabel() {
        return showFeedLabel;
    }

    /**
     * A chainable setter without the set prefix; isDoubleVast reads the value back, false by
     * default.
     */
    public NativeResourcesBuilder doubleVast(boolean value) {
        this.doubleVast = value;
        return this;
    }

    public boolean isDoubleVast() {
        return doubleVast;
    }

    /**
     * HashMap.put replaces any earlier id under the same key, so putId("k", 1).putId("k", 2) keeps
     * 2; the int is boxed into an Integer.
     */
    public NativeResourcesBuilder putId(String key, int id) {
        extras.put(key, id);
        return this;
    }

    public NativeResourcesBuilder putExtra(String key, int value) {
        // The same operation as putId, under another name.
        return putId(key, value);
    }

    /**
     * The extra ids by key; the map itself, so callers may add to it.
     */
    public Map<String, Integer> extras() {
        return extras;
    }

    /**
     * Returns the same map instance as extras(), so a change through either is seen by the other
     * and by this builder; a missing key gives null, and unboxing that into an int throws a
     * NullPointerException.
     */
    public Map<String, Integer> getExtras() {
        return extras;
    }

    /**
     * The title shown when the ad has none of its own: the title text.
     */
    public String defaultTitle() {
        return titleText;
    }

    /**
     * Returns titleText, so it stays null until setTitleText or headerText has run.
     */
    public String getDefaultTitle() {
        return titleText;
    }

    /**
     * The icon shown when the ad has none of its own: the brand icon.
     */
    public int defaultIconRes() {
        return brandIconRes;
    }

    /**
     * Returns brandIconRes, which is 0 until one of its four setters has run.
     */
    public int getDefaultIconResId() {
        return brandIconRes;
    }

    /**
     * Returns this, not a snapshot, so setter calls made after build() still change the object
     * that was returned.
     */
    public NativeResourcesBuilder build() {
        return this;
    }
}
