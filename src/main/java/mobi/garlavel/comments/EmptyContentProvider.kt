package mobi.garlavel.comments

import mobi.garlavel.rest.content.GarlaVel

/**
 * Used when the parent screen holds no contents: the comments screen loads its content itself.
 */
class EmptyContentProvider private constructor() : CommentContentProvider {
    override fun getContent(contentId: String): GarlaVel? = null

    companion object {
        @JvmField
        val PROVIDER: CommentContentProvider = EmptyContentProvider()
    }
}
