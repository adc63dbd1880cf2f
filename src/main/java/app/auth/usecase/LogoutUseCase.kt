/*
 * Runs nine independent calls at the same time when execute is invoked, one on each injected
 * dependency, and returns only after all of them have finished. The list of channel ids from the
 * parameter is passed only to the last call. A failure in the push unregister call is logged and
 * swallowed.
 */
package app.auth.usecase

import app.analytics6.AppsFlyerSetup
import app.localization.TranslationSourceWithState
import app.provider3.Providers
import app.settings3.AppSettings
import app.task.Task2
import app.tracker.diary.DiaryDataSource
import data.api.services.AccountApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import list.callback.ListCallback
import logging.ErrorLogger
import app.push.repository.PushRepository
import repository.MealPlanRepository
import usecase.UseCase

/**
 * Only the dispatcherProvider's weightProvider is used, and it is handed to the UseCase base
 * class.
 */
class LogoutUseCase(
    dispatcherProvider: Providers,
    private val authManager: AppSettings,
    private val userRepository: AccountApi,
    private val downloadManager: TranslationSourceWithState,
    private val analyticsRepository: MealPlanRepository,
    private val configurationRepository: DiaryDataSource,
    private val pushRepository: PushRepository,
    private val profileManager: AppsFlyerSetup,
    private val appSpecificLogoutManager: Task2,
    private val customNotificationManager: ListCallback
) : UseCase<Unit, LogoutUseCase.ChannelsToCancel>(dispatcherProvider.weightProvider) {

    /**
     * Holds the channel ids that are forwarded unchanged to customNotificationManager.accept.
     */
    class ChannelsToCancel(val notificationChannelsToCancel: List<String>)

    override suspend fun execute(channels: ChannelsToCancel) {
        /**
         * coroutineScope waits for every async child. If any child throws, apart from the wrapped
         * push call, its siblings are cancelled and execute throws that error.
         */
        val tasks = coroutineScope {
            listOf(
                async { authManager.clearSession() },
                async { downloadManager.load() },
                async { userRepository.fetchSubscriptionPlans() },
                async { analyticsRepository.syncPlan() },
                async { configurationRepository.saveFoodEntry() },
                async {
                    // Failures while unregistering push are logged, not propagated
                    runCatching { pushRepository.unregister() }
                        .onFailure { throwable ->
                            ErrorLogger.log(throwable)
                        }
                },
                async { profileManager.initialize() },
                async { appSpecificLogoutManager.run() },
                async { customNotificationManager.accept(channels.notificationChannelsToCancel) }
            )
        }
        /**
         * By this point coroutineScope has returned, so every deferred in tasks has already
         * completed.
         */
        tasks.awaitAll()
    }
}
