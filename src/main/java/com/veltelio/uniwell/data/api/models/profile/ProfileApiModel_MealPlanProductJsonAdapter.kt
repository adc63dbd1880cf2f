/*
 * Converts a meal plan product JSON object with isPaid and content keys to and from
 * ProfileApiModel.MealPlanProduct; isPaid is required, while content may be null or absent.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.data.api.models.mealplan.MealPlanApiModel

class ProfileApiModel_MealPlanProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileApiModel.MealPlanProduct>() {

    private val options: JsonReader.Options = JsonReader.Options.of("isPaid", "content")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPaid")

    /**
     * Typed nullable so a JSON null for content is accepted and kept.
     */
    private val mealPlanApiModelAdapter: JsonAdapter<MealPlanApiModel?> =
        moshi.adapter(MealPlanApiModel::class.java, emptySet(), "content")

    override fun toString(): String = "GeneratedJsonAdapter(ProfileApiModel.MealPlanProduct)"

    /**
     * Unknown keys are skipped, and a repeated key overwrites its earlier value.
     */
    override fun fromJson(reader: JsonReader): ProfileApiModel.MealPlanProduct {
        var isPaidBoolean: Boolean? = null
        var content: MealPlanApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // isPaid must be a non-null boolean: an explicit null throws unexpectedNull
                    // inside the loop, while a missing key throws missingProperty after endObject.
                    isPaidBoolean = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPaid", "isPaid", reader)
                }
                1 -> {
                    content = mealPlanApiModelAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // content is passed explicitly, so an absent key yields null in the model.
        return ProfileApiModel.MealPlanProduct(
            isPaid = isPaidBoolean ?: throw Util.missingProperty("isPaid", "isPaid", reader),
            content = content,
        )
    }

    /**
     * Writes both keys in options order; a null model throws rather than writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ProfileApiModel.MealPlanProduct?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("isPaid")
        booleanAdapter.toJson(writer, value.isPaid)
        writer.name("content")
        mealPlanApiModelAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
