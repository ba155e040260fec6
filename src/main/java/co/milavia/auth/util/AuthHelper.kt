/*
 * Checks auth form fields on the device and returns the first rule a value breaks as an
 * AuthErrorType, with NONE when it passes. Every check starts with checkCommonError, so a null or
 * empty value is reported as NULL or EMPTY before any rule on length or content runs. BUSY is not
 * produced here; RegisterError reports it for a taken field.
 */
package co.`milavia`.auth.util

import android.util.Patterns

/**
 * Local checks of the auth form fields.
 */
object AuthHelper {

    const val MIN_NICK_LENGTH = 2
    const val MIN_PASSWORD_LENGTH = 6

    /**
     * The whole nick must be ASCII letters, digits, underscore, dot or hyphen: "ann.b" matches,
     * "ann b" gives INVALID.
     */
    private val NICK_PATTERN = Regex("^[A-Za-z0-9_.\\-]+$")

    enum class AuthErrorType {
        NONE,
        NULL,
        EMPTY,
        INVALID,
        TOO_SHORT,
        BUSY,
        CONFIRM,
        NO_LETTERS,
        NO_DIGITS,
        NOT_CHECKED,
        REMOTE_CHECK
    }

    /**
     * NULL or EMPTY for a missing value, otherwise NONE.
     */
    @JvmStatic
    fun checkCommonError(value: String?): AuthErrorType = when {
        value == null -> AuthErrorType.NULL
        value.isEmpty() -> AuthErrorType.EMPTY
        else -> AuthErrorType.NONE
    }

    @JvmStatic
    fun checkMail(email: String?): AuthErrorType {
        val common = checkCommonError(email)
        if (common != AuthErrorType.NONE) return common
        return if (Patterns.EMAIL_ADDRESS.matcher(email!!.trim()).matches()) AuthErrorType.NONE else AuthErrorType.INVALID
    }

    @JvmStatic
    fun checkNick(nick: String?): AuthErrorType {
        val common = checkCommonError(nick)
        if (common != AuthErrorType.NONE) return common
        return when {
            // Length is tested before the pattern, so "a" is TOO_SHORT even though its characters
            // are allowed.
            nick!!.length < MIN_NICK_LENGTH -> AuthErrorType.TOO_SHORT
            !NICK_PATTERN.matches(nick) -> AuthErrorType.INVALID
            else -> AuthErrorType.NONE
        }
    }

    /**
     * A password needs at least [MIN_PASSWORD_LENGTH] characters with a letter and a digit.
     */
    @JvmStatic
    fun checkPass(pass: String?): AuthErrorType {
        val common = checkCommonError(pass)
        if (common != AuthErrorType.NONE) return common
        return when {
            // The rules are tried in this order: "12345" is TOO_SHORT, and "abcdef" has enough
            // characters and a letter but no digit, so it gives NO_DIGITS.
            pass!!.length < MIN_PASSWORD_LENGTH -> AuthErrorType.TOO_SHORT
            pass.none { it.isLetter() } -> AuthErrorType.NO_LETTERS
            pass.none { it.isDigit() } -> AuthErrorType.NO_DIGITS
            else -> AuthErrorType.NONE
        }
    }

    @JvmStatic
    fun checkConfirmPass(pass: String?, confirmPass: String?): AuthErrorType {
        // Only the confirmation is checked for being missing; pass may be null, and then any
        // non-empty confirmation gives CONFIRM.
        val common = checkCommonError(confirmPass)
        if (common != AuthErrorType.NONE) return common
        return if (pass == confirmPass) AuthErrorType.NONE else AuthErrorType.CONFIRM
    }
}
