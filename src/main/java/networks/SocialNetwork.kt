package networks

/**
 * The social networks an account can be connected to.
 */
enum class SocialNetwork {
    APPLE,
    TWITTER,
    FACEBOOK,
    VKONTAKTE,
    ODNOKLASSNIKI,
    GOOGLE
}
