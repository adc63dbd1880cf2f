/*
 * Converts WeightGoalsApiModel to and from JSON with Moshi, using the keys weightStart, weightEnd,
 * isCompleted and achievements. fromJson reads each key through a child adapter built once in the
 * constructor. It records in a bitmask which of the last two keys were seen, then calls either the
 * primary constructor or a reflective default-argument constructor that is looked up once and
 * cached. toJson writes all four keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WeightGoalsApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeightGoalsApiModel>() {

    /**
     * selectName returns the index of the matching key in this list, so the when branches 0 to 3
     * in fromJson depend on this order; any other key yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "weightStart",
            "weightEnd",
            "isCompleted",
            "achievements",
        )

    /**
     * Shared by weightStart and weightEnd, since both hold an AmountApiModel.
     */
    private val amountAdapter: JsonAdapter<AmountApiModel> =
        moshi.adapter(
            AmountApiModel::class.java,
            emptySet(),
            "weightStart",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isCompleted")

    private val achievementsAdapter: JsonAdapter<List<AchievementApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AchievementApiModel::class.java),
            emptySet(),
            "achievements",
        )

    @Volatile
    private var cachedConstructor: Constructor<WeightGoalsApiModel>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(WeightGoalsApiModel)"

    override fun fromJson(
        reader: JsonReader,
    ): WeightGoalsApiModel? {
        var local0: AmountApiModel? = null
        var local1: AmountApiModel? = null
        // Starts as false rather than null so it can be passed to the default-argument constructor
        // when the key is absent; there bit 4 of pending0 stays set, so the parameter's default is
        // used instead.
        var local2: Boolean? = false
        var local3: List<AchievementApiModel>? = null

        // Bitmask of parameters still needing their declared defaults: all bits start set, reading
        // isCompleted clears 4 and reading achievements clears 8.
        var pending0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    local0 =
                        amountAdapter.fromJson(
                            reader,
                        )
                    // An explicit JSON null for a non-null property fails at once with a
                    // JsonDataException naming the property and key.
                    if (local0 == null) {
                        throw Util.unexpectedNull(
                            "weightStart",
                            "weightStart",
                            reader,
                        )
                    }
                }

                1 -> {
                    local1 =
                        amountAdapter.fromJson(
                            reader,
                        )
                    if (local1 == null) {
                        throw Util.unexpectedNull(
                            "weightEnd",
                            "weightEnd",
                            reader,
                        )
                    }
                }

                2 -> {
                    local2 =
                        booleanAdapter.fromJson(
                            reader,
                        )
                    if (local2 == null) {
                        throw Util.unexpectedNull(
                            "isCompleted",
                            "isCompleted",
                            reader,
                        )
                    }
                    pending0 = pending0 and 4.inv()
                }

                3 -> {
                    local3 =
                        achievementsAdapter.fromJson(
                            reader,
                        )
                    if (local3 == null) {
                        throw Util.unexpectedNull(
                            "achievements",
                            "achievements",
                            reader,
                        )
                    }
                    pending0 = pending0 and 8.inv()
                }

                -1 -> {

                    // Unknown keys are dropped together with their whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 4 and 8 cleared is -13, meaning both optional keys were read; with only
        // isCompleted present, pending0 is -5 and the reflective path below is taken.
        if (pending0 == -13) {
            if (local0 == null) {
                throw Util.missingProperty(
                    "weightStart",
                    "weightStart",
                    reader,
                )
            }
            if (local1 == null) {
                throw Util.missingProperty(
                    "weightEnd",
                    "weightEnd",
                    reader,
                )
            }
            // The casts cannot fail here because each optional bit is cleared only after a
            // non-null read.
            return WeightGoalsApiModel(
                local0,
                local1,
                local2 as Boolean,
                local3 as List<AchievementApiModel>,
            )
        }

        // Looks up Kotlin's synthetic constructor that takes the four values, the bitmask and a
        // marker argument; each set bit makes it use that parameter's default.
        val localConstructor = cachedConstructor
            ?: WeightGoalsApiModel::class.java
                .getDeclaredConstructor(
                    AmountApiModel::class.java,
                    AmountApiModel::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                .also {
                    cachedConstructor = it
                }

        // Required keys are checked on this path too, because the mask carries no bits for them.
        if (local0 == null) {
            throw Util.missingProperty(
                "weightStart",
                "weightStart",
                reader,
            )
        }
        if (local1 == null) {
            throw Util.missingProperty(
                "weightEnd",
                "weightEnd",
                reader,
            )
        }
        // The trailing null fills the marker parameter; local3 may be null here when achievements
        // was absent, and its set bit makes the default apply.
        return localConstructor.newInstance(
            local0,
            local1,
            local2,
            local3,
            pending0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WeightGoalsApiModel?,
    ) {
        // Nulls are rejected rather than written; callers wanting a JSON null must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("weightStart")
        amountAdapter.toJson(
            writer,
            value_.weightStart,
        )
        writer.name("weightEnd")
        amountAdapter.toJson(
            writer,
            value_.weightEnd,
        )
        writer.name("isCompleted")
        booleanAdapter.toJson(
            writer,
            value_.isCompleted,
        )
        writer.name("achievements")
        achievementsAdapter.toJson(
            writer,
            value_.achievements,
        )
        writer.endObject()
    }
}
