/*
 * Sealed set of the steps a fasting screen can show, each carrying only the data that step needs,
 * so a `when` over FastingStep can cover all four cases without an else branch.
 */
package app.fasting4

import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import java.time.LocalTime

sealed class FastingStep {

    data class PlanStep(
        val featureStubs: List<FeatureStub>,
        val planCategories: List<CategoryState>,
        val selectedPlanId: String
    ) : FastingStep()

    /**
     * Carries both the raw LocalTime values and ready-made strings for them, alongside the hour
     * counts and display flags.
     */
    data class NewEatingTimeStep(
        val firstMealTime: LocalTime,
        val lastMealTime: LocalTime,
        val firstMealFormattedTime: String,
        val lastMealFormattedTime: String,
        val lanneMex: String,
        val eatingHours: Int,
        val fastingHours: Int,
        val needShowIntroAnimation: Boolean,
        val is24Format: Boolean,
    ) : FastingStep()

    data class PrimaryPlansStep(
        val startIndex: Int,
        val plans: ArrayList<BaseAutoPlan>,
        val segmentBarItemsSize: Int,
    ) : FastingStep()

    data class AllSetInteractiveStep(val fastingHours: Int, val eatingHours: Int) : FastingStep()

}
