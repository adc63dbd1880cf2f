/*
 * Converts PayloadChallenge to and from JSON with six keys. name and image are required strings,
 * while title, backgroundColor, backgroundImage and progress may be absent or null. Adapters are
 * shared by type: one String adapter serves both background keys and another serves name and
 * image, each looked up under its first field's name. Reading skips unknown keys and checks
 * required ones only after the object is closed. Writing emits all six keys in the order of the
 * options list.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.veltelio.uniwell.feature.user.reports.api.models.UserReportSlideApiModel.ContentChallengeScreen.PayloadChallenge
import com.veltelio.uniwell.feature.user.reports.api.models.UserReportSlideApiModel.ContentChallengeScreen.Progress
import com.veltelio.uniwell.feature.user.reports.api.models.UserReportSlideApiModel.TextComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserReportSlideApiModel_ContentChallengeScreen_PayloadChallengeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PayloadChallenge>() {
    /**
     * selectName returns indexes 0 to 5 in the order of this list, so reordering it changes which
     * branch each key reaches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "backgroundColor",
            "backgroundImage",
            "name",
            "progress",
            "image"
        )

    private val titleAdapter: JsonAdapter<TextComponent> =
        moshi.adapter(TextComponent::class.java, emptySet(), "title")

    /**
     * Also used for backgroundImage, so both background fields go through the same String adapter.
     */
    private val backgroundColorAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    /**
     * Also used for image. Unlike the background adapter, its callers reject a null result.
     */
    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val progressAdapter: JsonAdapter<Progress> =
        moshi.adapter(Progress::class.java, emptySet(), "progress")

    override fun fromJson(reader: JsonReader): PayloadChallenge {
        var title: TextComponent? = null
        var backgroundColor: String? = null
        var backgroundImage: String? = null
        var name: String? = null
        var progress: Progress? = null
        var image: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                1 -> backgroundColor = backgroundColorAdapter.fromJson(reader)
                2 -> backgroundImage = backgroundColorAdapter.fromJson(reader)
                // A JSON null name throws at once, whereas an absent name is reported after
                // endObject by the missing-property check.
                3 ->
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name",
                        reader
                    )

                4 -> progress = progressAdapter.fromJson(reader)
                5 ->
                    image = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "image", "image",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"a","image":"b"} gives title, backgroundColor, backgroundImage and
        // progress all null, while dropping image throws here.
        return PayloadChallenge(
            title = title,
            backgroundColor = backgroundColor,
            backgroundImage = backgroundImage,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            progress = progress,
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayloadChallenge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("backgroundColor")
        backgroundColorAdapter.toJson(writer, value_.backgroundColor)
        writer.name("backgroundImage")
        backgroundColorAdapter.toJson(writer, value_.backgroundImage)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("progress")
        progressAdapter.toJson(writer, value_.progress)
        writer.name("image")
        nameAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    override fun toString(): String = buildString(85) {
        append("GeneratedJsonAdapter(").append("UserReportSlideApiModel.ContentChallengeScreen.PayloadChallenge").append(')')
    }

}
