package lanvanor

import image.MealImage

/**
 * itemsLoading has one flag per placeholder row; an empty list shows no rows.
 */
data class LanvaNorAiAnalyzingContentState(
    val mealImage: MealImage?,
    val itemsLoading: List<Boolean>,
)
