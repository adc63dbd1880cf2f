/*
 * Decides when a research dialog is offered and publishes it through showResearchFlow.
 * fetchRemoteConfig stores the research JSON and, when its hash changes, clears tracked analytics
 * and reopens showGate. performResearchConditionCheck then tests the shown flag, showGate and
 * eligibility before emitting the dialog. Methods that reach the tracker or repository throw
 * IllegalStateException while initGate is false.
 */
package app.research

import kotlinx.atomicfu.atomic
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.flow.filterNotNull
import research.analytics.AnalyticsTracker
import research.analytics.AnalyticsTrackerImpl
import research.firebase.provideResearchModelJson
import logging.Logger
import research.model.DialogData
import research.model.Research
import app.research2.AnalyticsSource
import app.research2.RemoteConfigRepository

abstract class AbstractResearchTool {
    val lazyValue = lazy { MainScope() }
    lateinit var _analyticsTracker: AnalyticsTrackerImpl
    lateinit var _remoteConfigRepository: RemoteConfigRepository
    val initMutex = Mutex()
    private val researchFlowState = MutableStateFlow(false)
    private val researchEvents = MutableSharedFlow<DialogData?>(replay = 1)
    /**
     * combine waits until researchEvents first emits. While researchFlowState is true, pairs map
     * to null and filterNotNull drops them.
     */
    val showResearchFlow = combine(researchFlowState, researchEvents) { a, b -> if (a) null else b }.filterNotNull()
    private val initGate = atomic(false)
    /**
     * True after a dialog is emitted, which blocks later emits until fetchRemoteConfig sees a
     * changed JSON.
     */
    private val showGate = atomic(false)

    fun reset() {
        // Runs before the init check, so the replayed dialog is cleared even when reset then
        // throws.
        researchEvents.tryEmit(null)
        if (!initGate.value) {
            throw IllegalStateException("ResearchTool in not initialized")
        } else {
            _remoteConfigRepository.setUpdating(true)
            getAnalyticsTracker().clear()
        }
    }

    fun trackEvent(value: Any, name: String) {
        (getAnalyticsTracker() as AnalyticsTrackerImpl).trackEvent(name, value)
    }

    fun getAnalyticsTracker(): AnalyticsTracker {
        if (!initGate.value) {
            throw IllegalStateException("ResearchTool in not initialized")
        } else {
            return _analyticsTracker
        }
    }

    internal suspend fun fetchRemoteConfig(repository: RemoteConfigRepository) {
        val researchJsonValue = provideResearchModelJson()
        if (researchJsonValue == null) {
            return
        }
        Logger.log { "Research json: $researchJsonValue" }
        // A missing saved hash counts as changed, so the first successful fetch always stores the
        // JSON.
        val jsonHash = researchJsonValue.hashCode()
        val savedHash = repository.getInt("HASH_CODE_KEY")
        if (savedHash == null || savedHash != jsonHash) {
            Logger.log { "Json model is changed" }
            // Runs before anything is stored, so an uninitialized tool throws and leaves the
            // repository untouched.
            getAnalyticsTracker().clear()
            repository.addInt("HASH_CODE_KEY", jsonHash)
            repository.addString("RESEARCH_JSON_KEY", researchJsonValue)
            repository.clearCache()
            repository.setUpdating(false)
            // This read-then-compareAndSet retry loop amounts to setting showGate to false.
            do {
                val it = showGate.value
            } while (!showGate.compareAndSet(it, false))
        }
    }

    suspend fun performResearchConditionCheck(analyticsSource: AnalyticsSource, research: Research?) {
        delay(2000L)
        if (!initGate.value) {
            throw IllegalStateException("ResearchTool in not initialized")
        } else {
            val isResearchShown = _remoteConfigRepository.getBool("RESEARCH_SHOWN_KEY") ?: false
            // Eligibility is consulted only when research is non-null, not yet marked shown, and
            // showGate is false.
            if (!(isResearchShown || showGate.value || research == null) &&
                ResearchEligibility.checkNeedToShowResearch(analyticsSource, research)) {
                Logger.log { "All conditions satisfied. Show research." }
                do {
                    val it = showGate.value
                } while (!showGate.compareAndSet(it, true))
                researchEvents.emit(research.dialogData)
            }
        }
    }
}
