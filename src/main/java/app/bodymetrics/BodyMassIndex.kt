package app.bodymetrics

import androidx.annotation.StringRes
import app.remoteconfig.BmiOptions
import com.veltelio.uniwell.R
import kotlin.math.pow

/**
 * Computes BMI from metric inputs; imperial values must be converted by the caller first.
 */
class BodyMassIndex(bmiOptions: BmiOptions, currentWeightGrams: Float, heightCm: Float) {
    // Weight converted from grams to kg, height from cm to m
    val bmi: Double = currentWeightGrams / 1000f / (heightCm / 100.0).pow(2.0)

    // Position of the BMI between 16 and the configured maximum, as a percentage
    val bmiProgress: Int = ((((bmi - 16) / (bmiOptions.max - 16.0))) * 100).toInt()

    enum class BmiCategory(@StringRes val titleRes: Int) {
        Underweight(R.string.body_measurements_bmi_category_underweight),
        Normal(R.string.body_measurements_bmi_category_normal),
        SlightlyOverweight(R.string.body_measurements_bmi_category_slightly_overweight),
        Overweight(R.string.body_measurements_bmi_category_overweight),
        Obese(R.string.body_measurements_bmi_category_obese)
    }
}
