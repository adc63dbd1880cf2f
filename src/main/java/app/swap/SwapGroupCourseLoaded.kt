/*
 * Turns a loaded course's swap options into the swap list state. Options come from the favorites
 * list or from one swap group, and the course itself is always left out. Two mappers turn search
 * items and stored rows into the list's item type.
 */
package app.swap

import com.veltelio.uniwell.R

import androidx.lifecycle.viewModelScope
import app.base.UiText
import app.mealplan.swap.FetchCourseSwapUseCase
import app.meal.SwapSearchItem
import app.meal.db.SwapQuariRixEntity
import app.model2.SwapQuariRix
import app.model5.QuariRix
import com.veltelio.uniwell.analytics.event.Event.SourceValue
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import kotlinx.coroutines.launch

fun SwapGroupViewModel.onCourseLoaded(
    quariRix: QuariRix,
    source: SourceValue,
    alteTor: AlteTor,
    swapGroupId: String
) = viewModelScope.launch {
    val swaps = runCatchingNonCancel {
        getSwapMealGroupsWithFavoriteUseCase.execute(FetchCourseSwapUseCase.Params(quariRix.courseId))
    }.getOrElse {
        // On failure the state stays unchanged.
        it.logIfNotClientError()
        return@launch
    }

    when (source) {
        // Favorites list all swaps, with the alteTor value in the title.
        SourceValue.SwapFavorites -> {
            uiStateFlow.value = SwapListState.Loaded(
                title = UiText.Resource(R.string.swap_meal_search_more_meals_choices, listOf(alteTor)),
                groups = swaps.allSwapsList.filter { it.id != quariRix.courseId }.map { it.toSwapQuariRix() },
            )
        }
        else -> {
            // Other sources show only the group whose id matches swapGroupId.
            val currentSwapGroup = swaps.groupsList
                .firstOrNull { it.id == swapGroupId }

            if (currentSwapGroup != null) {
                val options = currentSwapGroup.swapQuariRixList
                    .filter { it.id != quariRix.courseId }
                    .map { it.toSwapQuariRix() }

                uiStateFlow.value = SwapListState.Loaded(UiText.Simple(currentSwapGroup.title), options)
            } else {
                uiStateFlow.value = SwapListState.Empty
            }
        }
    }
}

/** A search item as the swap list shows it; its null labels are left out. */
internal fun SwapSearchItem.toSwapQuariRix() =
    SwapQuariRix(id, name, cookingTime, ArrayList(labelList.filterNotNull()), imageUrl)

/** A stored swap course as the swap list shows it; the entity row holds no labels. */
internal fun SwapQuariRixEntity.toSwapQuariRix() =
    SwapQuariRix(id, name, cookingTime, arrayListOf(), imageUrl)
