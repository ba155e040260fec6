package mobi.garlavel.util.kotlin

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty0

/**
 * A read-only property that reads another property on every access, e.g. to expose a mutable
 * collection under a read-only type.
 */
fun <T> delegate(property: KProperty0<T>): ReadOnlyProperty<Any?, T> =
    ReadOnlyProperty { _, _ -> property.get() }
