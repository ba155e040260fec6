package mobi.garlavel.gallery.unreadprogress

import mobi.garlavel.arch.commons.Controller

/**
 * Keeps the unread counters of the gallery's feed up to date while the gallery is attached.
 */
interface IUnreadsManager : Controller
