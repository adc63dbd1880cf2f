/*
 * Converts the PayloadContent JSON object, which has ten optional fields, to the model and back.
 * Each field starts as null and stays null if its key is missing. fromJson has no missing-property
 * or null checks, so an empty object {} gives a PayloadContent with every field null. Values go
 * through five delegate adapters: one for each of the three layout enums, one TextComponent
 * adapter shared by title, subtitle and description, and one String adapter shared by the four
 * string fields.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserReportSlideApiModel_ContentSlide_PayloadContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserReportSlideApiModel.ContentSlide.PayloadContent>() {
    /**
     * There are ten names, at indexes 0 to 9, and each must line up with its when branch below;
     * for example, "image" is index 8 and so fills the image variable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentGravity",
        "textGravity", "textAlignment", "title", "subtitle", "description", "backgroundColor",
        "backgroundImage", "image", "animation")

    /**
     * Whatever this enum adapter returns for a given string is stored as is; this class does no
     * further checking of gravity or alignment values.
     */
    private val contentGravityAdapter: JsonAdapter<UserReportSlideApiModel.ContentGravity?> =
        moshi.adapter(UserReportSlideApiModel.ContentGravity::class.java, emptySet(),
            "contentGravity")

    private val textGravityAdapter: JsonAdapter<UserReportSlideApiModel.TextGravity?> =
        moshi.adapter(UserReportSlideApiModel.TextGravity::class.java, emptySet(), "textGravity")

    private val textAlignmentAdapter: JsonAdapter<UserReportSlideApiModel.TextAlignment?> =
        moshi.adapter(UserReportSlideApiModel.TextAlignment::class.java, emptySet(),
            "textAlignment")

    /**
     * One adapter serves title, subtitle and description because they share a type; "title" is
     * only the label passed to the lookup.
     */
    private val textComponentAdapter: JsonAdapter<UserReportSlideApiModel.TextComponent?> =
        moshi.adapter(UserReportSlideApiModel.TextComponent::class.java, emptySet(), "title")

    /**
     * This adapter is shared by backgroundColor, backgroundImage, image and animation.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    override fun toString(): String =
        "GeneratedJsonAdapter(UserReportSlideApiModel.ContentSlide.PayloadContent)"

    override fun fromJson(reader: JsonReader): UserReportSlideApiModel.ContentSlide.PayloadContent {
        var contentGravity: UserReportSlideApiModel.ContentGravity? = null
        var textGravity: UserReportSlideApiModel.TextGravity? = null
        var textAlignment: UserReportSlideApiModel.TextAlignment? = null
        var title: UserReportSlideApiModel.TextComponent? = null
        var subtitle: UserReportSlideApiModel.TextComponent? = null
        var description: UserReportSlideApiModel.TextComponent? = null
        var backgroundColor: String? = null
        var backgroundImage: String? = null
        var image: String? = null
        var animation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options, such as an unexpected "videoUrl", returns -1. skipValue then
            // skips its whole value, nested objects included, so the reader stays lined up on the
            // next name.
            when (reader.selectName(options)) {
                0 -> contentGravity = contentGravityAdapter.fromJson(reader)
                1 -> textGravity = textGravityAdapter.fromJson(reader)
                2 -> textAlignment = textAlignmentAdapter.fromJson(reader)
                3 -> title = textComponentAdapter.fromJson(reader)
                4 -> subtitle = textComponentAdapter.fromJson(reader)
                5 -> description = textComponentAdapter.fromJson(reader)
                6 -> backgroundColor = stringAdapter.fromJson(reader)
                7 -> backgroundImage = stringAdapter.fromJson(reader)
                8 -> image = stringAdapter.fromJson(reader)
                9 -> animation = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Values are passed by position, and several have the same type (three TextComponent, four
        // String). A change of argument order would still compile but would put values in the
        // wrong fields.
        return UserReportSlideApiModel.ContentSlide.PayloadContent(
         contentGravity,
         textGravity,
         textAlignment,
         title,
         subtitle,
         description,
         backgroundColor,
         backgroundImage,
         image,
         animation
        )
    }

    /**
     * A null payload is refused, as in the sibling adapters. Otherwise all ten names are written
     * on every call, in the same order as options, whether or not the field is set.
     */
    override fun toJson(writer: JsonWriter, value_: UserReportSlideApiModel.ContentSlide.PayloadContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentGravity")
        contentGravityAdapter.toJson(writer, value_.contentGravity)
        writer.name("textGravity")
        textGravityAdapter.toJson(writer, value_.textGravity)
        writer.name("textAlignment")
        textAlignmentAdapter.toJson(writer, value_.textAlignment)
        writer.name("title")
        textComponentAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        textComponentAdapter.toJson(writer, value_.subtitle)
        writer.name("description")
        textComponentAdapter.toJson(writer, value_.description)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("backgroundImage")
        stringAdapter.toJson(writer, value_.backgroundImage)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("animation")
        stringAdapter.toJson(writer, value_.animation)
        writer.endObject()
    }
}
