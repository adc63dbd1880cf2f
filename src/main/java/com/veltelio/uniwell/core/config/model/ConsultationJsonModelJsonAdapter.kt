/*
 * Reads and writes ConsultationJsonModel by hand with Moshi's streaming JsonReader and JsonWriter.
 * fromJson goes through the object's keys and matches each one by its index in a fixed name table.
 * It decodes each value through one shared Int adapter and builds the model only after endObject,
 * so all five keys must be present. toJson writes the same five keys in a fixed order through that
 * adapter.
 */
package com.veltelio.uniwell.core.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsultationJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ConsultationJsonModel>() {

    /**
     * The position of each name here is the index that selectName returns, so the order must stay
     * in step with the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coach_pack_id", "product_group_id", "first_timezone_coach_id",
        "second_timezone_coach_id", "third_timezone_coach_id",
    )

    /**
     * All five fields are plain ints, so one adapter serves every read and every write.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "coachPackId",
    )

    override fun fromJson(reader: JsonReader): ConsultationJsonModel {
        // These stay null until their key is read, which lets the constructor call below tell an
        // absent key apart from one that was present.
        var coachPackId: Int? = null
        var productGroupId: Int? = null
        var firstTzCoachId: Int? = null
        var secondTzCoachId: Int? = null
        var thirdTzCoachId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matching index in options, or -1 for any other key; if a key
            // repeats, the last value read wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for a key fails here with unexpectedNull; a missing key
                // instead fails later with missingProperty.
                0 -> coachPackId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coachPackId", "coach_pack_id", reader)

                1 -> productGroupId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productGroupId", "product_group_id", reader)

                2 -> firstTzCoachId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstTimezoneCoachId", "first_timezone_coach_id", reader)

                3 -> secondTzCoachId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("secondTimezoneCoachId", "second_timezone_coach_id", reader)

                4 -> thirdTzCoachId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thirdTimezoneCoachId", "third_timezone_coach_id", reader)

                -1 -> {
                    // Unknown keys and their values, including nested objects, are skipped so that
                    // extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any of the five keys that never appeared throws missingProperty, naming both the Kotlin
        // property and the JSON key.
        return ConsultationJsonModel(
            coachPackId = coachPackId ?: throw Util.missingProperty("coachPackId", "coach_pack_id", reader),
            productGroupId = productGroupId ?: throw Util.missingProperty("productGroupId", "product_group_id", reader),
            firstTimezoneCoachId = firstTzCoachId ?: throw Util.missingProperty(
                "firstTimezoneCoachId", "first_timezone_coach_id", reader,
            ),
            secondTimezoneCoachId = secondTzCoachId ?: throw Util.missingProperty(
                "secondTimezoneCoachId", "second_timezone_coach_id", reader,
            ),
            thirdTimezoneCoachId = thirdTzCoachId ?: throw Util.missingProperty(
                "thirdTimezoneCoachId", "third_timezone_coach_id", reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: ConsultationJsonModel?) {
        // A null value is rejected; callers who need null output must wrap the adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("coach_pack_id")
        intAdapter.toJson(writer, value.coachPackId)
        writer.name("product_group_id")
        intAdapter.toJson(writer, value.productGroupId)
        writer.name("first_timezone_coach_id")
        intAdapter.toJson(writer, value.firstTimezoneCoachId)
        writer.name("second_timezone_coach_id")
        intAdapter.toJson(writer, value.secondTimezoneCoachId)
        writer.name("third_timezone_coach_id")
        intAdapter.toJson(writer, value.thirdTimezoneCoachId)
        writer.endObject()
    }

    /**
     * The capacity is exact: 21 characters for the prefix with its parenthesis, 21 for the class
     * name and 1 for the closing parenthesis give 43.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ConsultationJsonModel").append(')')
    }
}
