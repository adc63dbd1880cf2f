package serialization

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered

/**
 * Returns the serializer registered for [klassName] as a subtype of the base class,
 * or throws if there is none.
 */
internal fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicDecoder(
    decoder: CompositeDecoder,
    klassName: String?,
): ElementSerializer<out T> {
    // A missing subtype ends in throwSubtypeNotRegistered, so the caller never receives null.
    return findPolymorphicSerializerOrNull(decoder, klassName)
        ?: throwSubtypeNotRegistered(baseClass, klassName)
}

/**
 * Returns the serializer for the given [value], or throws if its class
 * is not registered as a subtype of the base class.
 */
internal fun AbstractPolymorphicSerializer<*>.findPolymorphicEncoder(
    encoder: Encoder,
    value: Any,
): ElementSerializer<Any> {
    return findPolymorphicSerializerOrNull(encoder, value)
        ?: run {
            val subClass = value::class
            // Local and anonymous classes have no qualifiedName, so the KClass's string form names
            // them in the error instead.
            throwSubtypeNotRegistered(baseClass, subClass.qualifiedName ?: "$subClass")
        }
}
