package com.veltelio.uniwell.feature.achievements.api.models

import com.veltelio.uniwell.feature.achievements.api.models.AchievementApiModel.Progress
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiinternal.Util

/**
 * Reads progress as two required integers; no check ties completedSteps to totalSteps, so for
 * example 7 of 5 is accepted as is.
 */
class AchievementApiModel_ProgressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Progress>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("totalSteps", "completedSteps")

    /**
     * The Int adapter rejects null, so a null step count fails rather than becoming zero.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "totalSteps",
        )

    override fun fromJson(reader: JsonReader): Progress {
        var totalSteps: Int? = null
        var completedSteps: Int? = null
        reader.d()
        while (reader.s()) {
            when (reader.X(options)) {
                // A repeated "totalSteps" key replaces the earlier value.
                0 ->
                    totalSteps =
                        intAdapter.fromJson(reader) ?: throw Util.l(
                            "totalSteps",
                            "totalSteps",
                            reader,
                        )
                1 ->
                    completedSteps =
                        intAdapter.fromJson(reader)
                            ?: throw Util.l(
                                "completedSteps",
                                "completedSteps",
                                reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.b0()
                    reader.i0()
                }
            }
        }
        reader.j()
        // A missing count raises an error instead of defaulting, so zero must be sent explicitly.
        return Progress(
            totalSteps = totalSteps ?: throw Util.f("totalSteps", "totalSteps", reader),
            completedSteps =
                completedSteps ?: throw Util.f(
                    "completedSteps",
                    "completedSteps",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: Progress?) {
        // A null Progress is refused here; the achievement adapter decides when progress is null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.w("totalSteps")
        intAdapter.toJson(writer, value.totalSteps)
        writer.w("completedSteps")
        intAdapter.toJson(writer, value.completedSteps)
        writer.m()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AchievementApiModel.Progress)"
}
