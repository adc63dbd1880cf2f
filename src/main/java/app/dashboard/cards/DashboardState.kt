package app.dashboard.cards

import app.model3.ValueRange
import app.model5.Amount
import app.model5.ConsultationsCoach
import app.model5.Gender
import app.ui2.LoadResult
import db.NutritionData.Nutrition
import db.NutritionData.NutritionValues
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate

/**
 * Each card holds a placeholder value until loaded, so the UI can render before data arrives.
 */
internal class DashboardState(val date: LocalDate){

    /**
     * All amounts start at zero, and ranges are single zeros rather than empty.
     */
    val nutrition = mutableStateOf(
        NutritionCardState(
            Nutrition(
                NutritionValues(
                    Amount.ZERO,
                    ValueRange.Single(Amount.ZERO),
                    ValueRange.Single(Amount.ZERO),
                    ValueRange.Single(Amount.ZERO),
                ),
                NutritionValues(
                    Amount.ZERO,
                    ValueRange.Single(Amount.ZERO),
                    ValueRange.Single(Amount.ZERO),
                    ValueRange.Single(Amount.ZERO),
                ),
            )
        )
    )
    val mealPlan = mutableStateOf(MealPlanCardState(listOf()))
    val weight = mutableStateOf(WeightCardState(null, 0f, Amount.ZERO))
    val water = mutableStateOf(WaterCardState(Amount.ZERO, Amount.ZERO, false))
    /**
     * Null means the day has no workout, so the empty card.
     */
    val workout = mutableStateOf<WorkoutCardState?>(null)
    /**
     * The placeholder coach has id "0" and Gender.Unknown, so a paywall card shows before the real
     * coach loads.
     */
    val coach = mutableStateOf<CoachCardState>(
        CoachCardState.ExpiryState.Paywall(ConsultationsCoach("0", "", "", Gender.Unknown), CoachCardState.Initial.Default)
    )
    /**
     * Null means there is no active challenge, so no card.
     */
    val challenge = mutableStateOf<ActiveChallengeCardState?>(null)

    /**
     * isLoading is private; plan and isRefreshing are also read through the accessors below.
     */
    private val isLoading = mutableStateOf(false)
    val plan = mutableStateOf<LoadResult?>(null)
    val isRefreshing = mutableStateOf(false)

    fun currentPlan(): LoadResult? = plan.value

    fun isRefreshingNow(): Boolean = isRefreshing.value

}
