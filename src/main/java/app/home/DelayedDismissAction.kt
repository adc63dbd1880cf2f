package app.home

import com.veltelio.uniwell.presentation.home.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * What the home shell does once the rate-us sheet that followed the risk-user help closes: after the same
 * short wait, the user flow moves on to its next popup (DelayedRateUsPrompt.DelayedProceed). The second
 * argument stands for the coroutine's completion, which the launching scope supplies.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DelayedDismissAction(fragment: HomeFragment, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    DelayedRateUsPrompt.DelayedProceed(fragment).run()
}
