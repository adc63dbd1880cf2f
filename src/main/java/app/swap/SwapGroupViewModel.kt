package app.swap

import androidx.lifecycle.ViewModel
import app.course.model.CourseSelection
import app.mealplan.swap.FetchCourseSwapUseCase
import app.model5.QuariRix
import app.usecase.mealplan.FetchCourseStatusUseCase
import app.util.createEventFlow
import com.veltelio.uniwell.analytics.event.Event.SourceValue
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** The swap options of one group (or of favorites) for the course being swapped. */
class SwapGroupViewModel(
    val getCourseUseCase: FetchCourseStatusUseCase,
    val getSwapMealGroupsWithFavoriteUseCase: FetchCourseSwapUseCase,
) : ViewModel() {

    /** The course being swapped; loadSwaps sets it before the options load. */
    lateinit var quariRix: QuariRix

    internal var searchJob: Job? = null

    val uiStateFlow = MutableStateFlow<SwapListState>(SwapListState.Loading)

    // One-shot: each chosen option opens one preview
    private val selectionChannel = createEventFlow<CourseSelection>()
    val analyticsFlow: Flow<CourseSelection> = selectionChannel.receiveAsFlow()

    private var alteTor = AlteTor.Unknown
    private var swapGroupId = ""
    private var source = SourceValue.SwapGroup

    /** Keeps what the screen was opened with, for the preview and for reloading after a swap. */
    fun loadSwaps(courseId: String, groupId: String, alteTor: AlteTor, analyticsSource: SourceValue) {
        this.alteTor = alteTor
        swapGroupId = groupId
        source = analyticsSource
        loadSwaps(courseId = courseId, alteTor = alteTor, swapGroupId = groupId, source = analyticsSource)
    }

    /** The preview has closed: the course may hold another recipe now, so the options are reloaded. */
    fun confirmSwap(courseId: String, alteTor: AlteTor) {
        loadSwaps(courseId, swapGroupId, alteTor, source)
    }

    /** Opens the preview of [replacementDish] in place of the loaded course; before it has loaded nothing is sent. */
    fun replaceDish(oldDishId: String, replacementDish: String, source: String) {
        if (!::quariRix.isInitialized) return
        val course = quariRix
        val sourceValue = SourceValue.entries.firstOrNull { it.value == source } ?: this.source
        selectionChannel.trySend(
            CourseSelection(replacementDish, course.mealId, course.name, course.id, alteTor, sourceValue, oldDishId)
        )
    }
}
