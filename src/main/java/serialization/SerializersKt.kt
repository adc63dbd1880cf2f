package serialization

import java.lang.reflect.Type
import kotlinx.serialization.SerializationException
import kotlinx.serialization.modules.SerializersModule

/**
 * Returns the serializer for the given [type] from this module or throws
 * [SerializationException] if none is found.
 */
fun SerializersModule.findSerializer(type: Type): ElementSerializer<Any> {
    // A null lookup result becomes a SerializationException, so callers never receive null.
    return serializerOrNull(type, true)
        ?: run {
            // Local and anonymous classes have no qualified name, so the message uses a
            // placeholder instead.
            val className = type.toClass().kotlin.qualifiedName ?: "<local class name not available>"
            throw SerializationException(
                "Serializer for class '$className' is not found.\n" +
                    "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n",
            )
        }
}
