/*
 * Builds the app's UserProfile from a stored profile row together with its meal plan, meal plan
 * settings, weight goals and subscriptions. Each stored amount is rebuilt by
 * unitSystemManager.createAmount from its value, narrowed to Float, and its unit. Nested parts are
 * handed to the injected mappers. The reverse direction, from a ProfileApiModel to a Profile row,
 * goes through a ProfileMapper held in the companion object.
 */
package app.mapper4

import mapping.Mapper
import app.journal.Profile
import app.mapper3.DateRangeMapper
import app.mapper3.WeightGoalMapper
import app.model4.PurchaseEntry
import app.model4.UserProfile
import app.model4.UserPurchase
import app.model5.Gender
import app.model5.Language
import app.units2.UnitSystem
import app.compound.ProfileCompoundEntity
import app.data.mapper.MealPlanItemMapper
import app.data.mapper.toAmountUnit
import app.mapper4.ProfileMapper
import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel
import subscription.SubscriptionContainer
import units.UnitSystemManager
import java.time.ZonedDateTime

/**
 * The injected mappers handle the meal plan date range, the meal plan settings and the weight
 * goals, while unitSystemManager builds each amount.
 */
class UserMapper(
    private val unitSystemManager: UnitSystemManager,
    private val mealPlanMapper: DateRangeMapper,
    private val weightGoalMapper: WeightGoalMapper,
    private val mealPlanSettingsMapper: MealPlanItemMapper,
) : Mapper<ProfileCompoundEntity, UserProfile>() {

    /**
     * The Long workout totals are narrowed with toInt, which keeps only the low 32 bits, so a
     * total above Int.MAX_VALUE would come out wrong, even negative.
     */
    override fun map(from: ProfileCompoundEntity): UserProfile {
        // The profiles row supplies the scalar fields; the rest of the compound entity supplies
        // the meal plan data and the related lists.
        val profileEntity = from.profile

        // registrationDate must carry an offset or zone, or ZonedDateTime.parse throws. The date
        // taken is the day in that offset, not in the device zone as toLocalDate2 would give. A
        // null meal plan gives a null mealPlanWithDates without calling its mapper.
        return UserProfile(
            id = profileEntity.id,
            startWeight = unitSystemManager.createAmount(
                value = profileEntity.startingWeightAmount.toFloat(),
                unit = profileEntity.startingWeightAmountType.toAmountUnit(),
                null,
            ),
            goalCarb = unitSystemManager.createAmount(
                value = profileEntity.heightAmount.toFloat(),
                unit = profileEntity.heightAmountType.toAmountUnit(),
                null,
            ),
            goalFat = unitSystemManager.createAmount(
                value = profileEntity.waterAmount.toFloat(),
                unit = profileEntity.waterAmountType.toAmountUnit(),
                null,
            ),
            goalEnergy = unitSystemManager.createAmount(
                value = profileEntity.caloriesAmount.toFloat(),
                unit = profileEntity.caloriesAmountType.toAmountUnit(),
                null,
            ),
            targetWeight = unitSystemManager.createAmount(
                value = profileEntity.targetWeightAmount.toFloat(),
                unit = profileEntity.targetWeightAmountType.toAmountUnit(),
                null,
            ),
            weight = unitSystemManager.createAmount(
                value = profileEntity.weightAmount.toFloat(),
                unit = profileEntity.weightAmountType.toAmountUnit(),
                null,
            ),
            email = profileEntity.email,
            name = profileEntity.name,
            image = profileEntity.bmiLabel,
            region = profileEntity.region,
            locationCountry = profileEntity.region,
            language = Language(
                languageCode = profileEntity.locale,
                regionCode = profileEntity.region
            ),
            unitSystem = profileEntity.measurementUnit,
            activityData = ZonedDateTime.parse(profileEntity.registrationDate).toLocalDate(),
            mealPlanWithDates = from.mealPlan?.let { mealPlanMapper.map(it) },
            workoutsData = UserProfile.WorkoutsInfo(
                workoutsCompleted = profileEntity.workoutsTotalCount.toInt(),
                workoutsPlanned = profileEntity.workoutsTotalDuration.toInt(),
                workoutsStreak = profileEntity.workoutsLatestStreak.toInt()
            ),
            isSurveyCompleted = profileEntity.workoutPaid,
            weightActual = profileEntity.workoutDurationDays,
            isPremiumAvailable = profileEntity.mealPlanPaid,
            dietPlan = mealPlanSettingsMapper.map(from.mealPlanSettings),
            diets = when (profileEntity.animalFoodPreference) {
                // Any diet other than these three, including Diet.Unknown, maps to
                // ProfileDiet.Unknown.
                Profile.Diet.Vegan -> UserProfile.ProfileDiet.Vegan
                Profile.Diet.Vegetarian -> UserProfile.ProfileDiet.Vegetarian
                Profile.Diet.MeatEating -> UserProfile.ProfileDiet.MeatEating
                else -> UserProfile.ProfileDiet.Unknown
            },
            weightGoals = from.weightGoalEntityList.map { weightGoalMapper.map(it) },
            weightGoalActual = unitSystemManager.createAmount(
                value = profileEntity.essentialWeightAmount.toFloat(),
                unit = profileEntity.essentialWeightAmountType.toAmountUnit(),
                null,
            ),
            subscriptions = from.subscriptions.map {
                // Produces one PurchaseEntry per stored subscription. The purchases list below is
                // built from the same list, so both lists have the same size and order.
                PurchaseEntry(
                    platform = when (it.paymentProvider) {
                        // There is no else branch, so this when must stay exhaustive over
                        // SubscriptionPlatform. A new platform constant will not compile until it
                        // is mapped here.
                        SubscriptionContainer.SubscriptionPlatform.Solid -> PurchaseEntry.SubscriptionPlatform.Solid
                        SubscriptionContainer.SubscriptionPlatform.Google -> PurchaseEntry.SubscriptionPlatform.Google
                        SubscriptionContainer.SubscriptionPlatform.Apple -> PurchaseEntry.SubscriptionPlatform.Apple
                        SubscriptionContainer.SubscriptionPlatform.Unknown -> PurchaseEntry.SubscriptionPlatform.Unknown
                    },
                    state = when (it.status) {
                        // This when is also exhaustive without an else branch, so each new status
                        // must be mapped here before the code compiles.
                        SubscriptionContainer.SubscriptionStatus.Active -> PurchaseEntry.SubscriptionState.Active
                        SubscriptionContainer.SubscriptionStatus.Cancelled -> PurchaseEntry.SubscriptionState.Cancelled
                        SubscriptionContainer.SubscriptionStatus.Unknown -> PurchaseEntry.SubscriptionState.Unknown
                    },
                    // The user_subscription table keeps no start date.
                    startDate = null,
                    expirationDate = it.expiredAt
                )
            },
            purchases = from.subscriptions.map { UserPurchase(productId = it.productId, expiryDate = it.expiredAt) },
            gender = when (profileEntity.gender) {
                // Any gender other than Male and Female, including Profile.Gender.Unknown, maps to
                // Gender.Unknown.
                Profile.Gender.Male -> Gender.Male
                Profile.Gender.Female -> Gender.Female
                else -> Gender.Unknown
            },
            height = unitSystemManager.createAmount(
                value = profileEntity.heightAmount.toFloat(),
                unit = profileEntity.heightAmountType.toAmountUnit(),
                null,
            ),
            age = profileEntity.age,
        )
    }

    /** The stored profile of [from], as UserRepositoryImpl reads it back. */
    fun toDomain(from: ProfileCompoundEntity): UserProfile = map(from)

    /** The profiles row for a profile that the server sent. */
    fun toEntity(from: ProfileApiModel): Profile = profileMapper.map(from)

    /**
     * Holds a single ProfileMapper shared by every UserMapper instance, and toEntity delegates to
     * it. Being private, it can only be reached through this class.
     */
    private companion object {
        val profileMapper = ProfileMapper()
    }
}
