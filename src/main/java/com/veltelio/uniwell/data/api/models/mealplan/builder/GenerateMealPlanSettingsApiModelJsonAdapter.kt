/*
 * Converts GenerateMealPlanSettingsApiModel to and from JSON, mapping the Kotlin names startDate
 * and kitchenAppliance to the keys dayFrom and devices. fromJson records in a bit mask which of
 * the five defaulted parameters appeared. When all five appeared, it calls the primary constructor
 * directly. Otherwise it calls Kotlin's synthetic defaults constructor, found by reflection and
 * cached, and passes the mask so that missing parameters take their declared defaults. Only
 * dayFrom is required, and toJson writes all six keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenerateMealPlanSettingsApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenerateMealPlanSettingsApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dayFrom", "restrictions",
            "devices", "alteTorGroup", "preparationTime", "ingredients")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "startDate")

    /**
     * Shared by restrictions and devices; the elements use Moshi's boxed Int adapter.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "restrictions")

    /**
     * Shared by alteTorGroup and preparationTime.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "alteTorGroup")

    private val collectionAdapter: JsonAdapter<Collection<SaveIngredientApiModel>?> =
            moshi.adapter(Types.newParameterizedType(Collection::class.java,
        SaveIngredientApiModel::class.java), emptySet(), "ingredients")

    @Volatile
    private var constructorRef: Constructor<GenerateMealPlanSettingsApiModel>? = null

    override fun fromJson(reader: JsonReader): GenerateMealPlanSettingsApiModel {
        var startDate: String? = null
        var restrictions: List<Int>? = null
        var devices: List<Int>? = null
        var alteTorGroup: Int? = null
        var preparationTime: Int? = null
        var ingredients: Collection<SaveIngredientApiModel>? = null
        reader.beginObject()
        // All bits start set. Bit k is cleared when the key at options index k is read, for k from
        // 1 (restrictions) to 5 (ingredients). Bit 0, for dayFrom, is never cleared because that
        // parameter has no default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startDate", "dayFrom", reader)

                1 -> {
                    restrictions = listOfIntAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, because a present key
                    // means the given value replaces the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    devices = listOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    alteTorGroup = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    preparationTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    ingredients = collectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc1 is the mask with bits 1 to 5 cleared, meaning every defaulted key was present
        // and no defaults are needed. For example, JSON with only dayFrom and restrictions leaves
        // mask0 at 0xfffffffd, which fails this test and takes the reflective path.
        if (mask0 == 0xffffffc1.toInt()) {
            return GenerateMealPlanSettingsApiModel(
                    startDate = startDate ?: throw Util.missingProperty("startDate", "dayFrom",
                    reader),
                    restrictions = restrictions,
                    kitchenAppliance = devices,
                    alteTorGroup = alteTorGroup,
                    preparationTime = preparationTime,
                    ingredients = ingredients
                    )
        } else {
            // The synthetic constructor takes the six parameters, then the mask as a primitive
            // int, then the DefaultConstructorMarker, which is passed as null below.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<GenerateMealPlanSettingsApiModel> =
                    this.constructorRef ?: GenerateMealPlanSettingsApiModel::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, List::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Collection::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A set bit makes its parameter use the default. In the 0xfffffffd example, devices,
            // alteTorGroup, preparationTime and ingredients get null. startDate is checked before
            // the call, so a missing dayFrom throws missingProperty on either path.
            return localConstructor.newInstance(
                    startDate ?: throw Util.missingProperty("startDate", "dayFrom", reader),
                    restrictions,
                    devices,
                    alteTorGroup,
                    preparationTime,
                    ingredients,
                    mask0,
                    null
                    )
        }
    }

    /**
     * Writes every key even when its value is null; whether nulls reach the output is left to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: GenerateMealPlanSettingsApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dayFrom")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("restrictions")
        listOfIntAdapter.toJson(writer, value.restrictions)
        writer.name("devices")
        listOfIntAdapter.toJson(writer, value.kitchenAppliance)
        writer.name("alteTorGroup")
        nullableIntAdapter.toJson(writer, value.alteTorGroup)
        writer.name("preparationTime")
        nullableIntAdapter.toJson(writer, value.preparationTime)
        writer.name("ingredients")
        collectionAdapter.toJson(writer, value.ingredients)
        writer.endObject()
    }

    /**
     * 54 = 21 prefix characters + 32 of class name + 1 parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("GenerateMealPlanSettingsApiModel").append(')')
    }
}
