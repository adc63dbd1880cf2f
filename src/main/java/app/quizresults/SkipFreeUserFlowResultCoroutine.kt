/*
 * Coroutine body that runs the view model's non-paid-user handling with the availability flag
 * fixed at construction.
 */
package app.quizresults

import kotlinx.coroutines.CoroutineScope

class SkipFreeUserFlowResultCoroutine(
    private val _this: PurchaseSyncViewModel,
    private val available: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        _this.handleNonPaidUser(available)
    }
}
