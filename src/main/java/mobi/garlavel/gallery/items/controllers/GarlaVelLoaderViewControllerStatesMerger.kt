/*
 * Turns a content loading state and a thumbnail state into the progress, content and error
 * visibility of one state view. applyStates is the only public entry and passes through
 * applyMerged, which picks one of three paths. If the thumb should be shown and blurred, the thumb
 * status alone decides what is visible. If the thumb is shown without blur, the content state is
 * first adjusted so that a visible thumb keeps content on screen during loading or error.
 * Otherwise the content state is applied as it is.
 */
package mobi.garlavel.gallery.items.controllers

import mobi.garlavel.gallery.items.controllers.thumb.ImmutableThumbState
import mobi.garlavel.gallery.items.controllers.thumb.ThumbStatus

/**
 * Holds the single view that every apply call writes to; progressDelayMillis is used in only one
 * branch of applyContentState.
 */
class GarlaVelLoaderViewControllerStatesMerger(
    private val stateView: GarlaVelLoaderStateView,
    private val progressDelayMillis: Long
) {
    /**
     * Each branch sets all three visibilities, so nothing from the previous state is left over;
     * UndefinedState is the one case that leaves the view unchanged.
     */
    private fun applyContentState(stateView: GarlaVelLoaderStateView, state: ContentState) {
        when (state) {
            LoadingState -> {
                stateView.setProgressVisibility(true)
                stateView.setContentVisibility(false)
                stateView.setErrorVisibility(false)
            }

            LoadingWhileShownState -> {
                stateView.setContentVisibility(true)
                // This is the only call that passes a delay; every other branch sets progress
                // visibility without one.
                stateView.setProgressVisibility(true, progressDelayMillis)
                stateView.setErrorVisibility(false)
            }

            ShownState -> {
                stateView.setProgressVisibility(false)
                stateView.setContentVisibility(true)
                stateView.setErrorVisibility(false)
            }

            is ErrorState -> {
                stateView.setProgressVisibility(false)
                stateView.setContentVisibility(false)
                stateView.setErrorVisibility(true)
            }

            is ErrorWhileShowingState -> {
                stateView.setProgressVisibility(false)
                stateView.setContentVisibility(true)
                stateView.setErrorVisibility(true)
            }

            UndefinedState -> {
                // do nothing
            }
        }
    }

    /**
     * NOT_LOADED and UNDEFINED give the same result, with everything hidden; progress shows only
     * for LOADING, content only for SHOWN, and the error view is never shown on this path.
     */
    private fun applyThumbState(stateView: GarlaVelLoaderStateView, thumbState: ImmutableThumbState) {
        when (thumbState.status) {
            ThumbStatus.NOT_LOADED -> {
                stateView.setProgressVisibility(false)
                stateView.setErrorVisibility(false)
                stateView.setContentVisibility(false)
            }

            ThumbStatus.LOADING -> {
                stateView.setProgressVisibility(true)
                stateView.setErrorVisibility(false)
                stateView.setContentVisibility(false)
            }

            ThumbStatus.SHOWN -> {
                stateView.setProgressVisibility(false)
                stateView.setErrorVisibility(false)
                stateView.setContentVisibility(true)
            }

            ThumbStatus.UNDEFINED -> {
                stateView.setProgressVisibility(false)
                stateView.setErrorVisibility(false)
                stateView.setContentVisibility(false)
            }
        }
    }

    /**
     * Example: with the thumb SHOWN, ErrorState(code, text) becomes ErrorWhileShowingState(code,
     * text) and LoadingState becomes LoadingWhileShownState, so content stays visible; with any
     * other thumb status the state passes through unchanged.
     */
    private fun adjustContentState(contentState: ContentState, thumbState: ImmutableThumbState): ContentState =
        if (thumbState.status == ThumbStatus.SHOWN) {
            when (contentState) {
                is ErrorState -> ErrorWhileShowingState(contentState.code, contentState.text)
                is LoadingState -> LoadingWhileShownState
                else -> contentState
            }
        } else {
            contentState
        }

    private fun applyMerged(stateView: GarlaVelLoaderStateView, contentState: ContentState, thumbState: ImmutableThumbState) {
        // The blur case must be checked first, because the plain shouldShowThumb branch would also
        // match it.
        when {
            thumbState.shouldShowThumb && thumbState.needToBlur -> applyThumbState(stateView, thumbState)
            thumbState.shouldShowThumb -> adjustContentState(contentState, thumbState)
                .let { applyContentState(stateView, it) }

            else -> applyContentState(stateView, contentState)
        }
    }

    /**
     * The view argument is always the stateView given to the constructor.
     */
    fun applyStates(contentState: ContentState, thumbState: ImmutableThumbState) = applyMerged(stateView, contentState, thumbState)
}
