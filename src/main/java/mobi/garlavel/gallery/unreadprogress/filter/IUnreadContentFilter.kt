package mobi.garlavel.gallery.unreadprogress.filter

import mobi.garlavel.gallery.content.ContentFilter
import mobi.garlavel.rest.content.GarlaVel

/**
 * Picks the incoming feed items that still count as unread for the gallery's unread progress.
 */
interface IUnreadContentFilter : ContentFilter<GarlaVel>
