/*
 * Exposes an enabled flag as a Flow and a suspending check().
 */
package app.survey.state

import kotlinx.coroutines.flow.Flow

interface SurveyGate {

    fun observeEnabled(): Flow<Boolean>

    suspend fun check()
}
