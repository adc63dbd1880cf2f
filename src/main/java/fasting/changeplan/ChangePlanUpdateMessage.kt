package fasting.changeplan

/**
 * Each entry carries an Android string resource id for the snackbar text.
 */
enum class ChangePlanUpdateMessage(val text: Int) {
    UPDATED_TIME(2132019400),
    UPDATED_TIME_WITH_PLAN(2132019396)
}
