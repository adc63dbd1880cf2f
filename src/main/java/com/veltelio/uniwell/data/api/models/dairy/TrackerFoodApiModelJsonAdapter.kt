/*
 * Converts TrackerFoodApiModel to and from a JSON object with ten known keys. fromJson reads keys
 * in any order into local slots, skips unknown ones, and constructs the model once the object is
 * closed. id, name, source and type must be present and non-null. The other six slots may stay
 * null, either because the key was absent or because its value was JSON null. toJson names all ten
 * keys in a fixed order. Adapters are shared where types match: one String adapter for id and
 * name, and one serving adapter for serving and selectedServing.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import meal.api.DataSource
import meal.api.MealSource

class TrackerFoodApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackerFoodApiModel>() {
    /**
     * fromJson relies on this index order: id is 0, tags is 8 and media is 9. Adding a key here
     * needs a matching branch there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "source",
        "brand",
        "type",
        "serving",
        "selectedServing",
        "servings",
        "tags",
        "media"
    )
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val sourceAdapter: JsonAdapter<MealSource> =
        moshi.adapter(MealSource::class.java, emptySet(), "source")
    /**
     * Because this adapter is typed String?, a JSON null under brand is accepted and stored as
     * null instead of throwing.
     */
    private val brandAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "brand")
    private val typeAdapter: JsonAdapter<DataSource> =
        moshi.adapter(DataSource::class.java, emptySet(), "type")
    private val servingAdapter: JsonAdapter<ServingApiModel?> =
        moshi.adapter(ServingApiModel::class.java, emptySet(), "serving")
    private val servingsAdapter: JsonAdapter<List<ServingApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ServingApiModel::class.java), emptySet(),
            "servings"
        )
    private val tagsAdapter: JsonAdapter<List<FoodTag>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FoodTag::class.java), emptySet(), "tags"
        )
    /**
     * Requested for Any, Moshi's object adapter returns whatever structure the JSON holds, such as
     * a Map for an object or a List for an array, with no fixed schema.
     */
    private val mediaAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "media")

    override fun fromJson(reader: JsonReader): TrackerFoodApiModel {
        var id: String? = null
        var name: String? = null
        var source: MealSource? = null
        var brand: String? = null
        var type: DataSource? = null
        var serving: ServingApiModel? = null
        var selectedServing: ServingApiModel? = null
        var servings: List<ServingApiModel>? = null
        var tags: List<FoodTag>? = null
        var media: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                // name reuses the String adapter created for id, but its null error still names
                // name.
                1 -> name = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> source = sourceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("source", "source", reader)

                // Optional keys have no null check. A JSON null stores null in the slot, just as
                // an absent key leaves it null.
                3 -> brand = brandAdapter.fromJson(reader)

                4 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                5 -> serving = servingAdapter.fromJson(reader)

                // serving and selectedServing are decoded by the same ServingApiModel adapter but
                // are stored in separate slots.
                6 -> selectedServing = servingAdapter.fromJson(reader)

                7 -> servings = servingsAdapter.fromJson(reader)

                8 -> tags = tagsAdapter.fromJson(reader)

                9 -> media = mediaAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only the four required slots are checked here. missingProperty reports the first absent
        // one in the order id, name, source, type.
        return TrackerFoodApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            source = source ?: throw Util.missingProperty("source", "source", reader),
            brand = brand,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            serving = serving,
            selectedServing = selectedServing,
            servings = servings,
            tags = tags,
            media = media
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrackerFoodApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        idAdapter.toJson(writer, value_.name)
        writer.name("source")
        sourceAdapter.toJson(writer, value_.source)
        writer.name("brand")
        // brand and the other nullable fields are passed to their adapters even when null, so how
        // a null is emitted depends on that adapter and the writer.
        brandAdapter.toJson(writer, value_.brand)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("serving")
        servingAdapter.toJson(writer, value_.serving)
        writer.name("selectedServing")
        servingAdapter.toJson(writer, value_.selectedServing)
        writer.name("servings")
        servingsAdapter.toJson(writer, value_.servings)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.endObject()
    }

    /**
     * 41 = 21 prefix characters + 19 for the type name + 1 for ')'.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TrackerFoodApiModel").append(')')
    }
}
