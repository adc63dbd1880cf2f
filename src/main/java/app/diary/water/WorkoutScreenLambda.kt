/*
 * Builds a WorkoutCard from the captured workout id, name, enabled flag and two click handlers,
 * then runs it with the given Composer. The handlers are wrapped in lambdas so their types match
 * WorkoutCard's parameters.
 */
package app.diary.water

import app.diary.navigation.WorkoutClickHandler
import app.recipe.ui.NavigationFunction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.ComposeUtils

@Suppress("LambdaName", "ktlint:standard:function-naming")
internal class WorkoutScreenLambda(
    private val workoutId: String,
    private val workoutName: String,
    private val isEnabled: Boolean,
    private val onOpenWorkoutClick: WorkoutClickHandler,
    private val onExploreClick: NavigationFunction,
    private val `$changed`: Int,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // The card is built fresh on every invoke, capturing the current field values.
        val card: @Composable () -> Unit = { WorkoutCard(
            workoutId = workoutId,
            workoutName = workoutName,
            isEnabled = isEnabled,
            onOpenWorkoutClick = { onOpenWorkoutClick(it) },
            onExploreClick = { onExploreClick() },
        ) }
        // The unchecked cast treats the composable lambda as a function of Composer and Int, so it
        // can be called with p1 and the updated bits.
        @Suppress("UNCHECKED_CAST")
        (card as Function2<Composer?, Int, Unit>).invoke(
            p1,
            ComposeUtils.updateChangedFlags(`$changed` or 0x1),
        )
    }
}
