/*
 * Converts the slider step-content model to and from a JSON object whose keys are the digits "1"
 * to "5", each holding one step item. fromJson stores each key's value in the matching local,
 * stepOne through stepFive. It requires a non-null "1" and passes the other four straight to the
 * constructor, as null when absent or null in the JSON. toJson writes all five digit keys back in
 * order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.bottomContent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MonetizationBottomContentApiModel_BottomSliderApiModel_SliderStepContentApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepContentApiModel>() {
    /**
     * The JSON names are digits while the properties are stepOne to stepFive. The error calls
     * below pass both, with the property name first.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("1", "2", "3", "4", "5")

    /**
     * The item type is non-null, so a null result for key "1" raises unexpectedNull.
     */
    private val stepOneAdapter: JsonAdapter<MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepItemApiModel> =
        moshi.adapter<MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepItemApiModel>(
            MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepItemApiModel::class.java,
            emptySet(), "stepOne"
        )

    /**
     * Shared by keys "2" to "5", whose items are optional: a JSON null is stored as null instead
     * of being rejected.
     */
    private val stepTwoAdapter: JsonAdapter<MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepItemApiModel?> =
        moshi.adapter<MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepItemApiModel?>(
            MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepItemApiModel::class.java,
            emptySet(), "stepTwo"
        )

    override fun fromJson(reader: JsonReader): MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepContentApiModel {
        var stepOne: MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepItemApiModel? =
            null
        var stepTwo: MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepItemApiModel? =
            null
        var stepThree: MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepItemApiModel? =
            null
        var stepFour: MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepItemApiModel? =
            null
        var stepFive: MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepItemApiModel? =
            null

        reader.beginObject()
        while (reader.hasNext()) {
            // A later duplicate overwrites the earlier value, and unknown keys fall to -1 and are
            // skipped.
            when (reader.selectName(options)) {
                0 -> stepOne = stepOneAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "stepOne", "1",
                    reader
                )

                1 -> stepTwo = stepTwoAdapter.fromJson(reader)
                2 -> stepThree = stepTwoAdapter.fromJson(reader) // stepThree
                3 -> stepFour = stepTwoAdapter.fromJson(reader) // stepFour
                4 -> stepFive = stepTwoAdapter.fromJson(reader) // stepFive
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five values are passed explicitly with no mask, so an absent optional step reaches
        // the model as null and only a missing "1" throws.
        return MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepContentApiModel(  // Property initializers are not emitted for constructor call when all args are explicitly passed

            stepOne ?: throw missingProperty("stepOne", "1", reader),
            stepTwo, stepThree, stepFour, stepFive
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepContentApiModel?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including null steps 2 to 5. Whether a null entry appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("1")
        stepOneAdapter.toJson(writer, value_.stepOne)
        writer.name("2")
        stepTwoAdapter.toJson(writer, value_.stepTwo)
        writer.name("3") // stepThree
        stepTwoAdapter.toJson(writer, value_.stepThree)
        writer.name("4") // stepFour
        stepTwoAdapter.toJson(writer, value_.stepFour)
        writer.name("5") // stepFive
        stepTwoAdapter.toJson(writer, value_.stepFive)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MonetizationBottomContentApiModel.BottomSliderApiModel.SliderStepContentApiModel)"
    }
}
