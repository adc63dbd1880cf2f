/*
 * Serializes CoachFeedbackBannerJsonModel with Moshi. fromJson reads each recognised key through
 * one shared Boolean adapter into a nullable local and discards unrecognised keys along with their
 * values. It builds the model after endObject, and only if all three flags were seen. toJson
 * writes the three flags back in a fixed order.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoachFeedbackBannerJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoachFeedbackBannerJsonModel>() {

    /**
     * Option indices 0, 1 and 2 select the feed, coach profile and my program branches in
     * fromJson, so the order here and there must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isAvailableOnFeedScreen",
        "isAvailableOnCoachProfileScreen",
        "isAvailableOnMyProgramScreen"
    )


    /**
     * All three flags use this one adapter; the lookup is simply labelled with the first property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isAvailableOnFeedScreen"
    )

    override fun fromJson(reader: JsonReader): CoachFeedbackBannerJsonModel {
        // A local left null after the loop means its key never appeared; a key read as JSON null
        // throws earlier, inside the loop.
        var isAvailableOnFeedScreen: Boolean? = null
        var isAvailableOnCoachProfileScreen: Boolean? = null
        var isAvailableOnMyProgramScreen: Boolean? = null


        reader.beginObject()

        while (reader.hasNext()) {
            // For example, {"isAvailableOnFeedScreen":true,"isAvailableOnMyProgramScreen":false}
            // selects 0 and then 2, leaving isAvailableOnCoachProfileScreen null, so construction
            // later fails.
            when (reader.selectName(options)) {
                0 -> {
                    val rawAvailableOnFeedScreen = booleanAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "isAvailableOnFeedScreen",
                        "isAvailableOnFeedScreen",
                        reader
                    )

                    isAvailableOnFeedScreen = rawAvailableOnFeedScreen
                }

                1 -> {
                    val rawAvailableOnCoachProfileScreen = booleanAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "isAvailableOnCoachProfileScreen",
                        "isAvailableOnCoachProfileScreen",
                        reader
                    )

                    isAvailableOnCoachProfileScreen = rawAvailableOnCoachProfileScreen
                }

                2 -> {
                    val rawAvailableOnMyProgramScreen = booleanAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "isAvailableOnMyProgramScreen",
                        "isAvailableOnMyProgramScreen",
                        reader
                    )

                    isAvailableOnMyProgramScreen = rawAvailableOnMyProgramScreen
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    // After the skip, continue goes straight to the next hasNext check, the same
                    // point the other branches reach by falling through.
                    continue
                }
            }
        }

        // The closing brace is consumed before the required checks, so a missing-field error
        // leaves the reader past this object.
        reader.endObject()


        // Checks run in the order feed, coach profile, my program, so only the first absent key is
        // reported even when several are missing.
        return CoachFeedbackBannerJsonModel(
            isAvailableOnFeedScreen = isAvailableOnFeedScreen ?: throw Util.missingProperty(
                "isAvailableOnFeedScreen",
                "isAvailableOnFeedScreen",
                reader
            ),
            isAvailableOnCoachProfileScreen = isAvailableOnCoachProfileScreen
                ?: throw Util.missingProperty(
                    "isAvailableOnCoachProfileScreen",
                    "isAvailableOnCoachProfileScreen",
                    reader
                ),
            isAvailableOnMyProgramScreen = isAvailableOnMyProgramScreen
                ?: throw Util.missingProperty(
                    "isAvailableOnMyProgramScreen",
                    "isAvailableOnMyProgramScreen",
                    reader
                )
        )
    }

    /**
     * A null model throws NullPointerException rather than writing JSON null; wrap the adapter
     * with nullSafe for that.
     */
    override fun toJson(writer: JsonWriter, value: CoachFeedbackBannerJsonModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // All three keys are always written, even when false, in option order.
        writer.beginObject()
        writer.name("isAvailableOnFeedScreen")
        booleanAdapter.toJson(writer, value.isAvailableOnFeedScreen)
        writer.name("isAvailableOnCoachProfileScreen")
        booleanAdapter.toJson(writer, value.isAvailableOnCoachProfileScreen)
        writer.name("isAvailableOnMyProgramScreen")
        booleanAdapter.toJson(writer, value.isAvailableOnMyProgramScreen)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CoachFeedbackBannerJsonModel)"
}
