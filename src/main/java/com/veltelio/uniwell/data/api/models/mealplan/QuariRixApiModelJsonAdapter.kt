/*
 * Converts QuariRixApiModel to and from JSON with Moshi, sharing one adapter among fields of the
 * same type. fromJson reads keys in any order into nullable locals and records in a bit mask which
 * of the two defaulted flags appeared. When both appeared, it calls the primary constructor.
 * Otherwise it calls Kotlin's synthetic defaults constructor by reflection, caching the lookup in
 * constructorRef, so absent flags take their declared false. toJson writes all eleven keys in
 * declaration order.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.veltelio.uniwell.data.api.models.base.MediaApiModel
import com.veltelio.uniwell.data.api.models.reminders.CourseReminderApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuariRixApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuariRixApiModel>() {
    /**
     * Filled lazily on the first object that lacks a defaulted flag and reused afterwards. It is
     * volatile so other threads see the cached constructor, though concurrent first calls may each
     * perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<QuariRixApiModel>? = null

    /**
     * Indexes 0 to 10 follow constructor order and match the when branches in fromJson; "mealId"
     * is index 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "mealId",
        "customRecipeId", "name", "media", "reminder", "isTracked", "isFavorite", "subName",
        "swappableCategories", "portion")

    /**
     * Shared by id, mealId, name and subName; each use adds its own null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Requested with the boxed Integer class so customRecipeId can stay null. Its result is stored
     * without a check, unlike portion.
     */
    private val customRecipeIdAdapter: JsonAdapter<Int?> =
        moshi.adapter(Integer::class.java, emptySet(), "customRecipeId")

    private val mediaAdapter: JsonAdapter<MediaApiModel> =
        moshi.adapter(MediaApiModel::class.java, emptySet(), "media")

    private val reminderAdapter: JsonAdapter<CourseReminderApiModel?> =
        moshi.adapter(CourseReminderApiModel::class.java, emptySet(), "reminder")

    /**
     * Shared by isTracked and isFavorite.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isTracked")

    private val categoriesAdapter: JsonAdapter<List<CategoryApiModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CategoryApiModel::class.java),
            emptySet(), "swappableCategories")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "portion")

    override fun fromJson(reader: JsonReader): QuariRixApiModel {
        // Both flags start at the declared default false. On the defaults-constructor path, the
        // value passed for an absent flag is replaced by the default anyway.
        var isTracked: Boolean? = false
        var isFavorite: Boolean? = false
        reader.beginObject()
        var portion: Int? = null
        // Each cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        var id: String? = null
        var courseId: String? = null
        var customRecipeId: Int? = null
        var name: String? = null
        var media: MediaApiModel? = null
        var reminder: CourseReminderApiModel? = null
        var subName: String? = null
        var swappableCategories: List<CategoryApiModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                // The JSON key is "mealId" but the property is courseId, and error messages carry
                // both names.
                1 -> {
                    courseId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("courseId", "mealId", reader)
                }

                // A JSON null or a missing key leaves customRecipeId null without error; the same
                // holds for reminder and swappableCategories.
                2 -> customRecipeId = customRecipeIdAdapter.fromJson(reader)

                3 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                4 -> media = mediaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("media", "media", reader)

                5 -> reminder = reminderAdapter.fromJson(reader)

                6 -> {
                    isTracked = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isTracked", "isTracked", reader)
                    // Clearing the bit marks isTracked as supplied, so the constructor keeps the
                    // parsed value.
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    isFavorite = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isFavorite", "isFavorite", reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> subName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subName", "subName", reader)

                9 -> swappableCategories = categoriesAdapter.fromJson(reader)

                10 -> portion = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("portion", "portion", reader)

                -1 -> {
                    // Unknown keys are skipped by name and value so the loop stays on key
                    // boundaries.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are validated only after endObject, once the whole object has been
        // consumed.
        reader.endObject()

        // All defaulted parameters were present: call the primary constructor directly
        if (mask0 == -193) {
            // The casts cannot fail: both flags start non-null and are only reassigned to non-null
            // values.
            return QuariRixApiModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                courseId = courseId ?: throw Util.missingProperty("courseId", "mealId", reader),
                customRecipeId = customRecipeId,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                media = media ?: throw Util.missingProperty("media", "media", reader),
                reminder = reminder,
                isTracked = isTracked as Boolean,
                isFavorite = isFavorite as Boolean,
                subName = subName ?: throw Util.missingProperty("subName", "subName", reader),
                swappableCategories = swappableCategories,
                portion = portion ?: throw Util.missingProperty("portion", "portion", reader)
            )
        } else {
            // Use the synthetic defaults constructor so missing parameters get their default values
            val localConstructor: Constructor<QuariRixApiModel> = this.constructorRef
                ?: QuariRixApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Integer::class.java,
                    String::class.java,
                    MediaApiModel::class.java,
                    CourseReminderApiModel::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The argument list mirrors the getDeclaredConstructor signature: eleven properties,
            // then mask0, then null for the marker. For example, JSON with isTracked but without
            // isFavorite leaves mask0 = -1 & ~0x40 = -65. Bit 7 is then still set, so isFavorite
            // receives its default false.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                courseId ?: throw Util.missingProperty("courseId", "mealId", reader),
                customRecipeId,
                name ?: throw Util.missingProperty("name", "name", reader),
                media ?: throw Util.missingProperty("media", "media", reader),
                reminder,
                isTracked,
                isFavorite,
                subName ?: throw Util.missingProperty("subName", "subName", reader),
                swappableCategories,
                portion ?: throw Util.missingProperty("portion", "portion", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Every property is written under the key fromJson reads, courseId as "mealId", so the output
     * parses back through this adapter.
     */
    override fun toJson(writer: JsonWriter, value: QuariRixApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("mealId")
        stringAdapter.toJson(writer, value.courseId)
        writer.name("customRecipeId")
        customRecipeIdAdapter.toJson(writer, value.customRecipeId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("media")
        mediaAdapter.toJson(writer, value.media)
        writer.name("reminder")
        reminderAdapter.toJson(writer, value.reminder)
        writer.name("isTracked")
        booleanAdapter.toJson(writer, value.isTracked)
        writer.name("isFavorite")
        booleanAdapter.toJson(writer, value.isFavorite)
        writer.name("subName")
        stringAdapter.toJson(writer, value.subName)
        writer.name("swappableCategories")
        categoriesAdapter.toJson(writer, value.swappableCategories)
        writer.name("portion")
        intAdapter.toJson(writer, value.portion)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("QuariRixApiModel").append(')') }
}
