/*
 * Runs the action for premium users; otherwise it emits a unit on the conversations flow.
 */
package app.diary.viewmodel

import kotlinx.coroutines.flow.firstOrNull
import app.util.emitUnit

class DiaryOpenDirectionBasedOnPaidStateLambda(
    private val viewModel: DiaryViewModel,
    private val action: suspend () -> Unit
) {
    suspend fun invoke() {
        // Only the first billing value counts; an empty flow yields null, which is handled as
        // non-premium.
        val isPremium = viewModel.billingEmitter.firstOrNull()
        if (isPremium == true) {
            action()
        } else {
            viewModel.conversationsFlow.emitUnit()
        }
    }
}
