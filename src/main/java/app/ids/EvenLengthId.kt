package app.ids

import ads.config.FeatureRegistry

object EvenLengthId {
    fun rawValue(): String = FeatureRegistry.config.engine

    // Дополняет id ведущим нулём до чётной длины.
    fun paddedValue(): String {
        // Calls rawValue() separately for the check and the result; e.g. "abc" (length 3) becomes
        // "0abc", "ab" stays.
        return if (rawValue().length % 2 == 0) rawValue() else "0${rawValue()}"
    }
}
