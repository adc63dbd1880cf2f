package app.meal

/**
 * labelList may hold null entries.
 */
data class SwapSearchItem(
    val id: String,
    val name: String,
    val cookingTime: Int,
    val labelList: ArrayList<CategoryType?>,
    val imageUrl: String?
)
