package app.typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Creates a [TypeInfo] from a Java [Type] and its Kotlin class and type.
 */
@Suppress("FunctionName")
public fun TypeInfo(reifiedType: Type, kClass: KClass<*>, kType: KType?): TypeInfo =
    TypeInfo(kClass, reifiedType, kType)

/**
 * Checks through the Java class, so instances of subclasses and implementors also match.
 */
internal inline fun Any.isInstanceOf(type: KClass<*>): Boolean {
    return type.java.isInstance(this)
}
