/*
 * Converts UserReportApiModel to and from JSON by hand with Moshi's streaming reader and writer.
 * fromJson matches each name against the options table and hands the value to the adapter for that
 * field. Names it does not know are skipped. A bit mask records whether viewCount appeared: if it
 * did, the normal constructor runs, otherwise a reflected constructor that takes the mask fills in
 * the Kotlin default of 0. toJson writes all three fields in the same order on every call.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserReportApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserReportApiModel>() {

    /**
     * The order of names here fixes the indexes selectName returns: 0 for id, 1 for viewCount, 2
     * for slides, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "viewCount", "slides")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val viewCountAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "viewCount")
    private val slidesAdapter: JsonAdapter<List<UserReportSlideApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserReportSlideApiModel::class.java),
            emptySet(), "slides")

    /**
     * The defaults constructor is looked up by reflection once and kept here. The field is
     * volatile, so if two threads race, the worst case is a repeated lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<UserReportApiModel>? =
        null

    override fun fromJson(reader: JsonReader): UserReportApiModel {
        // Each set bit marks a parameter whose default should be used. Bit 1 belongs to viewCount,
        // so it starts set and is cleared only when that key is read.
        var mask0 = -1
        var id: String? = null
        var viewCount: Int? = 0
        var slides: List<UserReportSlideApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> {
                    viewCount = viewCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewCount",
                        "viewCount", reader)
                    // Clearing bit 1 (value 2) turns -1 into -3, which tells the check below that
                    // viewCount came from the JSON.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> slides = slidesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slides",
                    "slides", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted parameter was read, so the primary constructor can be used
        if (mask0 == -3) {
            return UserReportApiModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                viewCount = viewCount as Int,
                slides = slides ?: throw Util.missingProperty("slides", "slides", reader)
            )
        } else {
            // Reached when viewCount was absent. Mask -1 still has bit 1 set, so the constructor
            // ignores the placeholder 0 passed below and applies the declared default.
            val localConstructor: Constructor<UserReportApiModel> = this.cachedConstructor ?:
                    UserReportApiModel::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also({
                    this.cachedConstructor = it })
            return localConstructor.newInstance(
                 id ?: throw Util.missingProperty("id", "id", reader),
                 viewCount,
                 slides ?: throw Util.missingProperty("slides", "slides", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserReportApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("viewCount")
        viewCountAdapter.toJson(writer, value_.viewCount)
        writer.name("slides")
        slidesAdapter.toJson(writer, value_.slides)
        writer.endObject()
    }

    override fun toString(): String = kotlin.text.buildString(40) {
        append("GeneratedJsonAdapter(").append("UserReportApiModel").append(')')
    }
}
