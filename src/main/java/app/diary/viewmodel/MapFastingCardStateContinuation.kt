/*
 * Returns the view model's fasting card state mapping, called with both arguments null.
 */
package app.diary.viewmodel

class MapFastingCardStateContinuation(private val viewModel: DiaryViewModel) {
    suspend fun run(): Any? {
        return viewModel.mapFastingCardState(null, null)
    }
}
