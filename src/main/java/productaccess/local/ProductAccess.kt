package productaccess.local

/**
 * One row of the `product_access` table: an access the backend granted to the user.
 */
data class ProductAccess(
    val id: Long = 0,
    val type: ProductAccessType,
    val expiresAt: String? = null,
    val source: ProductAccessSource? = null,
    val entityId: Int? = null,
) {
    enum class ProductAccessType {
        MealPlan, Workout, WorkoutChallenge, Guide, Coach, UpsellPack, FreeApp, Consultations, Unknown
    }

    enum class ProductAccessSource { Admin, Free, Promo, Unknown }

    companion object {
        /** Marks "no access data" (the backend sent an empty list). */
        val Unknown = ProductAccess(type = ProductAccessType.Unknown)
    }
}
