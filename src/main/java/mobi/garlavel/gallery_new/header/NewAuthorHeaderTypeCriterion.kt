package mobi.garlavel.gallery_new.header

import javax.inject.Inject

import mobi.garlavel.gallery.header.AuthorHeaderType

/**
 * Says which author header the items of the new gallery show. The new gallery has one layout for
 * it: the author, with the reposter when the content is a repost.
 */
class NewAuthorHeaderTypeCriterion @Inject constructor() {

    fun getAuthorHeaderType(): AuthorHeaderType = AuthorHeaderType.FULL
}
