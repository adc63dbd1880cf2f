/*
 * Moshi model of the profile response, with nested models for the purchased products and the
 * workout streak. Each AmountApiModel field needs both a type and a value. Several property names
 * differ from their JSON keys: userId becomes id, streak becomes workoutInfo, registeredAt becomes
 * registrationDate, and mealPlanProfile becomes mealPlanSettings. Nullable fields may be absent or
 * null. Every other field must be present, and registeredAt is kept as an unparsed string.
 */
package com.veltelio.uniwell.data.api.models.profile

import app.units2.UnitSystem
import com.squareup.moshi.Json
import java.time.format.DateTimeFormatter
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.mealplan.MealPlanApiModel
import com.veltelio.uniwell.data.api.models.mealplan.MealPlanSettingsApiModel
import com.veltelio.uniwell.data.api.models.reminders.ReminderApiModel

/**
 * The user's profile as the server sends it; weightGoals is the only field with a default.
 */
@JsonClass(generateAdapter = true)
data class ProfileApiModel(
    @Json(name = "userId") val id: String,
    @Json(name = "calories") val calories: AmountApiModel,
    @Json(name = "weight") val weight: AmountApiModel,
    @Json(name = "height") val height: AmountApiModel,
    @Json(name = "startingWeight") val startingWeight: AmountApiModel,
    @Json(name = "targetWeight") val targetWeight: AmountApiModel,
    @Json(name = "BMI") val bmi: Float,
    @Json(name = "email") val email: String,
    @Json(name = "measurementUnit") val measurementUnit: UnitSystem,
    @Json(name = "BMILabel") val bmiLabel: String,
    @Json(name = "water") val water: AmountApiModel,
    @Json(name = "name") val name: String,
    @Json(name = "age") val age: Int,
    @Json(name = "localeWithRegion") val localeWithRegion: LocaleApiModel,
    @Json(name = "registeredAt") val registrationDate: String,
    @Json(name = "products") val products: Products,
    @Json(name = "reminders") val reminders: List<ReminderApiModel>,
    @Json(name = "streak") val workoutInfo: WorkoutsInfo?,
    @Json(name = "mealPlanProfile") val mealPlanSettings: MealPlanSettingsApiModel,
    @Json(name = "animalFoodPreference") val animalFoodPreference: AnimalFoodPreference?,
    @Json(name = "splits") val splits: Map<String, String>?,
    @Json(name = "weightGoals") val weightGoals: List<WeightGoalsApiModel> = emptyList(),
    @Json(name = "essentialWeight") val essentialWeight: AmountApiModel?,
    @Json(name = "timezone") val timezone: String?,
    @Json(name = "gender") val gender: Gender?
) {

    // Both products are required. The JSON key mealPlanV2 fills mealPlan.
    @JsonClass(generateAdapter = true)
    data class Products(
        @Json(name = "workout") val workout: WorkoutProduct,
        @Json(name = "mealPlanV2") val mealPlan: MealPlanProduct
    )

    // isPaid is required. content may be absent or null, whatever the value of isPaid.
    @JsonClass(generateAdapter = true)
    data class WorkoutProduct(
        @Json(name = "isPaid") val isPaid: Boolean,
        @Json(name = "content") val content: WorkoutProductApiModel?
    )

    @JsonClass(generateAdapter = true)
    data class MealPlanProduct(
        @Json(name = "isPaid") val isPaid: Boolean,
        @Json(name = "content") val content: MealPlanApiModel?
    )

    // When the streak object is present, all three counts are required. The JSON key lastStreak
    // fills totalDays.
    @JsonClass(generateAdapter = true)
    data class WorkoutsInfo(
        @Json(name = "totalWorkouts") val totalWorkouts: Int,
        @Json(name = "totalDuration") val totalDuration: Int,
        @Json(name = "lastStreak") val totalDays: Int
    )

    // These constants have no @Json names, so the JSON must match the constant names exactly, as
    // in "MeatEating".
    enum class AnimalFoodPreference { Vegan, Vegetarian, MeatEating }

    // Only the two constant names are read. A profile without a gender keeps the field null.
    enum class Gender { Male, Female }

    // The uppercase HH is the 24-hour clock, so 8:05 in the evening formats as "20:05", not
    // "08:05".
    companion object {
        /** Reminder times are sent as hours and minutes, for example "08:30". */
        val TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
