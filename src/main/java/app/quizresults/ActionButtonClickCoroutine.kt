/*
 * Coroutine body for an action-button click that steps through indexes: it emits the next index
 * or, on the last one, refreshes product access and routes the user by paid status.
 */
package app.quizresults

import billing.usecases.IsProductOwnedUseCase.IsProductOwnedParams
import app.billing2.OwnedPurchase
import logging.ErrorLogger
import kotlinx.coroutines.CoroutineScope

class ActionButtonClickCoroutine(
    private val state: Int,
    private val total: Int,
    private val _this: PurchaseSyncViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        with(_this) {
            // Only the last index finishes; with total 3, states 0 and 1 emit 1 and 2, and state 2
            // runs the check.
            if (state == total - 1) {
                try {
                    fetchProductAccessesUseCase()
                } catch (exc: Throwable) {
                    ErrorLogger.log(exc)
                }
                if (isUserPaidUseCase.execute(IsProductOwnedParams(OwnedPurchase.ProductType.MealPlan))) {
                    // Paid meal-plan users get a promo signal and skip the non-paid handling.
                    promoChannel.send(Unit)
                    return
                }
                val purchases: List<OwnedPurchase> = getAllPurchasesUseCase()
                // The flag passed on is whether any purchase exists at all.
                handleNonPaidUser(purchases.isNotEmpty())
            } else {
                accessRequests.emit(state + 1)
            }
        }
    }
}
