/*
 * Implements SurveyGate by delegating to the BooleanStateSource: observeEnabled returns its flow,
 * and check calls its refresh.
 */
package app.survey.data

import app.connectivity.BooleanStateSource
import app.survey.state.SurveyGate
import kotlinx.coroutines.flow.Flow

class SurveyLocalRepositoryImpl(
    private val localDataSource: BooleanStateSource,
) : SurveyGate  {

    override fun observeEnabled(): Flow<Boolean> = localDataSource.observeEnabled()

    override suspend fun check() { localDataSource.refresh() }

}
