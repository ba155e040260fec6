package mobi.garlavel.arch.view.state.activity

import mobi.garlavel.arch.view.state.ViewStateHolder

/**
 * View states kept for the lifetime of an activity.
 */
interface ActivityViewStateHolder : ViewStateHolder
