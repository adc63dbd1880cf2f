/*
 * Reports whether the view model says the learn tab is available.
 */
package app.diary.viewmodel

class IsLearnTabAvailableContinuation(private val viewModel: DiaryViewModel) {
    suspend fun run(): Boolean = viewModel.isLearnTabAvailable()
}
