package appupdates

/**
 * The in-app update the backend asks for; an unknown value means no update.
 */
enum class UpdateType(val value: Long) {
    NONE(0L),
    FLEXIBLE(1L),
    IMMEDIATE(2L);

    companion object {
        fun fromValue(value: Long): UpdateType = values().firstOrNull { it.value == value } ?: NONE
    }
}
