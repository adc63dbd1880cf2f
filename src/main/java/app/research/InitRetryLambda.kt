/*
 * Runs one research condition check under the rule set's initMutex, reading the current research
 * from the remote-config repository.
 */
package app.research

import kotlinx.coroutines.CoroutineScope
import app.research2.AnalyticsRepository
import app.research2.RemoteConfigRepository

class InitRetryLambda(
    private val rules: DefaultRuleSet,
    private val analyticsRepository: AnalyticsRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
) {
    suspend operator fun invoke(it: CoroutineScope) {
        rules.initMutex.lock(null)
        try {
            val research = remoteConfigRepository.research
            rules.performResearchConditionCheck(analyticsRepository, research)
        } finally {
            rules.initMutex.unlock(null)
        }
    }
}
