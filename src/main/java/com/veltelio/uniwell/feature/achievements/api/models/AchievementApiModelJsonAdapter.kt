/*
 * Parses and writes AchievementApiModel as a JSON object with nine known keys. fromJson collects
 * each key into a nullable local, in any order, and then constructs the model. id, name,
 * description, image and status must be present and non-null. animation, entityId, progress and
 * button may be absent. Nested status, progress and button values go through adapters Moshi
 * resolves for those types. One int adapter and one string adapter are reused across keys. toJson
 * writes all nine keys in a fixed order.
 */
package com.veltelio.uniwell.feature.achievements.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AchievementApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AchievementApiModel>() {
    /**
     * Positions 0 to 8 match the branches in fromJson. Reordering this list without the when would
     * route values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "description",
            "image",
            "animation",
            "status",
            "entityId",
            "progress",
            "button",
        )

    /**
     * Used only for id. The last argument is just the field name handed to the Moshi lookup.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "id",
        )

    /**
     * Non-null string adapter shared by name, description and image, even though it was looked up
     * under the name field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    /**
     * Accepts a JSON null, which leaves animation null instead of failing the parse.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "animation",
        )

    private val statusAdapter: JsonAdapter<AchievementApiModel.Status> =
        moshi.adapter(
            AchievementApiModel.Status::class.java,
            emptySet(),
            "status",
        )

    /**
     * javaObjectType requests the boxed Integer, so a JSON null for entityId reads as null rather
     * than an error.
     */
    private val entityIdAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "entityId",
        )

    private val progressAdapter: JsonAdapter<AchievementApiModel.Progress> =
        moshi.adapter(
            AchievementApiModel.Progress::class.java,
            emptySet(),
            "progress",
        )

    private val buttonAdapter: JsonAdapter<AchievementApiModel.Button> =
        moshi.adapter(
            AchievementApiModel.Button::class.java,
            emptySet(),
            "button",
        )

    override fun fromJson(reader: JsonReader): AchievementApiModel {
        // Each local stays null until its key is read. For the required keys, null after the loop
        // means the key was absent.
        var id: Int? = null
        var name: String? = null
        var description: String? = null
        var image: String? = null
        var animation: String? = null
        var status: AchievementApiModel.Status? = null
        var entityId: Int? = null
        var progress: AchievementApiModel.Progress? = null
        var button: AchievementApiModel.Button? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 ->
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 ->
                    description =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("description", "description", reader)
                3 ->
                    image =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                // No null check here, so a missing animation and a null animation both end up null
                // in the model.
                4 -> animation = nullableStringAdapter.fromJson(reader)
                5 ->
                    status =
                        statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                6 -> entityId = entityIdAdapter.fromJson(reader)
                // These results are stored without a null check. An absent progress or button key
                // leaves that field null.
                7 -> progress = progressAdapter.fromJson(reader)
                8 -> button = buttonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the loop aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only id, name, description and image fails here with
        // missingProperty for status. Adding status is enough to succeed, with animation,
        // entityId, progress and button left null.
        return AchievementApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description =
                description ?: throw Util.missingProperty("description", "description", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            animation = animation,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            entityId = entityId,
            progress = progress,
            button = button,
        )
    }

    override fun toJson(writer: JsonWriter, value: AchievementApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order regardless of input order. Unknown keys skipped
        // during reading are not written back.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("animation")
        // A null animation or entityId goes out as a JSON null. Whether that pair appears in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.animation)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("entityId")
        entityIdAdapter.toJson(writer, value.entityId)
        writer.name("progress")
        progressAdapter.toJson(writer, value.progress)
        writer.name("button")
        buttonAdapter.toJson(writer, value.button)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AchievementApiModel)"
}
