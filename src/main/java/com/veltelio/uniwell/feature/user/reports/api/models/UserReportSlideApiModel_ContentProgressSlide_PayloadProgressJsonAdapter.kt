/*
 * Converts a PayloadProgress to and from a JSON object. fromJson reads the keys in whatever order
 * they arrive and holds each value in a local variable. It builds the object only after endObject,
 * so the required "items" value can be checked once the whole object has been read. toJson writes
 * all five names in a fixed order. The title and subtitle share one TextComponent adapter, the two
 * string fields share one String adapter, and items goes through a List<Item> adapter; all three
 * come from the Moshi instance when this adapter is built.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserReportSlideApiModel_ContentProgressSlide_PayloadProgressJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserReportSlideApiModel.ContentProgressSlide.PayloadProgress>() {
    /**
     * The order of these names sets the index that selectName returns, so "title" is 0 and "items"
     * is 4; adding or reordering a name means changing the matching when branch too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "subtitle", "backgroundColor", "animationFullScreen", "items")

    private val titleAdapter: JsonAdapter<UserReportSlideApiModel.TextComponent> =
        moshi.adapter(UserReportSlideApiModel.TextComponent::class.java, emptySet(),
            "title")

    private val backgroundColorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    /**
     * Types.newParameterizedType builds the List<Item> type at runtime, because a class literal
     * alone cannot carry the element type.
     */
    private val itemsAdapter: JsonAdapter<List<UserReportSlideApiModel.ContentProgressSlide.Item>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            UserReportSlideApiModel.ContentProgressSlide.Item::class.java), emptySet(),
            "items")

    override fun toString(): String =
        "GeneratedJsonAdapter(UserReportSlideApiModel.ContentProgressSlide.PayloadProgress)"

    override fun fromJson(reader: JsonReader): UserReportSlideApiModel.ContentProgressSlide.PayloadProgress {
        var title: UserReportSlideApiModel.TextComponent? = null
        var subtitle: UserReportSlideApiModel.TextComponent? = null
        var backgroundColor: String? = null
        var animationFullScreen: String? = null
        var items: List<UserReportSlideApiModel.ContentProgressSlide.Item>? = null
        reader.beginObject()
         while (reader.hasNext()) {
             when (reader.selectName(options)) {
                 0 -> title = titleAdapter.fromJson(reader)
                 1 -> subtitle = titleAdapter.fromJson(reader)
                 2 -> backgroundColor = backgroundColorAdapter.fromJson(reader)
                 3 -> animationFullScreen = backgroundColorAdapter.fromJson(reader)
                 // An explicit "items": null fails here at once with the property name; a missing
                 // "items" key is only caught when the object is built below.
                 4 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
                         reader)
                 -1 -> {
                     // Unknown name, skip it.
                     reader.skipName()
                     reader.skipValue()
                 }
             }
         }
        reader.endObject()
        // Fields whose keys never appeared stay null, and "items" is the only one that must be
        // present, so {"title":{...}} without "items" fails with missingProperty. If a key appears
        // twice, the later value replaces the earlier one.
        return UserReportSlideApiModel.ContentProgressSlide.PayloadProgress(
         title,
         subtitle,
         backgroundColor,
         animationFullScreen,
         items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserReportSlideApiModel.ContentProgressSlide.PayloadProgress?) {
        // A null payload is refused rather than written as JSON null; callers that need null
        // support wrap this adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value_.subtitle)
        writer.name("backgroundColor")
        backgroundColorAdapter.toJson(writer, value_.backgroundColor)
        writer.name("animationFullScreen")
        backgroundColorAdapter.toJson(writer, value_.animationFullScreen)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
