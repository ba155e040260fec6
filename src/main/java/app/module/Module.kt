package app.module

/**
 * Every member has a default, so an implementation overrides only what it needs.
 */
interface Module {
    /**The priority to prepare this module (0 is default).*/
    val priority: Int get() = 0

    /**The key of this module is just its class, but it can also be any other class.*/
    val key: Class<out Module> get() = this::class.java

    /**Add modules to prepare before this module is prepared.*/
    val dependencies: List<Class<out Module>> get() = listOf()

    /**Do anything that requires preparation, such as reading a file or fetching data from a server. Does nothing by default.*/
    suspend fun prepare() = Unit

    /**
     * Empty companion lets extension functions be called as Module.name().
     */
    companion object
}
