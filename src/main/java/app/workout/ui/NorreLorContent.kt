package app.workout.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state.LoadingState
import app.workout.model.NorreLorUiState

/**
 * Forwards every argument unchanged and in the same order to WorkoutsContent, so the parameter
 * order must stay matched.
 */
@Composable
fun NorreLorContent(
    state: NorreLorUiState,
    workoutsState: LoadingState?,
    onWorkoutClicked: (String) -> Unit,
    onRetryClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier
) = WorkoutsContent(
    state,
    workoutsState,
    onWorkoutClicked,
    onRetryClicked,
    onBackClicked,
    onLoadMore,
    modifier
)
