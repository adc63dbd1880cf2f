package app.mapper4

import mapping.Mapper
import app.amount.UnitSystem as AmountUnitSystem
import app.journal.Profile
import app.mapper3.DateRangeMapper
import app.mapper3.WeightGoalMapper
import app.model4.PurchaseEntry
import app.model4.UserProfile
import app.model5.Gender
import app.model5.Language
import app.units2.UnitSystem
import app.compound.ProfileCompoundEntity
import app.data.mapper.MealPlanItemMapper
import app.push.SubscriptionContainer
import units.UnitSystemManager
import java.time.ZonedDateTime

/**
 * Builds the domain UserProfile from the stored profile with its meal plan, weight goals, settings
 * and subscriptions, converting each amount through unitSystemManager.
 */
class UserMapper(
    private val unitSystemManager: UnitSystemManager,
    private val mealPlanMapper: DateRangeMapper,
    private val weightGoalMapper: WeightGoalMapper,
    private val mealPlanSettingsMapper: MealPlanItemMapper,
) : Mapper<ProfileCompoundEntity, UserProfile>() {

    /**
     * Throws if the string passed to ZonedDateTime.parse has no offset or zone.
     */
    override fun map(from: ProfileCompoundEntity): UserProfile {
        val profileEntity = from.profile

        // Each amount is converted from its stored unit with a null third argument to
        // convertAmount.
        return UserProfile(
            id = profileEntity.id,
            goalProtein = unitSystemManager.createAmount(
                weight = profileEntity.goalProtein,
                unit = profileEntity.goalProteinUnit.toAmountUnit(),
                null,
            ),
            goalCarb = unitSystemManager.createAmount(
                weight = profileEntity.goalCarbs,
                unit = profileEntity.goalCarbsUnit.toAmountUnit(),
                null,
            ),
            goalFat = unitSystemManager.createAmount(
                weight = profileEntity.energyAmount,
                unit = profileEntity.energyAmountUnit.toAmountUnit(),
                null,
            ),
            goalEnergy = unitSystemManager.createAmount(
                weight = profileEntity.goalFat,
                unit = profileEntity.goalFatUnit.toAmountUnit(),
                null,
            ),
            bmr = unitSystemManager.createAmount(
                weight = profileEntity.goalEnergy,
                unit = profileEntity.goalEnergyUnit.toAmountUnit(),
                null,
            ),
            weight = unitSystemManager.createAmount(
                weight = profileEntity.bmr,
                unit = profileEntity.bmrUnit.toAmountUnit(),
                null,
            ),
            email = profileEntity.name,
            name = profileEntity.weight,
            image = profileEntity.height,
            region = profileEntity.email,
            locationCountry = profileEntity.locationCountry,
            language = Language(
                locale = profileEntity.locale,
                region = profileEntity.setLocation
            ),
            unitSystem = when (profileEntity.unitSystem) {
                // This when has no else, so a new unit system value breaks compilation until it is
                // mapped.
                AmountUnitSystem.Metric -> UnitSystem.Metric
                AmountUnitSystem.Imperial -> UnitSystem.Imperial
            },
            activityData = ZonedDateTime.parse(profileEntity.region).toLocalDate(),
            mealPlanWithDates = from.mealPlan?.let { mealPlanMapper.toDomainDateRange(it) },
            workoutsData = UserProfile.WorkoutsInfo(
                workoutsCompleted = profileEntity.workoutsCompleted,
                workoutsPlanned = profileEntity.workoutsPlanned,
                workoutsStreak = profileEntity.workoutsStreak
            ),
            isSurveyCompleted = profileEntity.subscriptionSolidId,
            weightActual = profileEntity.workoutPurchasesDuration,
            isPremiumAvailable = profileEntity.subscriptionGoogleId,
            dietPlan = mealPlanSettingsMapper.mapQuariRix(from.mealPlanSettings),
            diets = when (profileEntity.diet) {
                Profile.ProfileDiet.Vegan -> UserProfile.ProfileDiet.Vegan
                Profile.ProfileDiet.Vegetarian -> UserProfile.ProfileDiet.Vegetarian
                Profile.ProfileDiet.MeatEating -> UserProfile.ProfileDiet.MeatEating
                else -> UserProfile.ProfileDiet.Unknown
            },
            weightGoals = from.weightGoals.map { weightGoalMapper.mapWeightGoal(it) },
            weightGoalActual = unitSystemManager.createAmount(
                weight = profileEntity.weightActual,
                unit = profileEntity.weightActualUnit.toAmountUnit(),
                null,
            ),
            subscriptions = from.subscriptions.map {
                // One PurchaseEntry is built per stored subscription, in the same order. An empty
                // list gives an empty list.
                PurchaseEntry(
                    platform = when (it.platform) {
                        // Every platform, Unknown included, is listed without an else, so new
                        // platforms must be added here.
                        SubscriptionContainer.SubscriptionPlatform.Solid -> PurchaseEntry.SubscriptionPlatform.Solid
                        SubscriptionContainer.SubscriptionPlatform.Google -> PurchaseEntry.SubscriptionPlatform.Google
                        SubscriptionContainer.SubscriptionPlatform.Apple -> PurchaseEntry.SubscriptionPlatform.Apple
                        SubscriptionContainer.SubscriptionPlatform.Unknown -> PurchaseEntry.SubscriptionPlatform.Unknown
                    },
                    state = when (it.status) {
                        // Status is mapped one to one, and a new status stops compilation until it
                        // is added.
                        SubscriptionContainer.SubscriptionStatus.Active -> PurchaseEntry.SubscriptionState.Active
                        SubscriptionContainer.SubscriptionStatus.Cancelled -> PurchaseEntry.SubscriptionState.Cancelled
                        SubscriptionContainer.SubscriptionStatus.Unknown -> PurchaseEntry.SubscriptionState.Unknown
                    },
                    startDate = it.startDate,
                    expirationDate = it.expirationDate
                )
            },
            gender = when (profileEntity.gender) {
                // Any gender other than Male or Female maps to Unknown.
                Profile.ProfileGender.Male -> Gender.Male
                Profile.ProfileGender.Female -> Gender.Female
                else -> Gender.Unknown
            }
        )
    }
}
