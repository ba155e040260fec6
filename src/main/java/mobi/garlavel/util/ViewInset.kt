/*
 * Holds top and bottom insets, compared and copied as data.
 */
package mobi.garlavel.util

data class ViewInset(val top: Int, val bottom: Int)
