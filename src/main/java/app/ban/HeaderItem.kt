/*
 * Pairs any enum value with a header text for display.
 */
package app.ban

class HeaderItem(
    val item: Enum<*>,
    val header: String
)
