/*
 * Refreshes remote configuration in three ordered repository steps, logging and rethrowing any
 * exception so callers still see the failure.
 */
package app.config

import logging.Logger

class UpdateRemoteConfigAction(private val repository: ConfigurationRepositoryImpl) {

    suspend operator fun invoke() {
        Logger.debug("Updating remote config")
        try {
            // Runs before the sync, then the provider fetch follows.
            repository.saveSplitExperiment()
            repository.syncRemoteConfig()
            Logger.debug("Updating invalidateConfig")
            // Reached only after the save and sync both complete without throwing.
            repository.configProvider.value.fetch()
        } catch (e: Exception) {
            Logger.error(e, "Failed to update remote config")
            throw e
        }
    }

}
