/*
 * Converts ExerciseApiModel to and from JSON with Moshi. fromJson reads the seven known keys
 * through per-type adapters, skips any others, and tracks in mask0 whether "setUnits" appeared. If
 * it did, the model is built directly; if not, it is built through the class's Kotlin defaults
 * constructor, which is looked up by reflection once and kept in constructorRef. id, name,
 * description, assets and category are required and non-null on either path, and toJson writes
 * every key in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.workout.exercise

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.veltelio.uniwell.data.api.models.workout.SetUnits
import java.lang.reflect.Constructor

/**
 * Reads and writes ExerciseApiModel by JSON name; an absent "setUnits" goes through the defaults
 * constructor.
 */
class ExerciseApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ExerciseApiModel>() {

    /**
     * Each name's position is its when branch number, so setUnits is 6 and matches the bit cleared
     * in mask0.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "description", "assets", "dark", "category", "setUnits")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "description")

    private val mapOfStringAssetApiModelAdapter: JsonAdapter<Map<String, AssetApiModel>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            AssetApiModel::class.java), emptySet(), "assets")

    /**
     * The boxed Boolean type lets a JSON null or a missing "dark" come through as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "dark")

    private val categoryApiModelAdapter: JsonAdapter<CategoryApiModel> =
        moshi.adapter(CategoryApiModel::class.java, emptySet(), "category")

    private val nullableSetUnitsAdapter: JsonAdapter<SetUnits?> =
        moshi.adapter(SetUnits::class.java, emptySet(), "setUnits")

    /**
     * Volatile makes a constructor stored by one thread visible to the others. Two threads racing
     * on the first call may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<ExerciseApiModel>? = null

    override fun fromJson(reader: JsonReader): ExerciseApiModel {
        var id: String? = null
        var name: String? = null
        var description: List<String>? = null
        var assets: Map<String, AssetApiModel>? = null
        var dark: Boolean? = null
        var category: CategoryApiModel? = null
        var setUnits: SetUnits? = null
        // Bit 6 stands for setUnits and is cleared only when the JSON carried it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                // A missing or null description or assets fails, while an empty list or map is
                // accepted.
                2 -> description = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader)
                3 -> assets = mapOfStringAssetApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "assets", "assets", reader)
                4 -> dark = nullableBooleanAdapter.fromJson(reader)
                5 -> category = categoryApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "category", "category", reader)
                6 -> {
                    // A JSON null still counts as present: setUnits becomes null and the bit is
                    // cleared, so the default is not used.
                    setUnits = nullableSetUnitsAdapter.fromJson(reader)
                    // 0xffffffbf is -1 with bit 6 (0x40) off, so starting from -1 this gives -65.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required checks, so a missing field is reported only after the
        // whole object has been consumed.
        reader.endObject()
        // Example: an object carrying "setUnits":"time" leaves mask0 at 0xffffffbf and takes this
        // direct path. Without "setUnits", mask0 stays -1 and the else path runs.
        if (mask0 == 0xffffffbf.toInt()) {
            return ExerciseApiModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                assets = assets ?: throw Util.missingProperty("assets", "assets", reader),
                dark = dark,
                category = category ?: throw Util.missingProperty("category", "category", reader),
                setUnits = setUnits
            )
        } else {
            // The synthetic defaults constructor fills setUnits with its default.
            val localConstructor: Constructor<ExerciseApiModel> = this.constructorRef
                ?: ExerciseApiModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    List::class.java, Map::class.java, Boolean::class.javaObjectType,
                    CategoryApiModel::class.java, SetUnits::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the declared constructor order, then the mask, whose set bit 6
            // asks for setUnits' default, then a null DefaultConstructorMarker. The required
            // fields are checked before any reflection.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                assets ?: throw Util.missingProperty("assets", "assets", reader),
                dark,
                category ?: throw Util.missingProperty("category", "category", reader),
                setUnits,
                mask0,
                null
            )
        }
    }

    /**
     * This throws on a null model; wrapping the adapter with nullSafe() makes it accept one.
     */
    override fun toJson(writer: JsonWriter, value: ExerciseApiModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        listOfStringAdapter.toJson(writer, value.description)
        writer.name("assets")
        mapOfStringAssetApiModelAdapter.toJson(writer, value.assets)
        writer.name("dark")
        nullableBooleanAdapter.toJson(writer, value.dark)
        writer.name("category")
        categoryApiModelAdapter.toJson(writer, value.category)
        // A non-null setUnits makes written output read back through the direct path. A null one
        // is dropped unless serializeNulls is on, so reading that output back applies the default
        // instead.
        writer.name("setUnits")
        nullableSetUnitsAdapter.toJson(writer, value.setUnits)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExerciseApiModel)"
}
