/*
 * Loads a course and its swap options, then keeps the dish selection state updated from an
 * observed swap stream. loadSwaps sets Loading and fetches the course. It then runs the swap-list
 * fetch, and only after that succeeds subscribes to a stream whose emissions become Loaded or
 * Empty states. A failure in either request sets NoInternet or UnknownError, while stream errors
 * are only logged. trackSwap sends the chosen swap as a one-shot event once the course has loaded,
 * and trackMealSelected reports a selection to analytics.
 */
package app.swap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics6.AppsFlyerSetup
import app.course.model.CourseSelection
import logging.ErrorLogger
import app.mealplan.swap.FetchAllSwapWithGroupsUseCase
import app.mealplan.swap.ObserveCourseSwapUseCase
import app.model5.QuariRix
import swapstate.SwapDish
import swapstate.SwapDishSection
import app.base.UiText
import com.veltelio.uniwell.R
import app.usecase.mealplan.FetchCourseStatusUseCase
import app.util.createEventFlow
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SwapSelectDishViewModel(
    private val getCourseUseCase: FetchCourseStatusUseCase,
    private val fetchAllSwapCursesUseCase: FetchAllSwapWithGroupsUseCase,
    private val subscribeSwapMealGroupsWithFavoriteUseCase: ObserveCourseSwapUseCase,
    private val analytics: Analytics,
    private val profileManager: AppsFlyerSetup,
) : ViewModel() {
    private var loadSwapsJob: Job? = null
    /**
     * Subscription to swap groups; it lives in viewModelScope, not under loadSwapsJob, so it
     * outlives a new loadSwaps until that call reaches the cancel before its own subscription.
     */
    private var courseJob: Job? = null
    /**
     * Set once the course lookup succeeds; trackSwap sends nothing while it is null.
     */
    private var course: QuariRix? = null

    /**
     * Idle until loadSwaps first sets Loading.
     */
    private val state = MutableStateFlow<SwapDish>(SwapDish.Idle)
    val stateFlow = state.asStateFlow()

    // One-shot events, each delivered to a single collector
    private val eventChannel = createEventFlow<CourseSelection>()
    val scope: Flow<CourseSelection> = eventChannel.receiveAsFlow()

    private var alteTor = AlteTor.Unknown

    fun loadSwaps(courseId: String, alteTor: AlteTor) {
        this.alteTor = alteTor
        // Cancelling the previous job stops a stale course lookup; the inner launch below is a
        // child of it, so it is cancelled with it.
        loadSwapsJob?.cancel()

        // Set synchronously before the new job starts, so the UI leaves any previous result right
        // away.
        state.value = SwapDish.Loading
        loadSwapsJob = viewModelScope.launch {
            val loadedCourse = try {
                getCourseUseCase.execute(
                    FetchCourseStatusUseCase.FetchCourseStatusParams(courseId)
                )
            } catch (ex: CancellationException) {
                throw ex
            } catch (t: Throwable) {
                ErrorLogger.log(t)
                // A failed course lookup is logged and shown as an error state.
                state.value = when (t) {
                    is UnknownHostException -> SwapDish.NoInternet

                    else -> SwapDish.UnknownError
                }
                return@launch
            }

            // Kept for trackSwap, which reads meal id, name and id from it.
            course = loadedCourse

            // Launched as a child, so a later loadSwaps cancelling loadSwapsJob also cancels it.
            launch {
                // Use the loaded course
                try {
                    // The result is discarded; success is only a precondition for subscribing
                    // below.
                    fetchAllSwapCursesUseCase.execute(
                        params = FetchAllSwapWithGroupsUseCase.Params(loadedCourse.id)
                    )
                } catch (ex: CancellationException) {
                    throw ex
                } catch (t: Throwable) {
                    ErrorLogger.log(t)
                    state.value = when (t) {
                        is UnknownHostException -> SwapDish.NoInternet

                        else -> SwapDish.UnknownError
                    }
                    return@launch
                }
                // Needed because courseJob is not cancelled with loadSwapsJob, so the earlier
                // subscription would otherwise keep writing state.
                courseJob?.cancel()
                courseJob = subscribeSwapMealGroupsWithFavoriteUseCase.execute(
                    params = ObserveCourseSwapUseCase.Params(loadedCourse.id)
                )
                    .onEach { swapList ->
                        // The current course is removed from every section so it cannot be
                        // swapped with itself.
                        val favorites = swapList.favorites.filter { it.id != loadedCourse.courseId }.map { it.toSwapQuariRix() }
                        // Each group keeps its section even when filtering empties it, and
                        // hasSeeAll is always true.
                        val groups = swapList.groupsList.map { courseGroup ->
                            SwapDishSection.Group(
                                id = courseGroup.id,
                                title = UiText.Simple(courseGroup.title),
                                courses = courseGroup.swapQuariRixList.filter { it.id != loadedCourse.courseId }.map { it.toSwapQuariRix() },
                                hasSeeAll = true,
                            )
                        }
                        val allSwaps = swapList.allSwapsList.filter { it.id != loadedCourse.courseId }.map { it.toSwapQuariRix() }
                        // Empty only when no section has a course left to offer.
                        state.value = if (favorites.isEmpty() && allSwaps.isEmpty() && groups.all { it.courses.isEmpty() }) {
                            SwapDish.Empty
                        } else {
                            // Example: no favorites and no other swaps but one group with a course
                            // still gives Loaded, with an empty favorites section.
                            SwapDish.Loaded(
                                favoritesGroup = SwapDishSection.Favorites(UiText.Resource(R.string.favorites_swap_title), favorites, hasSeeAll = true),
                                swapGroups = groups,
                                allSwapsGroup = SwapDishSection.AllSwaps(
                                    UiText.Resource(R.string.swap_meal_search_more_meals_choices, listOf(alteTor)),
                                    allSwaps,
                                ),
                            )
                        }
                    }
                    .catch { ErrorLogger.log(it) }
                    .launchIn(viewModelScope)
            }
        }
    }

    fun trackSwap(
        callSource: Event.SourceValue,
        alteTor: AlteTor,
        courseId: String,
        groupId: String,
    ) {
        // courseId is the chosen swap, while meal id, name and id come from the loaded course.
        course?.let { course ->
            val swapEvent = CourseSelection(
                courseId,
                course.mealId,
                course.name,
                course.id,
                alteTor,
                callSource,
                groupId
            )

            // trySend does not suspend, so this can be called outside a coroutine.
            eventChannel.trySend(swapEvent)
        }
    }

    fun trackMealSelected(course: QuariRix) {
        val profile = profileManager.getProfile()
        // A missing profile or email gives an empty string, so the value sent is never null
        // despite the nullable type.
        val email: String? = profile?.email ?: ""
        analytics.track(
            Event.SwapMealSelected,
            mapOf("mealID" to course.mealId, "email" to email)
        )
    }
}
