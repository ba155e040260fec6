/*
 * Sets which of the progress, content and error views are visible for a gallery item, using its
 * content loading state and its thumbnail state. applyStates picks one path. The content state is
 * used alone when no thumbnail is to be shown, the thumbnail status alone when the thumbnail is
 * blurred, or a content state rewritten for a shown thumbnail otherwise. Each path sets all three
 * visibilities, except for UndefinedState.
 */
package mobi.garlavel.gallery_new.items.controllers

import mobi.garlavel.gallery.items.controllers.ContentState
import mobi.garlavel.gallery.items.controllers.ErrorState
import mobi.garlavel.gallery.items.controllers.ErrorWhileShowingState
import mobi.garlavel.gallery.items.controllers.GarlaVelLoaderStateView
import mobi.garlavel.gallery.items.controllers.LoadingState
import mobi.garlavel.gallery.items.controllers.LoadingWhileShownState
import mobi.garlavel.gallery.items.controllers.ShownState
import mobi.garlavel.gallery.items.controllers.UndefinedState
import mobi.garlavel.gallery.items.controllers.thumb.ImmutableThumbState
import mobi.garlavel.gallery.items.controllers.thumb.ThumbStatus

/**
 * Takes [ContentState] and [ImmutableThumbState] and applies them to the [GarlaVelLoaderStateView].
 * [ImmutableThumbState] has a precedence over the [ContentState]
 */
class NewGarlaVelLoaderViewControllerStatesMerger(
    private val stateView: GarlaVelLoaderStateView,
    private val progressDelayMillis: Long
) {
    /**
     * Single states are compared with ==, while ErrorState and ErrorWhileShowingState, which carry
     * a code and text, are matched by type.
     */
    private fun applyContentState(view: GarlaVelLoaderStateView, contentState: ContentState) {
        when {
            contentState == LoadingState -> {
                view.setProgressVisibility(true)
                view.setContentVisibility(false)
                view.setErrorVisibility(false)
            }
            contentState == LoadingWhileShownState -> {
                view.setContentVisibility(true)
                // Only this branch passes progressDelayMillis, and here the content view stays
                // visible under the progress view.
                view.setProgressVisibility(true, progressDelayMillis)
                view.setErrorVisibility(false)
            }
            contentState == ShownState -> {
                view.setProgressVisibility(false)
                view.setContentVisibility(true)
                view.setErrorVisibility(false)
            }
            contentState is ErrorState -> {
                view.setProgressVisibility(false)
                view.setContentVisibility(false)
                view.setErrorVisibility(true)
            }
            contentState is ErrorWhileShowingState -> {
                view.setProgressVisibility(false)
                view.setContentVisibility(true)
                view.setErrorVisibility(true)
            }
            // UndefinedState changes nothing, so the views keep the visibilities set by the
            // previous call.
            contentState == UndefinedState -> {
                // do nothing
            }
        }
    }

    /**
     * Used only for blurred thumbnails. The error view is hidden for every status, and NOT_LOADED
     * and UNDEFINED hide all three views.
     */
    private fun applyThumbState(view: GarlaVelLoaderStateView, thumbState: ImmutableThumbState) {
        when (thumbState.status) {
            ThumbStatus.LOADING -> {
                view.setProgressVisibility(true)
                view.setErrorVisibility(false)
                view.setContentVisibility(false)
            }
            ThumbStatus.SHOWN -> {
                view.setProgressVisibility(false)
                view.setErrorVisibility(false)
                view.setContentVisibility(true)
            }
            ThumbStatus.NOT_LOADED -> {
                view.setProgressVisibility(false)
                view.setErrorVisibility(false)
                view.setContentVisibility(false)
            }
            ThumbStatus.UNDEFINED -> {
                view.setProgressVisibility(false)
                view.setErrorVisibility(false)
                view.setContentVisibility(false)
            }
        }
    }

    /**
     * Only a SHOWN thumbnail changes the state. LoadingState becomes LoadingWhileShownState, and
     * ErrorState becomes ErrorWhileShowingState with the same code and text. For example, a failed
     * load over a shown thumb leaves content and error both visible.
     */
    private fun adjustContentState(
        contentState: ContentState,
        thumbState: ImmutableThumbState
    ): ContentState {
        var result = contentState
        if (thumbState.status == ThumbStatus.SHOWN) {
            if (result == LoadingState) {
                result = LoadingWhileShownState
            } else if (result is ErrorState) {
                result = ErrorWhileShowingState(result.code, result.text)
            }
        }
        return result
    }

    private fun applyStatesToView(
        view: GarlaVelLoaderStateView,
        contentState: ContentState,
        thumbState: ImmutableThumbState
    ) {
        // shouldShowThumb is checked first, so needToBlur has no effect when no thumbnail is to be
        // shown.
        if (!thumbState.shouldShowThumb) {
            applyContentState(view, contentState)
        } else if (thumbState.needToBlur) {
            applyThumbState(view, thumbState)
        } else {
            applyContentState(view, adjustContentState(contentState, thumbState))
        }
    }

    fun applyStates(contentState: ContentState, thumbState: ImmutableThumbState) {
        applyStatesToView(stateView, contentState, thumbState)
    }
}
