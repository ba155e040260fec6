/*
 * Adds null-safe helpers for a nullable LiveDataObserver: one reads its LiveData's current
 * Resource and one cancels it. Both do nothing on a null receiver.
 */
@file:JvmName("LiveDataObserverKt")

package mobi.garlavel.util.rx

import mobi.garlavel.messenger.repository.livedata.Resource

fun <T> LiveDataObserver<T>?.getCurrent(): Resource<T>? {
    return this?.liveData?.value
}

fun LiveDataObserver<*>?.safeCancel() {
    this?.cancel()
}
