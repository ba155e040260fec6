package billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import products.ProductEntry

object BillingExtensions {

    /**
     * Returns the one-time purchase offer of the product unchanged, so it may be null.
     */
    fun ProductDetails.toOffer(): ProductDetails.OneTimePurchaseOfferDetails? {
        return this.oneTimePurchaseOfferDetails
    }

    /**
     * Returns the first product ID from a purchase, or an empty string if there is none.
     */
    fun Purchase.firstProductId(): String {
        // A purchase with several products yields only its first ID; an empty product list yields
        // "".
        return this.products.firstOrNull().orEmpty()
    }

    /**
     * Keeps only entries that are not expired.
     */
    fun List<ProductEntry>.filterUnexpired(): List<ProductEntry> {
        return filter { !it.isExpired }
    }

    /**
     * Keeps only expired entries.
     */
    fun List<ProductEntry>.filterExpired(): List<ProductEntry> {
        return filter { it.isExpired }
    }
}
