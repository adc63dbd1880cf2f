package app.meal

data class FavoriteQuariRix(
    val id: String,
    val name: String,
    val cookingTime: Int,
    val labelList: ArrayList<Labels>,
    val imageUrl: String?,
)
