package app.mapper4

import mapping.Mapper
import app.journal.Profile
import app.mapper2.toNullableAmountUnit
import app.units2.UnitSystem
import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel

/**
 * Flattens each amount object into a separate value field and nullable unit field, and maps the
 * API enums to Profile enums.
 */
class ProfileMapper : Mapper<ProfileApiModel, Profile>() {

    override fun map(from: ProfileApiModel): Profile {
        // Missing workout counts and purchase duration become 0, and a missing image becomes an
        // empty string.
        return with(from) {
            Profile(
                id = id,
                bmr = bmr.value,
                bmrUnit = bmr.unit.toNullableAmountUnit,
                goalProtein = goalProtein.value,
                goalProteinUnit = goalProtein.unit.toNullableAmountUnit,
                goalCarbs = goalCarbs.value,
                goalCarbsUnit = goalCarbs.unit.toNullableAmountUnit,
                goalFat = goalFat.value,
                goalFatUnit = goalFat.unit.toNullableAmountUnit,
                goalEnergy = goalEnergy.value,
                goalEnergyUnit = goalEnergy.unit.toNullableAmountUnit,
                energyAmount = energyAmount.value,
                energyAmountUnit = energyAmount.unit.toNullableAmountUnit,
                unitSystem = when (unitSystem) {
                    // This when has no else, so adding a unit system to the API model stops
                    // compilation until it is mapped here.
                    ProfileApiModel.UnitSystem.Metric -> UnitSystem.Metric
                    ProfileApiModel.UnitSystem.Imperial -> UnitSystem.Imperial
                },
                email = email,
                name = name,
                weight = weight,
                height = height,
                locationCountry = locationCountry,
                region = region,
                locale = language.locale,
                setLocation = language.region,
                workoutsCompleted = workouts?.completed ?: 0,
                workoutsPlanned = workouts?.planned ?: 0,
                workoutsStreak = workouts?.streak ?: 0,
                subscriptionGoogleId = products.subscription.isPurchased,
                subscriptionSolidId = products.workout.isPurchased,
                workoutPurchasesDuration = products.workout.product?.duration ?: 0,
                diet = when (animalFoodPreference) {
                    // Any other food preference value, including null, becomes Unknown.
                    ProfileApiModel.AnimalFoodPreference.Vegan -> Profile.ProfileDiet.Vegan
                    ProfileApiModel.AnimalFoodPreference.Vegetarian -> Profile.ProfileDiet.Vegetarian
                    ProfileApiModel.AnimalFoodPreference.MeatEating -> Profile.ProfileDiet.MeatEating
                    else -> Profile.ProfileDiet.Unknown
                },
                weightActual = weightActual?.value ?: goalFat.value,
                weightActualUnit = (weightActual ?: goalFat).unit.toNullableAmountUnit,
                image = image ?: "",
                gender = when (gender) {
                    // Any gender other than Male or Female, including null, becomes Unknown.
                    ProfileApiModel.Gender.Male -> Profile.ProfileGender.Male
                    ProfileApiModel.Gender.Female -> Profile.ProfileGender.Female
                    else -> Profile.ProfileGender.Unknown
                }
            )
        }
    }
}
