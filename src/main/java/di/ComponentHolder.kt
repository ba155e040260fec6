package di

/**
 * Keeps one component of a feature, built on first use from the dependencies the provider gives.
 * Setting a new provider drops the kept component, so the next get builds it again.
 */
class ComponentHolder<Api, Deps, Impl : Api>(
    private val factory: (Deps) -> Impl
) {

    private var provider: (() -> Deps)? = null

    private var component: Impl? = null

    @Synchronized
    fun setDependencies(provider: (() -> Deps)?) {
        this.provider = provider
        component = null
    }

    fun setProvider(provider: (() -> Deps)?) {
        setDependencies(provider)
    }

    /**
     * Throws IllegalStateException while no dependencies provider is set.
     */
    @Synchronized
    fun get(): Api {
        component?.let { return it }
        val dependencies = checkNotNull(provider) { "No dependencies provider is set" }.invoke()
        return factory(dependencies).also { component = it }
    }
}

fun <Api, Deps, Impl : Api> createComponentHolder(factory: (Deps) -> Impl): ComponentHolder<Api, Deps, Impl> =
    ComponentHolder(factory)

object ComponentHolderFactory {

    fun <Api, Deps, Impl : Api> create(factory: (Deps) -> Impl): ComponentHolder<Api, Deps, Impl> =
        ComponentHolder(factory)
}
