/*
 * Contract for payload sources keyed by extra element type, each exposed as LiveData of Resource.
 * clear does nothing unless an implementation overrides it.
 */
package mobi.garlavel.gallery.items.elements.backend

import androidx.lifecycle.LiveData
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.extraElements.ExtraElement.ExtraElementType

interface IPayloadProvider<T> {

    fun clear() {}

    fun get(@ExtraElementType type: String): LiveData<Resource<T>>

    fun isSupported(@ExtraElementType type: String): Boolean

    fun load(@ExtraElementType type: String)
}
