package app.monetization

import app.model.Screen
import app.monetization2.ConditionName
import app.monetization2.MonetizationSystemData
import app.monetization2.MonetizationType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import onboarding.model.AnalyticsTracker
import onboarding.model.HeightWrapper
import onboarding.model.UserInputs
import onboarding.model.WeightWrapper

/**
 * What the quiz screens read from, and write into, the user's answers: the typed inputs (height,
 * weights, age), the choices per condition, and the per-screen analytics trackers.
 */
interface UserInputsProvider {
    val userInputsFlow: MutableStateFlow<UserInputs>
    val trackers: MutableMap<Screen, AnalyticsTracker>
    val monetizationType: MonetizationType

    /** The options chosen for each condition. */
    val answers: Map<ConditionName, StateFlow<Set<String>>>

    fun isMale(): Boolean
    fun weight(): WeightWrapper?
    fun height(): HeightWrapper?
    fun age(): Int?

    /** Body mass index from the current weight and the height; 0 while either is unknown. */
    fun bmi(): Float

    fun setSystemData(data: MonetizationSystemData?)
}
