package content.kind

enum class ContentKind(val type: String) {
    N1("1"),
    N4("4");

    companion object {
        /** The ad renderer builders' names for the two kinds. */
        val KIND_1 = N1
        val KIND_4 = N4

        /**
         * Unknown codes fall back to N4, so this never returns null.
         */
        fun fromCode(type: String) = ContentKind.values().find { it.type == type } ?: N4
    }
}
