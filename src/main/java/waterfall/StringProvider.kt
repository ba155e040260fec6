package waterfall

/**
 * Gives a string that is read anew on every call, e.g. the waterfall JSON of an experiment.
 */
interface StringProvider {
    fun getValue(): String
}
