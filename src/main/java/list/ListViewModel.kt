package list

import androidx.lifecycle.LiveData
import mobi.garlavel.rest.content.News

/**
 * The notifications the screen lists, newest first.
 */
interface ListViewModel {

    val items: LiveData<List<News>>
}
