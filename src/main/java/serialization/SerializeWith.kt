package serialization

import kotlin.reflect.KClass

/**
 * Specifies the serializer class for the annotated class or type.
 */
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.TYPE,
)
/**
 * Runtime retention keeps the chosen serializer class readable through reflection. Without an
 * argument, with is the ElementSerializer interface itself.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeWith(
    val with: KClass<out ElementSerializer<*>> = ElementSerializer::class,
)
