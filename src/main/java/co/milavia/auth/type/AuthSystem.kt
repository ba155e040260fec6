package co.`milavia`.auth.type

import kotlin.jvm.JvmStatic

/**
 * Этот класс - обертка над реальными COIO типами регистрации и логина
 *
 *
 * [.EMAIL] - вход по email
 *
 *
 * [.FACEBOOK] - вход через аккаунт facebook'a
 *
 *
 * [.TWITTER] - вход через аккаунт твитта
 *
 *
 * Также хранит в себе актуальные теги экранов регистации и логина для авторизации по соцсетям
 */
enum class AuthSystem(val loginViewTag: String, val registerViewTag: String) {

    /**
     * EMAIL uses one tag for both login and registration. All social systems share the social
     * fragment tags.
     */
    EMAIL("NewAuthHomeFragment", "NewAuthHomeFragment"),
    GOOGLE("SocialFragmentLoginView", "SocialFragmentRegisterView"),
    FACEBOOK("SocialFragmentLoginView", "SocialFragmentRegisterView"),
    TWITTER("SocialFragmentLoginView", "SocialFragmentRegisterView"),
    APPLE("SocialFragmentLoginView", "SocialFragmentRegisterView"),
    ODNOKLASSNIKI("SocialFragmentLoginView", "SocialFragmentRegisterView"),
    VK("SocialFragmentLoginView", "SocialFragmentRegisterView");

    /**
     * @return тип регистрации, независимый от архитектуры авторизации
     */
    fun toRegType(): Int {
        // Each system maps to a fixed code that does not depend on the auth architecture.
        // fromRegType must map every code back to the same constant, so changing a number here
        // breaks round-tripping.
        return when (this) {
            FACEBOOK -> 0
            TWITTER -> 1
            EMAIL -> 2
            GOOGLE -> 3
            APPLE -> 4
            ODNOKLASSNIKI -> 5
            VK -> 6
        }
    }

    companion object {
        @JvmStatic
        fun fromRegType(regType: Int): AuthSystem {
            // Any code outside 0..6 throws IllegalArgumentException rather than falling back to a
            // default.
            return when (regType) {
                0 -> FACEBOOK
                1 -> TWITTER
                2 -> EMAIL
                3 -> GOOGLE
                4 -> APPLE
                5 -> ODNOKLASSNIKI
                6 -> VK
                else -> throw IllegalArgumentException("Unsupported regType=$regType")
            }
        }
    }
}
