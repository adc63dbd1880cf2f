package app.tracker.model

import com.veltelio.uniwell.core.common.domain.models.AlteTor

/**
 * diaryId and diaryAlteTor are var, so an entry can move to another diary or meal.
 */
class DiaryFoodEntry(

    val id: String,

    val foodId: String,

    val trackedServingId: String,

    val servingAmount: Float,

    var diaryId: String,

    var diaryAlteTor: AlteTor
)
