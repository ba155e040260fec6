package appstate

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The experiments the app runs, by name, with the variant this install is in.
 */
@Singleton
class ExperimentStore @Inject constructor() {
    private val variants = ConcurrentHashMap<String, String>()

    fun put(experiment: String, variant: String) {
        variants[experiment] = variant
    }

    fun remove(experiment: String) {
        variants.remove(experiment)
    }

    fun getVariant(experiment: String): String? = variants[experiment]

    /**
     * A copy of the current variants.
     */
    fun getExperiments(): Map<String, String> = HashMap(variants)
}
