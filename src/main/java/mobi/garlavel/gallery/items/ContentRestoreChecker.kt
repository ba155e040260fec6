package mobi.garlavel.gallery.items

import javax.inject.Inject

/**
 * Injected into the galleries, which use it to decide whether content left from an earlier
 * session is restored.
 */
class ContentRestoreChecker @Inject constructor()
