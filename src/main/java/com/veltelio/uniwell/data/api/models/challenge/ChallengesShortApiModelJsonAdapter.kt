/*
 * Maps ChallengesShortApiModel to and from a JSON object of id, name, durationDays and
 * userProgress. The nested userProgress object goes to whatever adapter Moshi supplies for
 * ChallengeUserProgressApiModel, so parsing errors inside it come from that adapter. fromJson
 * fills local nullables in whatever order the keys arrive, then constructs the model. toJson
 * writes the four fields in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChallengesShortApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengesShortApiModel>() {

    /**
     * Positions 0 to 3 in this list match the cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "durationDays",
        "userProgress")

    /**
     * Reused for both id and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "durationDays")

    private val userProgressAdapter: JsonAdapter<ChallengeUserProgressApiModel> =
        moshi.adapter(ChallengeUserProgressApiModel::class.java, emptySet(), "userProgress")

    override fun fromJson(reader: JsonReader): ChallengesShortApiModel {
        var id: String? = null
        var name: String? = null
        var durationDays: Int? = null
        var userProgress: ChallengeUserProgressApiModel? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                2 -> {
                    durationDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "durationDays", "durationDays", reader)
                }
                3 -> {
                    // If the nested adapter returns null, the field is reported as unexpectedly
                    // null under the name userProgress.
                    userProgress = userProgressAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userProgress", "userProgress", reader)
                }
                -1 -> {
                    // Unknown keys are dropped: first the name, since selectName did not consume
                    // it, then its whole value, including any nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A duplicate key keeps its last value. Missing fields are checked in argument order, so
        // an object holding only userProgress reports id.
        return ChallengesShortApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            durationDays = durationDays ?: throw Util.missingProperty(
                "durationDays", "durationDays", reader),
            userProgress = userProgress ?: throw Util.missingProperty(
                "userProgress", "userProgress", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChallengesShortApiModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("durationDays")
        intAdapter.toJson(writer, value.durationDays)

        writer.name("userProgress")
        // The nested adapter writes the whole progress value under this name.
        userProgressAdapter.toJson(writer, value.userProgress)

        writer.endObject()
    }

    override fun toString(): String {
        // 45 = 21 prefix + 23 class name + 1 closing parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("ChallengesShortApiModel")
            append(')')
        }
    }
}
