/*
 * Turns the JSON string from a StringProvider into a WaterfallDto of custom-event entries, emitted
 * by an Observable that parses only when subscribed. Each array element is parsed on its own, so a
 * bad element is dropped while the rest are kept. If the whole parse fails, the error is logged
 * and an empty waterfall is emitted instead.
 */
package ads.bidding

import waterfall.StringProvider
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.dto.WaterfallDto
import io.reactivex.Observable
import org.json.JSONArray
import org.json.JSONObject
import assertions.Assertions
import mediation.WaterfallProvider
import events.WaterfallCustomEvent

class WaterfallRepository(
    private val waterfallStringProvider: StringProvider,
) : WaterfallProvider {

    override fun getWaterfall(): Observable<WaterfallDto> {
        // fromCallable defers reading and parsing the string until subscription, and repeats both
        // for each subscriber.
        return Observable.fromCallable {
            val json = JSONObject(waterfallStringProvider.getValue())
            val jsonArray: JSONArray? = json.optJSONArray("waterfall")
            // A missing or empty waterfall array gives an empty DTO rather than an error.
            if (jsonArray == null || jsonArray.length() == 0) {
                WaterfallDto(emptyList())
            } else {
                WaterfallDto(
                    entries = List(jsonArray.length()) { i ->
                        jsonArray.parseEntry(i)
                    }
                        .filterNotNull()
                )
            }
        }.onErrorReturn { throwable ->
            Assertions.logError(throwable)
            // Malformed top-level JSON is logged and becomes an empty waterfall, so subscribers
            // receive a value instead of an error.
            WaterfallDto(emptyList())
        }
    }

    // Returns null for entries without a custom event or a valid CPM.
    private fun JSONArray.parseEntry(index: Int): WaterfallCustomEvent? {
        // Any exception raised while building an element is logged and turned into null, which
        // filterNotNull then drops.
        return runCatching {
            val json = optJSONObject(index) ?: return null
            // A missing or blank custom-event name rejects the entry.
            val customEvent = json.optString("custom-event").takeIf { it.isNotBlank() } ?: return null
            // optDouble returns NaN for a missing or non-numeric CPM, and that NaN is what rejects
            // the entry.
            val cpm = json.optDouble("CPM").takeIf { !it.isNaN() } ?: return null
            val parametersJson = json.optJSONObject("custom-event-class-data")
            WaterfallCustomEvent(
                customEvent = customEvent,
                cpm = cpm,
                parameters = parametersJson?.optMap() ?: emptyMap(),
            )
        }.onFailure { throwable ->
            Assertions.logError(throwable)
        }
            .getOrNull()
    }

    // Keeps only the entries whose values are strings.
    private fun JSONObject.optMap(): Map<String, String> {
        // Non-string values such as numbers or nested objects are dropped; for example,
        // {"a":"x","b":1} gives {a=x}.
        return keys()
            .asSequence()
            .mapNotNull { key -> (opt(key) as? String)?.let { key to it } }
            .toMap()
    }

    companion object
}
