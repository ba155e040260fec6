/*
 * Builds the analytics event sent when content finishes viewing. The create factory takes flat
 * values and groups them into nested property objects. Those objects are serialized under the keys
 * feed, content, channel, tag, interface and network, all inside a single "properties" object.
 */
package mobi.garlavel.analytics.inner.json

import serialization.JsonFieldName
import mobi.garlavel.analytics.inner.json.properties.ChannelProperty
import mobi.garlavel.analytics.inner.json.properties.ContentProperty
import mobi.garlavel.analytics.inner.json.properties.FeedProperty
import mobi.garlavel.analytics.inner.json.properties.InterfaceProperty
import mobi.garlavel.analytics.inner.json.properties.NetworkProperty
import mobi.garlavel.analytics.inner.json.properties.TagProperty

/**
 * The event holds only the properties wrapper, so every field appears one level below the
 * "properties" key.
 */
data class ContentViewCompleted(
    @JsonFieldName("properties")
    val properties: ContentViewCompletedProperties
) : InnerStatEvent() {

    companion object {
        @JvmStatic
        fun create(
            feedName: String,
            contentId: String,
            channelName: String?,
            tagName: String?,
            isSoundOn: Boolean,
            viewedTimeMs: Long,
            viewedTimeFullMs: Long,
            networkType: String,
            viewPosition: Int?,
            feedSource: String?,
            type: String?,
            isSilentModeOn: Boolean,
            volumeLevel: Int,
        ): ContentViewCompleted {
            val feedProperty = FeedProperty(feedName, feedSource)
            val contentProperty = ContentProperty(
                id = contentId,
                type = type,
                viewTimeMs = viewedTimeMs,
                viewTimeFullMs = viewedTimeFullMs,
                viewPosition = viewPosition
            )
            // A null channel name gives a null channel field rather than a ChannelProperty holding
            // null. The tag on the next line follows the same rule.
            val channelProperty = channelName?.let { ChannelProperty(it) }
            val tagProperty = tagName?.let { TagProperty(it) }
            // These arguments are positional, and volume is second here although it is the last
            // create parameter. Swapping the two Booleans would still compile, so keep this order
            // matched to InterfaceProperty's constructor.
            val interfaceProperty = InterfaceProperty(isSoundOn, volumeLevel, isSilentModeOn)
            val networkProperty = NetworkProperty(networkType)
            return ContentViewCompleted(
                ContentViewCompletedProperties(
                    feed = feedProperty,
                    content = contentProperty,
                    channel = channelProperty,
                    tagProperty = tagProperty,
                    anInterface = interfaceProperty,
                    networkProperty = networkProperty
                )
            )
        }
    }

    /**
     * The annotations, not the Kotlin names, set the output keys: tagProperty becomes tag and
     * anInterface becomes interface. networkProperty is the only var, so it can be replaced after
     * create returns.
     */
    data class ContentViewCompletedProperties(
        @JsonFieldName("feed")
        val feed: FeedProperty,
        @JsonFieldName("content")
        val content: ContentProperty,
        @JsonFieldName("channel")
        val channel: ChannelProperty?,
        @JsonFieldName("tag")
        val tagProperty: TagProperty?,
        @JsonFieldName("interface")
        val anInterface: InterfaceProperty,
        @JsonFieldName("network")
        var networkProperty: NetworkProperty
    )
}
