/*
 * Converts AchievementApiModel.Progress to and from a JSON object with two required integer keys,
 * totalSteps and completedSteps. fromJson reads them in any order through one shared int adapter
 * and skips any other key. It throws if either key is missing or null. toJson writes totalSteps
 * first, then completedSteps. No check relating the two counts is made here.
 */
package com.veltelio.uniwell.feature.achievements.api.models

import com.veltelio.uniwell.feature.achievements.api.models.AchievementApiModel.Progress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AchievementApiModel_ProgressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Progress>() {
    /**
     * 0 selects totalSteps and 1 selects completedSteps in the when below; any other key gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("totalSteps", "completedSteps")

    /**
     * Int::class.java is the primitive int type. The adapter is shared by both counts despite
     * being looked up under totalSteps.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "totalSteps",
        )

    override fun fromJson(reader: JsonReader): Progress {
        // Both locals start null, so after the loop null can only mean the key never appeared.
        var totalSteps: Int? = null
        var completedSteps: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    totalSteps =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "totalSteps",
                            "totalSteps",
                            reader,
                        )
                // A second completedSteps key replaces the first value.
                1 ->
                    completedSteps =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "completedSteps",
                                "completedSteps",
                                reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped after its name so the next iteration starts on a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"totalSteps":5,"completedSteps":2,"extra":1} yields Progress with 5 and 2,
        // and extra is ignored. {"totalSteps":5} fails here with missingProperty for
        // completedSteps.
        return Progress(
            totalSteps = totalSteps ?: throw Util.missingProperty("totalSteps", "totalSteps", reader),
            completedSteps =
                completedSteps ?: throw Util.missingProperty(
                    "completedSteps",
                    "completedSteps",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: Progress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both counts are always written, since neither property can be null.
        writer.beginObject()
        writer.name("totalSteps")
        intAdapter.toJson(writer, value.totalSteps)
        writer.name("completedSteps")
        intAdapter.toJson(writer, value.completedSteps)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AchievementApiModel.Progress)"
}
