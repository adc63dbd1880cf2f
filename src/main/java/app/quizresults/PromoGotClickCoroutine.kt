/*
 * Coroutine body that sends a single Unit signal into the view model's promo channel.
 */
package app.quizresults

import kotlinx.coroutines.CoroutineScope

class PromoGotClickCoroutine(private val _this: PurchaseSyncViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        _this.promoChannel.send(Unit)
    }
}
