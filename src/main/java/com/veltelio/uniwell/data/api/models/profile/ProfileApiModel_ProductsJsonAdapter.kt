/*
 * Converts the Products object to and from JSON by delegating each of its two required nested
 * objects to a child adapter fetched from Moshi at construction. fromJson reads the keys once, in
 * any order, and hands each value to the matching adapter. It builds Products only after
 * endObject, when every key has been seen. The property mealPlan travels under the JSON key
 * mealPlanV2, so error messages name both.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProfileApiModel_ProductsJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileApiModel.Products>() {
    /**
     * The position of each name is the index selectName returns, so branches 0 and 1 below depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("workout", "mealPlanV2")

    private val workoutProductAdapter: JsonAdapter<ProfileApiModel.WorkoutProduct> = moshi.adapter(ProfileApiModel.WorkoutProduct::class.java, emptySet(), "workout")

    private val mealPlanProductAdapter: JsonAdapter<ProfileApiModel.MealPlanProduct> = moshi.adapter(ProfileApiModel.MealPlanProduct::class.java, emptySet(), "mealPlan")

    override fun fromJson(reader: JsonReader): ProfileApiModel.Products {
        var workout: ProfileApiModel.WorkoutProduct? = null
        var mealPlan: ProfileApiModel.MealPlanProduct? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    workout = workoutProductAdapter.fromJson(reader) ?: throw unexpectedNull("workout",
                        "workout", reader)
                }
                1 -> {
                    mealPlan = mealPlanProductAdapter.fromJson(reader) ?: throw unexpectedNull("mealPlan",
                        "mealPlanV2", reader)
                }
                else -> {
                    // selectName returns -1 for an unknown key without consuming it, so the name
                    // is skipped first and then its whole value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing workout is reported before a missing mealPlanV2, because the arguments are
        // evaluated in this order.
        return ProfileApiModel.Products(
            workout = workout ?: throw missingProperty("workout", "workout", reader),
            mealPlan = mealPlan ?: throw missingProperty("mealPlan", "mealPlanV2", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileApiModel.Products?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("workout")
        workoutProductAdapter.toJson(writer, value_.workout)
        writer.name("mealPlanV2")
        mealPlanProductAdapter.toJson(writer, value_.mealPlan)
        writer.endObject()
    }

    /**
     * Capacity 46 is the exact label length: 21 for the prefix, 24 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ProfileApiModel.Products").append(')')
    }
}
