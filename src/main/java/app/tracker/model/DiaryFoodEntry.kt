package app.tracker.model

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
