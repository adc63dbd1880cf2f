package com.veltelio.uniwell.feature.achievements.api.models

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiinternal.Util

/**
 * Maps an achievement object: id, name, description, image and status are required, while
 * animation, entityId, progress and button may be absent or null.
 */
class AchievementApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AchievementApiModel>() {
    /**
     * Index in this list selects the when branch in fromJson, from 0 for "id" to 8 for "button";
     * keep both in step.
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

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "id",
        )

    /**
     * One non-null string adapter serves name, description and image alike, so each rejects JSON
     * null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    /**
     * Same String type as above but kept separate because animation may be null.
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
     * Uses the boxed Integer type so a JSON null entityId is read as null instead of failing.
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
        var id: Int? = null
        var name: String? = null
        var description: String? = null
        var image: String? = null
        var animation: String? = null
        var status: AchievementApiModel.Status? = null
        var entityId: Int? = null
        var progress: AchievementApiModel.Progress? = null
        var button: AchievementApiModel.Button? = null
        reader.d()
        while (reader.s()) {
            when (reader.X(options)) {
                0 ->
                    id = intAdapter.fromJson(reader) ?: throw Util.l("id", "id", reader)
                1 ->
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.l("name", "name", reader)
                2 ->
                    description =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.l("description", "description", reader)
                3 ->
                    image =
                        stringAdapter.fromJson(reader) ?: throw Util.l("image", "image", reader)
                // Here a null or missing animation is simply kept as null, unlike the required
                // strings.
                4 -> animation = nullableStringAdapter.fromJson(reader)
                5 ->
                    status =
                        statusAdapter.fromJson(reader) ?: throw Util.l("status", "status", reader)
                6 -> entityId = entityIdAdapter.fromJson(reader)
                // progress and button are stored as returned, so a JSON null leaves them null
                // without error.
                7 -> progress = progressAdapter.fromJson(reader)
                8 -> button = buttonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.b0()
                    // Skipping name then value lets unrecognised keys pass without aborting the
                    // object.
                    reader.i0()
                }
            }
        }
        reader.j()
        // Required fields missing from the JSON fail here; a key present with null already failed
        // in the loop with a different error.
        return AchievementApiModel(
            id = id ?: throw Util.f("id", "id", reader),
            name = name ?: throw Util.f("name", "name", reader),
            description =
                description ?: throw Util.f("description", "description", reader),
            image = image ?: throw Util.f("image", "image", reader),
            animation = animation,
            status = status ?: throw Util.f("status", "status", reader),
            entityId = entityId,
            progress = progress,
            button = button,
        )
    }

    override fun toJson(writer: JsonWriter, value: AchievementApiModel?) {
        // The root value must be non-null even though several of its fields may be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.w("id")
        intAdapter.toJson(writer, value.id)
        writer.w("name")
        stringAdapter.toJson(writer, value.name)
        writer.w("description")
        stringAdapter.toJson(writer, value.description)
        writer.w("image")
        stringAdapter.toJson(writer, value.image)
        // Nullable fields are still written with their key, so a null animation appears as
        // "animation": null rather than being left out.
        writer.w("animation")
        nullableStringAdapter.toJson(writer, value.animation)
        writer.w("status")
        statusAdapter.toJson(writer, value.status)
        writer.w("entityId")
        entityIdAdapter.toJson(writer, value.entityId)
        writer.w("progress")
        progressAdapter.toJson(writer, value.progress)
        writer.w("button")
        buttonAdapter.toJson(writer, value.button)
        writer.m()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AchievementApiModel)"
}
