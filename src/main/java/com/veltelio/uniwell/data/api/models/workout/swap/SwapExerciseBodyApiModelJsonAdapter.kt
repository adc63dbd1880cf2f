/*
 * Reads and writes SwapExerciseBodyApiModel as a flat JSON object of five required fields, mapping
 * the JSON keys calculationId, swappedByActivityId, mode and type onto differently named Kotlin
 * properties. The three integer fields share one Int adapter. The two enum fields go through
 * adapters Moshi resolves for ReplaceMode and ReplacedItemType, so how enum values are spelled in
 * JSON depends on those adapters. Reading fills nullable locals in any key order and builds the
 * model only after the object closes. Writing emits the five keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.workout.swap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import replacement.ReplacedItemType
import replacement.ReplaceMode

class SwapExerciseBodyApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwapExerciseBodyApiModel>() {
    /**
     * The key order here fixes the indices matched in fromJson: 0 workoutProgramElementId, 1
     * calculationId, 2 swappedByActivityId, 3 mode and 4 type. Reordering this list without
     * changing the when branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "workoutProgramElementId", "calculationId", "swappedByActivityId", "mode", "type")

    /**
     * One Int adapter is reused for all three integer fields, even though it is requested under
     * the workoutProgramElementId name.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "workoutProgramElementId")

    private val replaceModeAdapter: JsonAdapter<ReplaceMode> =
        moshi.adapter(ReplaceMode::class.java, emptySet(), "replaceMode")

    private val replacedItemTypeAdapter: JsonAdapter<ReplacedItemType> =
        moshi.adapter(ReplacedItemType::class.java, emptySet(), "replacedItemType")

    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SwapExerciseBodyApiModel").append(')') }

    public override fun fromJson(reader: JsonReader): SwapExerciseBodyApiModel {
        var workoutProgramElementId: Int? = null
        var oldCalculationId: Int? = null
        var newCalculationId: Int? = null
        var replaceMode: ReplaceMode? = null
        var replacedItemType: ReplacedItemType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> workoutProgramElementId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("workoutProgramElementId",
                            "workoutProgramElementId", reader)
                // Errors name both the Kotlin property and the JSON key, for example
                // oldCalculationId and calculationId, because the two differ here.
                1 -> oldCalculationId = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("oldCalculationId", "calculationId", reader)
                2 -> newCalculationId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("newCalculationId", "swappedByActivityId", reader)
                3 -> replaceMode = replaceModeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("replaceMode", "mode", reader)
                4 -> replacedItemType = replacedItemTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("replacedItemType", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so a body without mode, for instance,
        // fails here rather than receiving a default enum value.
        return SwapExerciseBodyApiModel(
            workoutProgramElementId = workoutProgramElementId ?: throw
            Util.missingProperty("workoutProgramElementId", "workoutProgramElementId", reader),
            oldCalculationId = oldCalculationId ?: throw Util.missingProperty("oldCalculationId",
                "calculationId", reader),
            newCalculationId = newCalculationId ?: throw Util.missingProperty(
                "newCalculationId", "swappedByActivityId", reader),
            replaceMode = replaceMode ?: throw Util.missingProperty("replaceMode", "mode", reader),
            replacedItemType = replacedItemType ?: throw Util.missingProperty("replacedItemType",
                "type", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: SwapExerciseBodyApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("workoutProgramElementId")
        intAdapter.toJson(writer, value.workoutProgramElementId)
        writer.name("calculationId")
        intAdapter.toJson(writer, value.oldCalculationId)
        writer.name("swappedByActivityId")
        intAdapter.toJson(writer, value.newCalculationId)
        writer.name("mode")
        replaceModeAdapter.toJson(writer, value.replaceMode)
        writer.name("type")
        replacedItemTypeAdapter.toJson(writer, value.replacedItemType)
        writer.endObject()
    }
}
