/*
 * Checks body-profile and target-weight entries against fixed ranges picked by unit system, and
 * returns one ValidationError per out-of-range field. Null fields are skipped, so an empty list
 * means nothing failed.
 */
package presentation.logmeal.validation

import app.bodymetrics.BodyMeasurementUserData
import app.bodymetrics.TargetWeightUserData
import app.units2.UnitSystem
import com.veltelio.uniwell.R

object ProfileValidator {
    // String resource shown for every out-of-range value
    private const val RANGE_ERROR_TEXT_ID = R.string.profile_value_out_of_range

    fun validateProfile(data: BodyMeasurementUserData): ArrayList<ValidationError> {
        val errors = arrayListOf<ValidationError>()
        // kg (metric) or lb
        val (weightMin, weightMax) = if (data.unitSystem == UnitSystem.Metric)
            // Bounds are inclusive, and each error carries them truncated to Int.
            35f to 200f
        else
            75f to 440f
        data.currentWeight?.toFloat()?.let {
            if (it !in weightMin..weightMax)
                errors += ValidationError.CurrentWeight(RANGE_ERROR_TEXT_ID, weightMin.toInt(), weightMax.toInt())
        }
        // cm (metric) or feet
        val (heightMin, heightMax) = if (data.unitSystem == UnitSystem.Metric)
            135f to 215f
        else
            4f to 7f
        data.height?.let {
            // Height adds heightIn divided by 12 to height, so 5 and 6 give 5.5, inside 4..7. A
            // null heightIn adds 0.
            val current = it + ((data.heightIn?.div(12f)) ?: 0f)
            if (current !in heightMin..heightMax)
                errors += ValidationError.Height(RANGE_ERROR_TEXT_ID, heightMin.toInt(), heightMax.toInt())
        }
        // years
        val (ageMin, ageMax) = 18 to 118
        // Age uses the same inclusive 18..118 bounds for both unit systems.
        data.age?.let {
            if (it !in ageMin..ageMax)
                errors += ValidationError.Age(RANGE_ERROR_TEXT_ID, ageMin, ageMax)
        }
        return errors
    }

    fun validateWeight(data: TargetWeightUserData): ArrayList<ValidationError> {
        val errors = arrayListOf<ValidationError>()
        // kg (metric) or lb
        val (min, max) = if (data.unitSystem == UnitSystem.Metric)
            35f to 200f
        else
            75f to 440f
        // A null targetWeight skips the check, so the list comes back empty.
        data.targetWeight?.toFloat()?.let {
            if (it !in min..max)
                errors += ValidationError.TargetWeight(RANGE_ERROR_TEXT_ID, min.toInt(), max.toInt())
        }
        return errors
    }
}
