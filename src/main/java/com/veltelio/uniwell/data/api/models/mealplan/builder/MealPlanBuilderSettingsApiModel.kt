/*
 * Settings payload for the meal plan builder: five required lists covering restrictions, eating
 * groups, preparation times, appliances and restriction sets.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.data.api.models.mealplan.EatingGroupApiModel
import com.veltelio.uniwell.data.api.models.mealplan.PreparationTimeApiModel

/**
 * Three JSON keys are singular (alteTorGroup, timePreparation, kitchenAppliance) while the
 * matching properties are plural.
 */
@JsonClass(generateAdapter = true)
class MealPlanBuilderSettingsApiModel(
    @Json(name = "restrictions") val restrictions: List<NutritionRestrictionApiModel>,
    @Json(name = "alteTorGroup") val alteTorGroups: List<EatingGroupApiModel>,
    @Json(name = "timePreparation") val timePreparations: List<PreparationTimeApiModel>,
    @Json(name = "kitchenAppliance") val kitchenAppliances: List<KitchenApplianceApiModel>,
    @Json(name = "restrictionSets") val restrictionSets: List<RestrictionSetApiModel>
)
