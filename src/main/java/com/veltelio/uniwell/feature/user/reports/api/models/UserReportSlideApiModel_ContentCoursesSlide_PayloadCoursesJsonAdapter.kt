/*
 * Maps a PayloadCourses object: two TextComponent keys ("title", "subtitle"), two string keys
 * ("backgroundColor", "animation") and a required "courses" array of Course objects. fromJson
 * routes each key through the adapter for its type and drops unknown keys. Only courses must be
 * present and non-null; the other four may be absent or null and stay null. toJson writes all five
 * names in a fixed order and passes nullable values to the delegate adapters unchanged.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserReportSlideApiModel_ContentCoursesSlide_PayloadCoursesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserReportSlideApiModel.ContentCoursesSlide.PayloadCourses>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "backgroundColor", "animation",
        "courses")

    /**
     * One TextComponent adapter is reused for both title and subtitle, and stringAdapter likewise
     * for backgroundColor and animation.
     */
    private val textComponentAdapter: JsonAdapter<UserReportSlideApiModel.TextComponent> =
        moshi.adapter(UserReportSlideApiModel.TextComponent::class.java, emptySet(), "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    /**
     * The type is built with Types.newParameterizedType so Moshi resolves an adapter for
     * List<Course>, which in turn needs an adapter for the Course elements.
     */
    private val coursesListAdapter: JsonAdapter<List<UserReportSlideApiModel.ContentCoursesSlide.Course>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserReportSlideApiModel.ContentCoursesSlide.Course::class.java), emptySet(), "courses")

    override fun toString() = "GeneratedJsonAdapter(UserReportSlideApiModel.ContentCoursesSlide.PayloadCourses)"

    override fun fromJson(reader: JsonReader): UserReportSlideApiModel.ContentCoursesSlide.PayloadCourses {
        var title: UserReportSlideApiModel.TextComponent? = null
        var subtitle: UserReportSlideApiModel.TextComponent? = null
        var backgroundColor: String? = null
        var animation: String? = null
        var courses: List<UserReportSlideApiModel.ContentCoursesSlide.Course>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // None of these four branches checks for null: a JSON null or an absent key leaves
                // the local null, and the constructor accepts that.
                0 -> title = textComponentAdapter.fromJson(reader)
                1 -> subtitle = textComponentAdapter.fromJson(reader)
                2 -> backgroundColor = stringAdapter.fromJson(reader)
                3 -> animation = stringAdapter.fromJson(reader)
                // Unlike the other keys, "courses": null throws here; an empty array [] is
                // accepted and yields an empty list.
                4 -> courses = coursesListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courses", "courses", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserReportSlideApiModel.ContentCoursesSlide.PayloadCourses(
            title = title, subtitle = subtitle, backgroundColor = backgroundColor, animation = animation,
            courses = courses ?: throw Util.missingProperty("courses", "courses", reader))
    }

    override fun toJson(writer: JsonWriter, value: UserReportSlideApiModel.ContentCoursesSlide.PayloadCourses?) {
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
        writer.name("animation")
        stringAdapter.toJson(writer, value.animation)
        writer.name("courses")
        coursesListAdapter.toJson(writer, value.courses)
        writer.endObject()
    }
}
