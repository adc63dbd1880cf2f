/*
 * States for meal courses: loading, empty, or loaded with a title and a list of items.
 */
package app.swap.state

import app.base.UiText
import app.model2.SwapQuariRix

internal sealed class SwapMealCoursesState {

    class CoursesLoaded(val title: UiText,
                        val swapQuariRixList: ArrayList<SwapQuariRix>) : SwapMealCoursesState()

    object CoursesEmpty : SwapMealCoursesState()

    object CoursesLoading : SwapMealCoursesState()
}
