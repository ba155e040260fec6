/*
 * Turns a post editor PostState into the PostViewState.Model that the screen renders, and because
 * the class is a function type it can be passed around or called directly. invoke picks icon
 * colours, labels and button visibility from the state, and it hands the ordered item list to
 * buildPostItems and the submit check to hasValidContent. Colours and strings are read lazily from
 * ResourcesProvider, so the provider is only touched when a value is first needed.
 */
package studio

import android.net.Uri

import com.gnext.x.R

import listitems.PostItem

import mime.isGif
import mime.isVideo

import postscreen.PostScreen.PostState

import postitems.ButtonItem
import postitems.ImagePostItem
import postitems.PlaceholderItem
import postitems.TitleItem
import postitems.VideoPostItem

import postview.PostViewState

import resources.ResourcesProvider

internal class PostStateToUiMapper(
    resourcesProvider: ResourcesProvider
) : (PostState) -> PostViewState.Model {

    /**
     * Each lazy value calls the provider once, on first read, and the cached result is reused by
     * every later mapping.
     */
    private val secondaryIconColor by lazy {
        with(resourcesProvider) {
            getColor(R.color.color_icon_secondary)
        }
    }

    private val lightIconColor by lazy {
        with(resourcesProvider) {
            getColor(R.color.color_icon_light_100)
        }
    }

    private val forSubscribersText by lazy {
        with(resourcesProvider) {
            getString(R.string.studio_text_post_for_subscribers)
        }
    }

    private val forAllText by lazy {
        with(resourcesProvider) {
            getString(R.string.studio_text_post_for_all)
        }
    }

    private val imagePlaceholderRequired by lazy {
        with(resourcesProvider) {
            getString(R.string.studio_text_post_image_placeholder_required)
        }
    }

    private val imagePlaceholder by lazy {
        with(resourcesProvider) {
            getString(R.string.studio_text_post_image_placeholder)
        }
    }

    private val publishText by lazy {
        with(resourcesProvider) {
            getString(R.string.studio_text_post_publish)
        }
    }

    private val nextText by lazy {
        with(resourcesProvider) {
            // Only the first character is capitalised, so a resource value of next becomes Next.
            getString(R.string.general_next).replaceFirstChar { it.uppercase() }
        }
    }

    override fun invoke(state: PostState): PostViewState.Model {
        // The action button is shown on every step except the last.
        val showPostButton = !state.isLastStep()
        return PostViewState.Model(
            items = buildPostItems(state),
            durationIconColor = if (state.duration() != null) {
                secondaryIconColor
            } else {
                lightIconColor
            },
            attachmentsIconColor = if (state.attachments().isNotEmpty()) {
                secondaryIconColor
            } else {
                lightIconColor
            },
            countIconColor = if (state.count() != 0L) {
                secondaryIconColor
            } else {
                lightIconColor
            },
            hasValidContent = hasValidContent(state),
            isDataInputAvailable = state.isEnabled(),
            forWhoText = if (state.isForSubscribers()) {
                forSubscribersText
            } else {
                forAllText
            },
            actionButtonText = when (state.isLastStep()) {
                true -> nextText
                false -> publishText
            },
            showActionButton = showPostButton
        )
    }

    /**
     * Items come in a fixed order: the title, then the media or a placeholder, then the text.
     * Hiding the title drops both the title item and the text item.
     */
    private fun buildPostItems(state: PostState): List<PostItem> {
        val modelItems = mutableListOf<PostItem>()
        if (!state.isTitleHidden()) {
            modelItems += TitleItem(
                title = state.title().orEmpty(),
                maxSize = state.limits().titleMax()
            )
        }

        // Without media a placeholder is shown, and when the title is hidden it uses the wording
        // for a required image.
        if (state.media() == null) {
            modelItems += PlaceholderItem(
                placeholderText = if (state.isTitleHidden()) {
                    imagePlaceholderRequired
                } else {
                    imagePlaceholder
                }
            )
        } else if (state.media()!!.mimeType().isVideo) {
            modelItems += VideoPostItem(
                uri = state.media()!!.uri() ?: Uri.EMPTY,
                timestamp = state.mediaTimestamp()
            )
        } else if (state.media()!!.mimeType().isGif) {
            modelItems += VideoPostItem(
                uri = state.media()!!.uri() ?: Uri.EMPTY,
                timestamp = state.mediaTimestamp()
            )
        } else {
            modelItems += ImagePostItem(
                uri = state.media()!!.uri() ?: Uri.EMPTY,
                timestamp = state.mediaTimestamp()
            )
        }

        if (!state.isTitleHidden()) {
            // ButtonItem carries the post text together with its textMax limit.
            modelItems += ButtonItem(
                text = state.text().orEmpty(),
                maxSize = state.limits().textMax()
            )
        }

        return modelItems
    }

    /**
     * Decides whether the post can be submitted by checking the title, text and media against the
     * bounds in state.limits().
     */
    private fun hasValidContent(state: PostState): Boolean {
        // A null title yields false here because the length check needs a value. With title limits
        // 1..100, a title of length 2 passes and an empty one fails.
        val isValidTitle = state.title()?.length in state.limits().titleMin()..state.limits()
            .titleMax()

        val isValidText = state.text()?.length in state.limits().textMin()..state.limits()
            .textMax()

        // With media attached, title and text are optional but must be valid when filled in
        val hasOptionalTextValid =
            state.media() != null && (state.title()
                .isNullOrEmpty() || isValidTitle) && (state.text()
                .isNullOrEmpty() || isValidText)
        // Media is checked first. Without media, one valid field with the other empty is enough,
        // or both must be valid. For example, with no media, a null title and a text of length 5
        // under text limits 1..10, the third branch returns true.
        return when {
            state.media() != null -> hasOptionalTextValid
            isValidTitle && state.text().isNullOrEmpty() -> true
            isValidText && state.title().isNullOrEmpty() -> true
            isValidTitle && isValidText -> true
            else -> false
        }
    }
}
