/*
 * Finds content links in comment text and keeps only those that point at allowed content. Links
 * are first extracted by LinkifyUtils, then matched by content id against a filtered content list.
 * They are optionally narrowed by one excluded id. performText can then cut the link out of the
 * text.
 */
package mobi.garlavel.comments.binders.util

import android.text.Editable
import android.text.Spannable

import mobi.garlavel.comments.models.Attachments
import mobi.garlavel.comments.models.CommentContent
import mobi.garlavel.comments.models.ContentLink
import mobi.garlavel.util.LinkifyUtils

object CommentsTextContentLinksUtils {
    /**
     * Content passes only if it is not abused, not deleted and approved.
     */
    private object PermittedContentFilter : (CommentContent) -> Boolean {
        override fun invoke(it: CommentContent) = !it.isAbused && !it.isDeleted && it.isContentApproved
    }

    val permitedContentFilter: (CommentContent) -> Boolean = PermittedContentFilter

    /**
     * The result is grouped by the order of the content list, not by position in the text. Links
     * with no matching permitted content are dropped. Duplicate content ids add the same links
     * twice.
     */
    private fun filterLinksByContent(links: List<ContentLink>, contentFromLinkList:
    List<CommentContent>, contentFilter: (commentContent: CommentContent) -> Boolean): List<ContentLink> {
        val list = mutableListOf<ContentLink>()
        contentFromLinkList.filter(contentFilter).forEach { content ->
            list.addAll(links.filter {
                it.contentId.contentEquals(content.id)
            })
        }
        return list
    }

    @SuppressWarnings("MagicNumbers")
    fun getAllFilteredLinks(
        contentId: String,
        commentId: String,
        text: String,
        contentFromLinks: List<CommentContent>,
        contentFilter: (CommentContent.() -> Boolean)
    ): List<ContentLink> {
        return filterLinksByContent(
            LinkifyUtils.getContentLinks(
                contentId,
                commentId,
                text,
                10
            ), contentFromLinks, contentFilter
        )
    }

    fun getLinks(
        contentId: String,
        commentId: String,
        text: String,
        contentFromLinks: List<CommentContent>,
        additionalParams: Any?,
        contentFilter: (CommentContent.() -> Boolean)
    ): List<ContentLink> {
        val allFilteredlinks = getAllFilteredLinks(contentId, commentId, text, contentFromLinks, contentFilter)
        // additionalParams must be null or a String. A non-null value removes links to that
        // content id, so with "a" a list with ids a and b keeps only b.
        return when (additionalParams as String?) {
            null -> {
                allFilteredlinks
            }
            else -> {
                allFilteredlinks.filter {
                    it.contentId != additionalParams
                }
            }
        }
    }

    fun performText(text: Editable, attachments: Attachments, links: List<ContentLink>, contentFilter: (contentFilter: CommentContent) -> Boolean): Spannable {
        // The link is deleted only when exactly one link exists and no attachment content passes
        // the filter. A null content list counts as none passing. The Editable is modified in
        // place and returned.
        return if (attachments.content?.none { contentFilter(it) } != false && links.size == 1)
            text.delete(links.first().start, links.first().end)
        else
            text
    }
}
