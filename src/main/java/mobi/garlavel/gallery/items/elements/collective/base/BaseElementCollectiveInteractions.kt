package mobi.garlavel.gallery.items.elements.collective.base

/**
 * What the collective elements ask for: opening the collective, at the content with this id, or
 * at its start when the id is null.
 */
interface BaseElementCollectiveInteractions {

    fun goToCollective(contentId: String?)
}
