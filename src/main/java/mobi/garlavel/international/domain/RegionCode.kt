/*
 * Maps the backend's region code strings to enum constants and back, and Gson uses the nested
 * adapter wherever a RegionCode is serialised. Reading compares the JSON string with each
 * constant's backendValue and falls back to UNKNOWN for JSON null or any unmatched string. Writing
 * emits backendValue, or JSON null for a null reference.
 */
package mobi.garlavel.international.domain

import co.`milavia`.bricks.DontObfuscate
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter
import java.io.IOException

@DontObfuscate
@JsonAdapter(RegionCode.GsonTypeAdapter::class)
enum class RegionCode(val backendValue: String) {
    USA("US"),
    GERMANY("DE"),
    ITALY("IT"),
    FRANCE("FR"),
    TURKEY("TR"),
    BRAZIL("BR"),
    UK("UK"),
    MEXICO("MX"),
    SPAIN("ES"),
    RUSSIA("RU"),
    UGANDA("UG"),
    INDIA("IN"),
    PAKISTAN("PK"),
    PHILIPPINES("PH"),
    MALAYSIA("MY"),
    NIGERIA("NG"),
    INDONESIA("ID"),
    SOUTH_AFRICA("ZA"),
    /**
     * This is the fallback for reading. Writing it produces "X3", which reads back as UNKNOWN.
     */
    UNKNOWN("X3")
    ;

    @DontObfuscate
    class GsonTypeAdapter : TypeAdapter<RegionCode>() {

        @Throws(IOException::class)
        override fun read(reader: JsonReader): RegionCode {
            return if (reader.peek() == JsonToken.NULL) {
                // The null token has to be consumed, or the reader stays positioned on it for the
                // next value.
                reader.nextNull()
                UNKNOWN
            } else {
                val value = reader.nextString()
                // Matching is a linear, case-sensitive scan: "DE" gives GERMANY, but "de" gives
                // UNKNOWN.
                return RegionCode.entries.firstOrNull {
                    it.backendValue == value
                } ?: UNKNOWN
            }
        }

        @Throws(IOException::class)
        override fun write(out: JsonWriter, value: RegionCode?) {
            if (value == null) out.nullValue() else {
                out.value(value.backendValue)
            }
        }
    }
}
