/*
 * Packs two unrelated zero-argument callbacks behind kind. Kind 0 starts a research condition
 * check, and any other kind forwards its three values to subscriptionTermsClick. The constructor
 * values are cast according to kind, so a mismatch throws ClassCastException when invoked.
 */
package app.research

import com.veltelio.uniwell.presentation.home.screens.profile.compose.screen.subscriptionTermsClick
import kotlinx.coroutines.launch
import app.research2.AnalyticsRepository
import app.research2.RemoteConfigRepository

class ResearchCallback(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
            val rules = first as DefaultRuleSet
            val analyticsRepository = second as AnalyticsRepository
            val remoteConfigRepository = third as RemoteConfigRepository
            // The check is launched in the scope held by rules.lazyValue and is not awaited, so
            // invoke returns Unit before it finishes.
            rules.lazyValue.value.launch {
                rules.initMutex.lock(null)
                try {
                    val research = remoteConfigRepository.research
                    rules.performResearchConditionCheck(analyticsRepository, research)
                } finally {
                    rules.initMutex.unlock(null)
                }
            }
            Unit
            }
            else -> subscriptionTermsClick(
                first as Function1<String, Unit>,
                second as String,
                third as String,
            )
        }
    }
}
