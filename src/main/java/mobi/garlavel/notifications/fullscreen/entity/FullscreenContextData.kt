package mobi.garlavel.notifications.fullscreen.entity

import java.io.Serializable

/**
 * How a fullscreen notification looks: colours as the server sends them, whether it has a close
 * button instead of a dismiss button, and the label of its action button.
 */
data class FullscreenContextData(
    val visualType: FullscreenNotificationVisualType? = null,
    val fullscreenColor: String? = null,
    val fullscreenColorText: String? = null,
    val fullscreenHasCloseButton: Boolean? = null,
    val fullscreenButtonText: String? = null
) : Serializable
