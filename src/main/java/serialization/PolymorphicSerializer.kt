/*
 * Serializes values whose runtime class extends baseClass and describes them with an OPEN
 * polymorphic descriptor. The descriptor is built on first access and cached.
 */
package serialization

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlin.reflect.KClass
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

/**
 * Serializer for values whose actual class is a subclass of [baseClass].
 *
 * @param baseClass Base class which this serializer could serialize as.
 */
internal class PolymorphicSerializer<T : Any> constructor(baseClass: KClass<T>) :
    AbstractPolymorphicSerializer<T>() {
    override val baseClass: KClass<T>

    public override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"

    init {
        this.baseClass = baseClass
    }

    /**
     * Always an empty list.
     */
    val annotations: List<Annotation> = emptyList()
    /**
     * With PUBLICATION, concurrent first reads may each run the builder, but all of them then see
     * the first value stored.
     */
    private val lazyDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor(
            "kotlinx.serialization.Polymorphic<${baseClass.qualifiedName}>",
            PolymorphicKind.OPEN,
        ) {
            DispatchingFunction(this@PolymorphicSerializer, 0).invoke(this)
        }
    }
    override val descriptor: SerialDescriptor
        get() = lazyDescriptor
}
