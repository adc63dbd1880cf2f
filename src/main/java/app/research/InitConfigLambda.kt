/*
 * Invoking it runs the rule set's fetchRemoteConfig against the repository given at construction,
 * without taking initMutex.
 */
package app.research

import kotlinx.coroutines.CoroutineScope
import app.research2.RemoteConfigRepository

class InitConfigLambda(
    private val rules: DefaultRuleSet,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val placeholder: ResearchPlaceholder,
) {
    suspend operator fun invoke(it: CoroutineScope) {
        rules.fetchRemoteConfig(remoteConfigRepository)
    }
}
