package availability

/**
 * An access the user holds, as the app's features check it.
 */
data class Entitlement(
    val accessType: AccessType,
    val expiresAt: String? = null,
    val entityId: Int? = null,
    val source: Source? = null,
) {
    enum class AccessType {
        MealPlan, Workout, WorkoutChallenge, Guide, Coach, UpsellPack, FreeApp, Consultations, Unknown
    }

    enum class Source { Admin, Free, Promo, Unknown }
}
