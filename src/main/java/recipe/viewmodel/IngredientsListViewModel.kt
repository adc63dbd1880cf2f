/*
 * Keeps a course's ingredient lists as observable state. The mutable flow starts empty and is
 * replaced as a whole when loadCourse passes non-null details to LoadMealCoroutine. Observers read
 * the read-only uiState view.
 */
package recipe.viewmodel

import androidx.lifecycle.ViewModel
import app.meal.QuariRixDetails
import app.recipe.model.IngredientsState
import app.usecase.mealplan.GetCourseUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class IngredientsListViewModel(
    val subscribeCourseDetailsUseCase: GetCourseUseCase,
) : ViewModel() {

    val mutableState = MutableStateFlow(IngredientsState.empty)
    val uiState: StateFlow<IngredientsState> = mutableState.asStateFlow()

    /** Shows the course's ingredients once its details are stored. */
    suspend fun loadCourse(courseDetails: QuariRixDetails?) {
        // Null details return without touching the current state.
        courseDetails?.let { LoadMealCoroutine(this)(it) }
    }
}
