/*
 * Contract for writing a T to an Encoder and reading it back from a Decoder, with its shape given
 * by descriptor.
 */
package serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

interface ElementSerializer<T> {
    val descriptor: SerialDescriptor

    fun serialize(
        encoder: Encoder,
        value: T,
    )

    fun deserialize(decoder: Decoder): T
}
