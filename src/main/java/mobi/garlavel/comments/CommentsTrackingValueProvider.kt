package mobi.garlavel.comments

import comments.NewCommentsTrackingInfo

import javax.inject.Inject

import mobi.garlavel.gallery.TrackingValueProvider

/**
 * The tracking values of the comments screen, read from the screen each time.
 */
class CommentsTrackingValueProvider @Inject constructor(fragment: NewCommentsFragment) :
    TrackingValueProvider by NewCommentsTrackingInfo(fragment)
