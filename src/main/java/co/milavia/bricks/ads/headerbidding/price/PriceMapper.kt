/*
 * Parses a JSON price mapping into a PriceList with Gson, reporting a syntax error or a null
 * result through Assert and returning a default PriceList instead.
 */
package co.`milavia`.bricks.ads.headerbidding.price

import co.`milavia`.bricks.Assert

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import javax.inject.Inject

class PriceMapper @Inject constructor(val gson: Gson) {

    fun toPriceList(priceMappingString: String?): PriceList {
        return try {
            priceMappingString?.let { gson.fromJson(it, PriceList::class.java) }
        } catch (e: JsonSyntaxException) {
            Assert.fail(e)
            PriceList()
        } ?: run {
            Assert.fail("price mapping string is null")
            PriceList()
        }

    }

}
