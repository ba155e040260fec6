/*
 * LiveData helpers that read a Resource's data when any step may be null, and derive a mapped
 * LiveData.
 */
package mobi.garlavel.arch.view.model.commons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import mobi.garlavel.messenger.repository.livedata.Resource

fun <T> LiveData<Resource<T>>?.getData(): T? {
    return this?.value?.data
}

/**
 * The mediator receives values only while it has active observers.
 */
fun <T, R> LiveData<T>.map(map: (input: T) -> R): LiveData<R> {
    val liveData = MediatorLiveData<R>()
    val setValue = { value: T ->
        liveData.value = map(value)
    }
    liveData.addSource(this) { setValue(it) }
    return liveData
}
