/*
 * Declares known user property names as singleton objects, each passing its name string to the
 * base constructor. Callers pick a property by its object and read propertyName for the string.
 * CustomProperty covers names not declared here. The objects compare by identity, while
 * CustomProperty instances compare by name.
 */
package analytics3

/**
 * propertyName is set once at construction; nothing here rejects empty or repeated names.
 */
abstract class UserProperty(val propertyName: String) {
  object AgeProperty : UserProperty("age")

  object AppVersionProperty : UserProperty("appVersion")

  object CohortWeekProperty : UserProperty("cohortWeek")

  object CohortMonthProperty : UserProperty("cohortMonth")

  object CohortYearProperty : UserProperty("cohortYear")

  object AlteTorGroupProperty : UserProperty("alteTorGroup")

  object FrequencyOfUseProperty : UserProperty("frequencyOfUse")

  object GoalProgressProperty : UserProperty("goalProgress")

  object HasMealPlanProperty : UserProperty("hasMealPlan")

  object IsFreeUaProperty : UserProperty("isFreeUA")

  /**
   * The stored string differs from the object's name, so match on propertyName, not the class
   * name.
   */
  object IsHighRiskUserProperty : UserProperty("isHighZalnoVo")

  object KilosToLoseProperty : UserProperty("kilosToLose")

  object LocaleProperty : UserProperty("locale")

  object MeasurementUnitProperty : UserProperty("measurementUnit")

  object PayingProperty : UserProperty("paying")

  object QuizTypeProperty : UserProperty("quizType")

  object StartWeightProperty : UserProperty("startWeight")

  object TargetWeightProperty : UserProperty("targetWeight")

  object UtmSourceProperty : UserProperty("utmSource")

  object UtmMediumProperty : UserProperty("utmMedium")

  object UtmCampaignProperty : UserProperty("utmCampaign")

  object JoinDateProperty : UserProperty("joinDate")

  object SignUpVeganProperty : UserProperty("signUp_vegan")

  object SignUpVegetarianProperty : UserProperty("signUp_vegetarian")

  object SignUpGlutenProperty : UserProperty("signUp_gluten")

  object SignUpLactoseProperty : UserProperty("signUp_lactose")

  object PushPermissionProperty : UserProperty("pushPermission")

  object WeightLossResultProperty : UserProperty("weightLossResult")

  object PlanSelectedProperty : UserProperty("planSelected")

  object PromoAccessProperty : UserProperty("promoAccess")

  object PaywallConfigurationExpProperty : UserProperty("paywallConfigurationExp")

  object SplitExpProperty : UserProperty("splitExp")

  /**
   * CustomProperty("age") has the same propertyName as AgeProperty but is not equal to it, since
   * data class equality needs both to be CustomProperty.
   */
  data class CustomProperty(val name: String) : UserProperty(name) {
    // Replaces the generated toString, e.g. CustomProperty("foo") prints Custom(name=foo).
    override fun toString(): String {
      return "Custom(name=$name)"
    }
  }

  object MealPlanStartDateProperty : UserProperty("mealPlanStartDate")

  object CaloriesNormProperty : UserProperty("caloriesNorm")

  object FirstWeekSessionsProperty : UserProperty("firstWeekSessions")

  object WorkoutsCompletedProperty : UserProperty("workoutsCompleted")

  object WeightProperty : UserProperty("weight")

  /**
   * The string here is all uppercase, unlike the camelCase names above.
   */
  object BmiProperty : UserProperty("BMI")
}
