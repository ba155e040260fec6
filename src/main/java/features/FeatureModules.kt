package features

/**
 * The feature modules the app prepares once the experiments are known (AfterExperimentsStartup).
 * Each module holds the component its feature hands in with [FeatureModule.setComponent]; until a
 * feature has done so, its initializer has nothing to prepare.
 */
object FeatureModules {

    private val menuModule = FeatureModule<MenuFeatureComponent>(object : MenuFeatureComponent {
        override fun menuInitializer(): FeatureInitializer = FeatureInitializer.None
    })

    private val inAppModule = FeatureModule<InAppFeatureComponent>(object : InAppFeatureComponent {
        override fun inAppInitializer(): FeatureInitializer = FeatureInitializer.None
    })

    @JvmStatic
    fun menuModule(): FeatureModule<MenuFeatureComponent> = menuModule

    @JvmStatic
    fun inAppModule(): FeatureModule<InAppFeatureComponent> = inAppModule
}

class FeatureModule<C : Any>(initial: C) {

    @Volatile
    private var component: C = initial

    fun component(): C = component

    fun setComponent(component: C) {
        this.component = component
    }
}

interface MenuFeatureComponent {
    fun menuInitializer(): FeatureInitializer
}

interface InAppFeatureComponent {
    fun inAppInitializer(): FeatureInitializer
}

/**
 * Prepares a feature; called off the main thread.
 */
fun interface FeatureInitializer {

    fun initialize()

    companion object {
        val None = FeatureInitializer { }
    }
}
