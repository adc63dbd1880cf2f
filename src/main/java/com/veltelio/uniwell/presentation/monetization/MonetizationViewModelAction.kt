/*
 * A no-argument function reference bound to a MonetizationViewModel: invoking it logs the
 * promo-click analytics event, then starts PromoGotClickFlow on the view model's scope.
 */
package com.veltelio.uniwell.presentation.monetization

import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.analytics.event.Event
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import com.veltelio.uniwell.presentation.monetization.MonetizationViewModel
import app.monetization.PromoGotClickFlow

class MonetizationViewModelAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        val receiver = this.receiver as MonetizationViewModel
        val event = Event.PromoClicked
        receiver.analytics.log(event)
        // The flow runs in a coroutine, so invoke returns before it finishes, and it is cancelled
        // if the view model is cleared.
        receiver.viewModelScope.launch { PromoGotClickFlow(receiver)() }
    }
}
