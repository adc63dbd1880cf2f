/*
 * Converts recipe JSON to MealRecipeApiModel and back with Moshi, keeping the model's default
 * values when keys are missing. fromJson stores each key it reads in a local variable. For the
 * four properties that have defaults, it also clears one bit in a mask. If all four were present,
 * the primary constructor is called directly. Otherwise a reflective call to Kotlin's
 * default-argument constructor lets the bits that are still set select the declared defaults.
 * toJson writes the properties in the options order, with courseId under mealId.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.veltelio.uniwell.data.api.models.base.MediaApiModel
import com.veltelio.uniwell.data.api.models.reminders.CourseReminderApiModel

import java.lang.reflect.Constructor

class MealRecipeApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MealRecipeApiModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "mealId",
            "customRecipeId",
            "name",
            "media",
            "reminder",
            "isTracked",
            "isFavorite",
            "subName",
            "portion",
            "swappableCategories"
        )
    /**
     * One String adapter serves id, mealId, name and subName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Uses the boxed Integer type, so a JSON null reads as null for customRecipeId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(), "customRecipeId")
    private val nullableMediaAdapter: JsonAdapter<MediaApiModel?> = moshi.adapter(MediaApiModel::class.java, emptySet(), "media")
    private val nullableReminderAdapter: JsonAdapter<CourseReminderApiModel?> =
        moshi.adapter(CourseReminderApiModel::class.java, emptySet(), "reminder")
    /**
     * A primitive boolean adapter shared by isTracked and isFavorite.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "isTracked")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "portion")
    private val nullableListOfCategoryApiModelAdapter: JsonAdapter<List<CategoryApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CategoryApiModel::class.java),
            emptySet(),
            "swappableCategories"
        )

    @Volatile
    private var constructorRef: Constructor<MealRecipeApiModel>? = null
    override fun fromJson(reader: JsonReader): MealRecipeApiModel {
        reader.beginObject()
        // Each cleared bit marks a parameter with a default value that was present in the JSON
        var mask = -1
        var id: String? = null
        var courseId: String? = null
        var customRecipeId: Int? = null
        var name: String? = null
        var media: MediaApiModel? = null
        var reminder: CourseReminderApiModel? = null
        var isTracked = false
        var isFavorite: Boolean = isTracked
        var subName: String? = null
        // portion starts at 0, but an absent portion still ends as 1, because bit 9 stays set and
        // the default-argument constructor applies the declared default.
        var portion = 0
        var swappableCategories: List<CategoryApiModel>? = null
        while (reader.hasNext()) {
            // Branch numbers are positions in options, and -1 means an unknown key, which is
            // skipped together with its value. A repeated key keeps the last value and clears the
            // same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for id, mealId, name or subName fails here at once, while a missing
                // key fails only when the model is built.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // The error names both the property courseId and its JSON key mealId.
                1 -> courseId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseId", "mealId", reader)

                2 -> customRecipeId = nullableIntAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> media = nullableMediaAdapter.fromJson(reader)
                5 -> reminder = nullableReminderAdapter.fromJson(reader)
                6 -> {
                    isTracked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isTracked",
                        "isTracked",
                        reader
                    )
                    // Clears bit 6, which is the position of isTracked among the constructor
                    // parameters counting from 0.
                    mask = mask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    isFavorite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isFavorite",
                        "isFavorite",
                        reader
                    )
                    // Clears bit 7, the position of the isFavorite parameter.
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> subName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subName", "subName", reader)
                9 -> {
                    portion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("portion", "portion", reader)
                    // Clears bit 9, the position of the portion parameter. subName at position 8
                    // has no default, so it has no bit.
                    mask = mask and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    swappableCategories = nullableListOfCategoryApiModelAdapter.fromJson(reader)
                    // Clears bit 10 even for an explicit null, which then matches the declared
                    // null default.
                    mask = mask and 0xFFFFFBFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF93F is -1 with bits 6, 7, 9 and 10 cleared, so this direct call happens only when
        // all four keys with defaults were present.
        return if (mask == 0xFFFFF93F.toInt()) {
            MealRecipeApiModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                courseId = courseId ?: throw Util.missingProperty("courseId", "mealId", reader),
                customRecipeId = customRecipeId,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                media = media,
                reminder = reminder,
                isTracked = isTracked,
                isFavorite = isFavorite,
                subName = subName ?: throw Util.missingProperty("subName", "subName", reader),
                portion = portion,
                swappableCategories = swappableCategories
            )
        } else {
            // Looks up the constructor that takes the eleven parameter types plus an Int mask and
            // the marker type. It stores the result in constructorRef so later parses skip the
            // lookup.
            val localConstructor =
                constructorRef ?: MealRecipeApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Integer::class.java,
                    String::class.java,
                    MediaApiModel::class.java,
                    CourseReminderApiModel::class.java,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    String::class.java,
                    Integer.TYPE,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Example: JSON with isTracked and portion but without isFavorite or
            // swappableCategories gives mask 0xFFFFFDBF. Bits 7 and 10 remain set, so the
            // constructor applies false and null for those two. Missing required strings still
            // throw before the call, exactly as on the direct path.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                courseId ?: throw Util.missingProperty("courseId", "mealId", reader),
                customRecipeId,
                name ?: throw Util.missingProperty("name", "name", reader),
                media,
                reminder,
                isTracked,
                isFavorite,
                subName ?: throw Util.missingProperty("subName", "subName", reader),
                portion,
                swappableCategories,
                Integer.valueOf(mask),
                null
            )
        }
    }

    /**
     * Writes the properties in the options order, with courseId under the key mealId, and sends
     * nullable values to the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value: MealRecipeApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("mealId")
        stringAdapter.toJson(writer, value.courseId)
        writer.name("customRecipeId")
        nullableIntAdapter.toJson(writer, value.customRecipeId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("media")
        nullableMediaAdapter.toJson(writer, value.media)
        writer.name("reminder")
        nullableReminderAdapter.toJson(writer, value.reminder)
        writer.name("isTracked")
        booleanAdapter.toJson(writer, value.isTracked)
        writer.name("isFavorite")
        booleanAdapter.toJson(writer, value.isFavorite)
        writer.name("subName")
        stringAdapter.toJson(writer, value.subName)
        writer.name("portion")
        intAdapter.toJson(writer, value.portion)
        writer.name("swappableCategories")
        nullableListOfCategoryApiModelAdapter.toJson(writer, value.swappableCategories)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(MealRecipeApiModel)")
    }
}
