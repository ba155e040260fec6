/*
 * Convert GeoBannerParams minute values to milliseconds, parsing the raw freq text as a JSON
 * array.
 */
@file:JvmName("GeoBannerParamsKt")

package mobi.garlavel.app.features.params

import java.util.concurrent.TimeUnit

import org.json.simple.JSONArray
import org.json.simple.JSONValue

/**
 * The 7200 default gives 432,000,000 ms.
 */
val GeoBannerParams.disableTimeoutInMillis: Long get() {
    return TimeUnit.MINUTES.toMillis(disableTimeout)
}

val GeoBannerParams.freqArrayInMillis: List<Long> get() {
    val list = mutableListOf<Long>()
    // Non-array or unparseable text yields the whole default list in milliseconds.
    val freqArray = JSONValue.parse(freqRawArray) as? JSONArray
        ?: return defaultFreqArray.map { TimeUnit.MINUTES.toMillis(it) }
    // An empty array "[]" returns an empty list, not the default.
    for (elem in freqArray) {
        // One non-integer element discards the converted entries and returns defaultFreqArray
        // converted to milliseconds.
        list.add(TimeUnit.MINUTES.toMillis(elem.toString().toLongOrNull()
            ?: return defaultFreqArray.map { TimeUnit.MINUTES.toMillis(it) }))
    }
    return list
}
