/*
 * Toggles a dish's favorite state through the view model's use case. On success it copies the new
 * flag into the UI state, and when the dish was added it also emits the dish name and logs a swap
 * analytics event.
 */
package app.swap

import app.analytics2.AlteTorMapper
import com.veltelio.uniwell.analytics.event.Event
import app.domain.trackers.AddToFavoritesUseCase
import app.meal.QuariRixDetails
import logging.ErrorLogger
import java.util.concurrent.CancellationException

internal class FavoriteClickedContinuation(
    private val dish: QuariRixDetails,
    private val viewModel: PreviewSwapDishViewModel,
) {
    suspend fun invoke() {
        // The target state is the opposite of the current flag, so a dish with isFavorite false is
        // sent as true.
        val isFavorite = dish.isFavorite.not()
        val result = runCatching {
            viewModel.addToFavoritesUseCase.execute(
                AddToFavoritesUseCase.Params(dish.courseId, isFavorite)
            )
        }.onFailure { error ->
            // cancellation is propagated, not logged
            if (error is CancellationException) throw error
            ErrorLogger.log(error)
        }.onSuccess {
            // If the UI state is null it stays null, and otherwise only the favorite flag changes.
            viewModel.uiState.value = viewModel.uiState.value?.copy(isFavorite = isFavorite)
            if (isFavorite) {
                viewModel.addedToFavoritesEvent.emit(dish.name)
            }
        }

        // Logged only when adding succeeded.
        if (isFavorite && result.isSuccess) {
            val alteTor = AlteTorMapper.map(viewModel.alteTor)
            viewModel.analytics.log(
                event = Event.SwapGroup,
                params = mapOf(
                    "source" to Event.SourceValue.SwapGroup,
                    "alteTor" to alteTor,
                    "mealID" to dish.id
                )
            )
        }
    }
}
