/*
 * Describes how the app was launched for an analytics payload. The fields hold the launch type and
 * source, deep link details, a variant, a channel and an icon type. The constructor sets every
 * field once, and nothing in the class changes them afterwards.
 */
package mobi.garlavel.analytics.inner.json.properties;

import serialization.JsonFieldName;

public class AppOpenedProperty {
    @JsonFieldName("type")
    private String mLaunchType;
    @JsonFieldName("from")
    private String mLaunchFrom;
    @JsonFieldName("direct_type")
    private String mLaunchDirectType;
    @JsonFieldName("deep_link_share_type")
    private String mDeepLinkSharedType;
    @JsonFieldName("deep_link_source")
    String mDeepLinkSource;
    @JsonFieldName("deep_link_variant")
    String mVariant;
    @JsonFieldName("channel")
    ChannelProperty mChannel;
    @JsonFieldName("icon_type")
    String mIconType;

    public AppOpenedProperty(
            String launchType,
            String launchFrom,
            String directType,
            String deepLinkShareType,
            String deepLinkSource,
            String variant,
            String channel,
            String iconType
    ) {
        mLaunchType = launchType;
        mLaunchFrom = launchFrom;
        mLaunchDirectType = directType;
        mDeepLinkSharedType = deepLinkShareType;
        mDeepLinkSource = deepLinkSource;
        mVariant = variant;
        // The channel string is wrapped so that it nests as an object with a name key. mChannel is
        // never null, even when channel is null.
        mChannel = new ChannelProperty(channel);
        mIconType = iconType;
    }
}
