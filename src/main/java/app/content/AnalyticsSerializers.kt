/*
 * Hand-written kotlinx.serialization serializers for the two analytics types, each described as a
 * small class. FlowScreen has a required name and an optional paramName, which is read into label;
 * FlowName has only a name. Decoding loops over element indices until DECODE_DONE, so the order of
 * fields does not matter. It fails on an unexpected index or a missing name. The public Optional
 * variants wrap the serializers with nullable, so a JSON null reads as a null block.
 */
package app.content

import app.monetization2.FlowName
import app.monetization2.FlowScreen
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Analytics blocks of the content models, written as the API sends them:
 * {"name": ..., "paramName": ...} for a screen event, {"name": ...} for a user property.
 */
object FlowScreenSerializer : KSerializer<FlowScreen> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.content.FlowScreen") {
        element<String>("name")
        // isOptional lets a block without paramName decode, leaving label null.
        element<String?>("paramName", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: FlowScreen) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.name)
        // The label is written under paramName only when it is non-null; a null label is left out
        // of the output, not written as null.
        value.label?.let { encodeStringElement(descriptor, 1, it) }
    }

    override fun deserialize(decoder: Decoder): FlowScreen = decoder.decodeStructure(descriptor) {
        var name: String? = null
        var label: String? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> name = decodeStringElement(descriptor, 0)
                1 -> label = decodeStringElement(descriptor, 1)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }
        }
        // requireNotNull throws IllegalArgumentException when the input had no name element.
        FlowScreen(name = requireNotNull(name), label = label)
    }
}

object OptionalFlowScreenSerializer : KSerializer<FlowScreen?> by FlowScreenSerializer.nullable

/**
 * This serializer is private and reachable only through OptionalFlowNameSerializer, so a FlowName
 * is always handled as nullable from outside.
 */
private object FlowNameSerializer : KSerializer<FlowName> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.content.FlowName") {
        element<String>("name")
    }

    override fun serialize(encoder: Encoder, value: FlowName) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.name)
    }

    override fun deserialize(decoder: Decoder): FlowName = decoder.decodeStructure(descriptor) {
        var name: String? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> name = decodeStringElement(descriptor, 0)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }
        }
        FlowName(name = requireNotNull(name))
    }
}

object OptionalFlowNameSerializer : KSerializer<FlowName?> by FlowNameSerializer.nullable
