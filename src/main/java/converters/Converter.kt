package converters

/**
 * Two-way mapping: convert goes from the first type to the second, convertBack returns. A null
 * input gives null.
 */
interface Converter<From, To> {

    fun convert(from: From?): To?

    fun convertBack(from: To?): From?
}
