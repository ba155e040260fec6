package mobi.garlavel.gallery_new.bottom.actions

/**
 * What the bottom panel's buttons do for one kind of item. makeSmile and makeUnsmile return true
 * when the item changed and the panel should be bound again.
 */
interface BottomPanelActions<T> {

    fun makeSmile(data: T): Boolean

    fun makeUnsmile(data: T): Boolean

    fun openComments(data: T)

    fun openShare(data: T)
}
