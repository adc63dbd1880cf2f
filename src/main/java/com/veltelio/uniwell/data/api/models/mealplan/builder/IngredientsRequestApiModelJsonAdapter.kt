/*
 * Converts IngredientsRequestApiModel to and from a JSON object with six keys: missingIngredients,
 * alteTorGroup and alteTor must be present and non-null, while restrictions, devices and
 * preparationTime may be absent or null. fromJson reads each key into a local variable, using its
 * position in options to pick the branch. It then builds the model with the plain constructor or,
 * when an optional key was absent, through Kotlin's default-argument constructor, which is found
 * by reflection and cached in constructorRef. toJson writes the same keys, so alteTorGroupId
 * round-trips under the key alteTorGroup.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes IngredientsRequestApiModel by hand. The JSON key "alteTorGroup" maps to the
 * property alteTorGroupId.
 */
class IngredientsRequestApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<IngredientsRequestApiModel>() {

    @Volatile
    private var constructorRef: Constructor<IngredientsRequestApiModel>? = null

    /**
     * selectName returns a key's position in this list, so this order must match the branches 0 to
     * 5 in fromJson; a key not listed here gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "missingIngredients",
        "alteTorGroup",
        "alteTor",
        "restrictions",
        "devices",
        "preparationTime"
    )

    /**
     * Shared by missingIngredients and alteTor; the last argument is the property name Moshi uses
     * to label lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "missingIngredients"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "alteTorGroupId"
    )

    /**
     * Has a nullable result and serves both restrictions and devices, so a JSON null for either is
     * kept rather than rejected.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Int::class.javaObjectType
        ),
        emptySet(),
        "restrictions"
    )

    /**
     * Uses the boxed Integer type, so preparationTime accepts JSON null; this matches the Integer
     * slot in the reflective constructor signature.
     */
    private val intNullableAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "preparationTime"
    )

    override fun fromJson(reader: JsonReader): IngredientsRequestApiModel {
        reader.beginObject()
        var missingIngredients: String? = null
        // Each cleared bit marks an optional parameter that was present in the JSON
        var mask = -1
        var alteTorGroup: Int? = null
        var alteTor: String? = null
        var restrictions: List<Int>? = null
        var devices: List<Int>? = null
        var preparationTime: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    missingIngredients = stringAdapter.fromJson(reader)
                    if (missingIngredients == null) {
                        throw Util.unexpectedNull(
                            "missingIngredients",
                            "missingIngredients", reader
                        )
                    }
                }
                1 -> {
                    alteTorGroup = intAdapter.fromJson(reader)
                    if (alteTorGroup == null) {
                        throw Util.unexpectedNull(
                            "alteTorGroupId",
                            "alteTorGroup", reader
                        )
                    }
                }
                2 -> {
                    alteTor = stringAdapter.fromJson(reader)
                    if (alteTor == null) {
                        throw Util.unexpectedNull(
                            "alteTor",
                            "alteTor", reader
                        )
                    }
                }
                // Bits follow constructor parameter order: restrictions is fourth, so bit 3 (8),
                // devices bit 4 (16), preparationTime bit 5 (32). A key given as JSON null still
                // clears its bit, so null is passed in place of the declared default.
                3 -> {
                    restrictions = listOfIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    devices = listOfIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    preparationTime = intNullableAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // All optional values were read, so the primary constructor can be used
        if (mask == -57) {
            if (missingIngredients == null) {
                throw Util.missingProperty(
                    "missingIngredients",
                    "missingIngredients",
                    reader
                )
            }
            if (alteTorGroup == null) {
                throw Util.missingProperty(
                    "alteTorGroupId",
                    "alteTorGroup",
                    reader
                )
            }
            if (alteTor == null) {
                throw Util.missingProperty(
                    "alteTor",
                    "alteTor",
                    reader
                )
            }
            return IngredientsRequestApiModel(
                missingIngredients = missingIngredients,
                alteTorGroupId = alteTorGroup,
                alteTor = alteTor,
                restrictions = restrictions,
                devices = devices,
                preparationTime = preparationTime
            )
        } else {
            // The parameter types are the six properties, then the int mask and the marker; if
            // they don't match the model's declaration, getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<IngredientsRequestApiModel> =
                this.constructorRef ?: IngredientsRequestApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            if (missingIngredients == null) {
                throw Util.missingProperty(
                    "missingIngredients",
                    "missingIngredients",
                    reader
                )
            }
            if (alteTorGroup == null) {
                throw Util.missingProperty(
                    "alteTorGroupId",
                    "alteTorGroup",
                    reader
                )
            }
            if (alteTor == null) {
                throw Util.missingProperty(
                    "alteTor",
                    "alteTor",
                    reader
                )
            }
            // With mask -9, the constructor gives devices and preparationTime their declared
            // defaults and keeps the parsed restrictions; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                missingIngredients,
                alteTorGroup,
                alteTor,
                restrictions,
                devices,
                preparationTime,
                mask,
                null
            )
        }
    }

    /**
     * Null optional values are handed to their adapters as null; unless the writer serializes
     * nulls, Moshi then drops the key, so reading the output back treats it as absent and applies
     * the default.
     */
    override fun toJson(writer: JsonWriter, value: IngredientsRequestApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("missingIngredients")
        stringAdapter.toJson(writer, value.missingIngredients)
        writer.name("alteTorGroup")
        intAdapter.toJson(writer, value.alteTorGroupId)
        writer.name("alteTor")
        stringAdapter.toJson(writer, value.alteTor)
        writer.name("restrictions")
        listOfIntAdapter.toJson(writer, value.restrictions)
        writer.name("devices")
        listOfIntAdapter.toJson(writer, value.devices)
        writer.name("preparationTime")
        intNullableAdapter.toJson(writer, value.preparationTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IngredientsRequestApiModel)"
}
