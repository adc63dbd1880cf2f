package db

/** Identifies one serving of one food; a serving id from the server is paired with its food id. */
data class NutritionKind(
    val servingId: String,
    val foodId: String,
) {
    /** The id its serving row is stored under: the serving id and the food id joined by "_". */
    val key: String get() = "${servingId}_$foodId"

    companion object {
        /** A serving that carries no id. */
        val Empty = NutritionKind(servingId = "", foodId = "")

        /** The food's own default serving: it is sent as the serving id "default" with its amount, and the server takes its default. */
        val Default = NutritionKind(servingId = "default", foodId = "")
    }
}
