/*
 * Converts the server's profile model into the flat Profile row in one pass over its input. Each
 * amount is split into a Double value and a unit from toNullableAmountUnit. The model's diet and
 * gender enums are translated into the row's own enums. Missing optional parts get defaults
 * instead of null: workout totals and workout duration days become 0, and the timezone becomes an
 * empty string. The resulting row is the form that UserMapper later reads back into a UserProfile.
 */
package app.mapper4

import mapping.Mapper
import app.journal.Profile
import com.veltelio.uniwell.data.api.models.common.toNullableAmountUnit
import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel

class ProfileMapper : Mapper<ProfileApiModel, Profile>() {

    /**
     * Reads only from its argument, so mapping the same model twice gives equal rows.
     */
    override fun map(from: ProfileApiModel): Profile {
        // Missing workout counts become 0, and a missing essential weight falls back to the
        // starting weight.
        return with(from) {
            Profile(
                id = id,
                caloriesAmount = calories.value.toDouble(),
                caloriesAmountType = calories.type.toNullableAmountUnit(),
                weightAmount = weight.value.toDouble(),
                weightAmountType = weight.type.toNullableAmountUnit(),
                heightAmount = height.value.toDouble(),
                heightAmountType = height.type.toNullableAmountUnit(),
                startingWeightAmount = startingWeight.value.toDouble(),
                startingWeightAmountType = startingWeight.type.toNullableAmountUnit(),
                targetWeightAmount = targetWeight.value.toDouble(),
                targetWeightAmountType = targetWeight.type.toNullableAmountUnit(),
                waterAmount = water.value.toDouble(),
                waterAmountType = water.type.toNullableAmountUnit(),
                email = email,
                bmi = bmi.toDouble(),
                bmiLabel = bmiLabel,
                name = name,
                age = age,
                locale = localeWithRegion.locale,
                region = localeWithRegion.region,
                registrationDate = registrationDate,
                measurementUnit = measurementUnit,
                workoutsTotalDuration = workoutInfo?.totalDuration?.toLong() ?: 0,
                workoutsTotalCount = workoutInfo?.totalWorkouts?.toLong() ?: 0,
                workoutsLatestStreak = workoutInfo?.totalDays?.toLong() ?: 0,
                mealPlanPaid = products.mealPlan.isPaid,
                workoutPaid = products.workout.isPaid,
                workoutDurationDays = products.workout.content?.duration ?: 0,
                animalFoodPreference = when (animalFoodPreference) {
                    // Any value other than these three, whether a new constant or an absent one,
                    // falls to Diet.Unknown.
                    ProfileApiModel.AnimalFoodPreference.Vegan -> Profile.Diet.Vegan
                    ProfileApiModel.AnimalFoodPreference.Vegetarian -> Profile.Diet.Vegetarian
                    ProfileApiModel.AnimalFoodPreference.MeatEating -> Profile.Diet.MeatEating
                    else -> Profile.Diet.Unknown
                },
                essentialWeightAmount = (essentialWeight ?: startingWeight).value.toDouble(),
                essentialWeightAmountType = (essentialWeight ?: startingWeight).type.toNullableAmountUnit(),
                timezone = timezone ?: "",
                gender = when (gender) {
                    // Any value besides Male and Female maps to Gender.Unknown. A new model
                    // constant therefore still compiles, but it is stored as Unknown until it is
                    // listed here.
                    ProfileApiModel.Gender.Male -> Profile.Gender.Male
                    ProfileApiModel.Gender.Female -> Profile.Gender.Female
                    else -> Profile.Gender.Unknown
                }
            )
        }
    }
}
