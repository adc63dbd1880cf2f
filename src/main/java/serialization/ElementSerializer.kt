package serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import encoding.Decoder
import encoding.Encoder

/**
 * Pairs the descriptor describing T's shape with the steps that write and read its values.
 */
interface ElementSerializer<T> {
    val descriptor: SerialDescriptor

    fun serialize(
        encoder: Encoder,
        value: T,
    )

    fun deserialize(decoder: Decoder): T
}
