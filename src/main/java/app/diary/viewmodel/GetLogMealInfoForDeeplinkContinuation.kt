/*
 * Returns the view model's deeplink log meal info, called with a null argument.
 */
package app.diary.viewmodel

class GetLogMealInfoForDeeplinkContinuation(private val viewModel: DiaryViewModel) {
    suspend fun run(): Any? {
        return viewModel.getLogMealInfoForDeeplink(null)
    }
}
