package co.`milavia`.bricks.ads.headerbidding.price

/**
 * Prices of the header bidding price slots, read from the JSON price mapping. A slot missing from
 * the list is priced at the lowest price of the list.
 */
data class PriceList(
    val data: List<Price> = emptyList()
) {

    /**
     * The lowest price of the list, or 0 for an empty list.
     */
    val minPrice: Double
        get() = data.minOfOrNull { it.value } ?: 0.0

    /**
     * One price slot: its name in the bid keywords and its CPM.
     */
    data class Price(
        val name: String = "",
        val value: Double = 0.0
    )
}
