/*
 * Converts PayloadTopIngredients to and from JSON. The title and backgroundColor fields are
 * optional and stay null when their keys are missing. The "ingredients" value must be a non-null
 * list of strings. fromJson collects values in any key order, checks an explicit null as soon as
 * it is read and checks a missing key when it builds the object. toJson writes the three names in
 * a fixed order.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserReportSlideApiModel_ContentTopIngredientsSlide_PayloadTopIngredientsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserReportSlideApiModel.ContentTopIngredientsSlide.PayloadTopIngredients>() {
    /**
     * Indexes 0, 1 and 2 map to title, backgroundColor and ingredients in the when below; keep the
     * two in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "backgroundColor",
        "ingredients")

    private val titleAdapter: JsonAdapter<UserReportSlideApiModel.TextComponent?> =
        moshi.adapter(UserReportSlideApiModel.TextComponent::class.java, emptySet(), "title")

    private val backgroundColorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    /**
     * The List<String> type is built at runtime, because a plain List class cannot carry its
     * element type.
     */
    private val ingredientsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "ingredients")

    override fun toString(): String =
        "GeneratedJsonAdapter(UserReportSlideApiModel.ContentTopIngredientsSlide.PayloadTopIngredients)"

    override fun fromJson(reader: JsonReader): UserReportSlideApiModel.ContentTopIngredientsSlide.PayloadTopIngredients {
        var title: UserReportSlideApiModel.TextComponent? = null
        var backgroundColor: String? = null
        var ingredients: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                1 -> backgroundColor = backgroundColorAdapter.fromJson(reader)
                // "ingredients": null fails here; an empty array [] is still accepted and gives an
                // empty list.
                2 -> ingredients = ingredientsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ingredients", "ingredients", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":{...},"backgroundColor":"#fff"} reads without error in the loop
        // but fails here, because "ingredients" never appeared.
        return UserReportSlideApiModel.ContentTopIngredientsSlide.PayloadTopIngredients(
         title,
         backgroundColor,
         ingredients ?: throw Util.missingProperty("ingredients", "ingredients", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserReportSlideApiModel.ContentTopIngredientsSlide.PayloadTopIngredients?) {
        // A null value throws instead of writing JSON null; wrap the adapter with nullSafe() to
        // allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("backgroundColor")
        backgroundColorAdapter.toJson(writer, value_.backgroundColor)
        writer.name("ingredients")
        ingredientsAdapter.toJson(writer, value_.ingredients)
        writer.endObject()
    }
}
