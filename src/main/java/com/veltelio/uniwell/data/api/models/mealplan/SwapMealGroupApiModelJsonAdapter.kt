/*
 * Converts SwapMealGroupApiModel to and from a JSON object with "id", "title" and "meals". Each
 * key has its own nested adapter for Int, String and a list of SwapCourseApiModel. fromJson stores
 * each value in a nullable local while scanning the object. After the object ends it requires all
 * three, so a null or absent key makes the parse fail. toJson writes the keys in the order id,
 * title, meals. SwapMealGroupsWithFavoritesApiModelJsonAdapter reaches this class through its list
 * of groups.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.data.api.models.swap.SwapCourseApiModel

class SwapMealGroupApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<SwapMealGroupApiModel>() {

    /**
     * selectName maps "id" to 0, "title" to 1 and "meals" to 2. Any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "meals"
    )
    /**
     * The field is a non-null Int. A JSON null is still stopped by the unexpectedNull check below,
     * not by this adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )
    private val mealsAdapter: JsonAdapter<List<SwapCourseApiModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SwapCourseApiModel::class.java
        ),
        emptySet(), "mealList"
    )

    /**
     * The capacity 43 equals the text length: 21 for the prefix and opening parenthesis, 21 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(SwapMealGroupApiModel)")
    }

    override fun fromJson(reader: JsonReader): SwapMealGroupApiModel {
        var id: Int? = null
        var title: String? = null
        var mealList: List<SwapCourseApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null id fails here. A duplicate "id" key keeps the last value read.
                    id = intAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    title = stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("title", "title", reader)
                }

                2 -> {
                    // The Kotlin property is mealList, but errors also name the JSON key "meals"
                    // so either can be found in a log.
                    mealList = mealsAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("mealList", "meals", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in constructor order, so the first missing key among id, title and meals
        // is the one reported.
        return SwapMealGroupApiModel(id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader), mealList
            ?: throw Util.missingProperty("mealList", "meals", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SwapMealGroupApiModel?) {
        if (value == null) {
            // A null group cannot be written. Callers must wrap the adapter with nullSafe() to
            // allow nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("meals")
        mealsAdapter.toJson(writer, value.mealList)
        writer.endObject()
    }

}
