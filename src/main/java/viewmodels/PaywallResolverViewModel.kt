package viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import model.PaywallType

/**
 * Tells the invisible resolver screen which paywall to open. Nothing in the app selects the
 * fasting paywall through the resolver, so it resolves to the default one.
 */
class PaywallResolverViewModel : ViewModel() {
    val type: Flow<PaywallType> = flowOf(PaywallType.Default)
}
