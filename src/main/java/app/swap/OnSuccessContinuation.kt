/*
 * Finishes the flow by calling the view model's onSuccess with null.
 */
package app.swap

internal class OnSuccessContinuation(
    private val viewModel: PreviewSwapDishViewModel,
) {
    suspend fun invoke() {
        viewModel.onSuccess(null)
    }
}
