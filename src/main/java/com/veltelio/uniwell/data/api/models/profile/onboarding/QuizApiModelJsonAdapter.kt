/*
 * Converts QuizApiModel to and from a JSON object with six required keys. fromJson reads the
 * object once, matches each key by its index in the options table and delegates values to three
 * shared adapters for Int, AmountApiModel and String, skipping unknown keys. A null value fails
 * where it appears and a missing key fails after the object ends, so a partial quiz never yields a
 * model. toJson writes the six keys in options order.
 */
package com.veltelio.uniwell.data.api.models.profile.onboarding

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuizApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuizApiModel>() {
    /**
     * Index order here fixes the case numbers in fromJson: age is 0 and goal is 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("age", "currentWeight", "targetWeight", "equipment", "fitnessLevel", "goal")
    /**
     * One instance serves both age and fitnessLevel.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "age")
    /**
     * Shared by both weight fields; the nested object format is left to whatever adapter Moshi has
     * for AmountApiModel.
     */
    private val amountApiModelAdapter: JsonAdapter<AmountApiModel> =
        moshi.adapter(AmountApiModel::class.java, emptySet(), "currentWeight")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "equipment")

    override fun toString(): String = "GeneratedJsonAdapter(" + "QuizApiModel" + ")"

    @Suppress("ConvertTwoComparisonsToRangeCheck")
    override fun fromJson(reader: JsonReader): QuizApiModel {
        reader.beginObject()
        // Each local stays null until its key is read, which is how the final check tells a
        // missing key from a present one.
        var age: Int? = null
        var currentWeight: AmountApiModel? = null
        var targetWeight: AmountApiModel? = null
        var equipment: String? = null
        var fitnessLevel: Int? = null
        var goal: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
                1 -> currentWeight = amountApiModelAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("currentWeight", "currentWeight", reader)
                2 -> targetWeight = amountApiModelAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("targetWeight", "targetWeight", reader)
                3 -> equipment = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("equipment", "equipment", reader)
                4 -> fitnessLevel =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fitnessLevel", "fitnessLevel", reader)
                5 -> goal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goal", "goal", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects included, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with every key but goal builds nothing and throws missingProperty for goal
        // after endObject.
        return QuizApiModel(
            age = age ?: throw Util.missingProperty("age", "age", reader),
            currentWeight = currentWeight ?: throw Util.missingProperty("currentWeight", "currentWeight", reader),
            targetWeight = targetWeight ?: throw Util.missingProperty("targetWeight", "targetWeight", reader),
            equipment = equipment ?: throw Util.missingProperty("equipment", "equipment", reader),
            fitnessLevel = fitnessLevel ?: throw Util.missingProperty("fitnessLevel", "fitnessLevel", reader),
            goal = goal ?: throw Util.missingProperty("goal", "goal", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QuizApiModel?) {
        // Wrapping the adapter with nullSafe lets a null model be written as JSON null instead of
        // failing here.
        checkNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("age")
        intAdapter.toJson(writer, value.age)
        writer.name("currentWeight")
        amountApiModelAdapter.toJson(writer, value.currentWeight)
        writer.name("targetWeight")
        amountApiModelAdapter.toJson(writer, value.targetWeight)
        writer.name("equipment")
        stringAdapter.toJson(writer, value.equipment)
        writer.name("fitnessLevel")
        intAdapter.toJson(writer, value.fitnessLevel)
        writer.name("goal")
        stringAdapter.toJson(writer, value.goal)
        writer.endObject()
    }
}
