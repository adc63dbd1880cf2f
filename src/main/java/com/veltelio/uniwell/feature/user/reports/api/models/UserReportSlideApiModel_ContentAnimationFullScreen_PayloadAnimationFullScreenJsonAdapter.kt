/*
 * Converts PayloadAnimationFullScreen to and from JSON, where all three fields are optional. The
 * same TextComponent adapter reads and writes both title and subtitle, and a String adapter
 * handles the animation value. Unknown keys are skipped, and missing or null keys leave the field
 * null instead of throwing.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.veltelio.uniwell.feature.user.reports.api.models.UserReportSlideApiModel.ContentAnimationFullScreen.PayloadAnimationFullScreen
import com.veltelio.uniwell.feature.user.reports.api.models.UserReportSlideApiModel.TextComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserReportSlideApiModel_ContentAnimationFullScreen_PayloadAnimationFullScreenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PayloadAnimationFullScreen>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "animationFullScreen")

    /**
     * This adapter is shared by title and subtitle, since both are TextComponent; there is no
     * separate subtitle adapter.
     */
    private val titleAdapter: JsonAdapter<TextComponent> =
        moshi.adapter(TextComponent::class.java, emptySet(), "title")

    private val animationFullScreenAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "animationFullScreen")

    /**
     * No key is required here. Reading {} gives an instance with title, subtitle and
     * animationFullScreen all null, and a JSON null for any of them is kept as null.
     */
    override fun fromJson(reader: JsonReader): PayloadAnimationFullScreen {
        var title: TextComponent? = null
        var subtitle: TextComponent? = null
        var animationFullScreen: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                1 -> subtitle = titleAdapter.fromJson(reader)
                2 -> animationFullScreen = animationFullScreenAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PayloadAnimationFullScreen(
            title = title,
            subtitle = subtitle,
            animationFullScreen = animationFullScreen,
        )
    }

    /**
     * All three names are written in fixed order on every call, including fields whose value is
     * null. A null value_ itself throws.
     */
    override fun toJson(writer: JsonWriter, value_: PayloadAnimationFullScreen?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value_.subtitle)
        writer.name("animationFullScreen")
        animationFullScreenAdapter.toJson(writer, value_.animationFullScreen)
        writer.endObject()
    }

    override fun toString(): String = buildString(99) {
        append("GeneratedJsonAdapter(").append("UserReportSlideApiModel.ContentAnimationFullScreen.PayloadAnimationFullScreen").append(')')
    }
}
