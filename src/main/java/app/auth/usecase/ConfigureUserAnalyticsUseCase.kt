/*
 * Runs setup only after a successful result. It updates user properties, saves through the diary
 * data source, and reports analytics ids. It then syncs user data. The two groups are guarded
 * separately, so a failure in the first does not stop the sync. Errors go to the error logger
 * instead of propagating, and the input result is always returned unchanged.
 */
package app.auth.usecase

import analytics.Analytics
import analytics.usecases.TrackUserAnalyticsIdsUseCase
import analytics.usecases.UpdateUserPropertiesUseCase
import app.auth.datasource.UserDataSyncDataSource
import logging.ErrorLogger
import app.model5.SplitType
import app.model5.UnitResult
import app.provider3.Providers
import app.tracker.diary.DiaryDataSource
import usecase.UseCase

class ConfigureUserAnalyticsUseCase(
    dispatcherProvider: Providers,
    private val configurationRepository: DiaryDataSource,
    private val analytics: Analytics,
    private val trackUserAnalyticsIdsUseCase: TrackUserAnalyticsIdsUseCase,
    private val updateUserPropertiesUseCase: UpdateUserPropertiesUseCase,
    private val splitProvider: UserDataSyncDataSource
) : UseCase<UnitResult, UnitResult>(dispatcherProvider.weightProvider) {

    override suspend fun execute(parameters: UnitResult): UnitResult {
        return if (parameters is UnitResult.Success) {
            // Steps run in order inside one guard, so if an earlier step throws, the later steps
            // in this block are skipped.
            runCatching {
                // User properties.
                updateUserPropertiesUseCase.execute()

                configurationRepository.saveFoodEntry()

                // Analytic ids.
                val analyticsIds = analytics.getAnalyticsIds()
                trackUserAnalyticsIdsUseCase.trackUserAnalyticsIds(analyticsIds)
            }
                .onFailure {
                    ErrorLogger.log(it)
                }

            // This sync runs even when the analytics block above failed.
            runCatching {
                splitProvider.syncUserData(
                    splitType = SplitType.MadMuscles,
                )
            }
                .onFailure {
                    ErrorLogger.log(it)
                }

            // The result does not reflect either failure; the caller gets back the Success it
            // passed in.
            parameters
        } else {
            parameters
        }
    }
}
