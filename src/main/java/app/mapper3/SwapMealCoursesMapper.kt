package app.mapper3

import mapping.Mapper
import app.meal.model.SwapMealCourses
import app.model2.SwapGroup

/**
 * mapper from SwapMealCourses to SwapGroup
 * Maps the SwapMealCourses object to SwapGroup by enumerating [swapQuariRixMapper] for each course
 * i.e. mapping swapMealCourses.swapQuariRixList's each elements to SwapQuariRix
 *
 * Source: [app.meal.model.SwapMealCourses]
 * Target: [app.model2.SwapGroup]
 * @param swapQuariRixMapper [QuariRixMapper]
 */
class SwapMealCoursesMapper(private val swapQuariRixMapper: QuariRixMapper) : Mapper<List<SwapMealCourses>, List<SwapGroup>>() {
    /**
     * Each source element yields exactly one group in the same order, and an empty input list
     * gives an empty result. Courses inside a group keep their source order as well.
     */
    override fun map(mealsEntity: List<SwapMealCourses>): List<SwapGroup> {
        return mealsEntity.map { mealCourses ->
            SwapGroup(
                id = mealCourses.entity.id,
                title = mealCourses.entity.title,
                swapQuariRixList = ArrayList(mealCourses.swapQuariRixList.map { it.entity }),
            )
        }
    }
}
