/*
 * Supplies a title and a subtitle string.
 */
package paywall.nav

interface TextProvider {
    val title: String
    val subtitle: String
}
