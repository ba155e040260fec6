package mobi.garlavel.bans.moderator

/**
 * One line of the moderator's ban form: a header and the chosen value (a BanReason or a
 * BanDurationType).
 */
data class BanUserAdapterItem(
        val header: String,
        val item: Enum<*>
)
