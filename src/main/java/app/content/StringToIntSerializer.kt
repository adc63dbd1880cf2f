package app.content

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads an integer that the content sends as a string ("24"), and writes it back as a string.
 */
object StringToIntSerializer : KSerializer<Int> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("app.content.StringToInt", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Int = decoder.decodeString().trim().toInt()

    override fun serialize(encoder: Encoder, value: Int) = encoder.encodeString(value.toString())
}
