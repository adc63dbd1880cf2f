package app.mapper3

import app.model2.MealLabel
import mapping.Mapper
import app.meal.SwapSearchItem
import com.veltelio.uniwell.data.api.models.swap.SwapCourseApiModel

/**
 * [Mapper] from [SwapCourseApiModel] to [SwapSearchItem]
 *
 * @param swapSearchLabelMapper [MealLabelMapper]
 */
class SwapSearchCourseMapper(private val swapSearchLabelMapper: MealLabelMapper) : Mapper<SwapCourseApiModel, SwapSearchItem>() {
    /**
     * Delegates to mapSearchCourse, which SwapSearchListMapper references directly, so both paths
     * stay identical.
     */
    override fun map(source: SwapCourseApiModel): SwapSearchItem {
        return mapSearchCourse(source)
    }

    /**
     * Calls [SwapSearchCourseMapper.swapSearchLabelMapper] for the elements in apiSwapCourse.mealLabelList
     * and uses the transformed list as the item's labels
     *
     * @param apiSwapCourse [SwapCourseApiModel]
     * @return [SwapSearchItem]
     */
    fun mapSearchCourse(apiSwapCourse: SwapCourseApiModel): SwapSearchItem {
        // The image is null when media lacks an "image" key. Labels are mapped one to one in the
        // API order.
        return SwapSearchItem(
            id = apiSwapCourse.courseId,
            name = apiSwapCourse.name,
            cookingTime = apiSwapCourse.cookingTime,
            labelList = ArrayList<MealLabel?>(apiSwapCourse.mealLabelList.map(swapSearchLabelMapper::map)),
            imageUrl = apiSwapCourse.media["image"],
        )
    }
}
