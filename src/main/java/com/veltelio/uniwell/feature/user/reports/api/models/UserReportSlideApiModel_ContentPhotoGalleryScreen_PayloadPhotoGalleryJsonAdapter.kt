/*
 * Maps a PayloadPhotoGallery with two TextComponent keys ("title", "subtitle"), two string keys
 * ("backgroundColor", "backgroundImage") and an "images" array of strings. Every field is
 * optional, so fromJson itself never throws for a missing or null key, and an empty object {}
 * yields a payload with all five fields null. toJson writes the five names in the order the
 * options list them.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserReportSlideApiModel_ContentPhotoGalleryScreen_PayloadPhotoGalleryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserReportSlideApiModel.ContentPhotoGalleryScreen.PayloadPhotoGallery>() {

    /**
     * Each name's position here is its branch number in fromJson's when, so reordering this list
     * without renumbering the branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "backgroundColor",
        "backgroundImage", "images")

    private val textComponentAdapter: JsonAdapter<UserReportSlideApiModel.TextComponent> =
        moshi.adapter(UserReportSlideApiModel.TextComponent::class.java, emptySet(), "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "backgroundColor")

    /**
     * The type is built from List and String via Types.newParameterizedType; an absent or null
     * "images" leaves the field null, not an empty list.
     */
    private val imagesListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "images")

    override fun toString() = "GeneratedJsonAdapter(UserReportSlideApiModel.ContentPhotoGalleryScreen.PayloadPhotoGallery)"

    override fun fromJson(reader: JsonReader): UserReportSlideApiModel.ContentPhotoGalleryScreen.PayloadPhotoGallery {
        var title: UserReportSlideApiModel.TextComponent? = null
        var subtitle: UserReportSlideApiModel.TextComponent? = null
        var backgroundColor: String? = null
        var backgroundImage: String? = null
        var images: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = textComponentAdapter.fromJson(reader)
                1 -> subtitle = textComponentAdapter.fromJson(reader)
                2 -> backgroundColor = stringAdapter.fromJson(reader)
                3 -> backgroundImage = stringAdapter.fromJson(reader)
                // Unlike the courses key of the course payload, no null check is applied here:
                // "images": null and a missing key both give null, and [] gives an empty list.
                4 -> images = imagesListAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five locals pass straight through, so a key that appears twice contributes only its
        // last value.
        return UserReportSlideApiModel.ContentPhotoGalleryScreen.PayloadPhotoGallery(
            title = title, subtitle = subtitle, backgroundColor = backgroundColor,
            backgroundImage = backgroundImage, images = images)
    }

    override fun toJson(writer: JsonWriter, value: UserReportSlideApiModel.ContentPhotoGalleryScreen.PayloadPhotoGallery?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        textComponentAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        textComponentAdapter.toJson(writer, value.subtitle)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("backgroundImage")
        stringAdapter.toJson(writer, value.backgroundImage)
        writer.name("images")
        imagesListAdapter.toJson(writer, value.images)
        writer.endObject()
    }
}
