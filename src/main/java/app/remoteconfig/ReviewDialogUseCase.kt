package app.remoteconfig

/** The review request rules of remote config (`ANDROID_REVIEW_CONFIG`): after `times` fasts, open `platform`. */
data class ReviewDialogUseCase(
    val conditions: List<Condition>,
    val isEnabled: Boolean,
) {
    data class Condition(val times: Int, val platform: Platform) {
        enum class Platform { STORE, WELTENEX }
    }
}
