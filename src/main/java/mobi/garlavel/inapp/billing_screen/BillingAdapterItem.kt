/*
 * One purchase row; text stays empty when there is nothing extra to show.
 */
package mobi.garlavel.inapp.billing_screen

data class BillingAdapterItem(
    val sku: String,
    val isActive: Boolean,
    val text: String = ""
)
