/*
 * Converts GridItemTextApiModel to and from JSON. Only default must be present. conditionName is
 * nullable with no declared default, so it stays null when absent. placeholder, value,
 * sizeCondition and highlight all have defaults, and fromJson clears one mask bit for each of
 * these keys it reads. If all four were read it calls the constructor directly. Otherwise it
 * passes the mask to a cached reflective constructor, which fills the unread fields from their
 * declared defaults. toJson writes all six names in the listed order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GridItemApiModel_GridItemTextApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<GridItemApiModel.GridItemTextApiModel>() {

    private val options = JsonReader.Options.of(
        "default", "conditionName", "placeholder", "value", "sizeCondition", "highlight"
    )
    private val defaultAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "default"
    )
    /**
     * Also used for placeholder on both read and write, since both are nullable strings.
     */
    private val conditionNameAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "conditionName"
    )
    private val valueAdapter = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(), "value"
    )
    /**
     * Keys come from JSON object names but are read as boxed Int, so every name in this object
     * must parse as an integer.
     */
    private val sizeConditionAdapter = moshi.adapter<Map<Int, String>?>(
        Types.newParameterizedType(Map::class.java, Int::class.javaObjectType, String::class.java),
        emptySet(), "sizeCondition"
    )
    private val highlightAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(), "highlight"
    )

    @Volatile
    private var constructorRef: Constructor<GridItemApiModel.GridItemTextApiModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GridItemApiModel.GridItemTextApiModel)"

    override fun fromJson(reader: JsonReader): GridItemApiModel.GridItemTextApiModel {
        var default: String? = null
        var conditionName: String? = null
        var placeholder: String? = null
        var value_: Map<String, String>? = null

        var sizeCondition: Map<Int, String>? = null
        // Starts as false rather than null because the reflective constructor below takes a
        // primitive boolean, which cannot receive null. When the key is absent, the set mask bit
        // makes the constructor use the declared default instead.
        var highlight: Boolean? = false

        // Bits by parameter position: 4 is placeholder, 8 value, 16 sizeCondition and 32
        // highlight. default and conditionName have no defaults, so no bit is cleared for them.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    default = defaultAdapter.fromJson(reader)
                    if (default == null) {
                        throw Util.unexpectedNull("default", "default", reader)
                    }
                }

                // No mask bit: with no default to fall back on, an absent key and a JSON null both
                // leave conditionName null.
                1 -> conditionName = conditionNameAdapter.fromJson(reader)

                2 -> {
                    placeholder = conditionNameAdapter.fromJson(reader)
                    mask = mask and -5 // inv(4) = -5
                }

                3 -> {
                    value_ = valueAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                    // A JSON null has already thrown above, so reaching this line means value_
                    // holds a non-null map.
                    mask = mask and -9 // inv(8) = -9
                }

                4 -> {
                    sizeCondition = sizeConditionAdapter.fromJson(reader)
                    mask = mask and -17 // inv(16) = -17
                }

                5 -> {
                    highlight = highlightAdapter.fromJson(reader)
                    if (highlight == null) {
                        throw Util.unexpectedNull("highlight", "highlight", reader)
                    }
                    mask = mask and -33 // inv(32) = -33
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        @Suppress("KotlinConstantConditions", "SENSELESS_COMPARISON")
        if (mask == -61) { // Short-path: use direct construction if no defaulted field is unset
            return GridItemApiModel.GridItemTextApiModel(
                default = default ?: throw Util.missingProperty("default", "default", reader),
                conditionName = conditionName,
                placeholder = placeholder,
                value = value_ as Map<String, String>,
                sizeCondition = sizeCondition,
                highlight = highlight as Boolean
            )
        }

        // Cached in the same way as in the other adapters. The parameter list must match the
        // declared properties in order, followed by the Int mask and the marker type.
        val localConstructor =
            constructorRef ?: GridItemApiModel.GridItemTextApiModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Map::class.java,
                Map::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Example: JSON holding only default and highlight gives mask -1 and -33 = -33. Bits 4, 8
        // and 16 stay set, so placeholder and sizeCondition become null and value becomes an empty
        // map. The final null fills the marker slot.
        return localConstructor.newInstance(
            default ?: throw Util.missingProperty("default", "default", reader),
            conditionName,
            placeholder,
            value_,
            sizeCondition,
            highlight,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GridItemApiModel.GridItemTextApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("default")
        defaultAdapter.toJson(writer, value_.default)
        writer.name("conditionName")
        // Nullable fields go straight to their adapters. Whether a null comes out as "name": null
        // depends on the writer's serializeNulls setting.
        conditionNameAdapter.toJson(writer, value_.conditionName)
        writer.name("placeholder")
        conditionNameAdapter.toJson(writer, value_.placeholder)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.name("sizeCondition")
        sizeConditionAdapter.toJson(writer, value_.sizeCondition)
        writer.name("highlight")
        highlightAdapter.toJson(writer, value_.highlight)
        writer.endObject()
    }
}
