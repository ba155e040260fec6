package badgemodel

/**
 * A premium badge the user can wear next to the nickname; animationUrl is its Lottie animation.
 */
data class Badge(
    val animationUrl: String
)
