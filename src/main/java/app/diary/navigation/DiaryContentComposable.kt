/*
 * Bundles every input the diary card list needs into one object. That covers the padding, a
 * Compose State holder for each card, the date, and the click, risk-label and fasting callbacks.
 * Its composable invoke passes them all unchanged to the fragment's renderDiaryCards.
 */
package app.diary.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.analytics.events2.ConsultationCardTap.ConsultationEntryPoint
import app.analytics.events2.ConsultationCardTap.ConsultationProfileItem
import app.dashboard.cards.AccessState
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import java.time.LocalDate

/**
 * The card states are held as State objects rather than their values, so each value is read only
 * when renderDiaryCards reads it. That lets this object be built once and still reflect later
 * state changes. activeChallengeCardState may hold null.
 */
class DiaryContentComposable(
    private val fragment: DiaryFragment,
    private val contentPadding: PaddingValues,
    private val nutritionCardState: State<NutritionCardState>,
    private val mealPlanCardState: State<MealPlanCardState>,
    private val isRiskUserLabelAvailable: State<Boolean>,
    private val weightCardState: State<WeightCardState>,
    private val waterCardState: State<WaterCardState>,
    private val workoutCardState: State<WorkoutCardState>,
    private val activeChallengeCardState: State<ActiveChallengeCardState?>,
    private val fastingCardState: State<FastingCardState>,
    private val consultationCardState: State<ConsultationCardState>,
    private val date: LocalDate,
    private val onConsultationCardClick: (AccessState) -> Unit,
    private val onConsultationCardPlaceTapClick: (ConsultationEntryPoint, ConsultationProfileItem) -> Unit,
    private val onRiskLabelClicked: (String) -> Unit,
    private val onEvent: (FastingEvent) -> Unit
) {

    @Composable
    operator fun invoke() {
        fragment.renderDiaryCards(
            contentPadding = contentPadding,
            nutritionCardState = nutritionCardState,
            mealPlanCardState = mealPlanCardState,
            isRiskUserLabelAvailable = isRiskUserLabelAvailable,
            weightCardState = weightCardState,
            waterCardState = waterCardState,
            workoutCardState = workoutCardState,
            activeChallengeCardState = activeChallengeCardState,
            fastingCardState = fastingCardState,
            consultationCardState = consultationCardState,
            date = date,
            onConsultationCardClick = onConsultationCardClick,
            onConsultationCardPlaceTapClick = onConsultationCardPlaceTapClick,
            onRiskLabelClicked = onRiskLabelClicked,
            onEvent = onEvent
        )
    }
}
