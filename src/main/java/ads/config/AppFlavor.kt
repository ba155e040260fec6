package ads.config

enum class AppFlavor(private val flavor: String) {
    GARLAVEL("ifn"),
    GARLAVEL_X("garlavel_x"),
    IDP("idp"),
    WHLSM("whlsm"),
    KEKE_DE("keke_de"),
    AMERICA_BPV("americabpv"),

    ;

    companion object {

        /**
         * Evaluated once; later changes to isXFlavor are not seen.
         */
        private val xEnabledLazy = lazy {
            isXFlavor == true
        }

        // Resolves the entry matching the flavor this build was made for.
        private val currentFlavorLazy = lazy {
            // The lookup string is fixed, so current is always GARLAVEL_X and isXFlavor is always
            // true. Changing GARLAVEL_X's string makes current throw on first access.
            entries.find { it.flavor == "garlavel_x" }
                ?: throw IllegalAccessException("Unsupported flavor: garlavel_x")
        }

        @JvmStatic
        val current: AppFlavor
            get() = currentFlavorLazy.value

        val isXFlavor: Boolean
            get() = current == GARLAVEL_X

        /**
         * No flavor of this tree is built for Huawei's store.
         */
        @JvmStatic
        fun isHuawei(): Boolean = false

        val isXEnabled: Boolean
            get() = xEnabledLazy.value
    }
}
