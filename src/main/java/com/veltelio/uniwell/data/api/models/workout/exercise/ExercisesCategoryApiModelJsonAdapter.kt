/*
 * Converts ExercisesCategoryApiModel to and from JSON for Moshi. The constructor fetches one
 * delegate adapter per field. fromJson streams the object key by key into locals and builds the
 * model only after the closing brace. toJson writes both fields back under the same keys. The
 * delegates are the only state shared between reading and writing.
 */
package com.veltelio.uniwell.data.api.models.workout.exercise

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExercisesCategoryApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ExercisesCategoryApiModel>() {

    /**
     * selectName returns an index into this table, 0 for categoryId and 1 for exercises, and the
     * when branches below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "exercises")

    private val categoryIdAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "categoryId"
    )

    /**
     * The list element type is built at runtime, so the delegate decodes each element as
     * ExerciseShortApiModel.
     */
    private val exercisesAdapter: JsonAdapter<List<ExerciseShortApiModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ExerciseShortApiModel::class.java), emptySet(), "exercises"
    )

    override fun fromJson(reader: JsonReader): ExercisesCategoryApiModel {
        var categoryId: Int? = null
        var exercises: List<ExerciseShortApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null fails at once with unexpectedNull. A repeated key overwrites
            // the earlier value, so {"categoryId":1,"categoryId":2} yields 2.
            when (reader.selectName(options)) {
                0 -> categoryId = categoryIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)
                1 -> exercises = exercisesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("exercises", "exercises", reader)
                -1 -> {
                    // Unmatched keys give -1. Skipping both the name and its whole value, nested
                    // or not, keeps the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null and fails here with missingProperty.
        return ExercisesCategoryApiModel(
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
            exercises = exercises ?: throw Util.missingProperty("exercises", "exercises", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ExercisesCategoryApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("categoryId")
        categoryIdAdapter.toJson(writer, value.categoryId)
        writer.name("exercises")
        exercisesAdapter.toJson(writer, value.exercises)
        writer.endObject()
    }

    /**
     * Capacity 47 is exactly the length of the label appended below.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ExercisesCategoryApiModel").append(')')
    }

}
