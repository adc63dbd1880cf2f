/*
 * Renders one diary day inside an animated content transition. For the date being shown, it
 * fetches that day's dashboard state from the view model and picks one of three bodies: an error
 * panel with a refresh action, a loading skeleton, or the full set of diary cards. The card body
 * gets click handlers built from the view model, the day state and the fragment. After the body is
 * chosen, a LaunchedEffect keyed on the day state starts a SnackbarEffectCollector with the shared
 * snackbar host and coroutine scope.
 */
package com.veltelio.uniwell.presentation.home.screens.diary.fragment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.ui.components3.ErrorComponents
import app.ui.components3.SkeletonComponents
import app.diary.navigation.CoachCardClickHandler
import app.diary.navigation.DiaryClickHandler
import app.dashboard.cards.DashboardState
import app.diary.viewmodel.DiaryViewModel
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import app.rateus.ui.SupportLinkClickAction
import app.dao.SwitchingCallback
import java.time.LocalDate

class DiaryAnimatedContent(
    val viewModel: DiaryViewModel,
    val fragment: DiaryFragment,
    val state: PaddingValues,
    val dateState: MutableState<LocalDate?>,
    val visibleState: MutableState<LocalDate>,
    val pageState: MutableState<Int>,
    val scope: SnackbarHostState,
    val coroutineScope: CoroutineScope
) : Function4<AnimatedContentScope, LocalDate, Composer, Int, Unit> {

    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        currentDiaryDate: LocalDate,
        composer: Composer,
        changed: Int
    ) {
        // The state is looked up by the date the animation passes in. During a transition, the
        // outgoing and incoming dates each render their own state.
        val dayState: DashboardState = viewModel.getDayState(currentDiaryDate)
        val error = dayState.plan

        // The error panel shows only when the day is not refreshing. A plan error during a refresh
        // falls through to the skeleton or card branches, so the refresh stays visible instead of
        // the old error.
        if (error != null && !dayState.isRefreshing) {
            composer.N(1779705324)
            ErrorComponents.ErrorContent(
                modifier = null,
                error = error,
                onRefresh = viewModel::refreshDiary,
                composer, 0, 1
            )
            composer.H()
        } else if (dayState.isLoading.value) {
            composer.N(1779892471)
            SkeletonComponents.LoadingSkeleton(composer, 0)
            composer.H()
        } else {
            composer.N(1780080920)
            // The MutableState holders for the permission date, picker date and page are passed on
            // as holders, not their current values, so the cards can read and write state shared
            // outside this day.
            fragment.renderDiaryCards(
                paddingValues = state,
                nutrition = dayState.nutrition,
                mealPlan = dayState.mealPlan,
                permissionDate = dateState,
                weightCard = dayState.weight,
                waterCard = dayState.water,
                challengeCard = dayState.challenge,
                datePickerDate = visibleState,
                pickerState = pageState,
                caiChatCard = dayState.coach,
                diaryDate = dayState.date,
                diaryClickHandler = DiaryClickHandler(viewModel, dayState, fragment),
                coachCardClickHandler = CoachCardClickHandler(viewModel, dayState),
                onSupportLink = SupportLinkClickAction(1, viewModel, fragment),
                onSwitchingCallback = SwitchingCallback(viewModel, 8),
                composer, 0, 262152
            )
            composer.H()
        }

        // This sits outside the branches, so the effect exists whichever body is shown. Because it
        // is keyed on dayState, it restarts when a different state object is returned.
        LaunchedEffect(
            composer,
            dayState,
            SnackbarEffectCollector(dayState, scope, coroutineScope, fragment, viewModel, null)
        )
    }

}
