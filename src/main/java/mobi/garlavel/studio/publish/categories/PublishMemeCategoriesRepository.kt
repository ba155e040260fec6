/*
 * Loads the root content categories and saves the categories chosen for a piece of content, both
 * through the content REST client. Each read of categories builds a new request stream that
 * unwraps the response's data.
 */
package mobi.garlavel.studio.publish.categories

import io.reactivex.Observable

import javax.inject.Inject

import mobi.garlavel.arch.model.Repository
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.studio.publish.categories.entity.ContentCategoriesResponse

class PublishMemeCategoriesRepository(
    private val contentRest: GarlaVelRestRequestRx.Content
) : Repository {

    /**
     * The injected constructor uses GarlaVelRestRequestRx.Content itself as the client; the
     * primary one accepts another client.
     */
    @Inject
    constructor() : this(GarlaVelRestRequestRx.Content)

    val categories: Observable<ContentCategoriesResponse>
        get() = contentRest.getRootContentCategories().map { it.data }

    fun putCategories(contentId: String, categories: List<String>): Observable<RestResponse<Nothing?>> {
        return contentRest.putContentCategories(contentId, categories)
    }
}
