package app.mapper3

import mapping.Mapper
import app.meal.db.SwapQuariRixEntity
import com.veltelio.uniwell.data.api.models.swap.SwapCourseApiModel

/**
 * [Mapper] from [SwapCourseApiModel] into [SwapQuariRixEntity]
 *
 * Casts [first] param as [SwapCourseApiModel] and [second] param as [Boolean].
 *
 * Calls [SwapCourseApiModel.courseId], [SwapCourseApiModel.media]`["image"]`
 * and [SwapCourseApiModel.name] from [first] param
 *
 * Passes [second] param as [SwapQuariRixEntity.isFavorite] param
 *
 * @return [SwapQuariRixEntity]
 */
class SwapCourseSelectionMapper : Mapper<Pair<SwapCourseApiModel, Boolean>, SwapQuariRixEntity>() {
    /**
     * The Boolean half of the pair is passed through unchanged as the favourite flag. The image
     * URL is a map lookup, so it is null whenever the media map has no "image" key.
     */
    override fun map(source: Pair<SwapCourseApiModel, Boolean>): SwapQuariRixEntity {
        return SwapQuariRixEntity(
            id = source.first.courseId,
            imageUrl = source.first.media["image"],
            name = source.first.name,
            cookingTime = source.first.cookingTime,
            isFavorite = source.second,
        )
    }
}
