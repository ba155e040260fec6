package mobi.garlavel.config

enum class Project(val flavor: String) {
    GARLAVEL("ifn"),
    GARLAVEL_X("garlavel_x"),
    IDP("idp"),
    WHLSM("whlsm"),
    KEKE_DE("keke_de"),
    AMERICA_BPV("americabpv"),
    MEMES99("memes99"),
    YEPP("yepp");

    companion object {
        /**
         * The only flavor matched is "garlavel_x", so current resolves to GARLAVEL_X. The throw runs
         * only if no entry carries that flavor.
         */
        private val currentProjectLazy = lazy {
            values()
                .firstOrNull { it.flavor == "garlavel_x" }
                ?: throw IllegalAccessException("Unsupported flavor: garlavel_x")
        }

        @JvmStatic
        val current
            get() = currentProjectLazy.value

        @JvmStatic
        val isCurrentProjectGarlaVelX
            get() = current == GARLAVEL_X
    }
}
