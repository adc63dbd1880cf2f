/*
 * Returns the view model's fasting route for deeplink opening, suspending until it is ready.
 */
package app.diary.viewmodel

class GetFastingRouteForDeeplinkOpeningContinuation(private val viewModel: DiaryViewModel) {
    suspend fun run(): Any? {
        return viewModel.getFastingRouteForDeeplinkOpening()
    }
}
