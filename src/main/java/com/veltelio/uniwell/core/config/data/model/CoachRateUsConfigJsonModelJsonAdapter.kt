/*
 * Reads and writes a CoachRateUsConfigJsonModel as a JSON object with the keys isEnabled,
 * titleResId, subtitleResId and conditions, the last mapped to the ratingRequests property.
 * fromJson matches each key against options, decodes its value with the shared Boolean, String or
 * Condition-list adapter, and clears that key's bit in a mask. When all four keys were present it
 * calls the primary constructor directly; otherwise it builds the object through a reflectively
 * found defaults constructor that is cached after its first lookup. toJson writes all four keys in
 * a fixed order.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoachRateUsConfigJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoachRateUsConfigJsonModel>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list means renumbering the when branches and their mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("isEnabled", "titleResId", "subtitleResId", "conditions")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isEnabled")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "titleResId")
    private val conditionsAdapter: JsonAdapter<List<CoachRateUsConfigJsonModel.Condition>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CoachRateUsConfigJsonModel.Condition::class.java),
            emptySet(),
            "ratingRequests"
        )

    /**
     * Volatile so a constructor stored by one thread is seen by others; threads racing on the
     * first lookup may each look it up, and the last one stored is kept.
     */
    @Volatile
    private var cachedConstructor: Constructor<CoachRateUsConfigJsonModel>? = null

    override fun fromJson(reader: JsonReader): CoachRateUsConfigJsonModel {
        var isEnabled = false
        var titleResId: String? = null
        var subtitleResId: String? = null
        var ratingRequests: List<CoachRateUsConfigJsonModel.Condition>? = null
        // Each bit is cleared once its property was read; all clear means no defaults are needed
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws a JsonDataException naming the property; a
                    // repeated key simply overwrites the earlier value.
                    isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isEnabled",
                        "isEnabled",
                        reader
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    titleResId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "titleResId",
                            "titleResId",
                            reader
                        )
                    mask = mask and 2.inv()
                }

                2 -> {
                    subtitleResId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "subtitleResId",
                            "subtitleResId",
                            reader
                        )
                    mask = mask and 4.inv()
                }

                3 -> {
                    ratingRequests = conditionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ratingRequests",
                        "conditions",
                        reader
                    )
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // mask starts at -1 and each present key clears one of the bits 1, 2, 4 and 8, so -16
        // means all four were read; with only isEnabled and conditions present it ends at -10,
        // leaving bits 2 and 4 set.
        return if (mask == -16) {
            CoachRateUsConfigJsonModel(
                isEnabled = isEnabled,
                titleResId = titleResId as String,
                subtitleResId = subtitleResId as String,
                ratingRequests = ratingRequests as List<CoachRateUsConfigJsonModel.Condition>
            )
        } else {
            // The constructor looked up here takes the four properties plus an Int mask and a
            // marker parameter, the form Kotlin uses for default arguments: each set bit makes
            // that parameter take its declared default instead of the passed value.
            val localConstructor = cachedConstructor ?: CoachRateUsConfigJsonModel::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType!!,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            localConstructor.newInstance(
                isEnabled,
                titleResId,
                subtitleResId,
                ratingRequests,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CoachRateUsConfigJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("titleResId")
        stringAdapter.toJson(writer, value_.titleResId)
        writer.name("subtitleResId")
        stringAdapter.toJson(writer, value_.subtitleResId)
        writer.name("conditions")
        conditionsAdapter.toJson(writer, value_.ratingRequests)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CoachRateUsConfigJsonModel)"
}
