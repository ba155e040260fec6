package mobi.garlavel.inapp

/**
 * Values shared by the billing client and its callers: the connection states it reports and the
 * in-app products the app sells.
 */
object BillingConstants {

    object BillingConnectionStatus {
        const val DISCONNECTED = 0
        const val CONNECTING = 1
        const val AVAILABLE = 2
    }

    object AppSku {
        const val CONTENT_BOOST = "content_boost"
        const val PROMOTE_ACCOUNT = "promote_account"
        const val COLOR_NICK_SUBSCRIPTION_WEEK = "color_nick_subscription_week"
        const val COLOR_NICK_SUBSCRIPTION_MONTH = "color_nick_subscription_month"

        /**
         * The products whose details are asked from the store once the client is connected.
         */
        val INAPP_SKUS: List<String> = listOf(
            CONTENT_BOOST,
            PROMOTE_ACCOUNT,
            COLOR_NICK_SUBSCRIPTION_WEEK,
            COLOR_NICK_SUBSCRIPTION_MONTH
        )
    }
}
